/*
 * startWatcher packs the list and the index into the intent. onCreate binds the list to a
 * ViewPager2 whose pages are full-screen ImageViews loaded with Glide. The counter follows the
 * pager through onPageSelected and is also set once, directly, after the jump to the start page.
 */
package com.wanglu.photoviewerlibrary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Shows a list of images full screen, one a page, from the given index, with "n/total" above;
 * a tap closes it. Extras: "imgPath" (the image paths or URLs) and "currentIndex" (an index
 * outside the list starts at the nearest end).
 */
public class ImageWatcherActivity extends AppCompatActivity {

    public static void startWatcher(Context context, ArrayList<String> imgPath, int currentIndex) {
        Intent intent = new Intent(context, ImageWatcherActivity.class);
        intent.putStringArrayListExtra("imgPath", imgPath);
        intent.putExtra("currentIndex", currentIndex);
        // Any context other than an Activity needs FLAG_ACTIVITY_NEW_TASK, or startActivity
        // throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_watcher);
        ArrayList<String> paths = getIntent().getStringArrayListExtra("imgPath");
        // A missing extra gives an empty list, so the pager has no pages.
        final ArrayList<String> images = paths != null ? paths : new ArrayList<>();
        // Clamps the index: with 5 images, 7 becomes 4 and -2 becomes 0. With no images, min gives
        // -1 and max raises it to 0.
        int current = Math.max(0, Math.min(getIntent().getIntExtra("currentIndex", 0), images.size() - 1));

        TextView index = findViewById(R.id.tv_image_watcher_index);
        ViewPager2 pager = findViewById(R.id.vp_image_watcher);
        pager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ImageView image = new ImageView(parent.getContext());
                image.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // A tap on any page closes the activity.
                image.setOnClickListener(v -> finish());
                // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
                return new RecyclerView.ViewHolder(image) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // Glide.with(View) ties the load to the activity or fragment that holds the page.
                Glide.with(holder.itemView).load(images.get(position)).into((ImageView) holder.itemView);
            }

            @Override
            public int getItemCount() {
                return images.size();
            }
        });
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                index.setText((position + 1) + "/" + images.size());
            }
        });
        // false jumps to the start page without animating.
        pager.setCurrentItem(current, false);
        // Sets the counter now instead of waiting for the page callback; an empty list shows
        // nothing rather than 1/0.
        index.setText(images.isEmpty() ? "" : (current + 1) + "/" + images.size());
    }
}
