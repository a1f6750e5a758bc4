/*
 * Shows the signed-in user's avatar, nickname and invite code, read from SpConstant.UserInfo, and
 * opens four other meal screens when their entries are tapped. start launches the screen, the base
 * activity inflates the layout named by getActivityLayoutId, and initData then finds and binds
 * each view once. The status bar is made transparent with dark icons, and a spacer view is sized
 * to the status bar's height so the title bar sits below it.
 */
package com.norrorel.modulemain.mine.activity.meal

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.en.libcommon.glideLoad
import com.en.libcommon.singleClick
import com.en.libcommon.sp.SpConstant
import com.norrorel.modulemain.R
import com.norrorel.modulemain.mine.activity.meal.manager.MealManagerActivity
import com.norrorel.modulemain.mine.activity.meal.manager.StatisticsActivity
import com.xx.baseuilibrary.mvp.BaseMvpViewActivity
import com.xx.baseuilibrary.util.setWidthHeight

class MealMainActivity : BaseMvpViewActivity() {

    companion object {
        /**
         * No extras go into the intent, so the screen reads the stored user info itself.
         */
        fun start(context: Context) {
            val intent = Intent(context, MealMainActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun getActivityLayoutId(): Int {
        return R.layout.activity_meal_main
    }

    override fun initData() {
        val tvTitle = findViewById<TextView>(R.id.tv_tab_title);
        tvTitle.text = "示例美食"

        // As ARGB ints, -1 is 0xFFFFFFFF, opaque white, and the 0 passed for the status bar is
        // fully transparent.
        val lTitleBar = findViewById<LinearLayout>(R.id.ll_title_bar);
        //设置标题颜色
        lTitleBar.setBackgroundColor(-1);
        //设置状态栏颜色透明
        BarUtils.setStatusBarColor(this, 0);
        //设置状态栏黑色字体
        BarUtils.setStatusBarLightMode(this, true);
        // 设置状态栏高度
        val viewStatus = findViewById<View>(R.id.view_status_bar);
        // The spacer takes the full screen width and the status bar's height, filling the strip
        // behind the transparent bar.
        viewStatus.setWidthHeight(ScreenUtils.getScreenWidth(), BarUtils.getStatusBarHeight())
        //返回
        val ivBack = findViewById<ImageView>(R.id.iv_back);
        ivBack.setOnClickListener {
            finish()
        }

        // 头像
        val imgUser = findViewById<ImageView>(R.id.img_user);
        imgUser.glideLoad(
            SpConstant.UserInfo.avatar,
            place = R.mipmap.ic_default_avatar
        )

        val txtUserName = findViewById<TextView>(R.id.txt_user_name);
        txtUserName.text = SpConstant.UserInfo.nickName

        val txtUserCode = findViewById<TextView>(R.id.txt_user_code);
        // The invite code is shown after a fixed label prefix rather than on its own.
        txtUserCode.text = "邀请码：${SpConstant.UserInfo.inviteCode}"

        val txtEarnings = findViewById<TextView>(R.id.txt_earnings);
        txtEarnings.singleClick {
            StatisticsActivity.start(this)
        }

        val txtManager = findViewById<TextView>(R.id.txt_manager);
        txtManager.singleClick {
            MealManagerActivity.start(this)
        }

        // The two top screens are opened through starter, while the earnings and manager screens
        // use start.
        val txtTopCenter = findViewById<TextView>(R.id.txt_top_center);
        txtTopCenter.singleClick {
            MealTopCentreActivity.starter(this)
        }

        val txtTopRecord = findViewById<TextView>(R.id.txt_top_record);
        txtTopRecord.singleClick {
            MealTopRecordActivity.starter(this)
        }

    }

    /**
     * Left empty because initData already sets every click listener.
     */
    override fun initEvent() {

    }


}
