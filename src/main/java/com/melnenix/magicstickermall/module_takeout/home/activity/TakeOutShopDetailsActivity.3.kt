package com.melnenix.magicstickermall.module_takeout.home.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SPUtils
import com.en.libcommon.dialog.DefShareDialog
import com.melnenix.magicstickermall.module_takeout.R
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeOutShopCartEntity
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeOutShopDetailsEntity
import com.melnenix.magicstickermall.module_takeout.home.mvp.contract.TakeOutShopDetailsContract
import com.melnenix.magicstickermall.module_takeout.home.mvp.presenter.TakeOutShopDetailsPresenter
import com.melnenix.magicstickermall.module_takeout.widget.TakeOutSelectSpecDialog
import com.melnenix.magicstickermall.module_takeout.widget.TakeOutShopBottomLayout
import com.melnenix.magicstickermall.module_takeout.widget.TakeOutShopTabLayout
import com.melnenix.magicstickermall.module_takeout.widget.TakeOutShopTitleLayout
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadActivity

class TakeOutShopDetailsActivity : BaseMvpLoadActivity<ConstraintLayout, TakeOutShopDetailsEntity, TakeOutShopDetailsContract.Model, TakeOutShopDetailsContract.View, TakeOutShopDetailsPresenter>(), TakeOutShopDetailsContract.View, View.OnClickListener {

    private var mData: TakeOutShopDetailsEntity? = null
    private var mCollect_id: String? = null
    /**
     * Compared against the shop's minimum delivery amount before checkout.
     */
    private var mPayPrice = 0.0
    private var isCollect = false
    private var page = 1
    /**
     * "1" means all evaluations and "2" means only those with images, matching the two top filter
     * tabs.
     */
    private var mImage_type = "1"
    /**
     * "0" to "3" are all, good, middle and bad, set from the four second-level evaluation tabs.
     */
    private var mComment_type = "0"
    private var isCloseShop = false
    private var mRequiredGoodsIdList = ArrayList<String>()
    private var is_required_category_id = ""
    private var mCartData: List<TakeOutShopCartEntity>? = null


