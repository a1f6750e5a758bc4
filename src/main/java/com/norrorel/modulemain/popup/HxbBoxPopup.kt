/*
 * Shows a bottom sheet listing the goods in a bag, with a running total price and item count. The
 * list passed in seeds the adapter in onCreate. After that, EventBus events that carry an id and a
 * new quantity update the matching adapter row and trigger a full recount. The popup registers
 * with EventBus in onCreate and unregisters in onDismiss, while clearing and paying are handed
 * back to the caller through del and pay.
 */
package com.norrorel.modulemain.popup

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.coorchice.library.SuperTextView
import com.en.libcommon.popup.BaseCenterPopup
import com.en.libcommon.singleClick
import com.en.libcommon.util.NumberUtil
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.norrorel.modulemain.R
import com.norrorel.modulemain.home.adapter.HxbBoxAdapter
import com.norrorel.modulemain.mine.entity.EventBusHxbOrderModel
import com.norrorel.modulemain.mine.entity.HxbGoodsEntity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class HxbBoxPopup(context: Context, private val data: List<HxbGoodsEntity.DataBean>, val del: () -> Unit, private val pay: () -> Unit) : BottomPopupView(context) {

    private val mAdapter: HxbBoxAdapter by lazy {
        HxbBoxAdapter()
    }
    private var money = 0.0
    private var count = 0
    override fun onCreate() {
        super.onCreate()
        EventBus.getDefault().register(this)
        findViewById<TextView>(R.id.txt_delete).singleClick {
            // Clearing asks for confirmation first, and only the confirm button runs del. The
            // caller's del runs before this sheet is dismissed.
            XPopup.Builder(context).asCustom(BaseCenterPopup(context, "温馨提示", "是否清空购物袋？", confirmButtonClick = { del.invoke(); dismiss() })).show()
        }
        findViewById<ImageView>(R.id.img_box).singleClick {
            dismiss()
        }
        findViewById<TextView>(R.id.txt_pay).singleClick {
            // Unlike delete, pay leaves the sheet open, so dismissing it is up to the caller.
            pay.invoke()
        }
        findViewById<RecyclerView>(R.id.rcy).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }
        mAdapter.setNewData(data)
        countMoney()
    }

    @Subscribe
    fun eventBusResult(data: EventBusHxbOrderModel) {
        // Rows are matched by id, and the event's state becomes the row's count. An id not in the
        // list changes nothing, but the totals are still recomputed.
        mAdapter.data.find {
            it.id == data.id
        }?.run {
            this.count = data.state
        }
        countMoney()
    }

    private fun countMoney() {
        // Both totals restart at zero, so each call sums the whole list instead of adding to the
        // previous result. Example: rows priced "12.5" x2 and "3" x1 give money 28.0 and count 3.
        money = 0.0
        count = 0
        mAdapter.data.forEach {
            // retail_price is parsed to a Double on every recount, and the !! makes a null row
            // throw here.
            money += it!!.retail_price.toDouble() * it.count
            count += it.count
        }
        findViewById<TextView>(R.id.txt_money).text = "￥${NumberUtil.forMatDouble(money)}"
        findViewById<SuperTextView>(R.id.txt_count).text = "$count"
    }

    override fun onDismiss() {
        super.onDismiss()
        EventBus.getDefault().unregister(this)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_main_hxb
    }
}
