/*
 * Observer that turns a meal-selection event into an order confirmation launch: a type 3 event
 * stops with a toast, otherwise the view model commits the goods details and otherData, and the
 * returned list decides which goods data and flag GroupConfirmOrderActivity gets; status and
 * pinkId pass through unchanged.
 */
package com.norrorel.modulegroup.group_goods_details

import androidx.lifecycle.Observer
import com.en.libcommon.showToast
import com.google.gson.Gson
import com.norrorel.modulegroup.MealLegalEvent
import com.norrorel.modulegroup.home.activity.GroupConfirmOrderActivity
import com.norrorel.modulegroup.home.entity.GroupGoodsDetailsEntity

class ToBuyEventObserver(
    private val fragment: GroupGoodsDetailsFragment,
    private val status: String,
    private val pinkId: String
) : Observer<MealLegalEvent> {

    override fun onChanged(t: MealLegalEvent?) {
        // t must not be null; type 3 marks an incomplete package choice, as the toast says.
        if (t!!.type == 3) {
            fragment.showToast("请选择完整套餐")
            return
        }
        // Each event adds a new observer on the result that commitData returns, tied to the
        // fragment's lifecycle.
        fragment.mViewModel.commitData(
            fragment.mData!!.goods_detail,
            fragment.otherData
        )
            .observe(fragment,
                Observer<List<GroupGoodsDetailsEntity.GoodsDetailBean>> {
                    // An empty result sends mData itself with an empty flag; a non-empty list
                    // sends a copy whose goods_detail is replaced by that list, with flag "2".
                    GroupConfirmOrderActivity
                        .start(
                            fragment.mContext,
                            if (it.isEmpty()) fragment.mData!!
                            else fragment.mData!!.run {
                                // Deep copy through Gson so the selected details don't touch mData
                                Gson()
                                    .let { gson ->
                                        gson.fromJson(
                                            gson.toJson(this),
                                            GroupGoodsDetailsEntity::class.java
                                        )
                                    }.also { newData -> newData.goods_detail = it }
                            },
                            status,
                            pinkId,
                            fragment.otherData,
                            fragment.otherPrice,
                            if (it.isEmpty()) "" else "2",
                            fragment.mData!!.shop_id
                        )
                })
    }
}
