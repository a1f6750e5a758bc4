/*
 * Shows one group-purchase coupon item, chosen by the goods_id extra, and lets the user collect,
 * share or order it. Loading runs from initData or onNewIntent through loadData to the presenter,
 * which hands the entity back through setData. setData stores it in mData, syncs the collect icon
 * and shows one of two detail fragments based on goods_pink_status. The click handlers, the share
 * dialog and the join-group dialog all read mData, so they rely on setData having run first.
 * Ordering, joining and sharing first check the is_login flag, and collect state lives in
 * isCollect and mCollect_id, which the presenter callbacks update.
 */
package com.norrorel.modulegroup.home.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.LinearLayout

import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.en.libcommon.dialog.DefShareDialog
import com.en.libcommon.provider.ShareUtils
import com.norrorel.modulegroup.R
import com.norrorel.modulegroup.home.entity.GroupCollectIdEntity
import com.norrorel.modulegroup.home.entity.GroupGoodsDetailsEntity
import com.norrorel.modulegroup.home.fragment.GroupDelCouponDetailsFragment
import com.norrorel.modulegroup.home.fragment.GroupPingCouponDetailsFragment
import com.norrorel.modulegroup.home.mvp.contract.GroupCouponDetailsContract
import com.norrorel.modulegroup.home.mvp.presenter.GroupCouponDetailsPresenter
import com.norrorel.modulegroup.interfaces.OnGroupGoodsDetailsClickListener
import com.norrorel.modulegroup.widget.GroupJoinGroupDialog
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadActivity
import com.xx.baseuilibrary.util.format
import com.xx.baseuilibrary.util.setWidthHeight
import cn.sharesdk.wechat.moments.WechatMoments
import cn.sharesdk.wechat.friends.Wechat
import cn.sharesdk.tencent.qq.QQ
import kotlinx.android.synthetic.main.activity_group_coupon_detials.*

