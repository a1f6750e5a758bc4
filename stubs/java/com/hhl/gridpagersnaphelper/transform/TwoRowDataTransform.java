// Stand-in for GridPagerSnapHelper (not served by any registry): the page reordering for a grid of two rows.
package com.hhl.gridpagersnaphelper.transform;

public class TwoRowDataTransform<T> extends AbsRowDataTransform<T> {

    public TwoRowDataTransform(int column) {
        super(2, column);
    }
}
