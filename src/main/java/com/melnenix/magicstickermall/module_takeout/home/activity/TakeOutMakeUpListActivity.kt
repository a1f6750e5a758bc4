/*
 * Shows a list screen with a back button and a fixed title. initView builds the RecyclerView with
 * an empty adapter, and initData then fills it with six default-constructed entities. No presenter
 * load is started, and loadData and setData have empty bodies, so the list keeps the rows set in
 * initData.
 */
package com.melnenix.magicstickermall.module_takeout.home.activity

import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.BarUtils
import com.melnenix.magicstickermall.module_takeout.R
import com.melnenix.magicstickermall.module_takeout.home.adapter.TakeOutMakeUpListAdapter
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeOutMakeUpListEntity
import com.melnenix.magicstickermall.module_takeout.home.mvp.contract.TakeOutMakeUpListContract
import com.melnenix.magicstickermall.module_takeout.home.mvp.presenter.TakeOutMakeUpListPresenter
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadActivity
import kotlinx.android.synthetic.main.activity_take_out_make_up_list.*

/**标题 : 拼单
 */
class TakeOutMakeUpListActivity : BaseMvpLoadActivity<LinearLayout, List<TakeOutMakeUpListEntity>, TakeOutMakeUpListContract.Model, TakeOutMakeUpListContract.View, TakeOutMakeUpListPresenter>(), TakeOutMakeUpListContract.View {

    private lateinit var mAdapter: TakeOutMakeUpListAdapter

    override fun getActivityLayoutId(): Int {
        return R.layout.activity_take_out_make_up_list
    }

    override fun createPresenter(): TakeOutMakeUpListPresenter {
        return TakeOutMakeUpListPresenter()
    }

    override fun initView() {
        super.initView()
        BarUtils.setStatusBarLightMode(window, true)
        iv_back.setOnClickListener { finish() }
        tv_tab_title.text = "拼单"

        recyclerView.layoutManager = LinearLayoutManager(mContext)
        // The adapter starts with no data; mAdapter is lateinit, so initView must run before
        // initData uses it.
        mAdapter = TakeOutMakeUpListAdapter(R.layout.item_take_out_make_up_list, null)
        recyclerView.adapter = mAdapter
    }

    override fun initData() {
        super.initData()
        // showContent is called here directly because no presenter load runs to switch the view
        // state.
        showContent()
        val list = mutableListOf<TakeOutMakeUpListEntity>()
        // The range 0..5 includes both ends, giving six rows.
        for (i in 0..5){
            list.add(TakeOutMakeUpListEntity())
        }
        mAdapter.setNewData(list)
    }

    override fun initEvent() {

    }

    override fun loadData(refresh: Boolean) {

    }

    override fun setData(data: List<TakeOutMakeUpListEntity>?) {

    }

}