    override fun onClick(v: View?) {
        // Throws if called with a null view.
        when (v!!.id) {
            R.id.vBack -> finishActivity()
            R.id.vSearch, R.id.vSearchBorder -> {
                TakeOutShopSearchActivity.start(mContext, mShop_id, mData, 10002)
            }
            R.id.vMenu -> {
                showPopWindow()
            }
            R.id.iv_collect -> {
                // The flag is flipped before the login check. The new value decides whether to
                // send collect or cancel.
                isCollect = !isCollect
                if (SPUtils.getInstance().getBoolean("is_login")) {
                    if (isCollect) {
                        presenter.collect("2", "1", mShop_id)
                    } else {
                        presenter.cancelColloect(mCollect_id)
                    }
                } else {
                    ARouter.getInstance()
                        .build("/login/loginActivity")
                        .withString("returnUrl", "/take_out/takeoutShopDetailActivity")
                        .navigation()
                }
            }
            R.id.tv_super_all -> {
                changeEvaluateSuperUI("1")
            }
            R.id.tv_super_image -> {
                changeEvaluateSuperUI("2")

            }
            R.id.tv_all -> {
                //二级评价
                changeEvaluateSecondUI("0")
            }
            R.id.tv_good -> {
                //二级评价
                changeEvaluateSecondUI("1")
            }
            R.id.tv_centre -> {
                //二级评价
                changeEvaluateSecondUI("2")
            }
            R.id.tv_bad -> {
                //二级评价
                changeEvaluateSecondUI("3")
            }
            R.id.tv_clear_cart -> {
                presenter.clearShopCart(mShop_id)
            }
            R.id.tv_buy -> {
                // The closed-shop check comes before the login and cart checks, so a closed shop
                // always shows this toast first.
                if (isCloseShop){
                    showToast("店铺休息中")
                    return
                }
                if (SPUtils.getInstance().getBoolean("is_login")) {
                    if (findViewById<TakeOutShopBottomLayout>(R.id.laySettle).getAdapter()!!.getData().isNotEmpty()) {
                        // Joins cart ids with commas and no trailing comma. For example, three
                        // items with ids 11, 12 and 13 give "11,12,13".
                        var buffer = StringBuffer()
                        for (index in findViewById<TakeOutShopBottomLayout>(R.id.laySettle).getAdapter()!!.getData().indices)
                            if (index != findViewById<TakeOutShopBottomLayout>(R.id.laySettle).getAdapter()!!.getData().size - 1)
                                buffer.append(findViewById<TakeOutShopBottomLayout>(R.id.laySettle).getAdapter()!!.getData()[index].cart_id).append(",")
                            else
                                buffer.append(findViewById<TakeOutShopBottomLayout>(R.id.laySettle).getAdapter()!!.getData()[index].cart_id)
                        // The minimum order check runs only after the id string is built, and it
                        // throws if shop details are not loaded or delivery_order_amount is not
                        // numeric. For example, a pay price of 18.5 against a minimum of "20"
                        // shows the toast and stops.
                        if (mPayPrice < mData!!.details.shop_info.delivery_order_amount.toDouble()){
                            showToast("还没满起送价")
                            return
                        }
                        // If no goods are marked required, the order goes straight to checkout.
                        if (mRequiredGoodsIdList.isEmpty()){
                            TakeOutSubmitOrderActivity.start(mContext, mShop_id, buffer.toString(), 10002)
                        }else{
                            // One required item anywhere in the cart is enough. The loops do not
                            // check that every id in mRequiredGoodsIdList is present. mCartData
                            // must be loaded by this point, or the !! throws.
                            var isHaveRequired = false
                            for (item in mRequiredGoodsIdList){
                                for (entity in mCartData!!){
                                    if (item == entity.goods_id){
                                        isHaveRequired = true
                                    }
                                }
                            }
                            if (isHaveRequired){
                                TakeOutSubmitOrderActivity.start(mContext, mShop_id, buffer.toString(), 10002)
                            }else{
                                showToast("下单请选必选品")
                                // Scrolls the food list to the required category so the user can
                                // pick an item from it.
                                findViewById<TakeOutShopTabLayout>(R.id.layPage).getMTakeOutFoodLayout()!!.selectedRequired(is_required_category_id)
                            }
                        }
                    } else
                        showToast("购物车是空的,快去添加商品吧")
                } else {
                    ARouter.getInstance()
                        .build("/login/loginActivity")
                        .withString("returnUrl", "/take_out/takeoutShopDetailActivity")
                        .navigation()
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 10002 is passed to both the search screen and the submit-order screen, so a
        // RESULT_OK from either one closes this shop page.
        if (requestCode == 10002 && resultCode == Activity.RESULT_OK) {
            finish()
        }
    }

    fun showShareDialog() {
        if (!SPUtils.getInstance().getBoolean("is_login")) {
            ARouter.getInstance()
                .build("/login/loginActivity")
                .withString("returnUrl", "/take_out/takeoutShopDetailActivity")
                .navigation()
            return
        }
        DefShareDialog(mContext) {
        }.show()
    }

    private fun showPopWindow() {
        getMTaskHomePopupWindow().show(findViewById<TakeOutShopTitleLayout>(R.id.layTitle).findViewById<ImageView>(R.id.vMenu))
        // Dims the whole window to half opacity while the menu popup is shown.
        val lp = window.attributes
        lp.alpha = 0.5f
        window.attributes = lp
    }

    private fun showSelectSpecDialog(position: Int) {
        val dialog = TakeOutSelectSpecDialog(mContext)
        // The position indexes the food adapter's data. The cast throws if the item there is not a
        // CategoryGoodsBean.
        val bean = findViewById<TakeOutShopTabLayout>(R.id.layPage).getMTakeOutFoodLayout()!!.getFoodAdapter()!!.getData()[position] as TakeOutShopDetailsEntity.ShopGoodsBean.CategoryGoodsBean
        dialog.setData(bean.goods_skus_key)
        dialog.setCompositeSku(bean.goods_skus)

        dialog.setOnSelectSpecListener(object : TakeOutSelectSpecDialog.OnSelectSpecListener {
            override fun onAddCartClick(skuId: String, cartNum: String, goodsId: String) {
                presenter.addCart(skuId, cartNum, goodsId)
            }
        })
        dialog.show()
    }

    /**
     * 切换评价Page的焦点
     */
    private fun changeEvaluateSuperUI(type: String) {
        // Saved so that later evaluation requests keep the same image filter as the page goes on.
        mImage_type = type
        when (type) {
            //全部
            "1" -> {
                findViewById<TakeOutShopTabLayout>(R.id.layPage).getMTakeOutShopEvaluateLayout()!!.getMHeaderView().findViewById<TextView>(R.id.tv_super_all).setBackgroundResource(R.drawable.shape_black_bg2_left_r5)
                findViewById<TakeOutShopTabLayout>(R.id.layPage).getMTakeOutShopEvaluateLayout()!!.getMHeaderView().findViewById<TextView>(R.id.tv_super_all).setTextColor(ContextCompat.getColor(mContext, R.color.color_ffffff))
                findViewById<TakeOutShopTabLayout>(R.id.layPage).getMTakeOutShopEvaluateLayout()!!.getMHeaderView().findViewById<TextView>(R.id.tv_super_image).setBackgroundResource(R.drawable.shape_white_side_gray_bg_right_r5)
                findViewById<TakeOutShopTabLayout>(R.id.layPage).getMTakeOutShopEvaluateLayout()!!.getMHeaderView().findViewById<TextView>(R.id.tv_super_image).setTextColor(ContextCompat.getColor(mContext, R.color.color_666666))
            }
            //有图片
            "2" -> {
                findViewById<TakeOutShopTabLayout>(R.id.layPage).getMTakeOutShopEvaluateLayout()!!.getMHeaderView().findViewById<TextView>(R.id.tv_super_all).setBackgroundResource(R.drawable.shape_white_side_gray_bg_left_r5)
                findViewById<TakeOutShopTabLayout>(R.id.layPage).getMTakeOutShopEvaluateLayout()!!.getMHeaderView().findViewById<TextView>(R.id.tv_super_all).setTextColor(ContextCompat.getColor(mContext, R.color.color_666666))
                findViewById<TakeOutShopTabLayout>(R.id.layPage).getMTakeOutShopEvaluateLayout()!!.getMHeaderView().findViewById<TextView>(R.id.tv_super_image).setBackgroundResource(R.drawable.shape_black_bg2_right_r5)
                findViewById<TakeOutShopTabLayout>(R.id.layPage).getMTakeOutShopEvaluateLayout()!!.getMHeaderView().findViewById<TextView>(R.id.tv_super_image).setTextColor(ContextCompat.getColor(mContext, R.color.color_ffffff))
            }
        }
        // Changing the filter starts the list again from the first page.
        page = 1
        presenter.getShopEvaluate(true, mShop_id, mImage_type, mComment_type, page.toString())
    }
}
