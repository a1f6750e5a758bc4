/*
 * Opens the takeout shop detail screen through ARouter on click, using the same route and shop_id
 * key as AdTakeawayShopClickListener, but reading the id from NewTakeawyShopEntity.
 */
package com.norrorel.modulemain.home.adapter

import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.norrorel.modulemain.home.entity.NewTakeawyShopEntity

internal class NewTakeawayShopClickListener constructor(private val entity: NewTakeawyShopEntity) : View.OnClickListener {

    override fun onClick(view: View?) {
        ARouter.getInstance().build("/take_out/takeoutShopDetailActivity").withString("shop_id",entity.shop_id.toString()).navigation()
    }
}
