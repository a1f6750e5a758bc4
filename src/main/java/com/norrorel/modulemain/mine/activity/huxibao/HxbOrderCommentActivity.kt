/*
 * Shows one goods line of an order with a button that opens either the add-comment screen or the
 * comment-details screen. Each onResume reloads the order, so the button label follows the latest
 * is_comment value. The intent extra "type" picks the source: 0 uses getData with the ApiServicer
 * call, any other value uses getAllData with HxbOrderDetailsModel. Both paths fill the same views,
 * wire the same button and report loading, error and completion through StatusAction. An error
 * shows a retry that re-runs whichever path the type selects.
 */
package com.norrorel.modulemain.mine.activity.huxibao

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.en.httputil.helper.RxHelper
import com.en.httputil.helper.RxHttpObserver
import com.en.httputil.manager.HttpManager
import com.en.libcommon.glideLoad
import com.en.libcommon.singleClick
import com.en.libcommon.action.StatusAction
import com.en.libcommon.widget.HintLayout
import com.norrorel.modulemain.ApiServicer
import com.norrorel.modulemain.R
import com.norrorel.modulemain.mine.entity.HxbAllOrderListDetailsEntity
import com.norrorel.modulemain.mine.entity.HxbOrderDetailsEntity
import com.norrorel.modulemain.mine.mvp.model.HxbOrderDetailsModel
import com.xx.baseuilibrary.mvp.BaseMvpViewActivity
import com.xx.baseuilibrary.util.setWidthHeight

/**
 * Registers the screen under this ARouter path, so it can be opened by route as well as through
 * start.
 */
@Route(path = "/main/HxbOrderCommentActivity")
class HxbOrderCommentActivity : BaseMvpViewActivity(), StatusAction {


    companion object {

        /**
         * Only orderId is put on the intent, so a screen opened this way has no "type" extra and
         * loads through getData.
         */
        fun start(context: Context, orderId: Int) {
            context.startActivity(Intent(context, HxbOrderCommentActivity::class.java).putExtra("orderId", orderId))
        }
    }

    override fun getActivityLayoutId(): Int = R.layout.activity_hxb_order_comment

    /**
     * Falls back to 0 when the intent carries no "orderId" extra.
     */
    private fun getOrderId(): Int {
        return intent.getIntExtra("orderId", 0)
    }


    /**
     * A missing "type" reads as 0. onResume and both retry handlers use this to choose between
     * getData and getAllData.
     */
    internal fun getType(): Int {
        return intent.getIntExtra("type", 0)
    }

    override fun initEvent() {

    }

    /**
     * Turns the title bar white and the status bar transparent with dark icons. It then sizes the
     * view_status_bar view to the screen width by the status-bar height, so the title bar starts
     * below the status bar.
     */
    override fun initData() {
        findViewById<TextView>(R.id.tv_tab_title).text =  "评价晒单"

        val titleBar = findViewById<LinearLayout>(R.id.ll_title_bar)
        titleBar.setBackgroundColor(Color.WHITE)
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        BarUtils.setStatusBarLightMode(this, true)
        setWidthHeight(findViewById<View>(R.id.view_status_bar), ScreenUtils.getScreenWidth(), BarUtils.getStatusBarHeight())

        findViewById<ImageView>(R.id.iv_back).singleClick {
            finish()
        }
    }

