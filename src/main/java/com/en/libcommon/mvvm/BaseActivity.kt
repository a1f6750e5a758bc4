/*
 * Base activity whose onCreate sets the layout, optionally applies the immersive status bar and
 * registers with EventBus. It then calls the subclass hooks initData, initView, viewListener and
 * viewModelListener in that order. It also pins the font scale and hides the soft keyboard when a
 * touch lands outside the focused EditText. A loading dialog is created lazily. The show* methods
 * switch between a content view, a loading view and an error-or-empty view found by fixed ids, and
 * View extensions let any view act as the content.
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

import com.blankj.utilcode.util.KeyboardUtils
import com.en.libcommon.R
import com.en.libcommon.glideLoad
import com.en.libcommon.singleClick
import com.gyf.immersionbar.ImmersionBar
import com.xx.baseuilibrary.dialog.LoadingDialog

import org.greenrobot.eventbus.EventBus

/**
 * Subclasses must supply layoutResID; every other hook has an empty or default body.
 */
@Deprecated("@see #BaseViewBindActivity()")
abstract class BaseActivity : AppCompatActivity(){


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 布局
        setContentView(layoutResID())
        // 初始化沉浸式状态栏
        isInitImmersionBar()
        //EventBus
        registerEventBus()

        // Hooks run after setContentView, so findViewById inside initData or initView sees the
        // layout.
        initOthers(savedInstanceState)
    }

    /**
     * 是否可以使用沉浸式
     */
    private fun isInitImmersionBar() {
        if (immersionBarEnabled()) {
            initImmersionBar()
        }

    }

    /***
     * 禁止字体修改
     * @return
     */
    override fun getResources(): Resources {
        // Every call applies a fresh default Configuration, which sets fontScale back to 1 so the
        // system font size does not change text here; the other fields that setToDefaults clears
        // are applied too.
        val resources = super.getResources()
        val configuration = Configuration()
        configuration.setToDefaults()
        resources.updateConfiguration(configuration, resources.displayMetrics)
        return resources
    }


    //获取布局ID
    protected abstract fun layoutResID(): Int

    /**
     * 是否使用沉浸式状态栏
     */
    open fun immersionBarEnabled(): Boolean {
        // Return false to skip initImmersionBar entirely.
        return true
    }


    protected open fun initData(savedInstanceState: Bundle?) {

    }

    protected open fun initView() {

    }

    protected open fun viewListener() {

    }

    protected open fun viewModelListener() {

    }

    open fun showLoadingDialog(msg: String = "加载中,请稍等...") {
        // Both dialog methods post to the UI thread, so they may be called from background
        // threads.
        runOnUiThread(object : Runnable {
            override fun run() {
                mLoadingDialog.setMessage(msg)
                mLoadingDialog.show()
            }
        })
    }

    open fun dismissLoadingDialog() {
        runOnUiThread(object : Runnable {
            override fun run() {
                mLoadingDialog.dismiss()
            }
        })
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null && ev.action == MotionEvent.ACTION_DOWN) {
            //获得当前得到焦点的View
            val v: View? = currentFocus
            // Checked only on ACTION_DOWN, and the event always goes on to super, so hiding the
            // keyboard never consumes the touch.
            if (isShouldHideKeyboard(v, ev)) { //调用方法判断是否需要隐藏键盘
                KeyboardUtils.hideSoftInput(this)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    private fun isShouldHideKeyboard(v: View?, event: MotionEvent): Boolean {
        if (v is EditText) {
            val l = intArrayOf(0, 0)
            v.getLocationOnScreen(l)
            val left = l[0]
            val top = l[1]
            val bottom: Int = top + v.height
            val right: Int = left + v.width
            // Bounds are strict, so a touch exactly on an edge counts as outside. An EditText at
            // screen (100, 200) sized 300×50 spans x 100–400 and y 200–250: rawY 220 at rawX 150
            // keeps the keyboard, while rawY 260 hides it.
            return !(event.rawX > left && event.rawX < right && event.rawY > top && event.rawY < bottom)
        }
        return false
    }

    /******** 沉浸式状态栏 start *********/

    open fun initImmersionBar() {
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .keyboardEnable(false)
            .statusBarColor(com.xx.baseuilibrary.R.color.color_f5c400)
            .autoDarkModeEnable(true)
            .init()
    }
    /******** 沉浸式状态栏 end *********/


    /******** EventBus start *********/

    /**
     * 是否注册EventBus
     *
     * @return
     */
    protected open fun isRegisterEventBus(): Boolean {
        // Override to true to register in onCreate. onDestroy unregisters under the same check, so
        // the value should stay constant for the activity's life.
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        // This reaches mLoadingDialog, so a dialog that was never shown is created here just to be
        // dismissed.
        dismissLoadingDialog()
        if (isRegisterEventBus() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    private fun registerEventBus() {
        if (isRegisterEventBus()) {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this)
            }
        }
    }
    /******** EventBus end *********/

    private fun initOthers(savedInstanceState: Bundle?) {
        //初始化获取传递参数
        initData(savedInstanceState)

        //初始化页面布局内容
        initView()

        //视图事件监听(RadioGroup、RadioButton、EditText、RecyclerView、SwipeRefreshLayout、ListView等视图监听事件内容)
        viewListener()

        //监听数据
        viewModelListener()

    }

    private val mLoadingDialog by lazy {
        LoadingDialog(this)
    }


    /**
     * Defaults are looked up with findViewById at call time. Because viewLoadingView is non-null
     * here, a layout without viewLoading throws unless a view is passed in.
     */
    open fun showLoadingView(
        contentLayout: View,
        viewLoadingView: View = findViewById<LinearLayout>(R.id.viewLoading),
        viewOtherStateView: View? = findViewById<LinearLayout>(R.id.viewOtherState)
    ) {
        viewLoadingView.visibility = View.VISIBLE
        viewOtherStateView?.visibility = View.GONE
        contentLayout.visibility = View.GONE
    }

    open fun showContentView(
        contentLayout: View,
        viewOtherStateView: View? = findViewById<LinearLayout>(R.id.viewOtherState),
        viewLoadingView: View? = findViewById<LinearLayout>(R.id.viewLoading)
    ) {
        viewLoadingView?.visibility = View.GONE
        viewOtherStateView?.visibility = View.GONE
        contentLayout.visibility = View.VISIBLE
    }

    open fun showLoadingErrorView(
        contentLayout: View,
        image: Int = com.xx.baseuilibrary.R.mipmap.ic_net_error,
        text: String = "暂无网络",
        viewOtherStateView: View? = findViewById<LinearLayout>(R.id.viewOtherState),
        viewLoadingView: View? = findViewById<LinearLayout>(R.id.viewLoading),
        buttonOnClick: (() -> Unit)? = null
    ) {
        // ivBack is optional and finishes the activity when present, but the three viewOtherState
        // child views are required.
        findViewById<ImageView>(R.id.ivBack)?.singleClick {
            finish()
        }
        viewLoadingView?.visibility = View.GONE
        viewOtherStateView?.visibility = View.VISIBLE
        contentLayout.visibility = View.GONE
        findViewById<ImageView>(R.id.viewOtherStateImage).glideLoad(image)
        findViewById<TextView>(R.id.viewOtherStateText).text = text
        // The button is only made visible here, never hidden, and the click listener is replaced
        // on every call.
        if (buttonOnClick != null) findViewById<TextView>(R.id.viewOtherStateButton).visibility = View.VISIBLE
        findViewById<TextView>(R.id.viewOtherStateButton).setOnClickListener {
            buttonOnClick?.invoke()
        }
    }

    open fun showLoadingEmptyView(
        contentLayout: View,
        image: Int = com.xx.baseuilibrary.R.mipmap.ic_data_empty,
        text: String = "暂无数据",
        viewOtherStateView: View? = findViewById<LinearLayout>(R.id.viewOtherState),
        viewLoadingView: View? = findViewById<LinearLayout>(R.id.viewLoading),
        buttonOnClick: (() -> Unit)? = null
    ) {
        findViewById<ImageView>(R.id.ivBack)?.singleClick {
            finish()
        }
        viewLoadingView?.visibility = View.GONE
        viewOtherStateView?.visibility = View.VISIBLE
        contentLayout.visibility = View.GONE
        findViewById<ImageView>(R.id.viewOtherStateImage).glideLoad(image)
        findViewById<TextView>(R.id.viewOtherStateText).text = text
        // The empty state always hides the retry button.
        findViewById<TextView>(R.id.viewOtherStateButton).visibility = View.GONE
    }

    /** The state views around a list other than the activity's own: this view is the content. */
    @JvmName("showLoadingViewOf")
    fun View.showLoadingView(otherView: View? = this@BaseActivity.findViewById<View>(R.id.viewOtherState), otherLoadView: View = this@BaseActivity.findViewById<View>(R.id.viewLoading)) =
        this@BaseActivity.showLoadingView(this, otherLoadView, otherView)

    /**
     * JvmName keeps the compiled signature (View, View, View) from clashing with the member of the
     * same name; the arguments are reordered to the member's parameter order.
     */
    @JvmName("showContentViewOf")
    fun View.showContentView(otherView: View? = this@BaseActivity.findViewById<View>(R.id.viewOtherState), otherLoadView: View? = this@BaseActivity.findViewById<View>(R.id.viewLoading)) =
        this@BaseActivity.showContentView(this, otherView, otherLoadView)

    /**
     * The receiver becomes contentLayout, and the member's default empty image and text apply.
     */
    @JvmName("showLoadingEmptyViewOf")
    fun View.showLoadingEmptyView(otherView: View? = this@BaseActivity.findViewById<View>(R.id.viewOtherState), otherLoadView: View? = this@BaseActivity.findViewById<View>(R.id.viewLoading), buttonOnClick: (() -> Unit)? = null) =
        this@BaseActivity.showLoadingEmptyView(this, viewOtherStateView = otherView, viewLoadingView = otherLoadView, buttonOnClick = buttonOnClick)

    /**
     * The receiver becomes contentLayout, and the member's default error image and text apply.
     */
    @JvmName("showLoadingErrorViewOf")
    fun View.showLoadingErrorView(otherView: View? = this@BaseActivity.findViewById<View>(R.id.viewOtherState), otherLoadView: View? = this@BaseActivity.findViewById<View>(R.id.viewLoading), buttonOnClick: (() -> Unit)? = null) =
        this@BaseActivity.showLoadingErrorView(this, viewOtherStateView = otherView, viewLoadingView = otherLoadView, buttonOnClick = buttonOnClick)
}
