/*
 * Drives the parcel-tracking screen from an order detail entity. The test builds an order whose
 * delivery_data holds two parcels, starts the screen with its own starter and launches the intent
 * that starter produced. It waits for the first parcel's waybill line, then checks that the title,
 * both parcel tabs and the first parcel's tracking entry are all shown.
 */
package com.en.moduleorder.market.activity

import com.en.moduleorder.OrderTestKit.caller
import com.en.moduleorder.OrderTestKit.launch
import com.en.moduleorder.OrderTestKit.nextStarted
import com.en.moduleorder.OrderTestKit.texts
import com.en.moduleorder.OrderTestKit.until
import com.en.moduleorder.market.entity.MarketOrderDetailEntity
import com.en.moduleorder.market.entity.MarketOrderLogisticsInfoEntity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 81: a market order shipped in two parcels shows one tab per parcel with its waybill and trace. */
@RunWith(RobolectricTestRunner::class)
class MarketViewLogisticsActivity2Test {

    @Test
    fun eachParcelHasItsTab() {
        val order = MarketOrderDetailEntity().apply {
            // Only the first parcel has a tracking entry. The second has just its waybill and an
            // empty deliveryList, yet the assert below still expects a tab 物流2 for it.
            delivery_data = listOf(MarketOrderLogisticsInfoEntity(jdOrderId = "JD1",
                deliveryList = listOf(MarketOrderLogisticsInfoEntity.DeliveryListBean("已签收", "2024-01-02 10:00"))), MarketOrderLogisticsInfoEntity(jdOrderId = "JD2"))
        }
        MarketViewLogisticsActivity2.starter(caller(), order)
        val screen = launch<MarketViewLogisticsActivity2>(nextStarted()!!)
        until { "运单编号：JD1" in texts(screen) }
        assertTrue(texts(screen).toString(), texts(screen).containsAll(listOf("查看物流", "物流1", "物流2", "已签收", "2024-01-02 10:00")))
    }
}
