/*
 * Serializable goods entry with nullable image and title strings, and nullable Int id, is_praise
 * and praise_num.
 */
package com.norrorel.modulegroup.home.entity

import java.io.Serializable

data class RecommendGoods(
        var goods_image: String?,
        var goods_title: String?,
        var id: Int?,
        var is_praise: Int?,
        var praise_num: Int?
) : Serializable
