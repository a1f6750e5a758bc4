/*
 * Shows a bottom sheet for choosing how many of each spec of a goods item to buy. onCreate fills
 * the header from the details entity and builds one HxbGoodsSpecEntity row per spec key, each
 * starting at "0", then puts min_num on the first row. While the sheet is showing, quantity
 * changes arrive as EventBus events; each one rewrites one row and re-sums the total. The pay
 * button hands the row list to sure only once that total reaches min_num.
 */
package com.norrorel.modulemain.popup

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.library.YLCircleImageView
import com.blankj.utilcode.util.ToastUtils
import com.en.libcommon.glideLoad
import com.en.libcommon.singleClick
import com.en.libcommon.widget.MaxHeightRecyclerView
import com.lxj.xpopup.core.BottomPopupView
import com.norrorel.modulemain.R
import com.norrorel.modulemain.mine.adapter.HxbGoodsSpecAdapter
import com.norrorel.modulemain.mine.entity.EventBusHxbOrderModel
import com.norrorel.modulemain.mine.entity.HxbGoodsDetailsEntity
import com.norrorel.modulemain.mine.entity.HxbGoodsSpecEntity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.ArrayList

class HxbGoodsBuyPopup(context: Context, val type: Int, val data: HxbGoodsDetailsEntity, private val sure: (List<HxbGoodsSpecEntity>) -> Unit) : BottomPopupView(context) {
    private val mAdapter: HxbGoodsSpecAdapter by lazy {
        HxbGoodsSpecAdapter()
    }
    private var count = 0
    override fun onCreate() {
        super.onCreate()
        findViewById<YLCircleImageView>(R.id.img).apply {
            // Only the first image URL is used, so img_url_list must not be empty.
            glideLoad(data.img_url_list[0])
        }
        findViewById<TextView>(R.id.txt_price).text = data.sale_price
        findViewById<TextView>(R.id.txt_property).text = "规格：${data.spec.name}"
        findViewById<TextView>(R.id.txt_count).text = "已选规格：${data.min_num}${data.sale_unit}"
        // count starts at min_num to match the seeded first row, so paying without any change
        // passes the minimum check.
        count = data.min_num
        findViewById<MaxHeightRecyclerView>(R.id.rcy_hxb).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }
        data.spec.keys.forEach {
            listData.add(HxbGoodsSpecEntity(it, "0"))
        }
        // Requires at least one spec key, because the first row is preset to min_num.
        listData[0].num = data.min_num.toString()
        mAdapter.setNewData(listData)
        findViewById<TextView>(R.id.txt_pay).singleClick {
            // Example: with min_num 5 and rows summing to 3, a toast is shown and the sheet stays
            // open. At 5 or more, sure receives listData itself and the sheet closes.
            if (count < data.min_num) {
                ToastUtils.showShort("该商品最低售卖数量为${data.min_num}")
            } else {
                sure.invoke(listData)
                dismiss()
            }
        }
        findViewById<ImageView>(R.id.img_close).singleClick {
            dismiss()
        }
    }

    @Subscribe
    fun updateCount(event: EventBusHxbOrderModel) {
        count = 0
        // event.type is used as the row index, and event.id becomes that row's new quantity as a
        // string.
        listData[event.type].num = event.id.toString()
        listData.forEach {
            val num = it.num
            // Null, empty and "0" quantities are skipped, so rows "2", "0", "3" give count 5. Any
            // other non-numeric text would make toInt throw.
            if (!num.isNullOrEmpty() && num != "0") {
                count += num.toInt()
            }
        }
        findViewById<TextView>(R.id.txt_count).text = "已选规格：${count}${data.sale_unit}"
    }

    override fun onDismiss() {
        super.onDismiss()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Holds the rows shown by mAdapter, and the same list object is handed to sure.
     */
    var listData: ArrayList<HxbGoodsSpecEntity> = ArrayList()
    override fun getImplLayoutId(): Int {
        return R.layout.popup_hxb_goods_buy
    }

    override fun onShow() {
        super.onShow()
        // The check keeps repeated onShow calls from registering this popup with EventBus twice.
        // The matching unregister happens in onDismiss.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }
}
