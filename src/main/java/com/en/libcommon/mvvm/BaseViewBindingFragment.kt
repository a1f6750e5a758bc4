/*
 * Base fragment that builds its view through the subclass's viewBind and forwards each lifecycle
 * and visibility callback to an ImmersionProxy, which applies the bar style from initImmersionBar.
 * It can also register with the default EventBus. Once the view exists it calls initData,
 * initView, viewListener and viewModelListener in that order. The binding is held only between
 * onCreateView and onDestroyView. The loading, content, error and empty helpers look up views in
 * the binding's root, so they work only in that window.
 */
package com.en.libcommon.mvvm

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.en.libcommon.glideLoad
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.components.ImmersionOwner
import com.gyf.immersionbar.components.ImmersionProxy
import com.xx.baseuilibrary.R
import com.xx.baseuilibrary.dialog.LoadingDialog
import org.greenrobot.eventbus.EventBus

/**
 * ViewBinding Fragment基类
 */
abstract class BaseViewBindingFragment<VB : ViewBinding?>(contentLayoutId: Int) :
    Fragment(contentLayoutId),
    ImmersionOwner {

    /**
     * Set in onCreateView and cleared in onDestroyView; while null, the !! reads in mLoadView,
     * mOtherView and onCreateView throw.
     */
    protected var mBinding: VB? = null

    /**
     * Assigned in onAttach; reading it before then throws UninitializedPropertyAccessException.
     */
    protected lateinit var mContext: Context

    private val mImmersionProxy = ImmersionProxy(this)

    /**
     * Created on the first show or dismiss call, which needs mContext from onAttach; the same
     * instance is then reused.
     */
    private val mLoadingDialog: LoadingDialog by lazy {
        LoadingDialog(mContext)
    }

    private val mLoadView: LinearLayout
        // Looked up in the current view on each use; the layout returned by viewBind must contain
        // viewLoading, or the cast throws.
        get() = mBinding!!.root.findViewById(R.id.viewLoading) as LinearLayout

    /**
     * Like mLoadView, the bound layout must contain viewOtherState, which also holds the image,
     * text and button used by the error and empty states.
     */
    private val mOtherView: LinearLayout
        get() = mBinding!!.root.findViewById(R.id.viewOtherState) as LinearLayout


    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    abstract fun viewBind(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): VB?

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Because onCreateView is overridden without calling super, this binding's root is the
        // view, not a layout inflated from contentLayoutId.
        mBinding = viewBind(inflater, container, savedInstanceState)
        return mBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initOthers(savedInstanceState)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        mImmersionProxy.setUserVisibleHint(isVisibleToUser)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mImmersionProxy.onCreate(savedInstanceState)
        registerEventBus()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mImmersionProxy.onActivityCreated(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        mImmersionProxy.onResume()
    }

    override fun onPause() {
        super.onPause()
        mImmersionProxy.onPause()
    }


    override fun onDestroy() {
        super.onDestroy()
        mImmersionProxy.onDestroy()
        // The isRegistered check skips unregistering when registration never happened.
        if (isRegisterEventBus() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismissed here so the dialog does not outlive the view; the call goes through
        // requireActivity onto the UI thread.
        dismissLoadingDialog()
        if (mBinding != null) {
            mBinding = null
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        mImmersionProxy.onHiddenChanged(hidden)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        mImmersionProxy.onConfigurationChanged(newConfig)
    }

    override fun immersionBarEnabled(): Boolean {
        return true;
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .keyboardEnable(false)
            .statusBarColor(R.color.color_f5c400)
            .navigationBarColor(R.color.color_ffffff)
            .autoDarkModeEnable(true)
            .init()
    }

    override fun onVisible() {

    }

    override fun onInvisible() {

    }

    override fun onLazyBeforeView() {

    }

    override fun onLazyAfterView() {

    }

    protected open fun initData(savedInstanceState: Bundle?) {

    }

    protected open fun initView() {

    }

    protected open fun viewListener() {

    }

    protected open fun viewModelListener() {

    }

    protected open fun isRegisterEventBus(): Boolean = false

    fun showLoadingDialog(msg: String = "加载中,请稍等...") {
        // Posted to the UI thread so callers may be on a background thread; requireActivity throws
        // if the fragment is not attached.
        requireActivity().runOnUiThread {
            mLoadingDialog.setMessage(msg)
            mLoadingDialog.show()
        }
    }

    fun dismissLoadingDialog() {
        requireActivity().runOnUiThread {
            mLoadingDialog.dismiss()
        }
    }

    private fun registerEventBus() {
        // Runs from onCreate, before the view exists; the isRegistered check avoids the exception
        // EventBus throws on a second register of the same subscriber.
        if (isRegisterEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Called from onViewCreated, after mBinding is set, so these hooks may use the binding.
     */
    private fun initOthers(savedInstanceState: Bundle?) {
        initData(savedInstanceState)
        initView()
        viewListener()
        viewModelListener()
    }

    /**
     * Each show helper leaves exactly one of the loading view, the other-state view and the
     * caller's content view visible.
     */
    protected open fun showLoadingView(contentLayout: View) {
        mLoadView.visibility = View.VISIBLE
        mOtherView.visibility = View.GONE
        contentLayout.visibility = View.GONE
    }

    protected open fun showContentView(contentLayout: View) {
        mLoadView.visibility = View.GONE
        mOtherView.visibility = View.GONE
        contentLayout.visibility = View.VISIBLE
    }

    /**
     * Shows the other-state panel with a visible button; each call replaces the click listener,
     * and a null buttonOnClick makes the button do nothing.
     */
    protected open fun showLoadingErrorView(
        contentLayout: View,
        image: Int = R.mipmap.ic_net_error,
        text: String = "暂无网络",
        buttonOnClick: (() -> Unit)? = null
    ) {
        mLoadView.visibility = View.GONE
        contentLayout.visibility = View.GONE
        mOtherView.visibility = View.VISIBLE

        mOtherView.findViewById<ImageView>(R.id.viewOtherStateImage).glideLoad(image)
        mOtherView.findViewById<TextView>(R.id.viewOtherStateText).text = text
        mOtherView.findViewById<TextView>(R.id.viewOtherStateButton).visibility = View.VISIBLE
        mOtherView.findViewById<TextView>(R.id.viewOtherStateButton).setOnClickListener {
            buttonOnClick?.invoke()
        }
    }

    /**
     * Uses the same panel as the error state but hides the button, leaving any earlier listener
     * attached.
     */
    protected open fun showLoadingEmptyView(
        contentLayout: View,
        image: Int = R.mipmap.ic_data_empty,
        text: String = "暂无数据"
    ) {
        mLoadView.visibility = View.GONE
        contentLayout.visibility = View.GONE
        mOtherView.visibility = View.VISIBLE

        mOtherView.findViewById<ImageView>(R.id.viewOtherStateImage).glideLoad(image)
        mOtherView.findViewById<TextView>(R.id.viewOtherStateText).text = text
        mOtherView.findViewById<TextView>(R.id.viewOtherStateButton).visibility = View.GONE
    }
}
