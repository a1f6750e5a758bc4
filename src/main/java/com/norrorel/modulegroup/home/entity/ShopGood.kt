/*
 * Holds a nullable title and nullable integer type, compared by value as a data class.
 */
package com.norrorel.modulegroup.home.entity

data class ShopGood(
    var goods_title: String?,
    var goods_type: Int?
)
