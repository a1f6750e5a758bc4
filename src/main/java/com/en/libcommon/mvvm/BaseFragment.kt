/*
 * Base fragment that inflates the layout from resourceId(), then runs the subclass hooks initData,
 * initView, viewListener and viewModelListener, in that order, once the view exists. Each
 * lifecycle callback is forwarded to an ImmersionProxy after the super call, which keeps the
 * system-bar setup in step with the fragment. EventBus registration is opt-in through
 * isRegisterEventBus(): it happens in onCreate and is undone in onDestroy. The show*View methods
 * switch one content view against the layout's loading and other-state views, and a lazily built
 * LoadingDialog is shown or dismissed on the UI thread.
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
import com.en.libcommon.R
import com.en.libcommon.glideLoad
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.components.ImmersionOwner
import com.gyf.immersionbar.components.ImmersionProxy
import com.xx.baseuilibrary.dialog.LoadingDialog
import org.greenrobot.eventbus.EventBus

@Deprecated("@see #BaseViewBindingFragment()")
abstract class BaseFragment : Fragment(), ImmersionOwner {
    /**
     * Receives every forwarded lifecycle and visibility event, so overrides must keep calling it
     * after super.
     */
    private val mImmersionProxy = ImmersionProxy(this)
    lateinit var mContext: Context
        protected set
    /**
     * Built on first show or dismiss from mContext, so it must not be touched before onAttach has
     * run.
     */
    private val mLoadingDialog by lazy { LoadingDialog(mContext) }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Until this runs, reading mContext throws UninitializedPropertyAccessException.
        mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(resourceId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the view is created, so the hooks can look up views; data is set up before
        // the views and listeners that use it.
        initOthers(savedInstanceState)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        mImmersionProxy.setUserVisibleHint(isVisibleToUser)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mImmersionProxy.onCreate(savedInstanceState)
        // Paired with the unregister in onDestroy; both depend on isRegisterEventBus(), so its
        // result should not change during the fragment's life.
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
        // The isRegistered check keeps the call from failing when registration never happened.
        if (isRegisterEventBus() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Ties the dialog to the view's life, so it is not left showing after the view is gone.
        dismissLoadingDialog()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        mImmersionProxy.onHiddenChanged(hidden)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        mImmersionProxy.onConfigurationChanged(newConfig)
    }

    override fun initImmersionBar() {
        // Status and navigation bar colors are fixed here for every subclass; override this to use
        // other colors.
        ImmersionBar.with(this).fitsSystemWindows(true)
            .keyboardEnable(false)
            .statusBarColor(com.xx.baseuilibrary.R.color.color_f5c400)
            .navigationBarColor(com.xx.baseuilibrary.R.color.color_ffffff)
            .autoDarkModeEnable(true)
            .init()
    }

    override fun immersionBarEnabled(): Boolean {
        return true
    }

    override fun onLazyBeforeView() {

    }

    override fun onLazyAfterView() {

    }

    override fun onVisible() {

    }

    override fun onInvisible() {

    }

    /**
     * 获取fragment布局
     */
    protected abstract fun resourceId(): Int

    /**
     * 是否注册事件分发
     *
     * @return true绑定事件分发，false不绑定
     */
    protected open fun isRegisterEventBus(): Boolean {
        return false
    }

    /**
     * 初始化数据
     *
     * @param savedInstanceState 缓存信息，配合 onSaveInstanceState() 使用
     */
    protected open fun initData(savedInstanceState: Bundle?) {}

    /**
     * 初始化控件
     */
    protected open fun initView() {}

    /**
     * 初始化点击事件
     */
    protected open fun viewListener() {}

    /**
     * 初始化ViewModel监听
     */
    protected open fun viewModelListener() {}

    /**
     * initData()、initView()、viewListener()、viewModelListener() 集成
     */
    private fun initOthers(savedInstanceState: Bundle?) {
        initData(savedInstanceState)
        initView()
        viewListener()
        viewModelListener()
    }

    /**
     * 显示加载中
     */
    open fun showLoadingView(contentLayout: View) {
        // view!! throws if this is called before onCreateView or after onDestroyView. The ?. only
        // skips the change when the layout lacks viewLoading or viewOtherState.
        view!!.findViewById<LinearLayout>(R.id.viewLoading)?.visibility = View.VISIBLE
        view!!.findViewById<LinearLayout>(R.id.viewOtherState)?.visibility = View.GONE
        contentLayout.visibility = View.GONE
    }

    /**
     * 显示加载成功
     */
    open fun showContentView(contentLayout: View) {
        view!!.findViewById<LinearLayout>(R.id.viewLoading)?.visibility = View.GONE
        view!!.findViewById<LinearLayout>(R.id.viewOtherState)?.visibility = View.GONE
        contentLayout.visibility = View.VISIBLE
    }

    /**
     * 显示加载错误
     */
    open fun showLoadingErrorView(
        contentLayout: View,
        image: Int = com.xx.baseuilibrary.R.mipmap.ic_net_error,
        text: String = "暂无网络",
        buttonOnClick: (() -> Unit)? = null
    ) {
        view!!.findViewById<LinearLayout>(R.id.viewLoading)?.visibility = View.GONE
        view!!.findViewById<LinearLayout>(R.id.viewOtherState)?.visibility = View.VISIBLE
        contentLayout.visibility = View.GONE
        // These lookups have no null check, so the layout must contain viewOtherStateImage,
        // viewOtherStateText and viewOtherStateButton.
        view!!.findViewById<ImageView>(R.id.viewOtherStateImage).glideLoad(image)
        view!!.findViewById<TextView>(R.id.viewOtherStateText).text = text
        view!!.findViewById<TextView>(R.id.viewOtherStateButton).apply {
            // The error state shows the retry button; with no buttonOnClick, a tap does nothing.
            visibility = View.VISIBLE
            setOnClickListener {
                buttonOnClick?.invoke()
            }
        }
    }

    /**
     * 显示加载空数据
     */
    open fun showLoadingEmptyView(
        contentLayout: View,
        image: Int = com.xx.baseuilibrary.R.mipmap.ic_data_empty,
        text: String = "暂无数据",
        buttonOnClick: (() -> Unit)? = null
    ) {
        view!!.findViewById<LinearLayout>(R.id.viewLoading)?.visibility = View.GONE
        view!!.findViewById<LinearLayout>(R.id.viewOtherState)?.visibility = View.VISIBLE
        contentLayout.visibility = View.GONE
        view!!.findViewById<ImageView>(R.id.viewOtherStateImage).glideLoad(image)
        view!!.findViewById<TextView>(R.id.viewOtherStateText).text = text
        view!!.findViewById<TextView>(R.id.viewOtherStateButton).apply {
            // The empty state hides the button, so buttonOnClick only runs if something makes the
            // button visible again.
            visibility = View.GONE
            setOnClickListener {
                buttonOnClick?.invoke()
            }
        }
    }

    /**
     * 展示dialog
     */
    fun showLoadingDialog(msg: String = "加载中,请稍等...") {
        // Lets callers on background threads show the dialog; requireActivity throws if the
        // fragment is not attached.
        requireActivity().runOnUiThread {
            mLoadingDialog.setMessage(msg)
            mLoadingDialog.show()
        }
    }

    /**
     * 消失dialog
     */
    fun dismissLoadingDialog() {
        requireActivity().runOnUiThread {
            mLoadingDialog.dismiss()
        }
    }

    private fun registerEventBus() {
        // The isRegistered check keeps a second onCreate on the same instance from registering
        // twice, which EventBus would reject.
        if (isRegisterEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

}
