/*
 * Extends the city grid so its first cell can show the location result; all other cells bind and
 * respond to taps as in the parent.
 */
package com.norrorel.modulemain.city.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.en.libcommon.bean.City;
import com.norrorel.modulemain.city.model.LocateState;

import java.util.List;

/**
 * The located city (first) and the recently visited cities. While locating (123) or after a
 * failure (321) the first cell says so, and a tap on a failed one locates again; once located
 * (132) it is picked like the others.
 */
public class LocationGridListAdapter extends GridListAdapter {
    /**
     * Fixed at construction, so a new locate state needs a new adapter.
     */
    private final int locateState;

    public LocationGridListAdapter(Context context, List<City> data, int locateState) {
        super(context, data);
        this.locateState = locateState;
    }

    @Override
    public void onBindViewHolder(@NonNull GridViewHolder holder, int position) {
        // The parent binds first, so the text and click listener set below replace its values for
        // the first cell.
        super.onBindViewHolder(holder, position);
        if (holder.getAdapterPosition() != 0 || locateState == LocateState.SUCCESS) return;
        holder.name.setText(locateState == LocateState.LOCATING ? "正在定位" : "定位失败");
        // Replaces the parent's pick handler, so the first cell reports dismiss only in the
        // SUCCESS case, where this code is skipped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (locateState == LocateState.FAILURE && mInnerListener != null) mInnerListener.locate();
            }
        });
    }
}
