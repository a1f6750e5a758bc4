/*
 * Shows the coupons the caller passed in the intent as a spaced vertical list, or an empty view
 * when there are none. Tapping a coupon returns its id to the caller under "couponId" with
 * RESULT_OK and closes the screen.
 */
package com.melnenix.magicstickermall.module_takeout.home.activity

import android.app.Activity
import android.content.Intent

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.ConvertUtils
import com.en.libcommon.mvvm.BaseActivity
import com.en.libcommon.singleClick
import com.melnenix.magicstickermall.module_takeout.R
import com.melnenix.magicstickermall.module_takeout.home.adapter.CouponAdapter
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeOutSubmitOrderEntity
import com.xx.baseuilibrary.view.decoration.SpacesItemDecoration
import kotlinx.android.synthetic.main.activity_coupon.*

class CouponActivity : BaseActivity() {

    companion object {
        const val REQUEST_CODE = 1 //请求码
    }

    // Read lazily from the "couponData" serializable extra, so callers must put a list there
    // before starting this screen; otherwise the cast fails on first access in initView.
    private val data: MutableList<TakeOutSubmitOrderEntity.CouponsBean.CouponsChildBean> by lazy {
        intent.getSerializableExtra("couponData") as MutableList<TakeOutSubmitOrderEntity.CouponsBean.CouponsChildBean>
    }

    private val adapter: CouponAdapter by lazy {
        CouponAdapter()
    }

    override fun layoutResID(): Int {
        return R.layout.activity_coupon
    }

    override fun initView() {
        tv_tab_title.text = "我的卡券"
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        // Only the second spacing argument is non-zero, and it is given as 5dp converted to pixels
        // so the gap looks the same on any screen density.
        recyclerView.addItemDecoration(SpacesItemDecoration(0, ConvertUtils.dp2px(5f), 0))
        // With no coupons the list is never filled and the empty view is shown in its place.
        if (data.isEmpty()){
            showLoadingEmptyView(recyclerView)
        }else{
            adapter.setNewData(data)
            showContentView(recyclerView)
        }
    }

    override fun viewListener() {
        iv_back.singleClick {
            finish()
        }
        adapter.setOnItemClickListener { _, _, position ->
            val intent = Intent()
            // The position indexes the adapter's data, which is the same list handed to setNewData
            // in initView.
            intent.putExtra("couponId", adapter.data[position].id)
            //设置返回数据
            this.setResult(Activity.RESULT_OK, intent)
            //关闭Activity
            this.finish()
        }
    }
}
