package com.melnenix.magicstickermall.module_takeout.home.activity

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.melnenix.magicstickermall.module_takeout.R
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeOutShopDetailsEntity
import com.melnenix.magicstickermall.module_takeout.home.mvp.contract.TakeOutShopDetailsContract
import com.melnenix.magicstickermall.module_takeout.home.mvp.presenter.TakeOutShopDetailsPresenter
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadActivity
import com.xx.baseuilibrary.util.loadImage
import kotlinx.android.synthetic.main.activity_take_out_shop_details.*

class TakeOutShopDetailsActivity :
        BaseMvpLoadActivity<ConstraintLayout, TakeOutShopDetailsEntity, TakeOutShopDetailsContract.Model,
                TakeOutShopDetailsContract.View, TakeOutShopDetailsPresenter>(),
        TakeOutShopDetailsContract.View, View.OnClickListener {
    // 是否收藏
    private var isCollect = false

    // 评论分页页码
    private var page = 1

    /**************************************界面 Start*****************************************************/
    /***********************************店铺详情 Start******************************************************/
    /**
     * 设置数据
     */
    private fun setShopContent(data: TakeOutShopDetailsEntity?){
        // data must not be null here, or the !! throws.
        layContent.findViewById<TextView>(R.id.vMerchantName).text=data!!.details.shop_info.shop_title
        // For example, a delivery time of 30, a score of 4.8 and sales of 120 give "配送约30分钟
        // 评分:4.8  销量120".
        layContent.findViewById<TextView>(R.id.tv_describe).text="配送约"+data.details.shop_info.delivery_estimated_time+"分钟   评分:"+data.details.shop_info.composite_evaluate_score+"  销量"+data.details.shop_info.sale_amount
        layContent.findViewById<TextView>(R.id.tv_announcement).text=data.details.shop_info.shop_notice
        // Only "0" means not collected. Any other value, including empty, shows the collected icon
        // and sets isCollect to true.
        if(data.details.shop_info.shop_collected == "0"){
            layContent.findViewById<ImageView>(R.id.iv_collect).setImageResource(R.drawable.icon_collection)
            isCollect = false
        }else{
            layContent.findViewById<ImageView>(R.id.iv_collect).setImageResource(R.drawable.icon_collectionone)
            isCollect = true
        }
        // Both tag adapters must already be set on layContent before this runs, or the !! throws.
        layContent.shopTagsAdapter!!.setNewData(data.details.shop_info.shop_tags)
        layContent.shopInfoTagsAdapter!!.setNewData(data.details.shop_info.shop_info_tags)
        // The same shop_notice fills both tv_announcement and tv_announcement_content.
        layContent.findViewById<TextView>(R.id.tv_announcement_content).text=data.details.shop_info.shop_notice
        loadImage(layContent.findViewById<ImageView>(R.id.vAvatar),data.details.shop_info.shop_cover_image)
        loadImage(layContent.findViewById<ImageView>(R.id.vCover),data.details.shop_info.shop_bg_image)
    }

    /***********************************店铺详情 End******************************************************/
    /***********************************评论 Start*********************************************************/

    private var mImage_type: String="1"
    /**
     * 切换评论二级的其他tab
     */
    private var mComment_type: String="0"
    private fun changeEvaluateSecondUI(mComment_type: String){
        // The parameter shadows the field, so it is stored explicitly. Later loads then reuse the
        // current comment type.
        this.mComment_type=mComment_type
        // All four tabs are reset to the unselected look first, so only the chosen tab ends up
        // highlighted and the previous choice does not stay lit.
        layPage.mTakeOutShopEvaluateLayout!!.mHeaderView.findViewById<TextView>(R.id.tv_all).setBackgroundResource(R.drawable.shape_gray_bg_r5)
        layPage.mTakeOutShopEvaluateLayout!!.mHeaderView.findViewById<TextView>(R.id.tv_good).setBackgroundResource(R.drawable.shape_gray_bg_r5)
        layPage.mTakeOutShopEvaluateLayout!!.mHeaderView.findViewById<TextView>(R.id.tv_centre).setBackgroundResource(R.drawable.shape_gray_bg_r5)
        layPage.mTakeOutShopEvaluateLayout!!.mHeaderView.findViewById<TextView>(R.id.tv_bad).setBackgroundResource(R.drawable.shape_gray_bg_r5)
        layPage.mTakeOutShopEvaluateLayout!!.mHeaderView.findViewById<TextView>(R.id.tv_all).setTextColor(ContextCompat.getColor(mContext,R.color.color_999999))
        layPage.mTakeOutShopEvaluateLayout!!.mHeaderView.findViewById<TextView>(R.id.tv_good).setTextColor(ContextCompat.getColor(mContext,R.color.color_999999))
        layPage.mTakeOutShopEvaluateLayout!!.mHeaderView.findViewById<TextView>(R.id.tv_centre).setTextColor(ContextCompat.getColor(mContext,R.color.color_999999))
        layPage.mTakeOutShopEvaluateLayout!!.mHeaderView.findViewById<TextView>(R.id.tv_bad).setTextColor(ContextCompat.getColor(mContext,R.color.color_999999))

        // "0" to "3" map to tv_all, tv_good, tv_centre and tv_bad. Any other value leaves every
        // tab unselected, but the request below is still sent with it.
        when(mComment_type){
            "0"->{layPage.mTakeOutShopEvaluateLayout!!.mHeaderView.findViewById<TextView>(R.id.tv_all).setBackgroundResource(R.drawable.shape_gray_99_bg_r2)
                layPage.mTakeOutShopEvaluateLayout!!.mHeaderView.findViewById<TextView>(R.id.tv_all).setTextColor(ContextCompat.getColor(mContext,R.color.color_ffffff))
            }
            "1"->{layPage.mTakeOutShopEvaluateLayout!!.mHeaderView.findViewById<TextView>(R.id.tv_good).setBackgroundResource(R.drawable.shape_gray_99_bg_r2)
                layPage.mTakeOutShopEvaluateLayout!!.mHeaderView.findViewById<TextView>(R.id.tv_good).setTextColor(ContextCompat.getColor(mContext,R.color.color_ffffff))
            }
            "2"->{layPage.mTakeOutShopEvaluateLayout!!.mHeaderView.findViewById<TextView>(R.id.tv_centre).setBackgroundResource(R.drawable.shape_gray_99_bg_r2)
                layPage.mTakeOutShopEvaluateLayout!!.mHeaderView.findViewById<TextView>(R.id.tv_centre).setTextColor(ContextCompat.getColor(mContext,R.color.color_ffffff))
            }
            "3"->{layPage.mTakeOutShopEvaluateLayout!!.mHeaderView.findViewById<TextView>(R.id.tv_bad).setBackgroundResource(R.drawable.shape_gray_99_bg_r2)
                layPage.mTakeOutShopEvaluateLayout!!.mHeaderView.findViewById<TextView>(R.id.tv_bad).setTextColor(ContextCompat.getColor(mContext,R.color.color_ffffff))
            }
        }
        // A new filter restarts paging, so the request always asks for page "1" and never
        // continues from the previous filter's page.
        page=1
        presenter.getShopEvaluate(true,mShop_id,mImage_type,mComment_type,page.toString())
    }
    /***********************************评论 End***********************************************************/
    /**************************************界面 End*******************************************************/
}
