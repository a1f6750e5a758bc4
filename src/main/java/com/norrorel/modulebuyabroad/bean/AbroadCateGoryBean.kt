/*
 * Describes one category with its cover image and a mutable list of children.
 */
package com.norrorel.modulebuyabroad.bean

 data class AbroadCateGoryBean(
    var category_children:MutableList<CategoryChildren>?,
    var category_cover_image:String?,
    var category_id:String?,
    var category_title:String?
)
