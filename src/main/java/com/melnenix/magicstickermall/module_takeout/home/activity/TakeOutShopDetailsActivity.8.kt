package com.melnenix.magicstickermall.module_takeout.home.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.melnenix.magicstickermall.module_takeout.R
import com.melnenix.magicstickermall.module_takeout.home.entity.FoodTitleEntity
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeOutShopDetailsEntity
import com.melnenix.magicstickermall.module_takeout.home.mvp.contract.TakeOutShopDetailsContract
import com.melnenix.magicstickermall.module_takeout.home.mvp.presenter.TakeOutShopDetailsPresenter
import com.melnenix.magicstickermall.module_takeout.widget.TakeOutShopBottomLayout
import com.melnenix.magicstickermall.module_takeout.widget.TakeOutShopCoverLayout
import com.melnenix.magicstickermall.module_takeout.widget.TakeOutShopTabLayout
import com.melnenix.magicstickermall.module_takeout.widget.TakeShopPopupWindow
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadActivity

class TakeOutShopDetailsActivity : BaseMvpLoadActivity<ConstraintLayout, TakeOutShopDetailsEntity, TakeOutShopDetailsContract.Model, TakeOutShopDetailsContract.View, TakeOutShopDetailsPresenter>(), TakeOutShopDetailsContract.View, View.OnClickListener {
    var mData: TakeOutShopDetailsEntity? = null
        private set
    private var mImage_type = "1"
    private var mComment_type = "0"
    private val mTaskHomePopupWindow: TakeShopPopupWindow by lazy { TakeShopPopupWindow(this) }
    private var mCollect_id: String? = null
    private var page = 1
    private var isFirstLoad = true

    private var mRequiredGoodsIdList = ArrayList<String>()

    override fun onRefreshGoodsCartNum(data: MutableList<MultiItemEntity>?, titleData: List<FoodTitleEntity>?) {
        // Runs only on the first refresh. It fills mData, builds the tabs and requests the first
        // page of evaluations. Later refreshes only redo the goods list and the required-goods
        // ids. mData must already be set, or the !! calls throw.
        if (isFirstLoad) {
            mData!!.food_titles = titleData
            mData!!.food_title_and_goods = data
            mData!!.apply {
                // The tab label is the total of the three comment counts. For example, 10
                // favourable + 3 medium + 1 negative gives "14".
                val score = details.shop_info.comment_favourable + details.shop_info.comment_medium + details.shop_info.comment_negative
                findViewById<TakeOutShopTabLayout>(R.id.layPage).initTab(score.toString())
                setLayPageListener()
                findViewById<TakeOutShopTabLayout>(R.id.layPage).mTakeOutShopEvaluateLayout!!.setHeadData(details.shop_info)
                findViewById<TakeOutShopTabLayout>(R.id.layPage).mTakeOutShopInfoLayout!!.setData(details.shop_info)
                findViewById<TakeOutShopTabLayout>(R.id.layPage).mTakeOutFoodLayout!!.foodTitleAdapter!!.setNewData(titleData)
                presenter.getShopEvaluate(true, mShop_id, mImage_type, mComment_type, page.toString())
                // A shop_isclose of 1 also triggers a request for recommended shops.
                if (details.shop_info.shop_isclose == 1) {
                    presenter.getCloseRecommendShop()
                }
            }
            isFirstLoad = false
        }
        findViewById<TakeOutShopTabLayout>(R.id.layPage).mTakeOutFoodLayout!!.foodAdapter!!.setNewData(data)
        // Cleared before rebuilding so repeated refreshes do not pile up duplicate goods ids.
        mRequiredGoodsIdList.clear()
        var goods_category_id = ""
        // A required_goodscate_id of "0" means no category is required. Any other value relabels
        // the buy button with a smaller text size.
        if(mData?.details!!.shop_info.required_goodscate_id !="0"){
            findViewById<TakeOutShopBottomLayout>(R.id.laySettle).findViewById<TextView>(R.id.tv_buy).text = "下单请选必选品"
            findViewById<TakeOutShopBottomLayout>(R.id.laySettle).findViewById<TextView>(R.id.tv_buy).textSize = 10f
            // If several categories have is_required "1", the last one in titleData wins.
            for (bean in titleData!!){
                if(bean.is_required =="1"){
                    goods_category_id = bean.id
                }
            }
        }
        // An empty id means nothing is required. Only CategoryGoodsBean items in the mixed list
        // are checked.
        if(!TextUtils.isEmpty(goods_category_id)){
            for (item in data!!.filterIsInstance<TakeOutShopDetailsEntity.ShopGoodsBean.CategoryGoodsBean>()){
                if(item.goods_category_id == goods_category_id){
                    mRequiredGoodsIdList.add(item.goods_id)
                }
            }
        }
        // Runs after the required list is rebuilt, so the calculation sees the current ids.
        mathDiscountAndPrice()
    }

    override fun onChangeShopCartSuccess() {
        presenter.RefreshGoodsCartNum(mShop_id)
    }

    override fun onClearShopCartSuccess() {
        // Puts the bottom bar back in its empty-cart state before counts are fetched again.
        findViewById<TakeOutShopBottomLayout>(R.id.laySettle).findViewById<View>(R.id.view_status_bar).visibility = View.GONE
        findViewById<TakeOutShopBottomLayout>(R.id.laySettle).findViewById<LinearLayout>(R.id.ll_cart).visibility = View.GONE
        findViewById<TakeOutShopBottomLayout>(R.id.laySettle).findViewById<TextView>(R.id.tv_discount_title).visibility = View.VISIBLE
        findViewById<TakeOutShopBottomLayout>(R.id.laySettle).findViewById<LinearLayout>(R.id.rl_icon_cart).visibility = View.VISIBLE
        findViewById<TakeOutShopBottomLayout>(R.id.laySettle).findViewById<LinearLayout>(R.id.ll_bottom).setBackgroundColor(Color.TRANSPARENT)
        presenter.RefreshGoodsCartNum(mShop_id)
    }

    override fun onCollectSuccess(data: TakeOutShopDetailsEntity?) {
        mCollect_id = data!!.collect_id
        findViewById<TakeOutShopCoverLayout>(R.id.layContent).findViewById<ImageView>(R.id.iv_collect).setImageResource(R.drawable.icon_collectionone)
    }

    override fun onCancelColloectSuccess() {
        findViewById<TakeOutShopCoverLayout>(R.id.layContent).findViewById<ImageView>(R.id.iv_collect).setImageResource(R.drawable.icon_collection)
    }

    companion object {
        /**
         * Call Activity
         */
        fun start(context: Context, shop_id: String?) {
            // The shop id goes under the "shop_id" extra, and a null id is passed through as is.
            val starter = Intent(context, TakeOutShopDetailsActivity::class.java)
                    .putExtra("shop_id", shop_id)
            context.startActivity(starter)
        }
    }
}
