/*
 * Shows a category's item list under a filter bar with an "all" tab that opens a sub-category
 * popup, a sort tab that opens a sort popup, and sales and distance tabs. The tags for the "all"
 * popup are requested first and stored when setSecondCategory receives them. Each tab tap goes
 * through changeUI, which recolors the bar and usually reloads page 1 with the current
 * mCategory_id and mSort. The popup callbacks and the adapter's load-more also reload. The page
 * counter, sort code, category id and the flags clickType, isDismiss and isClickOther are shared
 * by all these paths.
 */
package com.norrorel.modulegroup.home.activity

import android.content.Context
import android.content.Intent
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.en.libcommon.bean.GroupTagEntity
import com.en.libcommon.dialog.SortPopupWindow
import com.norrorel.modulegroup.R
import com.norrorel.modulegroup.home.adapter.GroupCategoryAdapter
import com.norrorel.modulegroup.home.entity.GroupCategoryEntity
import com.norrorel.modulegroup.home.mvp.contract.GroupCategoryContract
import com.norrorel.modulegroup.home.mvp.presenter.GroupCategoryPresenter
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadActivity
import com.xx.baseuilibrary.util.setWidthHeight
import kotlinx.android.synthetic.main.activity_group_category.*

class GroupCategoryActivity : BaseMvpLoadActivity<LinearLayout, List<GroupCategoryEntity>, GroupCategoryContract.Model, GroupCategoryContract.View, GroupCategoryPresenter>(), GroupCategoryContract.View {

    companion object {
        /**
         * Both extras are read back from the intent: the id once in initView, the title every time
         * getMCategory_title is called.
         */
        fun start(context: Context, category_id: String, category_title: String) {
            context.startActivity(Intent(context, GroupCategoryActivity::class.java)
                    .putExtra("category_id", category_id)
                    .putExtra("category_title", category_title))
        }
    }

    override fun createPresenter(): GroupCategoryPresenter {
        return GroupCategoryPresenter()
    }

    override fun getActivityLayoutId(): Int {
        return R.layout.activity_group_category
    }

    // Becomes false on a tab tap and true when the popup closes; changeUI uses it to choose the
    // open or closed arrow icon.
    private var isDismiss = false
    // Set by the sales or distance tabs, so the next sort-tab tap resets mSort to "3" and reloads
    // once; it is also passed to the sort popup's list builder.
    private var isClickOther = false
    // Built on first use and reused for both popup modes.
    private var ppw: SortPopupWindow? = null
    private lateinit var mAdapter: GroupCategoryAdapter
    // Starts as the id passed to start; in "all" mode it is replaced by the value the popup
    // returns.
    private var mCategory_id = ""
    // One-based page of the goods list; load-more raises it and a failure lowers it again.
    private var page = 1
    // "1" for sales and "2" for distance are set by changeUI, "3" is the default and sort-tab
    // value, and any other value comes from the sort popup.
    private var mSort = "3"
    // 0 means the "all" popup and 1 means the sort popup; the popup callbacks read it when they
    // run.
    private var clickType = 0
    // Stays null until setSecondCategory stores the tags.
    private var mTagData: List<GroupTagEntity>? = null
    override fun initView() {
        super.initView()

        //状态栏相关
        val isDark = true
        // Light mode gives dark status bar icons over the light bar color set next.
        BarUtils.setStatusBarLightMode(this, isDark)
        BarUtils.setStatusBarColor(this, ContextCompat.getColor(mContext, R.color.color_f7f7f7))
        // Sizes the spacer view to the status bar height so content starts below the bar.
        setWidthHeight(view_status_bar, ScreenUtils.getScreenWidth(), BarUtils.getStatusBarHeight())

        //返回
        iv_back.setOnClickListener {
            finish()
        }
        tv_tab_title.text = getMCategory_title()
        //默认选中全部
        tv_all.text = getMCategory_title()
        mCategory_id = intent.getStringExtra("category_id")

        //分类列表
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        mAdapter = GroupCategoryAdapter()
        recyclerView.adapter = mAdapter
        //加载更多
        mAdapter.setOnLoadMoreListener { loadCategoryGoods(false) }
    }

    override fun initData() {
        super.initData()
        // The first load asks only for the second-level tags of the passed category, at page 1.
        loadData(true)
    }

    override fun initEvent() {
        iv_search.setOnClickListener { startActivity(Intent(mContext, GroupSearchActivity::class.java)) }
        //全部
        tv_all.setOnClickListener {
            // changeUI("0") reloads page 1 at once, and the dismiss listener reloads again when
            // the popup closes.
            isDismiss = false
            clickType = 0
            //展示全部pop
            showPop(clickType)
            //UI
            changeUI("0")
        }
        //排序
        tv_sorting.setOnClickListener {
            // Unlike the "all" tab, this reloads only if sales or distance was active before.
            isDismiss = false
            clickType = 1
            //展示排序pop
            showPop(clickType)
            //UI
            changeUI("3")
        }
        //销量
        tv_sales_volume.setOnClickListener { changeUI("1") }
        //距离
        tv_distance_storing.setOnClickListener { changeUI("2") }
        //点击事件
        mAdapter.setOnItemClickListener { adapter, view, i ->
            val itemData = mAdapter.data[i] as GroupCategoryEntity
            // Type 1 opens the coupon page and type 2 opens the goods page; any other number does
            // nothing.
            when (itemData.getGoods_type().toInt()) {
                1 -> {
                    GroupCouponDetailsActivity.start(mContext, itemData.getGoods_id())
                }
                2 -> {
                    GroupGoodsDetailsActivity.start(mContext, itemData.getGoods_id())
                }
            }
        }


    }

