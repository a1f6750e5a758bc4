package com.melnenix.magicstickermall.module_takeout.home.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SPUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.melnenix.magicstickermall.module_takeout.R
import com.melnenix.magicstickermall.module_takeout.home.adapter.TakeOutShopFoodAdapter
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeOutShopDetailsEntity
import com.melnenix.magicstickermall.module_takeout.home.mvp.contract.TakeOutShopDetailsContract
import com.melnenix.magicstickermall.module_takeout.home.mvp.presenter.TakeOutShopDetailsPresenter
import com.melnenix.magicstickermall.module_takeout.widget.TakeOutShopTabLayout
import com.wanglu.photoviewerlibrary.ImageWatcherActivity
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadActivity

class TakeOutShopDetailsActivity : BaseMvpLoadActivity<ConstraintLayout,
        TakeOutShopDetailsEntity,
        TakeOutShopDetailsContract.Model,
        TakeOutShopDetailsContract.View,
        TakeOutShopDetailsPresenter>(),
        TakeOutShopDetailsContract.View, View.OnClickListener {

    private var page = 1 //评论页码
    /**
     * Filter values sent with every comment request, starting as "1" and "0".
     */
    private var mImage_type = "1"
    private var mComment_type = "0"
    var mData: TakeOutShopDetailsEntity? = null

    companion object {
        fun start(context: Context, shop_id: String?) {
            // shop_id may be null and is passed through as the extra unchanged.
            val intent = Intent(context, TakeOutShopDetailsActivity::class.java).putExtra("shop_id", shop_id)
            context.startActivity(intent)
        }
    }

    /**
     * Requires layPage's evaluate and food layouts and their adapters to already exist. The !!
     * operators throw otherwise.
     */
    private fun setLayPageListener() {
        val mTakeOutShopEvaluateLayout = findViewById<TakeOutShopTabLayout>(R.id.layPage).mTakeOutShopEvaluateLayout!!

        // All six filter tabs in the comment header share this activity's onClick.
        mTakeOutShopEvaluateLayout.mHeaderView.findViewById<TextView>(R.id.tv_super_all).setOnClickListener(this)
        mTakeOutShopEvaluateLayout.mHeaderView.findViewById<TextView>(R.id.tv_super_image).setOnClickListener(this)
        mTakeOutShopEvaluateLayout.mHeaderView.findViewById<TextView>(R.id.tv_all).setOnClickListener(this)
        mTakeOutShopEvaluateLayout.mHeaderView.findViewById<TextView>(R.id.tv_good).setOnClickListener(this)
        mTakeOutShopEvaluateLayout.mHeaderView.findViewById<TextView>(R.id.tv_centre).setOnClickListener(this)
        mTakeOutShopEvaluateLayout.mHeaderView.findViewById<TextView>(R.id.tv_bad).setOnClickListener(this)

        //加载更多
        mTakeOutShopEvaluateLayout.adapter!!.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
            // Pre-incremented so the first load-more asks for page 2, page 1 being the initial
            // comment load; the current image and comment filters are sent with it.
            page++
            presenter.getShopEvaluate(
                false, mShop_id, mImage_type, mComment_type,
                "$page"
            )

        })
        findViewById<TakeOutShopTabLayout>(R.id.layPage).mTakeOutFoodLayout!!.foodAdapter!!.setOnItemClickListener { adapter, view, position ->
            if (findViewById<TakeOutShopTabLayout>(R.id.layPage).mTakeOutFoodLayout!!.foodAdapter!!.data[position] is TakeOutShopDetailsEntity.ShopGoodsBean.CategoryGoodsBean) {
                var categoryGoodsBean =
                    findViewById<TakeOutShopTabLayout>(R.id.layPage).mTakeOutFoodLayout!!.foodAdapter!!.data[position] as TakeOutShopDetailsEntity.ShopGoodsBean.CategoryGoodsBean
                TakeOutGoodsDetailsActivity.start(
                    mContext, mShop_id,
                    categoryGoodsBean.goods_id, mData, 10002
                )
            }
        }
        findViewById<TakeOutShopTabLayout>(R.id.layPage).mTakeOutFoodLayout!!.foodAdapter!!.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.tv_select_spec -> {
                    // The login flag is read from SPUtils on every tap. When it is unset, login is
                    // opened with this screen's route as returnUrl.
                    if (SPUtils.getInstance().getBoolean("is_login")) {
                        showSelectSpecDialog(position)
                    } else {
                        ARouter.getInstance()
                            .build("/login/loginActivity")
                            .withString("returnUrl", "/take_out/takeoutShopDetailActivity")
                            .navigation()
                    }

                }
                else -> {

                }
            }
        }

        findViewById<TakeOutShopTabLayout>(R.id.layPage).mTakeOutFoodLayout!!.foodAdapter!!.setOnNumberChangeListener(object :
            TakeOutShopFoodAdapter.OnNumberChangeListener {
            override fun onNumberChange(number: String, index: Int) {
                // Cast without a type check: the item at index must be a goods entry with at least
                // one SKU, and only the first SKU is added to the cart with the new number.
                var categoryGoodsBean = findViewById<TakeOutShopTabLayout>(R.id.layPage).mTakeOutFoodLayout!!.foodAdapter!!.data[index] as
                        TakeOutShopDetailsEntity.ShopGoodsBean.CategoryGoodsBean
                presenter.addCart(
                    categoryGoodsBean.goods_skus[0].goods_id,
                    categoryGoodsBean.goods_skus[0].goods_sku_id, number
                )
            }
        })

        findViewById<TakeOutShopTabLayout>(R.id.layPage).mTakeOutShopEvaluateLayout!!.adapter!!.setOnItemClickListener { adapter, view, position ->
            val mImageList: ArrayList<String> = ArrayList()
            for (i in 0 until findViewById<TakeOutShopTabLayout>(R.id.layPage).mTakeOutShopEvaluateLayout!!.adapter!!.data[position].comment_images.size) {
                mImageList.add(
                    findViewById<TakeOutShopTabLayout>(R.id.layPage).mTakeOutShopEvaluateLayout!!.adapter!!.data[position].comment_images[
                        i
                    ].image_path
                )
            }
            // Comments without images open no viewer. Otherwise the viewer starts at the first
            // image.
            if (mImageList.isNotEmpty()) {
                ImageWatcherActivity.startWatcher(mContext, mImageList, 0)
            }
        }
    }
}
