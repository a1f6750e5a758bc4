/*
 * Shows a shop's food safety record. The shop id comes from the launching intent, and the
 * presenter loads the record for that id. The presenter then calls setData, which fills six
 * labelled text rows and two images. initView restyles the status bar and title bar over the
 * inherited layout, and initData starts the first load through loadData(true).
 */
package com.melnenix.magicstickermall.module_takeout.home.activity

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.melnenix.magicstickermall.module_takeout.R
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeOutFoodFilesEntity
import com.melnenix.magicstickermall.module_takeout.home.mvp.contract.TakeOutFoodFilesContract
import com.melnenix.magicstickermall.module_takeout.home.mvp.presenter.TakeOutFoodFilesPresenter
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadActivity
import com.xx.baseuilibrary.util.loadImage
import com.xx.baseuilibrary.util.setWidthHeight

/**
 *  食品安全档案页面
 */
class TakeOutFoodFilesActivity : BaseMvpLoadActivity<LinearLayout,
        TakeOutFoodFilesEntity,
        TakeOutFoodFilesContract.Model,
        TakeOutFoodFilesContract.View,
        TakeOutFoodFilesPresenter>(), TakeOutFoodFilesContract.View {

    /**
     * Read from the intent on every access rather than cached. When the "shop_id" extra is missing
     * the value is null, and that null goes to the presenter unchanged.
     */
    private val mShop_id: String?
        get() = intent.getStringExtra("shop_id")

    override fun getActivityLayoutId() = R.layout.activity_take_out_food_files

    override fun initView() {
        super.initView()

        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        BarUtils.setStatusBarLightMode(window, false)
        // The placeholder view is sized to the full screen width and the status bar height, so the
        // theme background shows behind the now transparent status bar.
        findViewById<View>(R.id.view_status_bar).setWidthHeight(ScreenUtils.getScreenWidth(), BarUtils.getStatusBarHeight())
        findViewById<View>(R.id.view_status_bar).setBackgroundResource(R.drawable.shape_theme_bg)
        findViewById<RelativeLayout>(R.id.rl_del_bar).setBackgroundResource(R.drawable.shape_theme_bg)
        findViewById<ImageView>(R.id.iv_back).setImageResource(R.drawable.icon__eturnone)

        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_tab_title).text = "食品安全档案"
        findViewById<TextView>(R.id.tv_tab_title).setTextColor(Color.WHITE)
    }

    override fun initEvent() {

    }

    override fun initData() {
        super.initData()
        loadData(true)
    }

    override fun loadData(refresh: Boolean) {
        // The refresh flag is not used, so each call issues the same request for the current shop
        // id.
        presenter.loadData(mShop_id)
    }

    override fun createPresenter() = TakeOutFoodFilesPresenter()

    override fun setData(data: TakeOutFoodFilesEntity?) {
        showContent()
        // data!! throws if the presenter hands over null. Each row is a fixed label, two spaces
        // and the raw field, and a null field prints as the text null.
        findViewById<TextView>(R.id.tv_xukezheng_code).text = "许可证号:  ${data!!.licence_no}"
        findViewById<TextView>(R.id.tv_fading_personal).text = "法定代表人:  ${data.leal_person}"
        findViewById<TextView>(R.id.tv_address).text = "经营地址:  ${data.business_address}"
        findViewById<TextView>(R.id.tv_yewu).text = "主体业务:  ${data.main_business}"
        findViewById<TextView>(R.id.tv_jingying).text = "经营范围:  ${data.business_scope}"
        findViewById<TextView>(R.id.tv_time).text = "有效期:  ${data.business_expiry_date}"
        findViewById<ImageView>(R.id.iv_img1).loadImage(data.business_license_image)
        findViewById<ImageView>(R.id.iv_img2).loadImage(data.licence_other_image)

    }


}