    // The callback checks clickType when it runs, not the type this method got, so one popup
    // instance serves both modes. For example, after a sort-tab tap clickType is 1, so a selected
    // value s becomes mSort and page 1 reloads.
    private fun showPop(type: Int) {
        if (ppw == null) {
            ppw = SortPopupWindow(mContext)
            { i, s, tag ->
                //选中回调
                if (clickType == 0) {
                    mCategory_id = s
                    // Choosing "全部" puts the category title back on the tab, and any other tag
                    // shows its own name.
                    if (tag == "全部") {
                        tv_all.text = getMCategory_title()
                    } else {
                        tv_all.text = tag
                    }

                } else {
                    mSort = s
                }
                loadCategoryGoods(true)
            }
            //pop消失
            ppw!!.setOnDismissListener {
                // Marks the popup as closed before changeUI repaints, so the closed arrow icon is
                // used.
                isDismiss = true
                if (clickType == 0) {
                    changeUI("0")
                } else {
                    changeUI("3")
                }
            }
        }
        // The list is rebuilt on every show, so tags loaded after the first show still appear.
        if (type == 0) {
            ppw!!.createAllList(mTagData)
        } else {
            ppw!!.createGroupList(isClickOther)
        }
        ppw!!.show(tv_sorting)
    }

    // "0" is all, "1" is sales, "2" is distance and "3" is sort. The active tab gets color_333333
    // and the others get color_999999.
    private fun changeUI(type: String) {
        when (type) {
            "0" -> {
                //全部
                tv_all.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333))
                if (isDismiss) {
                    iv_all.setImageResource(R.drawable.xuanzhon)
                } else {
                    iv_all.setImageResource(R.drawable.xuanzhongss)
                }
                //排序
                tv_sorting.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
                iv_sorting.setImageResource(R.drawable.huise)
                //销量
                tv_sales_volume.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
                //距离
                tv_distance_storing.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
                loadCategoryGoods(true)
            }
            "1" -> {
                isClickOther = true
                // The tab code doubles as the sort value sent to the presenter.
                mSort = type
                //全部
                tv_all.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
                iv_all.setImageResource(R.drawable.huise)
                //排序
                tv_sorting.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
                iv_sorting.setImageResource(R.drawable.huise)
                //销量
                tv_sales_volume.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333))
                //距离
                tv_distance_storing.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
                loadCategoryGoods(true)
            }
            "2" -> {
                isClickOther = true
                mSort = type
                //全部
                tv_all.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
                iv_all.setImageResource(R.drawable.huise)
                //排序
                tv_sorting.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
                iv_sorting.setImageResource(R.drawable.huise)
                //销量
                tv_sales_volume.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
                //距离
                tv_distance_storing.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333))
                loadCategoryGoods(true)
            }
            "3" -> {
                // For example, after the sales tab mSort is "1", so tapping sort sets it back to
                // "3" and reloads once; a second tap does not reload.
                if (isClickOther) {
                    isClickOther = false
                    mSort = type
                    loadCategoryGoods(true)
                }
                //全部
                tv_all.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
                iv_all.setImageResource(R.drawable.huise)
                //排序
                tv_sorting.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333))
                if (isDismiss) {
                    iv_sorting.setImageResource(R.drawable.xuanzhon)
                } else {
                    iv_sorting.setImageResource(R.drawable.xuanzhongss)
                }
                //销量
                tv_sales_volume.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
                //距离
                tv_distance_storing.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
            }
        }
    }


    override fun loadData(refresh: Boolean) {
        // Resets paging, but it requests tags, not goods.
        page = 1
        presenter.loadSecondCategory(refresh, mCategory_id, mSort, page.toString())
    }

    private fun loadCategoryGoods(refresh: Boolean) {
        // With refresh the request is page 1; otherwise page 2 becomes 3 and "3" is sent.
        if (refresh) {
            page = 1
        } else {
            page++
        }
        presenter.loadCategoryGoods(refresh, mCategory_id, mSort, page.toString())
    }

    private fun getMCategory_title() = intent.getStringExtra("category_title")

    override fun setSecondCategory(data: List<GroupTagEntity>) {
        // Tag arrival is what ends the loading state and the pull-to-refresh spinner.
        showContent()
        smartRefreshLayout.finishRefresh()
        //第二级数据
        mTagData = data
    }

    override fun setData(data: List<GroupCategoryEntity>?) {
        // Replaces the whole list, which is used for a page-1 result.
        mAdapter.setNewData(data)
    }

    override fun addData(data: List<GroupCategoryEntity>?) {
        // A null or empty page ends load-more; otherwise the rows are appended and load-more can
        // fire again.
        if (data.isNullOrEmpty()) {
            mAdapter.loadMoreEnd()
        } else {
            mAdapter.loadMoreComplete()
            mAdapter.addData(data)
        }
    }

    override fun onDataFailure() {
        // Rolls back the page raised by load-more so a retry asks for the same page; for example,
        // if page 3 fails it goes back to 2, and the next load-more asks for 3 again. It never
        // goes below 1.
        if (page > 1) {
            page--
        }
        mAdapter.loadMoreFail()
    }


}
