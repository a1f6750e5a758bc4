// Stand-in for GridPagerSnapHelper (not served by any registry): reorders row-major pages of items into the column order of a horizontal grid.
package com.hhl.gridpagersnaphelper.transform;

import java.util.ArrayList;
import java.util.List;

public abstract class AbsRowDataTransform<T> {

    private final int mRow;
    private final int mColumn;

    protected AbsRowDataTransform(int row, int column) {
        mRow = row;
        mColumn = column;
    }

    /**
     * Pads the list with nulls to whole pages, then moves the item at row r, column c of each page
     * (read left to right, top to bottom) to where a horizontal grid of this many rows shows it.
     */
    public List<T> transform(List<T> data) {
        int pageSize = mRow * mColumn;
        int size = data == null ? 0 : data.size();
        int pages = (size + pageSize - 1) / pageSize;
        List<T> result = new ArrayList<>(pages * pageSize);
        for (int i = 0; i < pages * pageSize; i++) {
            result.add(null);
        }
        for (int i = 0; i < size; i++) {
            int page = i / pageSize;
            int inPage = i % pageSize;
            int row = inPage / mColumn;
            int column = inPage % mColumn;
            result.set(page * pageSize + column * mRow + row, data.get(i));
        }
        return result;
    }
}
