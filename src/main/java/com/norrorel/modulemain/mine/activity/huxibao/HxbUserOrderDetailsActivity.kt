/*
 * Shows the details of one buyer order. initData styles the status bar, wires the back icon and
 * asks the presenter for the order whose id came in the launching intent. The presenter, built by
 * createPresenter, answers through getDataSuccess. That method copies the entity's pre-formatted
 * text fields into the layout and hides the cost rows when there is no goods cost.
 */
package com.norrorel.modulemain.mine.activity.huxibao

import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.view.View
import com.android.library.YLCircleImageView
import com.en.libcommon.glideLoad
import com.en.libcommon.singleClick
import com.gyf.immersionbar.ImmersionBar
import com.norrorel.modulemain.R
import com.norrorel.modulemain.mine.entity.HxbUserOrderDetailsEntity
import com.norrorel.modulemain.mine.mvp.contract.HxbUserOrderDetailsContract
import com.norrorel.modulemain.mine.mvp.presenter.HxbUserOrderDetailsPresenter
import com.xx.baseuilibrary.mvp.BaseMvpActivity

/**
 * 买家订单详情
 */
class HxbUserOrderDetailsActivity :
    BaseMvpActivity<HxbUserOrderDetailsContract.Model, HxbUserOrderDetailsContract.View, HxbUserOrderDetailsContract.Presenter>(),
    HxbUserOrderDetailsContract.View {
    override fun getActivityLayoutId(): Int {
        return R.layout.activity_hxb_user_order_details;
    }

    override fun initEvent() {

    }

    /**
     * When the intent has no "orderId" extra this returns 0, and that 0 is still sent to the
     * presenter unchanged.
     */
    private fun getOrderId(): Int {
        return intent.getIntExtra("orderId", 0);
    }

    override fun initData() {
        ImmersionBar.with(this)
            .keyboardEnable(false)
            .statusBarView(findViewById<View>(R.id.view_status_bar))
            .navigationBarColor(R.color.color_ffffff)
            .autoDarkModeEnable(true)
            .init()

        findViewById<ImageView>(R.id.img_back).singleClick {
            finish()
        }

        // The result comes back through getDataSuccess. This class defines no failure callback of
        // its own.
        presenter.getData(this.getOrderId());
    }

    override fun createPresenter(): HxbUserOrderDetailsContract.Presenter {
        return HxbUserOrderDetailsPresenter();
    }

    override fun getDataSuccess(data: HxbUserOrderDetailsEntity) {
        // The default avatar is given for both the placeholder and the error image, so a missing
        // or failed avatar looks the same.
        findViewById<YLCircleImageView>(R.id.img_photo).glideLoad(
            data.avatar,
            R.mipmap.ic_default_avatar,
            R.mipmap.ic_default_avatar
        )

        findViewById<TextView>(R.id.txt_name).text = data.nick_name;

        // The "（元）" unit suffix is added only here. The same shop_price_text is shown again
        // without it in txt_j_money.
        findViewById<TextView>(R.id.txt_price).text = data.shop_price_text+"（元）";//原价
        findViewById<TextView>(R.id.txt_user_name).text = data.user_nick_name;//虎息宝名称
        findViewById<TextView>(R.id.txt_code_name).text = data.sub_code_name;//票码
        findViewById<TextView>(R.id.txt_pay_money).text = data.cur_money_text;//实付金额
        findViewById<TextView>(R.id.txt_pay_type).text = data.pay_name;//支付方式
        findViewById<TextView>(R.id.txt_service_money).text = data.platform_price_text;//平台手续费
        findViewById<TextView>(R.id.txt_service_remake).text = data.platform_price_remark;//平台手续费tips
        findViewById<TextView>(R.id.txt_j_money).text = data.shop_price_text;//卖家手续费
        findViewById<TextView>(R.id.txt_j_remake).text = data.shop_price_remark;//卖家手续费tips


        findViewById<TextView>(R.id.txt_order_number).text = data.payment_id;//订单编号
        findViewById<TextView>(R.id.txt_pay_time).text = data.payed_time;//付款时间
        findViewById<TextView>(R.id.txt_buy_type).text = data.delivery_type_text;//商家配送
        // This is an exact string comparison. Only the literal "0.00" hides the rows. A goods_cost
        // of "12.50" renders "-￥12.50", and the postage row shows delivery_fee with the same
        // prefix.
        if (data.goods_cost!="0.00"){
            findViewById<TextView>(R.id.txt_buy_cost).text = "-￥"+data.goods_cost;//卖价
            findViewById<TextView>(R.id.txt_buy_postage).text = "-￥"+data.delivery_fee;//运费
        }else{
            // Both rows are hidden together, so postage never shows without the cost row.
            findViewById<RelativeLayout>(R.id.layout_postage).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.layout_cost).visibility = View.GONE
        }
    }
}
