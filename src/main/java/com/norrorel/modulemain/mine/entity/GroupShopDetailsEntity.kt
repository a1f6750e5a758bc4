/*
 * Holds a nullable list of recharge entries in a Serializable data class.
 */
package com.norrorel.modulemain.mine.entity

import java.io.Serializable

data class GroupShopDetailsEntity (

        var shop_recharge_list :ArrayList<ShopRechargeList>?
):Serializable
