/*
 * Shows one of four state views from the fragment layout at a time: loading, content, error and no
 * network. initView finds these views, wires the retry and no-network clicks, and starts in the
 * loading state. Subclasses then switch to content with showContent, or report failures to
 * showError. showError picks the no-network view, the error view, or, for load-more failures, a
 * toast plus the loadDataFailure hook. Both clicks show loading again and call the subclass's
 * loadData(true).
 */
package com.xx.baseuilibrary.mvp.load

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.xx.baseuilibrary.R
import com.xx.baseuilibrary.mvp.BaseMvpFragment
import com.xx.baseuilibrary.mvp.presenter.BaseMvpPresenter
import java.net.ConnectException

/**
 * Fragment父类
 * 封装了加载逻辑
 */
abstract class BaseMvpLoadFragment<out ContentView : View, Data, M, V : BaseMvpLoadView<Data>, P : BaseMvpPresenter<M, V>> : BaseMvpFragment<M, V, P>() {

    /**
     * 加载中视图
     */
    private var viewLoading: View? = null

    /**
     * 请求成功视图
     */
    protected var mContentView: @UnsafeVariance ContentView? = null
        /**
         * Only initLoadView assigns it, so subclasses can read the content view but not replace
         * it.
         */
        private set

    /**
     * 请求失败视图
     */
    private var viewError: View? = null

    /**
     * 无网络视图
     */
    private var viewCheckNet: View? = null


    /**
     * Holds the state views in the order loading, content, error, no network; showView walks this
     * list, so it is only usable between initLoadView and onDestroyView.
     */
    private var mViews: ArrayList<View>? = null

    /**
     * Both sit inside the no-network view and are rewritten on every showCheckNet call.
     */
    private var tvEmptyView: TextView? = null
    private var ivEmptyView: ImageView? = null

    override fun initView(view: View) {
        initLoadView(view!!)
    }

    private fun initLoadView(view: View) {
        viewLoading = view.findViewById(R.id.view_loading)
        mContentView = view.findViewById<View>(R.id.view_content) as ContentView
        viewError = view.findViewById(R.id.view_error)
        viewCheckNet = view.findViewById(R.id.view_check_net)
        tvEmptyView = viewCheckNet!!.findViewById(R.id.tvEmptyView)
        ivEmptyView = viewCheckNet!!.findViewById(R.id.ivEmptyView)

        // Each missing id fails at once with a message naming it, instead of failing later inside
        // showView.
        viewLoading ?: throw NullPointerException("viewLoading没有被设置在布局中")
        mContentView ?: throw NullPointerException("view_content没有被设置在布局中")
        viewError ?: throw NullPointerException("view_error没有被设置在布局中")
        viewCheckNet ?: throw NullPointerException("view_check_net没有被设置在布局中")

        mViews = ArrayList()
        mViews!!.add(viewLoading!!)
        mViews!!.add(mContentView!!)
        mViews!!.add(viewError!!)
        mViews!!.add(viewCheckNet!!)

        //点击重试按钮
        viewError!!.findViewById<View>(R.id.tv_retry).setOnClickListener { viewRetryClick() }

        //无网络视图
        viewCheckNet!!.setOnClickListener { viewCheckNet() }

        // Nothing but the loading view is visible until a subclass reports content or an error.
        showLoading()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // After this, showView has no list to walk, so no state switch may run once the view is
        // destroyed.
        mViews?.let {
            it.clear()
            mViews = null
        }
    }

    /**
     * 显示View目标视图
     *
     * @param view 目标视图
     */
    protected fun showView(view: View?) {
        for (view1 in mViews!!) {
            // Exactly the matching view becomes VISIBLE; passing null or a view outside the list
            // hides all four.
            view1.visibility = if (view1 == view) View.VISIBLE else View.GONE
        }
    }

    /**
     * 点击无网络显示视图
     */
    protected open fun viewCheckNet() {
        showLoading()
        loadData(true)
    }

    /**
     * 显示加载视图
     */
    fun showLoading() {
        showView(viewLoading)
    }

    /**
     * 显示内容视图
     */
    protected fun showContent() {
        showView(mContentView)
    }

    /**
     * 显示错误视图
     */
    private fun showError() {
        showView(viewError)
    }

    /**
     * 点击重试的时候回调
     */
    protected open fun viewRetryClick() {
        showLoading()
        loadData(true)
    }

    /**
     * 显示无网络视图
     */
    protected open fun showCheckNet(emptyText: String = "暂无网络", emptySrc: Int = R.mipmap.ic_data_empty) {
        // With the defaults this shows the "暂无网络" text and the ic_data_empty image; callers can
        // reuse the same view for other empty states.
        tvEmptyView!!.text = emptyText
        ivEmptyView!!.setImageResource(emptySrc)
        showView(viewCheckNet)
    }

    /**
     * 显示请求错误
     *
     * @param throwable 异常
     * @param refresh true 刷新，false加载更多
     */
    fun showError(throwable: Throwable, refresh: Boolean) {
        // A ConnectException or that exact message goes to the no-network view whether refreshing
        // or not. Any other error shows the error view on refresh, but on load more it only shows
        // a toast and keeps the list visible.
        if (throwable is ConnectException || throwable.message == "网络错误") {
            showCheckNet()
        } else {
            if (refresh) {
                showError()
            } else {
                showToast(throwable.message)
                loadDataFailure()
            }
        }

    }

    /**
     * 加载数据
     *
     * @param refresh true 刷新进来，false 加载更多进来
     */
    protected abstract fun loadData(refresh: Boolean)

    /**
     * 加载更多失败
     */
    open fun loadDataFailure() { /*说明： 因为只有在刷新的时候才会用到RefreshLayout的动画，所以如果刷新失败，直接回调无网络或错误就好了*/
    }

}
