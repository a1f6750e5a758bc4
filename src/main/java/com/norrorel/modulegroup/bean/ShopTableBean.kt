/*
 * Groups a nullable list of ShopTableData entries with a nullable shop title.
 */
package com.norrorel.modulegroup.bean

data class ShopTableBean(
    var list:List<ShopTableData>?,
    var shop_title:String?
)
