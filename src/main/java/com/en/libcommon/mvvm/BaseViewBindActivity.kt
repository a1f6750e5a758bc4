/*
 * Base activity that takes a ViewBinding from subclasses, sets its root as the content view, then
 * runs a fixed setup sequence. That sequence is optional status-bar styling, optional EventBus
 * registration, and the hooks initData, initView, viewListener and viewModelListener in that
 * order. It also offers a lazily created loading dialog and hides the soft keyboard when a touch
 * lands outside the focused EditText. A further set of methods switches between a content view, a
 * loading view and a shared view for error or empty states. The state views are looked up by id in
 * the binding's root, so a subclass layout must contain them before those methods are used.
 */
package com.en.libcommon.mvvm

import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

import com.blankj.utilcode.util.KeyboardUtils
import com.en.libcommon.glideLoad
import com.gyf.immersionbar.ImmersionBar
import com.xx.baseuilibrary.R
import com.xx.baseuilibrary.dialog.LoadingDialog

import org.greenrobot.eventbus.EventBus

abstract class BaseViewBindActivity<VB : ViewBinding> : AppCompatActivity() {
    /**
     * Set only in onCreate; reading it earlier throws because it is lateinit, and the lazy state
     * views below depend on it.
     */
    lateinit var mBinding: VB
        protected set

    /**
     * Built on first use; dismissLoadingDialog in onDestroy also touches it, so it is created
     * there even if never shown.
     */
    private val mLoadingDialog by lazy { LoadingDialog(this) }

    /**
     * Resolved once on first access; if the layout lacks this id the lookup returns null and the
     * non-null property type makes that first access throw.
     */
    private val mLoadView: LinearLayout by lazy { mBinding.root.findViewById(R.id.viewLoading) }
    private val mOtherView: LinearLayout by lazy { mBinding.root.findViewById(R.id.viewOtherState) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setContentView and before the hooks in initOthers, which
        // usually reach views through mBinding.
        mBinding = viewBind()
        setContentView(mBinding.root)
        isInitImmersionBar()
        registerEventBus()
        initOthers(savedInstanceState)
    }

    /**
     * 初始化对象
     */
    abstract fun viewBind(): VB

    /**
     * <p>初始化ImmersionBar框架</p>
     **/
    private fun isInitImmersionBar() {
        if (immersionBarEnabled()) {
            initImmersionBar()
        }
    }

    /**
     * Every resource access resets the configuration with setToDefaults, so values such as
     * fontScale return to 1 and text sizes ignore the system font-size setting.
     */
    override fun getResources(): Resources {
        val resources = super.getResources()
        val configuration = Configuration()
        configuration.setToDefaults()
        resources.updateConfiguration(configuration, resources.displayMetrics)
        return resources
    }

    /**
     * Wrapped in runOnUiThread so callers on background threads can use it; on the main thread the
     * block runs at once.
     */
    open fun showLoadingDialog(msg: String = "加载中,请稍等...") {
        runOnUiThread {
            mLoadingDialog.setMessage(msg)
            mLoadingDialog.show()
        }
    }

