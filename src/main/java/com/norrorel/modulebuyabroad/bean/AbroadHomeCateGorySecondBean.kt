/*
 * Holds just the id and title of a category.
 */
package com.norrorel.modulebuyabroad.bean

data class AbroadHomeCateGorySecondBean(
    val category_id: String?,
    val category_title: String?
)
