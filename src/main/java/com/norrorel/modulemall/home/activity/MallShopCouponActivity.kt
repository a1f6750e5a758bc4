/*
 * Shows one shop's coupons in a paged list, under a header with the shop name and cover image
 * taken from the launching Intent. initData asks the presenter for page one. Scrolling to the end
 * asks for the next page. The presenter answers through setData, addData or onDataFailure. Tapping
 * an item's child view either asks the presenter to claim the coupon, which reloads page one on
 * success, or closes the screen.
 */
package com.norrorel.modulemall.home.activity

import android.content.Context
import android.content.Intent

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.en.libcommon.singleClick
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.norrorel.modulemall.R
import com.norrorel.modulemall.home.adapter.MallShopCouponAdapter
import com.norrorel.modulemall.home.entity.MallShopCouponEntity
import com.norrorel.modulemall.home.mvp.contact.MallShopCouponContract
import com.norrorel.modulemall.home.mvp.presenter.MallShopCouponPresenter
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadActivity
import com.xx.baseuilibrary.util.loadImage
import com.xx.baseuilibrary.util.setWidthHeight
import kotlinx.android.synthetic.main.activity_mall_shop_coupon.*

class MallShopCouponActivity : BaseMvpLoadActivity<SmartRefreshLayout, List<MallShopCouponEntity>, MallShopCouponContract.Model, MallShopCouponContract.View, MallShopCouponPresenter>(), MallShopCouponContract.View {

    private lateinit var mAdapter: MallShopCouponAdapter
    // Holds the last page number requested; loadData sets it before each call and onDataFailure
    // rolls it back.
    private var page = 1

    // Read from the Intent on every access rather than cached; start() supplies these three
    // extras.
    private val mShop_id: String?
        get() = intent.getStringExtra("shop_id")

    private val mShop_name: String?
        get() = intent.getStringExtra("shop_name")

    private val mShop_cover_img: String?
        get() = intent.getStringExtra("shop_cover_img")

    override fun createPresenter(): MallShopCouponPresenter = MallShopCouponPresenter()


     override fun getActivityLayoutId(): Int {
         return R.layout.activity_mall_shop_coupon
     }

     override fun initView() {
         super.initView()
         BarUtils.setStatusBarLightMode(this,true)
         BarUtils.setStatusBarColor(this,ContextCompat.getColor(mContext,R.color.color_f7f7f7))
         rl_del_bar.setBackgroundColor(ContextCompat.getColor(mContext,R.color.color_f7f7f7))
         view_status_bar.setWidthHeight(ScreenUtils.getScreenWidth(), BarUtils.getStatusBarHeight())

         iv_back.setOnClickListener { finish() }

         tv_tab_title.text = "店铺优惠券"

         iv_shop_cover.loadImage(mShop_cover_img, radius = 45)
         tv_shop_name.text = mShop_name
         layout_card.singleClick {
              ARouter.getInstance().build("/main/MallCardTicketActivity").withInt("couponType",2).navigation()
         }

         recyclerView.layoutManager = LinearLayoutManager(mContext)
         mAdapter = MallShopCouponAdapter(R.layout.item_mall_shop_coupon, null)
         recyclerView.adapter = mAdapter
         // Reaching the end of the list calls loadData(false), which moves page forward by one.
         mAdapter.setOnLoadMoreListener{loadData(false)}
    }

    override fun initData() {
        super.initData()
        loadData(true)
    }

     override fun initEvent() {
         mAdapter.setOnItemChildClickListener { _, _, position ->
             val item = mAdapter.data[position]
             //领取
             if (item.received=="0"){
                  // Only an item whose received is exactly "0" is claimed; any other value,
                  // including null, goes to finish().
                  presenter.receiveCoupon(item.coupon_id)
             }else{
                  finish()
             }
         }
    }

    // Refresh resets page to 1; otherwise, after page 2, it becomes 3 and is sent as the string
    // "3".
    override fun loadData(refresh: Boolean) {
        if (refresh) {
            page = 1
        } else {
            ++page
        }
        presenter.loadData(refresh,mShop_id, page.toString())
    }

    override fun setData(data: List<MallShopCouponEntity>) {
        showContent()
        // mContentView is the SmartRefreshLayout view; the !! throws if it is null.
        mContentView!!.finishRefresh()
        mAdapter.setNewData(data)
    }

    override fun addData(data: List<MallShopCouponEntity>?) {
        // A null or empty page ends loading, so the adapter stops asking for more.
        if (data.isNullOrEmpty()){
            mAdapter.loadMoreEnd()
        }else{
            mAdapter.loadMoreComplete()
            mAdapter.addData(data)
        }
    }

    override fun onDataFailure() {
        // A failed page 3 puts page back to 2, so the next load-more asks for 3 again; page 1
        // stays 1.
        if (page > 1) page--
        mAdapter.loadMoreFail()
    }

    companion object{
         fun start(context: Context, shop_id:String?,shop_name:String?,shop_cover_img: String){
              context.startActivity(
                  Intent(
                      context,
                      MallShopCouponActivity::class.java
                  ).putExtra("shop_id",shop_id).putExtra("shop_name",shop_name).putExtra("shop_cover_img",shop_cover_img)
              )
         }
    }

    override fun onReceiveCouponSuccess() {
       // Reloads from page 1 so the claimed coupon's new received state is shown.
       loadData(true)
    }
}
