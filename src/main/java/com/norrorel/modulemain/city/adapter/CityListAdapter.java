/*
 * A city picker list in which mData's first three positions can be special rows. Position 0 shows
 * the city being viewed, with an optional expandable area grid; position 1 is a grid of the
 * located city followed by history cities; position 2 is a grid of hot cities. Every other
 * position is a plain city name, and a special row is used only when its section text starts with
 * the expected character, otherwise it falls back to a plain row. Taps in rows and grids go
 * through InnerListener, and requests to load areas go through ChooseAreaListener. The update
 * methods replace single entries of mData in place and refresh only the affected row.
 */
package com.norrorel.modulemain.city.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.en.libcommon.bean.City;
import com.norrorel.modulemain.R;
import com.norrorel.modulemain.city.adapter.decoration.GridItemDecoration;
import com.norrorel.modulemain.city.model.CurrentCity;
import com.norrorel.modulemain.city.model.HistoryCity;
import com.norrorel.modulemain.city.model.HotCity;
import com.norrorel.modulemain.city.model.LocatedCity;

import java.util.ArrayList;
import java.util.List;

/**
 * 定位、热门、普通城市列表
 */
public class CityListAdapter extends RecyclerView.Adapter<CityListAdapter.BaseViewHolder> {
    /**
     * View types start at 9 so they never equal 0, the value super.getItemViewType returns for
     * plain rows.
     */
    private static final int VIEW_TYPE_CURRENT = 9;
    private static final int VIEW_TYPE_LOCATE = 10;
    private static final int VIEW_TYPE_HOT = 11;
    private Context mContext;
    private List<City> mData;
    private List<HotCity> mHotData;
    private List<HistoryCity> mHistoryData;
    /**
     * Location status handed to LocationGridListAdapter each time the located row binds.
     */
    private int locateState;
    private InnerListener mInnerListener;
    private ChooseAreaListener mChooseAreaListener;

    public CityListAdapter(Context context, List<City> data, List<HotCity> hotData, List<HistoryCity> historyData, int locateState) {
        mData = data;
        mContext = context;
        mHotData = hotData;
        mHistoryData = historyData;
        this.locateState = locateState;
    }

    public void updateData(List<City> data) {
        mData = data;
        notifyDataSetChanged();
    }

    public void updateLocateState(LocatedCity locateCity, int state) {
        // Expects mData to hold at least two items. The old entry at 1 is removed and the located
        // city put in its place, so the list size does not change.
        mData.remove(1);
        mData.add(1, locateCity);
        locateState = state;
        notifyItemChanged(1);
    }

    public void updateHistory(List<HistoryCity> data) {
        mHistoryData = data;
        // History cities are drawn inside the located row at position 1, so refreshing that row
        // rebuilds it with the new list.
        notifyItemChanged(1);
    }

