/*
 * Builds a list screen on BaseMvpLoadActivity whose content view is a SmartRefreshLayout holding a
 * RecyclerView with a BaseQuickAdapter. loadData sets the page counter mPage and then asks the
 * subclass to request that page via loadListData. The result comes back through setData, which
 * appends or replaces the list. A load-more failure goes through loadDataFailure, which rolls
 * mPage back. initView binds the adapter and initEvent wires pull-to-refresh, the back button and
 * the right-hand title action.
 */
package com.xx.baseuilibrary.mvp.load

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.xx.baseuilibrary.R
import com.xx.baseuilibrary.mvp.presenter.BaseMvpPresenter

/**
 * BaseMvpLoadListActivity是BaseMvpLoadActivity的子类，使用MVP做请求数据
 * 该父类也做了列表刷新与加载更多的逻辑和BaseQuickAdapter 的封装
 * @param D BaseQuickAdapter里面集合的对象
 */
abstract class BaseMvpLoadListActivity<D, M, V : BaseMvpLoadView<List<D>?>, P : BaseMvpPresenter<M, V>> : BaseMvpLoadActivity<SmartRefreshLayout, List<D>?, M, V, P>() {

    override fun getActivityLayoutId(): Int {
        return R.layout.activity_list
    }

    /**
     * Created by createAdapter the first time it is touched, which is in initView, and kept for
     * the activity's lifetime.
     */
    val mAdapter: BaseQuickAdapter<D, BaseViewHolder> by lazy {
        createAdapter()
    }

    /**
     * 集合的RecyclerView
     */
    protected lateinit var mRecyclerView: RecyclerView

    /**
     * One-based number of the page last requested. Example: after pages 1 and 2, load more sets it
     * to 3; if that fails it drops back to 2, so the next load more asks for page 3 again.
     */
    protected var mPage = 1

    protected fun setTitle(title: String) {
        findViewById<TextView>(R.id.tv_tab_title).text = title
    }

    protected fun setTextRightText(rightText: String) {
        // The right-hand view stays in its layout state until text or an icon is set for it.
        findViewById<TextView>(R.id.tv_right).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_right).text = rightText
    }

    protected fun setTextRightIcon(@DrawableRes icon: Int) {
        findViewById<TextView>(R.id.tv_right).visibility = View.VISIBLE
        // Places the icon at the left of the view with no other compound drawables.
        findViewById<TextView>(R.id.tv_right).setCompoundDrawablesWithIntrinsicBounds(
            icon,
            0,
            0,
            0
        )
    }

    protected val titleBar: View
        get() = findViewById<LinearLayout>(R.id.ll_bar)

    override fun initEvent() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        // Pull-to-refresh always restarts from page 1.
        mContentView!!.setOnRefreshListener {
            loadData(true)
        }
        findViewById<TextView>(R.id.tv_right).setOnClickListener {
            onRightTextClick()
        }
    }

    override fun initView() {
        super.initView()

        findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            getRecyclerViewLayoutManager()
        mAdapter.bindToRecyclerView(findViewById(R.id.recyclerView))
        mAdapter.setEmptyView(getEmptyView())

        // The adapter only triggers loadData(false) when the subclass opts in here.
        if (openLoadMore()) {
            mAdapter.setOnLoadMoreListener {
                loadData(false)
            }
        }

        // Assigned last, so reading mRecyclerView before initView completes throws because it is
        // lateinit.
        mRecyclerView = findViewById(R.id.recyclerView)
    }

    /**
     * 加载更多失败
     */
    override fun loadDataFailure() {
        super.loadDataFailure()
        // Undoes the increment made in loadData so the failed page is requested again.
        mPage--
        mAdapter.loadMoreFail()
    }

    override fun loadData(refresh: Boolean) {
        if (refresh) {
            mPage = 1
        } else {
            mPage += 1
        }

        loadListData(refresh)
    }

    /**
     * 获取空布局，开发者可以重写来自定义空布局
     */
    @LayoutRes
    open fun getEmptyView(): Int {
        return R.layout.view_empty_normal
    }

    /**
     * 加载成功后的集合
     *
     * @param data 集合
     */
    open fun setData(data: List<D>?) {
        // A page after the first is a further page to append. Otherwise it replaces
        // the list and ends the refresh animation.
        if (mPage > 1) {
            mAdapter.addData(data!!)
            mAdapter.loadMoreComplete()
        } else {
            mAdapter.setNewData(data)
            findViewById<SmartRefreshLayout>(R.id.view_content).finishRefresh()
        }
        // An empty page marks the end of the list, also right after a refresh. For example, page 4
        // returning zero items switches the load-more footer to its end state.
        if (data!!.isEmpty()) {
            mAdapter.loadMoreEnd()
        }
        // The content view is shown even for an empty list, where the adapter's empty layout is
        // displayed.
        showContent()
    }

    /**
     * 加载列表数据
     * 需要在这个方法调用presenter去执行请求数据
     *
     * @param isRefresh true 刷新进来，false 加载更多进来
     */
    abstract fun loadListData(isRefresh: Boolean)

    /**
     * 是否开启加载更多
     *
     * @return true开启，false不开启
     */
    abstract fun openLoadMore(): Boolean

    /**
     * 创建RecyclerView的Adapter
     */
    abstract fun createAdapter(): BaseQuickAdapter<D, BaseViewHolder>

    /**
     * 创建RecyclerView的LayoutManager
     */
    abstract fun getRecyclerViewLayoutManager(): RecyclerView.LayoutManager


    /**
     * The default does nothing; subclasses override it to handle taps on tv_right.
     */
    protected open fun onRightTextClick() {

    }
}