@Route(path = "/group/GroupCouponDetailsActivity")
class GroupCouponDetailsActivity :
    BaseMvpLoadActivity<LinearLayout, GroupGoodsDetailsEntity, GroupCouponDetailsContract.Model, GroupCouponDetailsContract.View, GroupCouponDetailsPresenter>(),
    GroupCouponDetailsContract.View, OnGroupGoodsDetailsClickListener, View.OnClickListener {

    companion object {
        /**
         * Puts goods_id into the Intent extra that initView and onNewIntent read back.
         */
        fun start(context: Context, goods_id: String) {
            context.startActivity(Intent(context, GroupCouponDetailsActivity::class.java).putExtra("goods_id", goods_id))
        }
    }

    // Holds the fragment that setData puts in fl_content, chosen by goods_pink_status.
    private var mFragment: Fragment? = null
    // Last entity from setData, which the order and share paths read.
    var mData: GroupGoodsDetailsEntity? = null
    var mGoods_id = ""
    // Id that cancelCollect needs, taken from the loaded entity or from a successful collect.
    private var mCollect_id = ""
    // Picks between collect and cancelCollect on the next tap of iv_collect.
    private var isCollect = false
    // Pink id picked in the join dialog and passed on as the order's fourth argument.
    private var mPink_id = ""

    override fun createPresenter() = GroupCouponDetailsPresenter()
    override fun getActivityLayoutId() = R.layout.activity_group_coupon_detials

    // A new Intent reuses this screen and reloads it with the new goods_id.
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        mGoods_id = intent!!.getStringExtra("goods_id")
        loadData(true)
    }

    override fun initEvent() {
    }

    override fun initView() {
        super.initView()
        // Reads goods_id before initData calls loadData, so the first request uses this id.
        mGoods_id = intent.getStringExtra("goods_id")
        BarUtils.setStatusBarColor(this, Color.WHITE)
        BarUtils.setStatusBarLightMode(this, true)
        // Sizes the placeholder view to the status bar height, so content starts below the white
        // bar.
        view_status_bar.setWidthHeight(ScreenUtils.getScreenWidth(), BarUtils.getStatusBarHeight())
        iv_back.setOnClickListener {
            finish()
        }
        iv_collect.setOnClickListener(this)
        iv_share.setOnClickListener(this)
        tv_snatch.setOnClickListener(this)
        ll_single_buy.setOnClickListener(this)
        ll_ping_buy.setOnClickListener(this)
    }

    override fun initData() {
        super.initData()
        loadData(true)
    }

    // Every branch except collect and share opens GroupConfirmOrderActivity with the loaded mData
    // and its shop_id.
    override fun onClick(v: View?) {
        when (v!!.id) {
            // Toggles on isCollect, and the icon only changes once the presenter reports success.
            R.id.iv_collect -> {
                if (isCollect) {
                    presenter.cancelCollect(mCollect_id)
                } else {
                    presenter.collect("1", "3", mGoods_id)
                }
            }
            R.id.iv_share -> shareDailog()
            // Solo purchase, so the order's third argument is "0" with no pink id.
            R.id.tv_snatch, R.id.ll_single_buy -> {
                // A signed-out user goes to the login route with this screen as returnUrl instead
                // of ordering.
                if (!SPUtils.getInstance().getBoolean("is_login")) {
                    ARouter.getInstance().build("/login/loginActivity").withString(
                        "returnUrl",
                        "/group/GroupCouponDetailsActivity"
                    ).navigation()
                } else {
                    GroupConfirmOrderActivity.start(mContext,
                        mData!!,
                        "0",
                        "0",
                        null,
                        0f,
                        null,
                        mData!!.shop_id)
                }

            }
            // Starts a new group, so the third argument is "2", unlike "0" for solo purchase and
            // "1" for joining.
            R.id.ll_ping_buy -> {
                if (!SPUtils.getInstance().getBoolean("is_login")) {
                    ARouter.getInstance().build("/login/loginActivity").withString(
                        "returnUrl",
                        "/group/GroupCouponDetailsActivity"
                    ).navigation()
                } else {
                    GroupConfirmOrderActivity.start(mContext,
                        mData!!,
                        "2",
                        "0",
                        null,
                        0f,
                        null,
                        mData!!.shop_id)
                }

            }
        }
    }

    // Called by the group fragment when an open group is tapped, after the same login check as
    // ordering.
    override fun onJoinPingClick(pingEntity: GroupGoodsDetailsEntity.GoodsPinkBean.PinkListBean) {
        if (!SPUtils.getInstance().getBoolean("is_login")) {
            ARouter.getInstance().build("/login/loginActivity").withString(
                "returnUrl",
                "/group/GroupCouponDetailsActivity"
            ).navigation()
            return
        }
        showGroupDialog(pingEntity)

    }

    // The dialog returns the chosen pink_id, and the order starts with "1" and that id.
    private fun showGroupDialog(groupEntity: GroupGoodsDetailsEntity.GoodsPinkBean.PinkListBean) {
        GroupJoinGroupDialog(mContext, groupEntity).run {
            setOnJoinGroupClickListener(object : GroupJoinGroupDialog.OnJoinGroupClickListener {
                override fun joinGroupClick(pink_id: String) {
                    mPink_id = pink_id
                    GroupConfirmOrderActivity.start(mContext,
                        mData!!,
                        "1",
                        mPink_id,
                        null,
                        0f,
                        null,
                        mData!!.shop_id)
                }
            })
            show()
        }
    }

    // Needs login too, and the dialog's index picks the target: 0 Wechat Moments, 1 Wechat, 2 or 3
    // QQ.
    private fun shareDailog() {
        if (!SPUtils.getInstance().getBoolean("is_login")) {
            ARouter.getInstance().build("/login/loginActivity").withString(
                "returnUrl",
                "/group/GroupCouponDetailsActivity"
            ).navigation()
            return
        }
        DefShareDialog(mContext, {
            when (it) {
                // Each target gets the share URL for this goods id and then shares the title,
                // fixed text, that URL and the shop cover image.
                0 -> {
                    // share link type: 12 for group-buy goods, 15 otherwise
                    val type = when (mData!!.goods_pink_status.toInt()) {
                        0 -> 15
                        1 -> 12
                        else -> 15
                    }
                    ShareUtils.getInstance().run {
                        getGoodsShareUrl(
                            type,
                            mGoods_id
                        ) { share(WechatMoments.NAME, 4, mData!!.goods_title, "刚刚在优品集市发现了一个不错的商品, 赶快来看看吧!", it, mData!!.shop_cover_image) }

                    }
                }

                // Same as index 0 with the same type rule, but shares to Wechat friends.
                1 -> {
                    val type = when (mData!!.goods_pink_status.toInt()) {
                        0 -> 15
                        1 -> 12
                        else -> 15
                    }
                    ShareUtils.getInstance().run {
                        getGoodsShareUrl(
                            type,
                            mGoods_id
                        ) { share(Wechat.NAME, 4, mData!!.goods_title, "刚刚在优品集市发现了一个不错的商品, 赶快来看看吧!", it, mData!!.shop_cover_image) }

                    }
                }

                // Indexes 2 and 3 both go to QQ, and the second argument is 0 here instead of 4.
                2, 3 -> {
                    val type = when (mData!!.goods_pink_status.toInt()) {
                        0 -> 15
                        1 -> 12
                        else -> 15
                    }
                    ShareUtils.getInstance().run {
                        getGoodsShareUrl(
                            type,
                            mGoods_id
                        ) { share(QQ.NAME, 0, mData!!.goods_title, "刚刚在优品集市发现了一个不错的商品, 赶快来看看吧!", it, mData!!.shop_cover_image) }

                    }
                }
            }
            // The listener is set on the shared ShareUtils instance after the share call, and only
            // an error shows a toast.
            ShareUtils.getInstance().setOnShareStatusListener(object : ShareUtils.OnShareStatusListener {
                override fun onComplete() {
                }

                override fun onError() {
                    showToast("分享失败")
                }

                override fun onCancel() {
                }

            })
        }).show()
    }

    // Both the first load and the onNewIntent reload use whatever mGoods_id holds at the time.
    override fun loadData(refresh: Boolean) {
        presenter.loadData(refresh, mGoods_id)
    }

    override fun setData(data: GroupGoodsDetailsEntity?) {
        // Stored before the UI updates, so clicks after this point see the new entity.
        mData = data
        showContent()
        // Keeps the server's collect_id so a later cancel works without collecting again.
        mCollect_id = data!!.collect_id
        // Only the string "1" counts as collected, and any other value shows the uncollected icon.
        if (data.collected == "1") {
            isCollect = true
            iv_collect.setImageResource(R.drawable.icon_shoucang2)
        } else {
            isCollect = false
            iv_collect.setImageResource(R.drawable.icon_shoucan1)
        }
        // Status 0 is the plain coupon layout with rl_bottom, and status 1 is the group layout
        // with ll_bottom and a listener for joining.
        when (data!!.goods_pink_status.toInt()) {
            0 -> {
                rl_bottom.visibility = View.VISIBLE
                ll_bottom.visibility = View.GONE
                mFragment = GroupDelCouponDetailsFragment.newInstance(data)
                tv_total_price.text = data.goods_sale_price
                // Example: sale 45 and market 60 give a ratio of 0.75, then 7.5, so the label
                // reads 7.5 followed by the discount suffix.
                tv_old_price2.text = "¥" + data.goods_market_price
                // discount in tenths: sale / market price, rounded to 2 places, times 10
                tv_discount.text = "${(data.goods_sale_price.toDouble()).div(data.goods_market_price.toDouble()).format(2)
                    .toDouble().times(10).format(1)}折"
            }

            1 -> {
                // The fragment calls back into onJoinPingClick, and the group price comes from
                // goods_pink.pink_price.
                mFragment = GroupPingCouponDetailsFragment.newInstance(data)
                (mFragment as GroupPingCouponDetailsFragment).setOnGroupGoodsDetailsClickListener(this)
                ll_bottom.visibility = View.VISIBLE
                rl_bottom.visibility = View.GONE
                tv_single_price.text = "单买价/¥${data.goods_sale_price}"
                tv_old_price1.text = "门市价¥${data.goods_market_price}"
                tv_group_total_price.text = "2人团/¥${data.goods_pink.pink_price}"
            }
        }
        // Only statuses 0 and 1 assign mFragment, so any other status on first load makes the !!
        // throw. Each call replaces the fragment in fl_content, including after the reload in
        // onNewIntent.
        supportFragmentManager.beginTransaction().replace(R.id.fl_content, mFragment!!).commit()
    }

    override fun onCollectSuccess(data: GroupCollectIdEntity?) {
        // Stores the new id so the next tap can cancel this collect.
        mCollect_id = data!!.collect_id!!
        isCollect = true
        iv_collect.setImageResource(R.drawable.icon_shoucang2)
    }

    // Resets only the flag and icon, and mCollect_id keeps its old value.
    override fun onCancelCollectSuccess() {
        isCollect = false
        iv_collect.setImageResource(R.drawable.icon_shoucan1)
    }

}
