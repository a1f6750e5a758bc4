/*
 * Same shape as GoodsDetailBean but a distinct type, so values aren't interchangeable.
 */
package com.norrorel.modulegroup.home.entity

import java.io.Serializable

data class GoodsDetailBeanX(
        var category_title: String?,
        var data: List<DataBean>?
) : Serializable