    /**
     * Reads the order through ApiServicer.hxbOrderDetails, whose entity holds a single goods
     * object, and binds that object's fields to the goods views.
     */
    internal fun getData() {
        HttpManager.getInstance().createApi(ApiServicer::class.java)
                .hxbOrderDetails(getOrderId())
                .compose(RxHelper.io_main())
                .subscribe(object : RxHttpObserver<HxbOrderDetailsEntity>() {


                    override fun onCompleted(msg: String?, entity: HxbOrderDetailsEntity?) {

                        findViewById<ImageView>(R.id.img_goods).glideLoad(entity!!.goods.cover_img)
                        findViewById<TextView>(R.id.txt_goods_name).text = entity.goods.goods_title
                        findViewById<TextView>(R.id.txt_goods_spec).text = entity.goods.spec_text
                        findViewById<TextView>(R.id.txt_goods_price).text = "￥${entity.goods.sale_price}"
                        findViewById<TextView>(R.id.txt_goods_num).text = "x${entity.goods.goods_num}"
                        // is_comment 0 means no comment has been made yet; any other value
                        // switches the label to the view-comment text.
                        findViewById<TextView>(R.id.txt_comment).text = if (entity.goods.is_comment == 0) "评价" else "查看评价"

                        // The click reads is_comment from this load's entity. 0 opens
                        // HxbCommentAddActivity with 1 and 0 as its extra arguments. Any other
                        // value opens HxbCommentDetailsActivity and passes is_comment through.
                        findViewById<TextView>(R.id.txt_comment).singleClick {
                            if (entity.goods.is_comment == 0) {
                                HxbCommentAddActivity.start(this@HxbOrderCommentActivity, 1, entity, 0)
                            } else {
                                HxbCommentDetailsActivity.start(this@HxbOrderCommentActivity, entity, entity.goods.is_comment)
                            }
                        }
                    }

                    override fun onError(error: String?, code: String?) {
                        // Retry repeats the same type check as onResume, so it reloads through the
                        // path that failed.
                        showError(error!!, View.OnClickListener {
                            if(getType() == 0){
                                getData()
                            }else{
                                getAllData()
                            }


                        })
                    }

                    // Loading start and finish drive the StatusAction overlay shown in
                    // hint_layout.
                    override fun onLoadingStart() {
                        showLoading()
                    }

                    override fun onLoadingFinish() {
                        showComplete()
                    }
                })
    }

    /**
     * Reloading on every resume means that after the user comes back from a comment screen, the
     * label and click target follow the new is_comment.
     */
    override fun onResume() {
        super.onResume()

        if(getType() == 0){
            getData()
        }else{
            getAllData()
        }
    }

    /**
     * Reads the order through HxbOrderDetailsModel, whose entity holds a list of goods. Only
     * goods[0] is displayed and used for the button.
     */
    internal fun getAllData() {
        val detailsModel = HxbOrderDetailsModel()
        detailsModel.getOrderDetails(getOrderId()).subscribe(object : RxHttpObserver<HxbAllOrderListDetailsEntity>(){
            override fun onCompleted(msg: String?, entity: HxbAllOrderListDetailsEntity?) {
                findViewById<ImageView>(R.id.img_goods).glideLoad(entity!!.goods[0].cover_img)
                findViewById<TextView>(R.id.txt_goods_name).text = entity.goods[0].goods_title
                findViewById<TextView>(R.id.txt_goods_spec).text = entity.goods[0].spec_text
                findViewById<TextView>(R.id.txt_goods_price).text = "￥${entity.goods[0].sale_price}"
                findViewById<TextView>(R.id.txt_goods_num).text = "x${entity.goods[0].goods_num}"
                findViewById<TextView>(R.id.txt_comment).text = if (entity.goods[0].is_comment == 0) "评价" else "查看评价"

                findViewById<TextView>(R.id.txt_comment).singleClick {
                    //需要重新组装 订单详情数据实体
                    var data = HxbOrderDetailsEntity()
                    // Carries over only the order id and the goods id, title, cover and spec.
                    // Price, count and is_comment are not set on the rebuilt entity. The details
                    // screen gets is_comment as a separate argument instead.
                    data.id = entity.id
                    var orderBean = HxbOrderDetailsEntity.GoodsBean()
                    orderBean.id = entity.goods[0].id
                    orderBean.goods_title = entity.goods[0].goods_title
                    orderBean.cover_img = entity.goods[0].cover_img
                    orderBean.spec_text = entity.goods[0].spec_text
                    data.goods = orderBean
                    if (entity.goods[0].is_comment == 0) {
                        HxbCommentAddActivity.start(this@HxbOrderCommentActivity, 1, data, 0)
                    } else {
                        HxbCommentDetailsActivity.start(this@HxbOrderCommentActivity, data, entity.goods[0].is_comment)
                    }
                }
            }

            override fun onError(error: String?, code: String?) {
                showError(error!!, View.OnClickListener {
                    if(getType() == 0){
                        getData()
                    }else{
                        getAllData()
                    }
                })
            }

            override fun onLoadingStart() {
                showLoading()
            }

            override fun onLoadingFinish() {
                showComplete()
            }

        })
    }

    /**
     * Returns the hint_layout view from the activity layout as the container for the StatusAction
     * loading and error states.
     */
    override fun getHintLayout(): HintLayout {
        return findViewById(R.id.hint_layout)
    }


}
