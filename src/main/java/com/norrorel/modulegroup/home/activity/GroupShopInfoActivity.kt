/*
 * Shows a shop's licence images in a vertical list. The GroupShopDetailsEntity handed to start
 * travels in the intent as the "data" extra. initView sets up the list and its adapter. initData
 * then collects the business licence image and the other licence image, skips any that are null,
 * and gives them to the adapter. loadData and setData do nothing here, so the screen is filled
 * only from the launch intent.
 */
package com.norrorel.modulegroup.home.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.norrorel.modulegroup.R
import com.norrorel.modulegroup.home.adapter.GroupShopInfoImagAdapter
import com.norrorel.modulegroup.home.entity.GroupShopInfoEntity
import com.norrorel.modulegroup.home.mvp.contract.GroupShopInfoContract
import com.norrorel.modulegroup.home.mvp.presenter.GroupShopInfoPresenter
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadActivity
import com.xx.baseuilibrary.util.setWidthHeight

import kotlinx.android.synthetic.main.activity_group_shop_info.*

/**
 * 店铺信息
 */
class GroupShopInfoActivity :
    BaseMvpLoadActivity<LinearLayout, GroupShopInfoEntity, GroupShopInfoContract.Model, GroupShopInfoContract.View, GroupShopInfoPresenter>(),
    GroupShopInfoContract.View {

    companion object {
        fun start(
            context: Context,
            data: com.norrorel.modulegroup.home.entity.GroupShopDetailsEntity
        ) {
            context.startActivity(
                Intent(
                    context,
                    GroupShopInfoActivity::class.java
                ).putExtra("data", data)
            )
        }
    }


    override fun createPresenter(): GroupShopInfoPresenter = GroupShopInfoPresenter()

    override fun getActivityLayoutId(): Int = R.layout.activity_group_shop_info

    // Reads and casts the extra again on each access, and initData reads it twice. A missing extra
    // makes the cast throw.
    private val mData: com.norrorel.modulegroup.home.entity.GroupShopDetailsEntity
        get() = intent.getSerializableExtra("data") as com.norrorel.modulegroup.home.entity.GroupShopDetailsEntity

    // Set in initView and used in initData, so initView must run first or the lateinit access
    // throws.
    private lateinit var mAdapter: GroupShopInfoImagAdapter

    override fun initView() {
        super.initView()
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.setStatusBarColor(this, Color.WHITE)
        view_status_bar.setWidthHeight(ScreenUtils.getScreenWidth(), BarUtils.getStatusBarHeight())

        iv_back.setOnClickListener {
            finish()
        }
        tv_tab_title.text = "店铺信息"

        recyclerView.layoutManager = LinearLayoutManager(mContext)
        // The adapter starts with no items, and they arrive through setNewData in initData.
        mAdapter = GroupShopInfoImagAdapter(R.layout.item_group_shop_info_image, null)
        recyclerView.adapter = mAdapter
    }

    override fun initData() {
        super.initData()
        // Switches to the content state at once, because the list comes from the intent and not
        // from a load.
        showContent()
        // Holds at most two images in a fixed order, business licence first and then the other
        // licence. If both are null, the list is empty.
        val images = ArrayList<String>()
        mData.business_license_image?.let {
            images.add(it)
        }

        mData.licence_other_image?.let {
            images.add(it)
        }

        mAdapter.setNewData(images)
    }

    override fun initEvent() {

    }

    override fun loadData(refresh: Boolean) {
    }

    override fun setData(data: GroupShopInfoEntity) {
    }
}
