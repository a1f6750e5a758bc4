/*
 * Gives a lazily loaded fragment the same paged list behaviour as the list activity. mPage tracks
 * the requested page, loadListData is the subclass's request hook, setData merges results, and
 * loadDataFailure rolls back failed load-more pages. Views are looked up through the fragment's
 * root view. The adapter belongs to the fragment instance rather than its view, so bindAdapter
 * detaches it from any earlier RecyclerView before binding. The empty layout can be switched off
 * with emptyViewEnable, and setData accepts a null result.
 */
package com.xx.baseuilibrary.mvp.load

import android.view.View
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.xx.baseuilibrary.R
import com.xx.baseuilibrary.lazy.BaseMvpLoadLazyFragment
import com.xx.baseuilibrary.mvp.presenter.BaseMvpPresenter

/**
 * BaseMvpLoadListFragment是BaseMvpLoadLazyFragment的子类，使用MVP做请求数据
 * 该父类也做了列表刷新与加载更多的逻辑和BaseQuickAdapter 的封装
 * @param D BaseQuickAdapter里面集合的对象
 */
abstract class BaseMvpLoadListFragment<D, M, V : BaseMvpLoadView<List<D>?>, P : BaseMvpPresenter<M, V>> : BaseMvpLoadLazyFragment<SmartRefreshLayout, List<D>?, M, V, P>() {

    override fun getFragmentLayoutId(): Int {
        return R.layout.fragment_list
    }

    /**
     * Lives as long as the fragment instance, so it outlives a destroyed and recreated view.
     */
    val mAdapter: BaseQuickAdapter<D, BaseViewHolder> by lazy {
        createAdapter()
    }

    /**
     * 集合的RecyclerView
     */
    protected val mRecyclerView: RecyclerView by lazy {
        view!!.findViewById<RecyclerView>(R.id.recyclerView)
    }

    /**
     * One-based number of the page last requested; set to 1 on refresh and raised by one before
     * each load more.
     */
    protected var mPage = 1


    override fun initEvent(view: View) {
        // Pull-to-refresh always restarts from page 1.
        mContentView!!.setOnRefreshListener {
            loadData(true)
        }
    }

    override fun initView(view: View) {
        super.initView(view)

        this.view!!.findViewById<RecyclerView>(R.id.recyclerView)
            .layoutManager = getRecyclerViewLayoutManager()
        bindAdapter(this.view!!.findViewById(R.id.recyclerView))
        // Only read here, so a subclass must set emptyViewEnable before initView runs for the
        // change to apply.
        if (emptyViewEnable) {
            mAdapter.setEmptyView(getEmptyView())
        }
        // Without this opt-in the adapter never calls loadData(false).
        if (openLoadMore()) {
            mAdapter.setOnLoadMoreListener {
                loadData(false)
            }
        }
    }

    /**
     * 加载更多失败
     */
    override fun loadDataFailure() {
        super.loadDataFailure()
        // Example: a failed request for page 3 returns mPage to 2, so the next load more asks for
        // page 3 again.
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
        // A page after the first is appended. Otherwise it replaces the list and stops the
        // pull-to-refresh animation.
        if (mPage > 1) {
            // A null later page appends nothing instead of failing.
            mAdapter.addData(data.orEmpty())
            mAdapter.loadMoreComplete()
        } else {
            mAdapter.setNewData(data)
            view!!.findViewById<SmartRefreshLayout>(R.id.view_content).finishRefresh()
        }
        // A null or empty result ends load-more for this list.
        if (data.isNullOrEmpty()) {
            mAdapter.loadMoreEnd()
        }
        // The content view is shown even when empty, so the adapter's empty layout, if enabled, is
        // what appears.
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
     * 获取刷新组件
     */
    protected val refreshView: RefreshLayout
        get() = view!!.findViewById<SmartRefreshLayout>(R.id.view_content)

    /**
     * Same refresh layout as refreshView, looked up again on each read.
     */
    protected val mRefreshView: RefreshLayout get() = refreshView

    /**
     * True by default, so the adapter shows getEmptyView's layout when it has no items.
     */
    protected var emptyViewEnable = true

    /**
     * Binds the adapter to the given RecyclerView, clearing the RecyclerView of an earlier view.
     */
    private fun bindAdapter(recyclerView: RecyclerView) {
        // Uses reflection to null the adapter's private mRecyclerView field, so it no longer
        // points at a RecyclerView from an earlier view. This depends on the field name: if the
        // library has no such field, getDeclaredField throws NoSuchFieldException.
        BaseQuickAdapter::class.java.getDeclaredField("mRecyclerView")
            .apply { isAccessible = true }
            .set(mAdapter, null)
        mAdapter.bindToRecyclerView(recyclerView)
    }

}
