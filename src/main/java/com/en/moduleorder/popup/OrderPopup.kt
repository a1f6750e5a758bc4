/*
 * Drop-down menu under a partial shadow that lets the user pick which order list to open. Every
 * entry first dismisses the menu and then starts its destination. Three entries share one
 * container screen and differ only by the integer they pass to it. Two entries open dedicated list
 * activities. The last one routes to the abroad home screen and asks it to show its order list.
 */
package com.en.moduleorder.popup

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.en.libcommon.bean.AbroadEvent
import com.en.libcommon.singleClick
import com.en.moduleorder.OrderContainerActivity
import com.en.moduleorder.R
import com.en.moduleorder.hxb.activity.HxbOrderListActivity
import com.en.moduleorder.meal.activity.MealOrderListActivity
import com.lxj.xpopup.impl.PartShadowPopupView
import kotlinx.android.synthetic.main.order_type_dg.view.*
import org.greenrobot.eventbus.EventBus

class OrderPopup(context: Context) : PartShadowPopupView(context) {
    override fun onCreate() {
        super.onCreate()
        tv_group.setOnClickListener {
            dismiss()
            // The integers passed to starter pick which order list the container shows; only the
            // group, shopping and jd entries use it.
            OrderContainerActivity.starter(context, 3)
        }
        tv_shopping.setOnClickListener {
            dismiss()
            OrderContainerActivity.starter(context, 2)
        }
        tv_jd.setOnClickListener {
            dismiss()
            OrderContainerActivity.starter(context, 7)
        }
        tv_hxb.setOnClickListener {
            dismiss()
            HxbOrderListActivity.starter(context)
        }
        tv_meal.singleClick {
            dismiss()
            MealOrderListActivity.starter(context)
        }
        tvAbroad.setOnClickListener{
            dismiss()
            ARouter.getInstance().build("/buyAbroad/AbroadHomeActivity").navigation()
            // Posted sticky so the abroad screen still receives the request if it subscribes after
            // this post.
            EventBus.getDefault().postSticky(AbroadEvent.NavOrderListFragment())
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.order_type_dg
    }
}
