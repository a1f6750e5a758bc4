package com.melnenix.magicstickermall.module_takeout.home.activity

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.melnenix.magicstickermall.module_takeout.R
import com.melnenix.magicstickermall.module_takeout.home.entity.CloseRecommendShopEntity
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeOutShopCartEntity
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeOutShopDetailsEntity
import com.melnenix.magicstickermall.module_takeout.home.mvp.contract.TakeOutShopDetailsContract
import com.melnenix.magicstickermall.module_takeout.home.mvp.presenter.TakeOutShopDetailsPresenter
import com.melnenix.magicstickermall.module_takeout.widget.TakeOutShopBottomLayout
import com.melnenix.magicstickermall.module_takeout.widget.TakeOutShopCloseDialog
import com.melnenix.magicstickermall.module_takeout.widget.TakeOutShopTabLayout
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadActivity

class TakeOutShopDetailsActivity : BaseMvpLoadActivity<ConstraintLayout, TakeOutShopDetailsEntity, TakeOutShopDetailsContract.Model, TakeOutShopDetailsContract.View, TakeOutShopDetailsPresenter>(),
        TakeOutShopDetailsContract.View, View.OnClickListener {
    private var mRequiredGoodsIdList = java.util.ArrayList<String>()
    private var takeOutShopCloseDialog: TakeOutShopCloseDialog? = null
    private var isCloseShop = false// 是否是休息时弹出的推荐门店
    private var mCartData: List<TakeOutShopCartEntity>? = null

    var mData: TakeOutShopDetailsEntity? = null

    override fun onGetCloseRecommendShop(data: List<CloseRecommendShopEntity>?) {
        isCloseShop = true
        // One dialog is kept and reused across calls.
        if (takeOutShopCloseDialog == null) {
            takeOutShopCloseDialog = TakeOutShopCloseDialog(mContext)
        }
        // mData must already be loaded before this callback, or this throws.
        takeOutShopCloseDialog!!.setShopCover(mData!!.details.shop_info.shop_cover_image)
        // The dialog lists at most the first two recommended shops; a null list throws here.
        if (data!!.size > 2) {
            takeOutShopCloseDialog!!.setData(data.subList(0, 2))
        } else {
            takeOutShopCloseDialog!!.setData(data)
        }
        takeOutShopCloseDialog!!.setOnShopCloseClickListener(object : TakeOutShopCloseDialog.OnShopCloseClickListener {
            override fun clickDismiss() {
                // Dismissing the dialog closes this screen.
                finish()
            }
        })
        takeOutShopCloseDialog!!.show()
    }

    /**
     * 设置评论信息
     */
    override fun setShopEvaluateData(data: MutableList<TakeOutShopDetailsEntity.ShopEvaluateBean>) {
        findViewById<TakeOutShopTabLayout>(R.id.layPage).mTakeOutShopEvaluateLayout!!.adapter!!.setNewData(data)
    }

    /**
     * 添加评论信息
     */
    override fun addShopEvaluateData(data: MutableList<TakeOutShopDetailsEntity.ShopEvaluateBean>?) {
        // A null or empty page ends paging; otherwise the page is appended and paging continues.
        if (null != data && data.isNotEmpty()) {
            findViewById<TakeOutShopTabLayout>(R.id.layPage).mTakeOutShopEvaluateLayout!!.adapter!!.loadMoreComplete()
            findViewById<TakeOutShopTabLayout>(R.id.layPage).mTakeOutShopEvaluateLayout!!.adapter!!.addData(data)
        } else {
            findViewById<TakeOutShopTabLayout>(R.id.layPage).mTakeOutShopEvaluateLayout!!.adapter!!.loadMoreEnd()
        }
    }

    /**
     * 获取评论数据失败
     */
    override fun onDataFailure(err: String) {
        findViewById<TakeOutShopTabLayout>(R.id.layPage).mTakeOutShopEvaluateLayout!!.adapter!!.loadMoreFail()
    }

    /**
     * 添加到购物车成功
     */
    override fun onAddCartSuccess(data: TakeOutShopDetailsEntity?) {
        presenter.RefreshGoodsCartNum(mShop_id)
    }

    /**
     * 设置购物车数据
     */
    override fun setShopCartList(cartAllNumber: String?, data: List<TakeOutShopCartEntity>) {
        mCartData = data
        // 设置商品数量
        if ("0" == cartAllNumber) {
            findViewById<TakeOutShopBottomLayout>(R.id.laySettle).findViewById<TextView>(R.id.tv_cart_red_dot).visibility = View.GONE
            findViewById<TakeOutShopBottomLayout>(R.id.laySettle).findViewById<ImageView>(R.id.iv_cart).setImageResource(R.mipmap.ic_take_out_cart_empty)
            findViewById<TakeOutShopBottomLayout>(R.id.laySettle).setShowCart(false)
            findViewById<TakeOutShopBottomLayout>(R.id.laySettle).changeUI()
        } else {
            findViewById<TakeOutShopBottomLayout>(R.id.laySettle).findViewById<TextView>(R.id.tv_cart_red_dot).text = cartAllNumber
            findViewById<TakeOutShopBottomLayout>(R.id.laySettle).findViewById<TextView>(R.id.tv_cart_red_dot).visibility = View.VISIBLE
            findViewById<TakeOutShopBottomLayout>(R.id.laySettle).findViewById<ImageView>(R.id.iv_cart).setImageResource(R.mipmap.ic_take_out_cart)
        }
        // 设置购物车数据
        findViewById<TakeOutShopBottomLayout>(R.id.laySettle).adapter!!.setNewData(data)
        // 必点选需求 下单点击区域显示
        if (findViewById<TakeOutShopTabLayout>(R.id.layPage).mTakeOutFoodLayout != null) {
            var requireGoodsCategoryId = ""
            mRequiredGoodsIdList.clear()
            if (mData!!.details.shop_info.required_goodscate_id != "0") {//有必选商品分类
                findViewById<TakeOutShopBottomLayout>(R.id.laySettle).findViewById<TextView>(R.id.tv_buy).text = "下单请选必选品"
                findViewById<TakeOutShopBottomLayout>(R.id.laySettle).findViewById<TextView>(R.id.tv_buy).textSize = 10f
                // If several categories have is_required "1", the last one in the title list wins.
                findViewById<TakeOutShopTabLayout>(R.id.layPage).mTakeOutFoodLayout!!.foodTitleAdapter!!.data.forEach {
                    if (it.is_required == "1") {
                        requireGoodsCategoryId = it.id
                    }
                }
            }
            // Stays empty when required_goodscate_id is "0" or no category is flagged, leaving the
            // required list empty.
            if (requireGoodsCategoryId.isNotEmpty()) {
                // Only CategoryGoodsBean entries are checked; other item types in the food list
                // are skipped.
                findViewById<TakeOutShopTabLayout>(R.id.layPage).mTakeOutFoodLayout!!.foodAdapter!!.data.filterIsInstance<TakeOutShopDetailsEntity.ShopGoodsBean.CategoryGoodsBean>().forEach {
                    if (it.goods_category_id == requireGoodsCategoryId) {//匹配
                        mRequiredGoodsIdList.add(it.goods_id)
                    }
                }
            }
        }
        // Runs last so it sees the new mCartData and the rebuilt mRequiredGoodsIdList.
        mathDiscountAndPrice()
    }
}