    open fun dismissLoadingDialog() {
        runOnUiThread {
            mLoadingDialog.dismiss()
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null && ev.action == MotionEvent.ACTION_DOWN) {
            // Only ACTION_DOWN is checked, so a drag that starts inside the field never hides the
            // keyboard; the event is then passed to super in every case.
            isShouldHideKeyboard(
                currentFocus,
                ev
            ).takeIf { it }?.let { KeyboardUtils.hideSoftInput(this) }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Returns true only when the focused view is an EditText and the touch lies outside its
     * on-screen bounds; any other focused view, or none, gives false.
     */
    private fun isShouldHideKeyboard(v: View?, event: MotionEvent): Boolean {
        if (v is EditText) {
            val l = intArrayOf(0, 0)
            v.getLocationOnScreen(l)
            val left = l[0]
            val top = l[1]
            val bottom = top + v.height
            val right = left + v.width
            // Bounds are strict: for a field at left 100 and width 200, a rawX of 350, or of
            // exactly 100, counts as outside and gives true, while 150 with y also inside gives
            // false.
            return !(event.rawX > left && event.rawX < right && event.rawY > top
                    && event.rawY < bottom)
        }
        return false
    }

    /**
     * 状态栏浸入 布局适配软键盘等，
     *
     *  fitsSystemWindows(true)：解决状态栏和布局重叠问题
     *  keyboardEnable(true) ：默认false，如果为true则沉浸式状态栏框架会保证输入法弹出不会有兼容性bug
     *  statusBarColor(R.color.color_ffffff) 状态栏背景颜色
     *  autoDarkModeEnable(true)：根据背景色自动切换状态栏字体深浅
     */
    open fun initImmersionBar() {
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .keyboardEnable(true)
            .statusBarColor(R.color.color_ffffff)
            .autoDarkModeEnable(true)
            .init()
    }

    open fun immersionBarEnabled(): Boolean {
        return true
    }

    /**
     * 是否注册EventBus
     */
    protected open fun isRegisterEventBus(): Boolean {
        return false
    }

    /**
     * Unregistering is guarded by isRegistered, so nothing is unregistered when registration never
     * happened.
     */
    open override fun onDestroy() {
        super.onDestroy()
        dismissLoadingDialog()
        if (isRegisterEventBus()) {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this)
            }
        }
    }

    private fun registerEventBus() {
        if (isRegisterEventBus()) {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this)
            }
        }
    }

    /**
     * The hook order is fixed: data first, then views, then view listeners, then ViewModel
     * observers.
     */
    private fun initOthers(savedInstanceState: Bundle?) {
        initData(savedInstanceState)
        initView()
        viewListener()
        viewModelListener()
    }

    /**
     * 初始化所需的数据  activity 创建过程中
     *
     * @param savedInstanceState Bundle?
     */
    protected open fun initData(savedInstanceState: Bundle?) {

    }

    /**
     * 初始化View的细节
     */
    protected open fun initView() {

    }

    /**
     * View点击事件、控件改变事件等
     *
     */
    protected open fun viewListener() {

    }

    /**
     * View的模型数据改变观察
     *
     */
    protected open fun viewModelListener() {

    }

    /**
     * 根据状态 展示 界面：加载数据界面
     *
     * @param contentLayout View
     */
    open fun showLoadingView(contentLayout: View) {
        // After each of these calls exactly one of the loading view, the shared state view and the
        // content layout is visible.
        mLoadView.visibility = View.VISIBLE
        mOtherView.visibility = View.GONE
        contentLayout.visibility = View.GONE
    }

    /**
     * 根据状态 展示 界面:展示内容布局
     *
     * @param contentLayout View
     */
    open fun showContentView(contentLayout: View) {
        mLoadView.visibility = View.GONE
        mOtherView.visibility = View.GONE
        contentLayout.visibility = View.VISIBLE
    }

    /**
     * 根据状态 展示 界面:网络异常
     *
     * @param image Int[mipmap] =  R.mipmap.ic_net_error
     * @param text String = "暂无网络"
     * @param contentLayout View
     * @param buttonOnClick Function0<Unit>?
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
        // The click listener is replaced on every call; with a null buttonOnClick the button is
        // still shown but a click does nothing.
        mOtherView.findViewById<TextView>(R.id.viewOtherStateButton).apply { visibility = View.VISIBLE }.setOnClickListener {
            buttonOnClick?.invoke()
        }
    }

    /**
     * 根据状态 展示 界面:暂无数据
     *
     * @param image Int[mipmap] =  R.mipmap.ic_data_empty
     * @param text String = "暂无数据"
     * @param contentLayout View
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
        // The empty state hides the button that the error state shows, because the two states
        // share the same views.
        mOtherView.findViewById<TextView>(R.id.viewOtherStateButton).visibility = View.GONE
    }
}
