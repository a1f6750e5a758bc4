/*
 * Shows a list of image paths as thumbnails in a RecyclerView, with an optional header and footer
 * and, while selection mode is on and fewer than maxNum paths exist, a trailing add tile. Adapter
 * positions map to list indexes through getPosition, which subtracts one when a header is present,
 * and header and footer span the whole row under a GridLayoutManager. Tapping a thumbnail opens an
 * XPopup image viewer or a caller's listener, and tapping the add tile launches
 * MultiImageSelector. Removals from the delete badge or onItemRemove change imgPaths in place and
 * then post notifications through deleteData, while drags swap entries through onItemMove.
 */
package com.wanglu.photoviewerlibrary.ninepic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.lxj.xpopup.XPopup;
import com.wanglu.photoviewerlibrary.R;
import com.wanglu.photoviewerlibrary.XPopupCustomizeImageLoader;
import com.wanglu.photoviewerlibrary.ninepic.movehelper.ItemTouchMoveListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;

public class GridSelectedAdapter extends RecyclerView.Adapter<GridSelectedAdapter.ViewHolder> implements ItemTouchMoveListener {
    /**
     * When true, rows show the add tile, delete badges and the spacer views; when false, only
     * thumbnails are shown.
     */
    private boolean isShowSelect = true;
    /**
     * View type codes; they are only compared with each other in getItemViewType and
     * onCreateViewHolder.
     */
    private int TYPE_NORMAL = 1000;
    private int TYPE_HEADER = 1001;
    private int TYPE_FOOTER = 1002;
    /**
     * A null view means that header or footer is absent; each can be added once.
     */
    private View VIEW_HEADER;
    private View VIEW_FOOTER;
    private OnImgClickListener onImgClickListener;
    private OnImgClickListener onAddImgClickListener;
    //图片选择结果对象集合
    private ArrayList<String> imgPaths;
    private AppCompatActivity mActivity;
    private Fragment mFragment;
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Cap below which the add tile is counted and shown; it is also the selection count handed to
     * the image selector.
     */
    int maxNum;
    private int iconAddResId = R.mipmap.ic_add_image;
    private RecyclerView mRecyclerView;
    public static int CHOOSE_IMG_REQUEST_CODE = 10003;

    /**
     * mFragment stays null here, so selectImage starts the selector from this activity.
     */
    public GridSelectedAdapter(AppCompatActivity activity, ArrayList<String> imgPaths, int maxNum) {
        this.imgPaths = imgPaths;
        this.mContext = activity;
        this.maxNum = maxNum;
        this.mActivity = activity;
        inflater = LayoutInflater.from(activity);
    }

    /**
     * mActivity stays null here, so selectImage starts from the fragment; the fragment must be
     * attached so getContext returns a context for the inflater and Glide.
     */
    public GridSelectedAdapter(Fragment fragment, ArrayList<String> imgPaths, int maxNum) {
        this.imgPaths = imgPaths;
        this.mContext = fragment.getContext();
        this.maxNum = maxNum;
        this.mFragment = fragment;
        inflater = LayoutInflater.from(mContext);
    }

    public OnImgClickListener getOnImgClickListener() {
        return onImgClickListener;
    }

    public void setOnImgClickListener(OnImgClickListener onImgClickListener) {
        this.onImgClickListener = onImgClickListener;
    }

    public OnImgClickListener getOnAddImgClickListener() {
        return onAddImgClickListener;
    }

    public void setOnAddImgClickListener(OnImgClickListener onAddImgClickListener) {
        this.onAddImgClickListener = onAddImgClickListener;
    }

    public int getMaxNum() {
        return maxNum;
    }

    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Header and footer holders wrap the single stored views; normal rows inflate
        // item_selected each time.
        if (i == TYPE_FOOTER) {
            return new ViewHolder(VIEW_FOOTER);
        } else if (i == TYPE_HEADER) {
            return new ViewHolder(VIEW_HEADER);
        }
        return new ViewHolder(getLayout(R.layout.item_selected));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Header and footer rows need no binding.
        if (isHeaderView(position) || isFooterView(position)) {
            return;
        }

        if (haveHeaderView()) {
        }

        final ImageView imgView = holder.itemView.findViewById(R.id.img_selected);
        final ImageView deleteView = holder.itemView.findViewById(R.id.iv_delete);
        final View topView = holder.itemView.findViewById(R.id.view_spec_top);
        final View rightView = holder.itemView.findViewById(R.id.view_spec_right);

