package com.melnenix.magicstickermall.module_takeout.home.activity

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.SPUtils
import com.melnenix.magicstickermall.module_takeout.R
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeOutShopDetailsEntity
import com.melnenix.magicstickermall.module_takeout.home.mvp.contract.TakeOutShopDetailsContract
import com.melnenix.magicstickermall.module_takeout.home.mvp.presenter.TakeOutShopDetailsPresenter
import com.melnenix.magicstickermall.module_takeout.widget.TakeOutShopBottomLayout
import com.melnenix.magicstickermall.module_takeout.widget.TakeOutShopTabLayout
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadActivity

class TakeOutShopDetailsActivity : BaseMvpLoadActivity<ConstraintLayout, TakeOutShopDetailsEntity,
        TakeOutShopDetailsContract.Model, TakeOutShopDetailsContract.View, TakeOutShopDetailsPresenter>(),
    TakeOutShopDetailsContract.View, View.OnClickListener {

    private var mCollect_id: String? = null

    var mData: TakeOutShopDetailsEntity? = null

    private var page = 1

    private var mImage_type = "1"

    private var mComment_type = "0"

    private var isFirstLoad = true

    private var mRequiredGoodsIdList = ArrayList<String>()

    private var is_required_category_id = ""

    override fun loadData(refresh: Boolean) {
        presenter.loadData(refresh, mShop_id)
    }

    override fun setData(data: TakeOutShopDetailsEntity?) {
        // Cleared on every load so required goods ids from an earlier response never pile up with
        // the new ones.
        mRequiredGoodsIdList.clear()
        mData = data
        showContent()
        setShopContent(data)

        // data must be non-null here; the !! throws otherwise.
        mCollect_id = data!!.details.shop_info.collect_id

        is_required_category_id = data.details.shop_info.required_goodscate_id
        // The discount fee is shown when is_delivery_discount is "1"; is_invite "1" adds the
        // in-store pickup note.
        if (data.details.shop_info.is_invite == "1"&&data.details.shop_info.is_delivery_discount=="1") {
            findViewById<TakeOutShopBottomLayout>(R.id.laySettle).findViewById<TextView>(R.id.tv_cart_explain).text = "另需配送费¥${data.details.shop_info.delivery_discount}元｜支持到店自取"
        }else if (data.details.shop_info.is_invite == "1"&&data.details.shop_info.is_delivery_discount !="1") {
            findViewById<TakeOutShopBottomLayout>(R.id.laySettle).findViewById<TextView>(R.id.tv_cart_explain).text = "另需配送费¥${data.details.shop_info.delivery_price}元｜支持到店自取"
        } else if (data.details.shop_info.is_delivery_discount == "1") {
            findViewById<TakeOutShopBottomLayout>(R.id.laySettle).findViewById<TextView>(R.id.tv_cart_explain).text = "另需配送费¥${data.details.shop_info.delivery_discount}元"
        } else {
            findViewById<TakeOutShopBottomLayout>(R.id.laySettle).findViewById<TextView>(R.id.tv_cart_explain).text = "另需配送费¥${data.details.shop_info.delivery_price}元"
        }

        // When logged in, only the cart count is refreshed here; the tabs, food list and required
        // ids below are not set in this branch.
        if (SPUtils.getInstance().getBoolean("is_login")) {
            presenter.RefreshGoodsCartNum(mShop_id)
        } else {

            // Guards tab setup, listener registration and the first review page so a refresh does
            // not add them twice.
            if (isFirstLoad) {
                findViewById<TakeOutShopTabLayout>(R.id.layPage).initTab(
                    (mData!!.details.shop_info.comment_favourable +
                            mData!!.details.shop_info.comment_medium +
                            mData!!.details.shop_info.comment_negative).toString()
                )
                setLayPageListener()
                findViewById<TakeOutShopTabLayout>(R.id.layPage).mTakeOutShopEvaluateLayout!!.setHeadData(mData!!.details.shop_info)
                findViewById<TakeOutShopTabLayout>(R.id.layPage).mTakeOutShopInfoLayout!!.setData(mData!!.details.shop_info)
                findViewById<TakeOutShopTabLayout>(R.id.layPage).mTakeOutFoodLayout!!.foodTitleAdapter!!.setNewData(data.food_titles)
                presenter.getShopEvaluate(true, mShop_id, mImage_type, mComment_type, page.toString())
                if (data.details.shop_info.shop_isclose == 1) {
                    presenter.getCloseRecommendShop()
                }
                isFirstLoad = false
            }
            // Outside the first-load guard, so the goods list is replaced on every load.
            findViewById<TakeOutShopTabLayout>(R.id.layPage).mTakeOutFoodLayout!!.foodAdapter!!.setNewData(data.food_title_and_goods)

            // Reset so the shop-level id from above is replaced by the category flagged
            // is_required, or left empty if none is flagged.
            is_required_category_id = ""
            // "0" means the shop has no required category; the buy button then prompts for one in
            // 10sp text.
            if (data.details.shop_info.required_goodscate_id != "0") {
                findViewById<TakeOutShopBottomLayout>(R.id.laySettle).findViewById<TextView>(R.id.tv_buy).text = "下单请选必选品"
                findViewById<TakeOutShopBottomLayout>(R.id.laySettle).findViewById<TextView>(R.id.tv_buy).textSize = 10f
                data.food_titles.forEach {
                    // If several categories are flagged, the last one in food_titles wins.
                    if (it.is_required == "1") {
                        is_required_category_id = it.id
                    }
                }
            }
            //有必选分类的时候将当前分类下面的商品id装进去
            if (!TextUtils.isEmpty(is_required_category_id)) {
                // Only goods entries are checked; other items in the mixed list are skipped.
                data.food_title_and_goods.filterIsInstance(TakeOutShopDetailsEntity.ShopGoodsBean.CategoryGoodsBean::class.java).forEach {
                    if (it.goods_category_id == is_required_category_id) {
                        mRequiredGoodsIdList.add(it.goods_id)
                    }
                }
            }
        }
    }

}
