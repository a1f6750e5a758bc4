/*
 * Screen with a collapsing toolbar titled 搜索 above a vertical RecyclerView that uses
 * TakeOutHomeAdapter. initView must run before anything uses mAdapter.
 */
package com.melnenix.magicstickermall.module_takeout.home.activity

import androidx.recyclerview.widget.LinearLayoutManager
import com.melnenix.magicstickermall.module_takeout.R
import com.melnenix.magicstickermall.module_takeout.home.adapter.TakeOutHomeAdapter
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeOutHomeEntity
import com.xx.baseuilibrary.mvp.BaseMvpViewActivity
import kotlinx.android.synthetic.main.activity_text_scoll.*

class TextScollActivity : BaseMvpViewActivity() {

    // Set in initView. Reading it earlier throws, because it is lateinit.
    private lateinit var mAdapter: TakeOutHomeAdapter

    override fun getActivityLayoutId() = R.layout.activity_text_scoll

    override fun initView() {
        super.initView()
        collapsing_toolbar_layout.title = "搜索"
        collapsing_toolbar_layout?.also {

        }
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        // The adapter starts with a null data list, so the list shows no items.
        mAdapter = TakeOutHomeAdapter(R.layout.item_take_out_home, null)
        recyclerView.adapter = mAdapter
    }

    override fun initData() {
        val data = arrayListOf<TakeOutHomeEntity>()
        // The range 0..20 includes both ends, so this builds 21 default TakeOutHomeEntity objects.
        for (i in 0..20){
            data.add(TakeOutHomeEntity())
        }

    }

    override fun initEvent() {

    }


}