        // Paths take indexes 0 to size-1 and the add tile takes index size. With a header and 2
        // paths, positions 1 and 2 are thumbnails and position 3 maps to index 2, the add tile.
        if (getPosition(position) < imgPaths.size()) {
            Glide.with(mContext)
                    .load(imgPaths.get(getPosition(position)))
                    .apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .transforms(new CenterCrop(),
                                    new RoundedCorners(10)))
                    .into(imgView);
        } else {
            // The add tile shows the add icon and never a delete badge.
            if (isShowSelect && getPosition(position) == imgPaths.size()) {
                deleteView.setVisibility(View.GONE);
                Glide.with(mContext).load(iconAddResId).into(imgView);
            }
        }

        // The click handler removes by the position captured when this row was bound, which is why
        // deleteData rebinds the rows that follow a removal.
        if (isShowSelect && getPosition(position) != imgPaths.size()) {
            deleteView.setVisibility(View.VISIBLE);
            deleteView.setOnClickListener(v -> {
                //数组移除数据
                imgPaths.remove(getPosition(position));
                //刷新被删除的地方
                deleteData(getPosition(position));
                if (mDeleteListener != null) {
                    mDeleteListener.onDelete();
                }
            });
        } else {
            deleteView.setVisibility(View.GONE);
        }

        if (isShowSelect) {
            topView.setVisibility(View.VISIBLE);
            rightView.setVisibility(View.VISIBLE);
        } else {
            topView.setVisibility(View.GONE);
            rightView.setVisibility(View.GONE);
        }

        // A general click listener takes every tap, the add tile included; otherwise the add tile
        // goes to the add listener or selectImage, and a thumbnail opens the viewer at its index
        // with this ImageView given back as the source view.
        imgView.setOnClickListener(v -> {
            if (onImgClickListener != null) {
                onImgClickListener.onClick(holder, getPosition(position));
            } else {
                if (isShowSelect && getPosition(position) == imgPaths.size()) {
                    if (onAddImgClickListener != null) {
                        onAddImgClickListener.onClick(holder, getPosition(position));
                    } else {
                        selectImage();
                    }
                } else {
                    new XPopup.Builder(mContext)
                            .asImageViewer(imgView,
                                    getPosition(position),
                                    (List) imgPaths, (popupView, position1) -> popupView.updateSrcView(imgView)
                                    , new XPopupCustomizeImageLoader()).show();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // With header, footer, 3 paths, maxNum 9 and selection on, the count is 3 + 1 + 1 + 1 = 6.
        int itemCount = imgPaths == null ? 0 : imgPaths.size();
        if (haveFooterView()) {
            itemCount++;
        }

        if (haveHeaderView()) {
            itemCount++;
        }

        // The add tile is appended only while the number of paths, not counting header and
        // footer, is below maxNum. With 3 paths, no header or footer and maxNum 9, this gives 4
        // rows, the last being the add tile.
        if ((imgPaths == null ? 0 : imgPaths.size()) < maxNum && isShowSelect) {
            itemCount++;
        }

        return itemCount;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Inflating with a null root leaves the item root without parent layout params, so the
     * RecyclerView's layout manager supplies defaults.
     */
    private View getLayout(int resLayout) {
        return LayoutInflater.from(mContext).inflate(resLayout, null);
    }

    @Override
    public int getItemViewType(int position) {
        // The header is position 0 and the footer is the last position; every other position is a
        // thumbnail or the add tile.
        if (isHeaderView(position)) {
            return TYPE_HEADER;
        } else if (isFooterView(position)) {
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        try {
            // Keeps the attached RecyclerView so later header or footer additions can reinstall
            // the span lookup; exceptions are printed instead of propagated.
            if (mRecyclerView == null && mRecyclerView != recyclerView) {
                mRecyclerView = recyclerView;
            }
            ifGridLayoutManager();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setIconAddResId(int iconAddResId) {
        this.iconAddResId = iconAddResId;
    }

    /**
     * 点击拍照或者添加图片
     */
    public void selectImage() {
        // Clearing the add listener makes later add-tile taps fall through to selectImage. The
        // selector shows a camera, allows up to maxNum picks and receives the current paths as its
        // starting selection.
        onAddImgClickListener = null;
        MultiImageSelector selector = MultiImageSelector.create();
        selector.showCamera(true);
        selector.count(maxNum);
        selector.origin(imgPaths);
        selector.multi();
        if (mActivity == null) {
            selector.start(mFragment, CHOOSE_IMG_REQUEST_CODE);
        } else {
            selector.start(mActivity, CHOOSE_IMG_REQUEST_CODE);
        }
    }


    /**
     * With a fragment, returns its host activity cast to AppCompatActivity, which throws
     * ClassCastException if the host is another Activity type.
     */
    private AppCompatActivity getStartActivity() {
        if (mFragment != null) {
            return (AppCompatActivity) mFragment.getActivity();
        }
        return mActivity;
    }

    //添加头部View
    public void addHeaderView(View headerView) {
        // A second header is refused with an exception. The header gets match-parent width, the
        // span lookup is reinstalled, and insertion is reported at position 0.
        if (haveHeaderView()) {
            throw new IllegalStateException("hearview has already exists!");
        } else {
            //避免出现宽度自适应
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            headerView.setLayoutParams(params);
            VIEW_HEADER = headerView;
            ifGridLayoutManager();
            notifyItemInserted(0);
        }

    }

    //添加底部View
    public void addFooterView(View footerView) {
        if (haveFooterView()) {
            throw new IllegalStateException("footerView has already exists!");
        } else {
            //避免出现宽度自适应
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            footerView.setLayoutParams(params);
            VIEW_FOOTER = footerView;
            ifGridLayoutManager();
            // VIEW_FOOTER is already set, so getItemCount includes the footer and the last
            // position is the new footer row.
            notifyItemInserted(getItemCount() - 1);
        }
    }

    /**
     * Does nothing before a RecyclerView is attached, which is why onAttachedToRecyclerView calls
     * it again. Header and footer take all spans; every other row takes one.
     */
    private void ifGridLayoutManager() {
        if (mRecyclerView == null) return;
        //如果是GridLayoutManager就重写GridLayoutManager的SpanSizeLookup方法
        final RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) layoutManager);
            final GridLayoutManager.SpanSizeLookup spanSizeLookup = gridManager.getSpanSizeLookup();
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    //如果是Header、Footer的对象则占据spanCount的位置，否则就只占用1个位置
                    return isHeaderView(position) || isFooterView(position) ?
                            gridManager.getSpanCount() : 1;
                }
            });
        }
    }

    /**
     * With a header, adapter position 3 becomes list index 2; without one, positions equal
     * indexes.
     */
    private int getPosition(int position) {
        return haveHeaderView() ? position - 1 : position;
    }

    private boolean haveHeaderView() {
        return VIEW_HEADER != null;
    }

    public boolean haveFooterView() {
        return VIEW_FOOTER != null;
    }

    private boolean isHeaderView(int position) {
        return haveHeaderView() && position == 0;
    }

    private boolean isFooterView(int position) {
        // The footer position follows getItemCount, so it moves whenever paths or the add tile
        // change.
        return haveFooterView() && position == getItemCount() - 1;
    }


    //RecyclerView移除数据
    public void deleteData(int position) {
        int tPosition = position;
        int ncr = 0;
        if (haveHeaderView()) {
            position += 1;
            ncr += 1;
        }
        if (haveFooterView()) {
            ncr += 1;
        }
        //这里一定要注意刷新的数据 具体刷新长度为(数据总长度-点击数据位置-偏差值(头部跟底部的数量))
        notifyItemRemoved(position);
        if (isShowSelect && imgPaths.size() == maxNum - 1) {
            notifyItemInserted(haveHeaderView() ? imgPaths.size() + 1 : imgPaths.size());
        }
        notifyItemRangeChanged(position, getItemCount() - tPosition - ncr);
    }

    //RecyclerView增加数据
    public void addData(int position) {
        //数据刷新位置
        int tPosition = position;
        int ncr = 0;
        if (haveHeaderView()) {
            position += 1;
            ncr += 1;
        }
        if (haveFooterView()) {
            ncr += 1;
        }
        //这里注意刷新的位置以及长度
        notifyItemInserted(position);
        notifyItemRangeChanged(position, getItemCount() - tPosition - ncr);
    }

    /**
     * Replaces the held list by reference and rebinds everything.
     */
    public void set(ArrayList<String> data) {
        this.imgPaths = data;
        notifyDataSetChanged();
    }

    public boolean getShowSelect() {
        return isShowSelect;
    }

    /**
     * Turning selection on or off adds or removes the add tile and badges, so the whole list is
     * refreshed.
     */
    public void setShowSelect(boolean isShowSelect) {
        this.isShowSelect = isShowSelect;
        notifyDataSetChanged();
    }

    /**
     * Takes an adapter position and is true only for the add tile's position.
     */
    public boolean isSelectNewImgItem(int toIndex) {
        if (isShowSelect && getPosition(toIndex) == imgPaths.size()) {
            return true;
        }
        return false;
    }

    /**
     * Refuses a drop on the add tile. The swap uses list indexes, the move uses adapter positions,
     * and the rows between are rebound so their click handlers capture the new positions; moving
     * from 1 to 3 rebinds rows 1 to 3.
     */
    @Override
    public boolean onItemMove(int fromIndex, int toIndex) {
        //防止对已选择图片的item与选择图片的item进行交换
        if (isSelectNewImgItem(toIndex)) {
            return false;
        }

        Collections.swap(imgPaths, getPosition(fromIndex), getPosition(toIndex));
        notifyItemMoved(fromIndex, toIndex);
        notifyItemRangeChanged(Math.min(fromIndex, toIndex), Math.max(fromIndex, toIndex) - Math.min(fromIndex, toIndex) + 1);
        return true;
    }

    /**
     * Takes an adapter position, converts it to a list index for both removal and notification,
     * and always reports success.
     */
    @Override
    public boolean onItemRemove(int index) {
        //数组移除数据
        imgPaths.remove(getPosition(index));
        //刷新被删除的地方
        deleteData(getPosition(index));

        if (mDeleteListener != null) {
            mDeleteListener.onDelete();
        }
        return true;
    }

    /**
     * Called after each removal, from the delete badge or from onItemRemove.
     */
    private onDeleteListener mDeleteListener;


    public interface onDeleteListener {
        void onDelete();
    }

    public void setOnDeleteListener(onDeleteListener mDeleteListener) {
        this.mDeleteListener = mDeleteListener;
    }
}
