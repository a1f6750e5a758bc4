/*
 * Any implementer can own several handlers, and each handler reads fragment from it on every
 * click.
 */
package com.norrorel.modulegroup.group_goods_details

/**
 * The owner of the goods-details click handlers: the fragment they act on.
 */
interface GoodsDetailsItemListener {
    val fragment: GroupGoodsDetailsFragment
}
