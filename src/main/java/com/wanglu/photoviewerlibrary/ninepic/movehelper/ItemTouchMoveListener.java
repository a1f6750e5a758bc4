/*
 * Move gets the start and target index, remove gets the swiped index; false means the data was
 * left as it was.
 */
package com.wanglu.photoviewerlibrary.ninepic.movehelper;

/**
 * An adapter whose rows can be dragged to another place or swiped away; each returns whether the
 * rows changed.
 */
public interface ItemTouchMoveListener {
    boolean onItemMove(int fromIndex, int toIndex);

    boolean onItemRemove(int index);
}
