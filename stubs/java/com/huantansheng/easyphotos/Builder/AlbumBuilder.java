// Stand-in for EasyPhotos' album builder (EasyPhotos is not served by any registry): start() opens the system image picker from a headless fragment and hands the picked files to the callback as Photos, or reports cancel.
package com.huantansheng.easyphotos.Builder;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.UriUtils;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.util.ArrayList;

public class AlbumBuilder {
    private final FragmentActivity activity;
    private int count = 1;

    public AlbumBuilder(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Ignored, unlike EasyPhotos, which needs it for camera capture; this stub opens no camera.
     */
    public AlbumBuilder setFileProviderAuthority(String authority) {
        return this;
    }

    /**
     * Ignored, like setCameraLocation: there is no album screen to show a puzzle menu or camera
     * item.
     */
    public AlbumBuilder setPuzzleMenu(boolean show) {
        return this;
    }

    public AlbumBuilder setCount(int count) {
        this.count = count;
        return this;
    }

    public AlbumBuilder setCameraLocation(int location) {
        return this;
    }

    public void start(SelectCallback callback) {
        PickFragment fragment = new PickFragment();
        fragment.callback = callback;
        fragment.count = count;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "easy_photos_pick").commitNow();
        fragment.pick();
    }

    public static class PickFragment extends Fragment {
        private static final int PICK = 1;
        SelectCallback callback;
        int count;

        void pick() {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, count > 1);
            try {
                startActivityForResult(intent, PICK);
            } catch (ActivityNotFoundException e) {
                finish(null);
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode != PICK) return;
            ArrayList<Photo> photos = new ArrayList<>();
            if (resultCode == Activity.RESULT_OK && data != null) {
                ArrayList<Uri> uris = new ArrayList<>();
                if (data.getClipData() != null) {
                    for (int i = 0; i < data.getClipData().getItemCount(); i++) uris.add(data.getClipData().getItemAt(i).getUri());
                } else if (data.getData() != null) {
                    uris.add(data.getData());
                }
                for (Uri uri : uris) {
                    File file = UriUtils.uri2File(uri);
                    if (file != null && photos.size() < count) photos.add(new Photo(uri, file.getAbsolutePath()));
                }
            }
            finish(photos);
        }

        private void finish(ArrayList<Photo> photos) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (callback == null) return;
            // A missing picker, or files UriUtils can't resolve, also end in onCancel; isOriginal
            // is always false.
            if (photos == null || photos.isEmpty()) callback.onCancel();
            else callback.onResult(photos, false);
        }
    }
}
