// Stand-in for GridPagerSnapHelper (not served by any registry): prepares data for a paged horizontal grid.
package com.hhl.gridpagersnaphelper;

import com.hhl.gridpagersnaphelper.transform.AbsRowDataTransform;

import java.util.List;

public class GridPagerUtils {

    private GridPagerUtils() {
    }

    /** The data in grid order, the last page filled up with null entries. */
    public static <T> List<T> transformAndFillEmptyData(AbsRowDataTransform<T> transform, List<T> data) {
        return transform.transform(data);
    }
}
