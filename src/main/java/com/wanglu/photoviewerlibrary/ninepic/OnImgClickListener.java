/*
 * Passes the tapped row's holder along with its index, so a handler can reach the row's views.
 */
package com.wanglu.photoviewerlibrary.ninepic;

/**
 * A tap on an image row (or the add tile) of a {@link GridSelectedAdapter}; position is the index
 * in its image list.
 */
public interface OnImgClickListener {
    void onClick(GridSelectedAdapter.ViewHolder holder, int position);
}
