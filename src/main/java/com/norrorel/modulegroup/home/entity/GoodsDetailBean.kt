/*
 * Serializable grouping of nullable DataBean rows under a nullable category_title.
 */
package com.norrorel.modulegroup.home.entity

import java.io.Serializable

data class GoodsDetailBean(
        var category_title: String?,
        var data: List<DataBean>?

) : Serializable
