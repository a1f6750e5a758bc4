/*
 * Mutable recharge record with nullable Int fields that implements java.io.Serializable.
 */
package com.norrorel.modulemain.mine.entity

import java.io.Serializable

data class ShopRechargeList(
        var id: Int?,
        var shop_id: Int?,
        var recharge_coin: Int?,
        var give_coin: Int? ):Serializable
