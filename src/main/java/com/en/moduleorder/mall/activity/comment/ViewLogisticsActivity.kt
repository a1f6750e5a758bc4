/*
 * Shows one shipment's carrier, tracking state, tracking number and a scrolling list of tracking
 * entries, all read from a logistics entity carried in the launching intent. starter packs the
 * entity as a Serializable under "data". The mLogisticsData getter unpacks it either from that
 * Serializable or from a JSON string, chosen by the "type" extra. The screen lifecycle calls
 * initView for the status bar, initData to fill the views and bind the adapter, and initEvent for
 * the back button.
 */
package com.en.moduleorder.mall.activity.comment

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.GsonUtils
import com.en.moduleorder.R
import com.en.moduleorder.mall.adapter.LogisticsAdapter
import com.en.moduleorder.mall.entity.MallOrderLogisticsInfoEntity
import com.xx.baseuilibrary.mvp.BaseMvpViewActivity

@Route(path = "/order/ViewLogisticsActivity")
class ViewLogisticsActivity : BaseMvpViewActivity() {

    companion object {

        /**
         * No "type" extra is set here, so getIntExtra falls back to 0 and the reader takes the
         * Serializable branch.
         */
        fun starter(context: Context, data: MallOrderLogisticsInfoEntity) {
            context.startActivity(
                Intent(context, ViewLogisticsActivity::class.java)
                    .putExtra("data", data)
            )
        }
    }

    override fun getActivityLayoutId(): Int {
        return R.layout.activity_view_logistics
    }

    override fun initView() {
        super.initView()

        // The status bar is made transparent, so the next line pushes the back button down by the
        // bar's height to keep it from sitting underneath.
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.addMarginTopEqualStatusBarHeight(findViewById<TextView>(R.id.tv_back))
    }

    /**
     * Each use of mLogisticsData below runs the getter again, so this method unpacks the intent
     * four times.
     */
    override fun initData() {
        findViewById<TextView>(R.id.tv_express_name).text =
            "承运公司：${mLogisticsData.logistics.logistics_name}"
        // Codes "0" to "7" map to labels; any other state, including an unexpected number, leaves
        // only the prefix with an empty label.
        findViewById<TextView>(R.id.tv_express_state).text =
            "物流状态：${
            when (mLogisticsData.state) {
                "0" -> "在途"
                "1" -> "揽收"
                "2" -> "疑难"
                "3" -> "签收"
                "4" -> "退签"
                "5" -> "派件"
                "6" -> "退回"
                "7" -> "转投"
                else -> ""
            }
            }"
        findViewById<TextView>(R.id.tv_express_no).text =
            "运单编号：${mLogisticsData.logistics.logistics_num}"

        val linearLayoutManager = LinearLayoutManager(mContext)
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = linearLayoutManager

        val logisticsAdapter = LogisticsAdapter()
        // The data is set before binding, so the list is filled as soon as it is attached.
        logisticsAdapter.setNewData(mLogisticsData.list)
        logisticsAdapter.bindToRecyclerView(findViewById<RecyclerView>(R.id.recyclerView))

    }

    override fun initEvent() {

        findViewById<TextView>(R.id.tv_back).setOnClickListener {
            finish()
        }

    }

    // type 0: passed as Serializable, otherwise as a JSON string
    private val mLogisticsData: MallOrderLogisticsInfoEntity
        get() = if (intent.getIntExtra("type", 0) == 0) {
            // Casting to a non-null type throws if the "data" extra is missing or holds another
            // type.
            intent.getSerializableExtra("data") as MallOrderLogisticsInfoEntity
        } else {
            val string = intent.getStringExtra("data")
            // Used when "type" is non-zero, in which case "data" must hold JSON for the entity
            // rather than a Serializable.
            GsonUtils.fromJson(string, MallOrderLogisticsInfoEntity::class.java)
        }

}
