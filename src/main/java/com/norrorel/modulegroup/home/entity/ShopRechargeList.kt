/*
 * Carries a nullable id, shop id and two coin amounts, and implements Serializable so it can go
 * through Java serialization.
 */
package com.norrorel.modulegroup.home.entity

import java.io.Serializable

data class ShopRechargeList(
    var id: Int?,
    var shop_id: Int?,
    var recharge_coin: Int?,
    var give_coin: Int?
) : Serializable
