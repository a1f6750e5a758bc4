/*
 * Goods tab item; a plain class, so equals compares references, not fields.
 */
package com.norrorel.modulegroup.home.entity

class GroupGoodsDetailsTabEntity(
        var goods_id: String?,
        var goods_title: String?,
        var goods_type: Int,
        var image: String?
)
