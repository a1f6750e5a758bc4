/*
 * Shows replenishment details: a title bar with a back button, a vertical list filled from
 * DistrCargoDetailsAdapter, and five text fields for device number, name, address, staff name and
 * phone. All of this happens in initData with fixed values, so every launch shows the same
 * content. initEvent does nothing.
 */
package com.norrorel.modulemain.mine.activity.meal.distr

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.norrorel.modulemain.R
import com.norrorel.modulemain.mine.adapter.DistrCargoDetailsAdapter
import com.xx.baseuilibrary.mvp.BaseMvpViewActivity
import com.xx.baseuilibrary.util.setWidthHeight

//补货员 补货信息 详情
class DistrCargoDetailsActivity : BaseMvpViewActivity() {

    companion object {
        /**
         * The Intent carries no extras, so the screen cannot tell which record it was opened for.
         */
        fun start(context: Context) {
            val starter = Intent(context, DistrCargoDetailsActivity::class.java)
            context.startActivity(starter)
        }
    }

    override fun getActivityLayoutId(): Int = R.layout.activity_distr_cargo_details
    private val mAdapter: DistrCargoDetailsAdapter by lazy { DistrCargoDetailsAdapter() }

    override fun initData() {
        findViewById<TextView>(R.id.tv_tab_title).text = "补货详情"
        findViewById<LinearLayout>(R.id.ll_title_bar).setBackgroundColor(Color.WHITE)
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        BarUtils.setStatusBarLightMode(this, true)
        // The spacer matches the status-bar height, so the white title bar starts below the
        // transparent status bar.
        findViewById<View>(R.id.view_status_bar).setWidthHeight(
            ScreenUtils.getScreenWidth(),
            BarUtils.getStatusBarHeight()
        )
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }

        // The layout manager is set before the adapter so the RecyclerView can lay out rows as
        // soon as it gets data.
        findViewById<RecyclerView>(R.id.rcy).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rcy).adapter = mAdapter
        // The adapter receives five fixed Int items (1, 2, 2, 6, 7). How each one is drawn is
        // decided by DistrCargoDetailsAdapter.
        mAdapter.setNewData(arrayListOf(1, 2, 2, 6, 7))

        findViewById<TextView>(R.id.txt_number).text = "补货设备编号：1002342180"
        findViewById<TextView>(R.id.txt_name).text = "补货设备名称：南城一号货架"
        findViewById<TextView>(R.id.txt_address).text = "地址：广东省东莞市南城街道XX区XX号"
        findViewById<TextView>(R.id.txt_user_name).text = "补货员姓名：张三"
        findViewById<TextView>(R.id.txt_user_phone).text = "补货员手机号码：17700000000"
    }

    override fun initEvent() {

    }

}
