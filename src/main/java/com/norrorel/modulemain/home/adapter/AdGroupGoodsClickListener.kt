/*
 * Opens the group goods detail screen through ARouter when the bound view is clicked, passing the
 * item's goods_id as a string extra.
 */
package com.norrorel.modulemain.home.adapter

import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.norrorel.modulemain.home.entity.ShopGoodsMeal

internal class AdGroupGoodsClickListener constructor(private val groupGoods: ShopGoodsMeal?) : View.OnClickListener {

    override fun onClick(view: View?) {
        // If groupGoods is null, toString() on the null result makes the goodsId extra the text
        // "null".
        ARouter.getInstance().build("/group/GroupGoodsDetailsActivity").withString("goodsId",groupGoods?.goods_id.toString()).navigation()
    }
}
