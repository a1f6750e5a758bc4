/*
 * Lists the goods of one meal order so that each can be reviewed. The order id comes from the "id"
 * extra that start puts on the intent. onResume fetches the order details through
 * MealOrderListModel every time the screen shows, so a review added on another screen appears on
 * return. A child click on a row opens MealCommentAddActivity for an item with no review,
 * otherwise MealCommentDetailsActivity.
 */
package com.en.moduleorder.meal.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.en.moduleorder.R
import com.en.moduleorder.meal.adapter.MealCommentAdapter
import com.en.moduleorder.meal.entity.MealOrderDetailsEntity
import com.en.moduleorder.meal.mvp.model.MealOrderListModel
import com.xx.baseuilibrary.mvp.BaseMvpViewActivity
import com.xx.baseuilibrary.util.setWidthHeight

class MealCommentActivity : BaseMvpViewActivity() {

    /**
     * Created on first use in initData and shared with getData, which replaces its data.
     */
    private val mAdapter: MealCommentAdapter by lazy { MealCommentAdapter() }

    companion object {

        fun start(context: Context, orderId: Int) {
            context.startActivity(
                Intent(context, MealCommentActivity::class.java)
                    .putExtra("id", orderId)
            )
        }
    }

    override fun getActivityLayoutId(): Int {
        return R.layout.activity_meal_comment
    }

    override fun initData() {

        findViewById<TextView>(R.id.tv_tab_title).text = "评价晒单"
        findViewById<LinearLayout>(R.id.ll_title_bar).setBackgroundColor(Color.WHITE)

        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        BarUtils.setStatusBarLightMode(this, true)
        setWidthHeight(
            findViewById(R.id.view_status_bar),
            ScreenUtils.getScreenWidth(),
            BarUtils.getStatusBarHeight()
        )
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {

            finish()

        }

        findViewById<RecyclerView>(R.id.rcy).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rcy).adapter = mAdapter
        // An is_comment of 0 marks an item with no review yet; any other value is passed as the
        // argument to the details screen. The id passed to the add screen is the order id from the
        // intent.
        mAdapter.setOnItemChildClickListener { _, _, position ->

            if ((mAdapter.data[position] as MealOrderDetailsEntity.OrderGoodsBean).is_comment == 0) {
                MealCommentAddActivity.start(
                    mContext,
                    id,
                    mAdapter.data[position] as MealOrderDetailsEntity.OrderGoodsBean
                )
            } else {
                MealCommentDetailsActivity.start(
                    mContext,
                    (mAdapter.data[position] as MealOrderDetailsEntity.OrderGoodsBean).is_comment
                )
            }

        }
    }

    override fun initEvent() {
    }

    private fun getData() {

        // Makes a new model on each call, and the result replaces the whole adapter list.
        MealOrderListModel().getDetails(id).subscribe {

            mAdapter.setNewData(it.data!!.order_goods)

        }

    }

    /**
     * Because onResume also runs when the screen first opens, this is the first load as well as
     * the refresh.
     */
    override fun onResume() {
        super.onResume()

        getData()

    }

    /**
     * Reads the intent on each access and gives 0 when the extra is missing.
     */
    private val id: Int
        get() = intent.getIntExtra("id", 0)
}
