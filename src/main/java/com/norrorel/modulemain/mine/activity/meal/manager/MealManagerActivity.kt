/*
 * Shows an admin-center screen whose header is filled from the locally cached SpConstant.UserInfo,
 * with two buttons that open the device list and device earnings screens. It then fetches user
 * info from the server, and the order count and profit fields are filled from that response. After
 * the response arrives, a tab listener swaps those two fields between the today, week and month
 * figures of that same response object. Because the listener is only attached inside the success
 * callback, switching tabs before the response arrives, or after a failed or empty response,
 * changes nothing.
 */
package com.norrorel.modulemain.mine.activity.meal.manager

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.en.httputil.helper.RxHelper
import com.en.httputil.helper.RxHttpObserver
import com.en.httputil.manager.HttpManager
import com.en.libcommon.bean.UserInfoEntity
import com.en.libcommon.glideLoad
import com.en.libcommon.singleClick
import com.en.libcommon.sp.SpConstant
import com.google.android.material.tabs.TabLayout
import com.norrorel.modulemain.ApiServicer
import com.norrorel.modulemain.R
import com.xx.baseuilibrary.mvp.BaseMvpViewActivity
import com.xx.baseuilibrary.util.setWidthHeight

class MealManagerActivity:BaseMvpViewActivity() {
    companion object{
        fun start(context: Context){
            context.startActivity(Intent(context,MealManagerActivity::class.java))
        }
    }
    override fun getActivityLayoutId(): Int = R.layout.activity_meal_manager

    override fun initData() {
        findViewById<TextView>(R.id.tv_tab_title).text = "管理员中心"
        findViewById<LinearLayout>(R.id.ll_title_bar).setBackgroundColor(Color.WHITE)
        BarUtils.setStatusBarColor(this,Color.TRANSPARENT)
        BarUtils.setStatusBarLightMode(this,true)
        findViewById<View>(R.id.view_status_bar).setWidthHeight(ScreenUtils.getScreenWidth(),BarUtils.getStatusBarHeight())
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }


        // Tab order matters: onTabSelected maps positions 0, 1 and 2 to the today, week and month
        // fields. The first tab added becomes selected while no listener exists yet, so no
        // selection callback runs for it.
        findViewById<TabLayout>(R.id.tabLayout).addTab(findViewById<TabLayout>(R.id.tabLayout).newTab().setText("今日"))
        findViewById<TabLayout>(R.id.tabLayout).addTab(findViewById<TabLayout>(R.id.tabLayout).newTab().setText("本周"))
        findViewById<TabLayout>(R.id.tabLayout).addTab(findViewById<TabLayout>(R.id.tabLayout).newTab().setText("本月"))

        // The header reads the cached SpConstant.UserInfo values, not the network response, so it
        // shows whatever was stored before this screen opened.
        findViewById<ImageView>(R.id.img_photo).glideLoad(SpConstant.UserInfo.avatar,0,R.mipmap.ic_default_avatar, false, 0)
        findViewById<TextView>(R.id.txt_name).text = SpConstant.UserInfo.nickName
        findViewById<TextView>(R.id.txt_phone).text = SpConstant.UserInfo.mobile

        //我的设备
        findViewById<TextView>(R.id.txt_device).singleClick {
            DeviceListActivity.start(this)
        }
        //设备收益
        findViewById<TextView>(R.id.txt_taking).singleClick {
            DeviceEarningsActivity.start(this)
        }



        // The request is sent last so that the text views and tabs its callback writes to are
        // already set up.
        getUserData()
    }

    private fun getUserData() {
        val service = HttpManager.getInstance().createApi(ApiServicer::class.java)

        val call = service.getUserInfo()
        call.compose(RxHelper.io_main()).subscribe(object : RxHttpObserver<UserInfoEntity>() {
            override fun onCompleted(msg: String?, data: UserInfoEntity?) {
                // With null data the counters keep their layout values and no tab listener is
                // added, so the tabs stay inert.
                data?:return
                // These initial values match position 0, the tab that is selected by default.
                // Counts are integers shown with toString, while profits are assigned as they are.
                findViewById<TextView>(R.id.txt_order_count).text = data.sh_today_count.toString()
                findViewById<TextView>(R.id.txt_earnings_month).text = data.sh_today_profit

                // The listener keeps a reference to this data object, so later tab switches show
                // this snapshot and never fresh figures. Each successful call adds one more
                // listener; initData makes only one call.
                findViewById<TabLayout>(R.id.tabLayout).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    override fun onTabReselected(p0: TabLayout.Tab?) {

                    }

                    override fun onTabUnselected(p0: TabLayout.Tab?) {

                    }

                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        // Only positions 0 to 2 have a branch; any other position leaves the text
                        // unchanged. For example, selecting position 1 writes sh_week_count and
                        // sh_week_profit.
                        when(tab!!.position){
                            0->{
                                findViewById<TextView>(R.id.txt_order_count).text = data.sh_today_count.toString()
                                findViewById<TextView>(R.id.txt_earnings_month).text = data.sh_today_profit
                            }
                            1->{
                                findViewById<TextView>(R.id.txt_order_count).text = data.sh_week_count.toString()
                                findViewById<TextView>(R.id.txt_earnings_month).text = data.sh_week_profit
                            }
                            2->{
                                findViewById<TextView>(R.id.txt_order_count).text = data.sh_month_count.toString()
                                findViewById<TextView>(R.id.txt_earnings_month).text = data.sh_month_profit
                            }
                        }
                    }

                })
            }

            override fun onLoadingStart() {

            }

            override fun onLoadingFinish() {

            }

            // Errors are not handled, so on failure the counters simply keep their layout values.
            override fun onError(msg: String?, code: String?) {
            }

        })
    }

    override fun initEvent() {

    }


}