    public void updateCurrentCity(CurrentCity currentCity) {
        // Same in-place swap at index 0, which requires a non-empty list.
        mData.remove(0);
        mData.add(0, currentCity);
        notifyItemChanged(0);
    }


    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseViewHolder holder;
        switch (viewType) {
            case VIEW_TYPE_CURRENT: {
                View view = LayoutInflater.from(mContext).inflate(R.layout.cp_list_item_current_layout, parent, false);
                holder = new CurrentViewHolder(view);
                break;
            }
            case VIEW_TYPE_LOCATE: {
                View view = LayoutInflater.from(mContext).inflate(R.layout.cp_list_item_hot_layout, parent, false);
                holder = new LocationViewHolder(view);
                break;
            }
            case VIEW_TYPE_HOT: {
                View view = LayoutInflater.from(mContext).inflate(R.layout.cp_list_item_hot_layout, parent, false);
                holder = new HotViewHolder(view);
                break;
            }
            default:
                View view = LayoutInflater.from(mContext).inflate(R.layout.cp_list_item_default_layout, parent, false);
                holder = new DefaultViewHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        if (holder == null) return;
        if (holder instanceof DefaultViewHolder) {
            // Uses getAdapterPosition rather than the position argument. The click handler below
            // keeps this value from bind time.
            final int pos = holder.getAdapterPosition();
            final City data = mData.get(pos);
            // A null entry binds nothing, so the recycled holder keeps whatever it showed before.
            if (data == null) return;
            DefaultViewHolder defaultHolder = (DefaultViewHolder) holder;
            defaultHolder.name.setText(data.getName());
            defaultHolder.name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mInnerListener != null) {
                        mInnerListener.dismiss(pos, data);
                    }
                }
            });
        }
        if (holder instanceof LocationViewHolder) {
            final int pos = holder.getAdapterPosition();
            final City data = (City) mData.get(pos);
            if (data == null) return;
            // Copies the history list and puts the located city first. Example: history [A, B] and
            // located L give [L, A, B], while mHistoryData itself is left unchanged.
            List<City> city = new ArrayList<>(mHistoryData);
            city.add(0, data);
            // A new grid adapter is built on every bind of this row.
            LocationGridListAdapter adapter = new LocationGridListAdapter(mContext, city, locateState);
            adapter.setInnerListener(mInnerListener);
            ((LocationViewHolder) holder).mRecyclerView.setAdapter(adapter);
        }
        if (holder instanceof HotViewHolder) {
            final int pos = holder.getAdapterPosition();
            final City data = (City) mData.get(pos);
            // The entry only has to be non-null; the grid content comes from mHotData.
            if (data == null) return;
            GridListAdapter adapter = new GridListAdapter(mContext, mHotData);
            adapter.setInnerListener(mInnerListener);
            ((HotViewHolder) holder).mRecyclerView.setAdapter(adapter);
        }
        if (holder instanceof CurrentViewHolder) {
            final int pos = holder.getAdapterPosition();
            final City data = (City) mData.get(pos);
            if (data == null) return;
            final CurrentViewHolder viewHolder = (CurrentViewHolder) holder;
            viewHolder.current.setText("您正在看：" + data.getName());
            // The cast requires the item at this position to be a CurrentCity; any other City type
            // throws ClassCastException.
            final CurrentCity cityData = (CurrentCity) data;
            // 可选择区域
            if (cityData.isCanSelectArea()) {
                viewHolder.slectArea.setVisibility(View.VISIBLE);
                viewHolder.slectArea.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A second tap collapses the row: the loaded areas are hidden and cleared,
                        // so the next tap requests them again.
                        if (cityData.getAreaList() != null) {//有区域
                            viewHolder.loading.setVisibility(View.GONE);
                            viewHolder.recyclerView.setVisibility(View.GONE);
                            cityData.setAreaList(null);
                        } else {
                            // The loading spinner is shown only when a ChooseAreaListener will
                            // handle the request; without one the tap does nothing.
                            if (mChooseAreaListener != null) {
                                viewHolder.loading.setVisibility(View.VISIBLE);
                                viewHolder.recyclerView.setVisibility(View.GONE);
                                mChooseAreaListener.onChoose(data);
                            }
                        }
                    }
                });
                // Binding rebuilds the state from the model. Loaded areas show the grid; otherwise
                // both the grid and the spinner are hidden.
                if (cityData.getAreaList() != null) {//有区域
                    viewHolder.loading.setVisibility(View.GONE);
                    viewHolder.recyclerView.setVisibility(View.VISIBLE);
                    AreaGridListAdapter adapter = new AreaGridListAdapter(mContext, cityData.getAreaList());
                    adapter.setInnerListener(mInnerListener);
                    viewHolder.recyclerView.setAdapter(adapter);

                } else {
                    viewHolder.loading.setVisibility(View.GONE);
                    viewHolder.recyclerView.setVisibility(View.GONE);
                }
            } else {
                viewHolder.slectArea.setVisibility(View.GONE);
                viewHolder.loading.setVisibility(View.GONE);
                viewHolder.recyclerView.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each test reads the first character of the section, so the section must be non-null and
        // non-empty here. For example, a section starting with "热" at position 2 yields
        // VIEW_TYPE_HOT, while the same section at position 3 yields a plain row.
        if (position == 0 && TextUtils.equals("您", mData.get(position).getSection().substring(0, 1))) {
            return VIEW_TYPE_CURRENT;
        }
        if (position == 1 && TextUtils.equals("定", mData.get(position).getSection().substring(0, 1))) {
            return VIEW_TYPE_LOCATE;
        }
        if (position == 2 && TextUtils.equals("热", mData.get(position).getSection().substring(0, 1))) {
            return VIEW_TYPE_HOT;
        }
        return super.getItemViewType(position);
    }

    public void setInnerListener(InnerListener innerListener) {
        mInnerListener = innerListener;
    }

    public void setChooseAreaListener(ChooseAreaListener chooseAreaListener) {
        mChooseAreaListener = chooseAreaListener;
    }

    static class BaseViewHolder extends RecyclerView.ViewHolder {
        BaseViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class DefaultViewHolder extends BaseViewHolder {
        TextView name;

        DefaultViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.cp_list_item_name);
        }
    }

    public static class HotViewHolder extends BaseViewHolder {
        RecyclerView mRecyclerView;

        HotViewHolder(View itemView) {
            super(itemView);
            mRecyclerView = (RecyclerView) itemView.findViewById(R.id.cp_hot_list);
            // The grid setup and spacing decoration are added once, when the holder is created.
            // Adding the decoration at bind time would stack one more spacing on every rebind.
            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(), 3, RecyclerView.VERTICAL, false));
            int spacingInPixels = itemView.getContext().getResources().getDimensionPixelSize(R.dimen.cp_grid_item_space);
            mRecyclerView.addItemDecoration(new GridItemDecoration(3, spacingInPixels));
        }
    }

    public static class LocationViewHolder extends BaseViewHolder {
        RecyclerView mRecyclerView;

        LocationViewHolder(View itemView) {
            super(itemView);
            // Same hot-list layout, 3-column grid and spacing as HotViewHolder, though filled by a
            // different adapter at bind time.
            mRecyclerView = (RecyclerView) itemView.findViewById(R.id.cp_hot_list);
            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(), 3, RecyclerView.VERTICAL, false));
            int spacingInPixels = itemView.getContext().getResources().getDimensionPixelSize(R.dimen.cp_grid_item_space);
            mRecyclerView.addItemDecoration(new GridItemDecoration(3, spacingInPixels));
        }
    }

    public static class CurrentViewHolder extends BaseViewHolder {
        TextView current;
        TextView slectArea;
        RecyclerView recyclerView;
        ProgressBar loading;

        CurrentViewHolder(View itemView) {
            super(itemView);
            slectArea = (TextView) itemView.findViewById(R.id.tv_choose_area);
            current = (TextView) itemView.findViewById(R.id.tv_current_city);
            loading = itemView.findViewById(R.id.view_loading);
            // The area grid starts with the same 3-column layout; onBindViewHolder decides whether
            // it is visible and what it shows.
            recyclerView = itemView.findViewById(R.id.cp_area_list);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(), 3, RecyclerView.VERTICAL, false));
            int spacingInPixels = itemView.getContext().getResources().getDimensionPixelSize(R.dimen.cp_grid_item_space);
            recyclerView.addItemDecoration(new GridItemDecoration(3, spacingInPixels));
        }
    }


}
