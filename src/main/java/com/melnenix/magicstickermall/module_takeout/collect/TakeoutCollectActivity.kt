/*
 * Shows the user's collected takeout shops as a paged, pull-to-refresh list and offers an edit
 * mode where rows can be checked and deleted. The base list activity drives loading through
 * loadListData, and the presenter fetches pages and performs the deletion. Edit state lives in
 * isEdit here. setEditModel pushes it into TakeoutCollectAdapter and also switches the title
 * button text and the bottom bar. The adapter reports checked counts back through its listener,
 * which keeps the count label and the select-all toggle in step.
 */
package com.melnenix.magicstickermall.module_takeout.collect

import android.graphics.Color
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melnenix.magicstickermall.module_takeout.R
import com.melnenix.magicstickermall.module_takeout.collect.adapter.TakeoutCollectAdapter
import com.melnenix.magicstickermall.module_takeout.collect.entity.TakeoutCollectEntity
import com.melnenix.magicstickermall.module_takeout.collect.mvp.TakeoutCollectContract
import com.melnenix.magicstickermall.module_takeout.collect.mvp.TakeoutCollectPresenter
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadListActivity
import com.xx.baseuilibrary.util.setWidthHeight
import kotlinx.android.synthetic.main.activity_takeout_collect.*

/**
 * ============================================================
 *
 *
 * description：外卖收藏
 *
 *
 * ============================================================
 * @ClassName:TakeoutCollectActivity
 */
class TakeoutCollectActivity :BaseMvpLoadListActivity<TakeoutCollectEntity, TakeoutCollectContract.Model, TakeoutCollectContract.View, TakeoutCollectPresenter>(), TakeoutCollectContract.View{

    // Whether edit mode is on. tv_right toggles it, and a refresh or onSuccess resets it to false;
    // each change is followed by setEditModel.
    var isEdit = false
    override fun openLoadMore(): Boolean {
        return true
    }
    override fun createAdapter(): BaseQuickAdapter<TakeoutCollectEntity, BaseViewHolder> {
        return TakeoutCollectAdapter()
    }

    override fun getRecyclerViewLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(mContext)
    }

    override fun getActivityLayoutId(): Int {
        return R.layout.activity_takeout_collect
    }

    override fun loadListData(isRefresh: Boolean) {
        // mPage is converted to a string for the presenter, and isRefresh is passed through
        // unchanged.
        presenter.loadData(mPage.toString(), 2, 1, isRefresh)
    }

    override fun createPresenter(): TakeoutCollectPresenter {
        return TakeoutCollectPresenter()
    }

    override fun isSelectAll(): Boolean {
        // The select-all toggle's selected state also records whether every row is checked.
        return tv_selected_all.isSelected
    }

    override fun initView() {
        super.initView()
        val viewStatusBar = findViewById<View>(R.id.view_status_bar)
        // Sizes the placeholder view to the full screen width and the status bar height, so the
        // content starts below the transparent status bar.
        viewStatusBar.setWidthHeight(ScreenUtils.getScreenWidth(), BarUtils.getStatusBarHeight())
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
    }

    override fun initData() {
        super.initData()
        loadData(true)
    }

    override fun initEvent() {
        super.initEvent()
        // Flips the toggle first, then checks or unchecks every row to match. The adapter then
        // reports the new count to the listener below.
        tv_selected_all.setOnClickListener {
            tv_selected_all.isSelected = !tv_selected_all.isSelected
            (mAdapter as TakeoutCollectAdapter).selectAll(tv_selected_all.isSelected)
        }
        //选中数量变化时更新显示
        (mAdapter as TakeoutCollectAdapter).setOnSelectedCountChangeListener {
            tv_selected_count.text = "已选${it}件"
            // Select-all is on only when the checked count equals the row count. For example, 3 of
            // 3 checked turns it on and 2 of 3 turns it off; with no rows, 0 equals 0 and it turns
            // on.
            tv_selected_all.isSelected = mAdapter.data.size == it
        }
        //删除收藏
        tv_del.setOnClickListener {
            // Joins the collect_id of each checked row with commas, so ids 5 and 9 give "5,9". The
            // rows stay in the list until onSuccess removes them locally.
            presenter.del(mAdapter.data.filter { it.isCheck }.joinToString(",") { it.collect_id }, "2")
        }
        tv_right.setOnClickListener {
            isEdit = !isEdit
            setEditModel()
        }
        // A refresh reloads the list and also leaves edit mode, so no checkbox column or bottom
        // bar is left showing.
        mContentView?.setOnRefreshListener {
            loadData(true)
            isEdit = false
            setEditModel()
        }
    }

    private fun setEditModel() {
        val adapter = mAdapter as TakeoutCollectAdapter
        adapter.setEdit(isEdit)
        if (isEdit) {
            tv_right.text = "完成"
            ll_bottom.visibility = View.VISIBLE
        } else {
            tv_right.text = "编辑"
            ll_bottom.visibility = View.GONE
        }
    }

    // Removes every checked row from the adapter without reloading, then leaves edit mode.
    override fun onSuccess() {
        (mAdapter as TakeoutCollectAdapter).keepUnselectedData()
        isEdit = false
        setEditModel()
    }
}
