/*
 * Binds a list of City objects into one-text cells and forwards taps to an InnerListener. Each
 * holder finds its name view once. Each bind sets the name and a fresh click listener that carries
 * that row's position and city.
 */
package com.norrorel.modulemain.city.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.en.libcommon.bean.City;
import com.norrorel.modulemain.R;

import java.util.List;

/**
 * A grid of city names (the hot cities); a tap picks the city.
 */
public class GridListAdapter extends RecyclerView.Adapter<GridListAdapter.GridViewHolder> {
    protected final Context mContext;
    protected final List<? extends City> mData;
    /**
     * May stay null. onClick reads this field at click time, so a listener set after binding still
     * receives taps.
     */
    protected InnerListener mInnerListener;

    public GridListAdapter(Context context, List<? extends City> data) {
        mContext = context;
        mData = data;
    }

    public void setInnerListener(InnerListener innerListener) {
        mInnerListener = innerListener;
    }

    @NonNull
    @Override
    public GridViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false: RecyclerView adds the view itself, while the parent still
        // supplies the layout params.
        return new GridViewHolder(LayoutInflater.from(mContext).inflate(R.layout.cp_grid_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GridViewHolder holder, int position) {
        // The position and city are captured here, so a tap reports the values from this bind.
        final int pos = holder.getAdapterPosition();
        final City data = mData.get(pos);
        holder.name.setText(data.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mInnerListener != null) mInnerListener.dismiss(pos, data);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mData == null ? 0 : mData.size();
    }

    public static class GridViewHolder extends RecyclerView.ViewHolder {
        final TextView name;

        GridViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.cp_gird_item_name);
        }
    }
}
