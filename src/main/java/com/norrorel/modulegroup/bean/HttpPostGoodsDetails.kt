/*
 * Pairs a category title with its mutable ArrayList of HttpPostGoodsDetailsData entries.
 */
package com.norrorel.modulegroup.bean

import java.util.ArrayList

data class HttpPostGoodsDetails(var category_title :String,
                                var data:ArrayList<HttpPostGoodsDetailsData>
)
