// Stand-in for GroupedRecyclerViewAdapter (not served by any registry): a RecyclerView adapter of groups, each an optional header, its children and an optional footer.
package com.donkingliang.groupedadapter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.groupedadapter.holder.BaseViewHolder;

/**
 * Lays out each group as consecutive adapter positions: an optional header, its children, then an
 * optional footer. structure() caches each group's first position plus the total count, and
 * rebuilds that cache lazily after notifyDataChanged or any notification seen by the registered
 * observer. For example, group 0 with header, two children and footer has size 4, and group 1 with
 * two children only has size 2, giving starts [0, 4, 6]. Position 5 then falls in group 1 as child
 * 1, and position 3 is group 0's footer. A group is found by a linear scan of the starts. View
 * types are only the three constants, and each layout method receives that constant. A child click
 * resolves its group and child from the holder's layout position at the moment of the click.
 */
public abstract class GroupedRecyclerViewAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    public static final int TYPE_HEADER = 1;
    public static final int TYPE_FOOTER = 2;
    public static final int TYPE_CHILD = 3;

    protected Context mContext;

    private OnChildClickListener mOnChildClickListener;

    /** Per group: its first adapter position; one more entry holds the item count. */
    private int[] mGroupStarts;
    private boolean mStructureChanged = true;

    public GroupedRecyclerViewAdapter(Context context) {
        mContext = context;
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                mStructureChanged = true;
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                mStructureChanged = true;
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                mStructureChanged = true;
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                mStructureChanged = true;
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                mStructureChanged = true;
            }
        });
    }

    public abstract int getGroupCount();

    public abstract int getChildrenCount(int groupPosition);

    public abstract boolean hasHeader(int groupPosition);

    public abstract boolean hasFooter(int groupPosition);

    public abstract int getHeaderLayout(int viewType);

    public abstract int getFooterLayout(int viewType);

    public abstract int getChildLayout(int viewType);

    public abstract void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition);

    /** Call after the groups changed: rebuilds the positions and all rows. */
    public void notifyDataChanged() {
        mStructureChanged = true;
        notifyDataSetChanged();
    }

    public void setOnChildClickListener(OnChildClickListener listener) {
        mOnChildClickListener = listener;
    }

    // ---- structure ----

    private int[] structure() {
        if (mStructureChanged || mGroupStarts == null) {
            int groups = getGroupCount();
            int[] starts = new int[groups + 1];
            int position = 0;
            for (int g = 0; g < groups; g++) {
                starts[g] = position;
                position += groupSize(g);
            }
            starts[groups] = position;
            mGroupStarts = starts;
            mStructureChanged = false;
        }
        return mGroupStarts;
    }

    private int groupSize(int groupPosition) {
        return (hasHeader(groupPosition) ? 1 : 0) + getChildrenCount(groupPosition) + (hasFooter(groupPosition) ? 1 : 0);
    }

    @Override
    public int getItemCount() {
        int[] starts = structure();
        return starts[starts.length - 1];
    }

    /** The group that holds this adapter position, or -1. */
    public int getGroupPositionForPosition(int position) {
        int[] starts = structure();
        int groups = starts.length - 1;
        if (position < 0 || position >= starts[groups]) {
            return -1;
        }
        for (int g = 0; g < groups; g++) {
            if (position < starts[g + 1]) {
                return g;
            }
        }
        return -1;
    }

    /** The adapter position of the group's first row (its header if it has one), or -1. */
    public int getPositionForGroup(int groupPosition) {
        int[] starts = structure();
        if (groupPosition < 0 || groupPosition >= starts.length - 1) {
            return -1;
        }
        return starts[groupPosition];
    }

    /** The index of this child within its group, or -1 when the position is a header or footer. */
    public int getChildPositionForPosition(int groupPosition, int position) {
        int offset = position - getPositionForGroup(groupPosition) - (hasHeader(groupPosition) ? 1 : 0);
        return offset >= 0 && offset < getChildrenCount(groupPosition) ? offset : -1;
    }

    /** TYPE_HEADER, TYPE_FOOTER or TYPE_CHILD for this adapter position. */
    public int judgeType(int position) {
        int group = getGroupPositionForPosition(position);
        int offset = position - getPositionForGroup(group);
        if (hasHeader(group) && offset == 0) {
            return TYPE_HEADER;
        }
        if (hasFooter(group) && offset == groupSize(group) - 1) {
            return TYPE_FOOTER;
        }
        return TYPE_CHILD;
    }

    @Override
    public int getItemViewType(int position) {
        return judgeType(position);
    }

    // ---- view holders ----

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutId;
        if (viewType == TYPE_HEADER) {
            layoutId = getHeaderLayout(viewType);
        } else if (viewType == TYPE_FOOTER) {
            layoutId = getFooterLayout(viewType);
        } else {
            layoutId = getChildLayout(viewType);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        int group = getGroupPositionForPosition(position);
        int type = judgeType(position);
        if (type == TYPE_HEADER) {
            onBindHeaderViewHolder(holder, group);
        } else if (type == TYPE_FOOTER) {
            onBindFooterViewHolder(holder, group);
        } else {
            if (mOnChildClickListener != null) {
                bindChildClick(holder);
            }
            onBindChildViewHolder(holder, group, getChildPositionForPosition(group, position));
        }
    }

    private void bindChildClick(final BaseViewHolder holder) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int adapterPosition = holder.getLayoutPosition();
                int groupPosition = getGroupPositionForPosition(adapterPosition);
                if (mOnChildClickListener != null && groupPosition >= 0) {
                    mOnChildClickListener.onChildClick(GroupedRecyclerViewAdapter.this, holder, groupPosition,
                            getChildPositionForPosition(groupPosition, adapterPosition));
                }
            }
        });
    }

    public interface OnChildClickListener {
        void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition);
    }
}
