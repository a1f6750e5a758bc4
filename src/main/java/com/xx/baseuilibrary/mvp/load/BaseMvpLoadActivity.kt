/*
 * Drives a screen that shows one of four sibling panels at a time: loading, content, error or
 * no-network. initData finds and checks the panels, wires both retry targets to show loading and
 * call loadData(true), then starts in the loading state. Subclasses implement loadData and report
 * failures through showError, which picks a panel or a toast from the cause and the refresh flag.
 */
package com.xx.baseuilibrary.mvp.load

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.xx.baseuilibrary.R
import com.xx.baseuilibrary.mvp.BaseMvpActivity
import com.xx.baseuilibrary.mvp.presenter.BaseMvpPresenter

import java.net.ConnectException

/**
 * 适用于初始化后直接显示 加载中
 * 需要根据实际加载结果选择显示 正常内容、缺省页、错误页、没网页
 * 共需要提供4个View，其id分别必须为：view_loading、view_content、view_error、view_check_net
 */
abstract class BaseMvpLoadActivity<ContentView : View, Data, M, V : BaseMvpLoadView<Data>, P : BaseMvpPresenter<M, V>> :
        BaseMvpActivity<M, V, P>() {
    protected var mContentView: ContentView? = null
        private set

    private var viewLoading: View? = null
    private var viewError: View? = null
    private var viewCheckNet: View? = null
    private var tvEmptyView: TextView? = null
    private var ivEmptyView: ImageView? = null
    /**
     * Holds the four panels in a fixed order for showView, so it is null before initData and after
     * onDestroy.
     */
    private var mViews: ArrayList<View>? = null

    override fun initData() {
        initLoadView()
    }

    private fun initLoadView() {
        viewLoading = findViewById(R.id.view_loading)
        mContentView = findViewById<ContentView>(R.id.view_content)
        viewError = findViewById(R.id.view_error)
        viewCheckNet = findViewById(R.id.view_check_net)
        // The empty-state text and image sit inside the no-network panel, and showCheckNet fills
        // them in.
        tvEmptyView = viewCheckNet!!.findViewById(R.id.tvEmptyView)
        ivEmptyView = viewCheckNet!!.findViewById(R.id.ivEmptyView)

        if (viewLoading == null) {
            throw NullPointerException("view_loading没有被设置在布局中")
        }
        if (mContentView == null) {
            throw NullPointerException("view_content没有被设置在布局中")
        }
        if (viewError == null) {
            throw NullPointerException("view_error没有被设置在布局中")
        }
        if (viewCheckNet == null) {
            throw NullPointerException("view_check_net没有被设置在布局中")
        }
        mViews = ArrayList<View>()
        mViews!!.add(viewLoading as View)
        mViews!!.add(mContentView as ContentView)
        mViews!!.add(viewError as View)
        mViews!!.add(viewCheckNet as View)
        // Both retry paths reload with refresh true, so a later non-network failure shows the
        // error panel instead of a toast.
        viewError!!.findViewById<View>(R.id.tv_retry).setOnClickListener {
            showLoading()
            loadData(true)
        }
        viewCheckNet!!.setOnClickListener {
            showLoading()
            loadData(true)
        }
        showLoading()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (mViews != null) {
            mViews!!.clear()
            mViews = null
        }
    }

    /**
     * 加载页面
     * @param refresh 判断页面是否是刷新的
     */
    protected abstract fun loadData(refresh: Boolean)

    /**
     * 加载失败
     */
    open fun loadDataFailure() {}


    /**
     * 显示控件
     * @param view 要显示的控件
     */
    protected fun showView(view: View?) {
        // Matches by identity: the given panel becomes VISIBLE and the other three GONE, and a
        // view not in the list hides all four.
        for (v in mViews!!) {
            v.visibility = if (v === view) View.VISIBLE else View.GONE
        }
    }

    fun showLoading() {
        showView(viewLoading)
    }

    fun showContent() {
        showView(mContentView)
    }

    private fun showError() {
        showView(viewError)
    }

    fun showCheckNet(emptyText: String = "暂无网络", emptySrc: Int = R.mipmap.ic_data_empty) {
        tvEmptyView!!.text = emptyText
        ivEmptyView!!.setImageResource(emptySrc)
        showView(viewCheckNet)
    }

    /**
     * 显示错误，并根据是否是刷新 显示相应的错误提示
     *
     * @param refresh 判断页面是否是刷新的
     */
    fun showError(throwable: Throwable, refresh: Boolean) {
        // A ConnectException, or exactly this message, shows the no-network panel whatever refresh
        // is. Any other error with refresh false toasts its message and calls loadDataFailure;
        // with refresh true it shows the error panel.
        if (throwable is ConnectException || throwable.message == "与网络断开连接") {
            showCheckNet()
        } else {
            if (!refresh) {
                showToast(throwable.message)
                loadDataFailure()
            } else {
                showError()
            }
        }
    }
}
