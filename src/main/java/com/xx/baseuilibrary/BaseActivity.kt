/*
 * Base screen class that fixes portrait orientation, a light window background and the default
 * resource configuration, then drives subclass setup through hooks. onCreate sets mContext and
 * mSavedInstanceState, calls beforeSetContentView and inflates getActivityLayoutId.
 * afterSetContentView then runs initView, initData and initEvent in that order. finish and
 * startActivityForResult add transition animations, and a touch down outside a focused EditText
 * hides the soft keyboard.
 */
package com.xx.baseuilibrary

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ScreenUtils

/**
 * 所有Activity的基类
 */
abstract class BaseActivity : AppCompatActivity() {

    lateinit var mContext: Context
        protected set
    protected var mSavedInstanceState: Bundle? = null

    /**
     * 子类的布局文件
     */
    protected abstract
    @LayoutRes
    fun getActivityLayoutId(): Int

    /**
     * 子类初始化控件
     */
    open fun initView() {}

    /**
     * 子类初始化数据
     */
    protected abstract fun initData()

    /**
     * 设置事件，如点击或者滚动事件
     */
    protected abstract fun initEvent()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setBackgroundDrawableResource(R.color.color_fafafa)
        mSavedInstanceState = savedInstanceState
        mContext = this
        ScreenUtils.setPortrait(this)
        // mContext and mSavedInstanceState are already set here, so subclasses may read them in
        // beforeSetContentView.
        this.beforeSetContentView()
        setContentView(this.getActivityLayoutId())
        afterSetContentView()
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.activity_left_in, R.anim.activity_left_out)
    }

    override fun startActivityForResult(intent: Intent?, requestCode: Int, options: Bundle?) {
        super.startActivityForResult(intent, requestCode, options)
        overridePendingTransition(0, R.anim.activity_right_out)
    }

    /**
     * 设置布局之前，可以处理的事情
     */
    open fun beforeSetContentView() {}

    /**
     * 设置布局之后，可以处理的事情
     */
    open fun afterSetContentView() {
        // A subclass that overrides afterSetContentView without calling super skips all three init
        // hooks.
        initView()
        initData()
        initEvent()
    }

    override fun getResources(): Resources {
        val resources = super.getResources()
        val newConfig = Configuration()
        // Every resource lookup resets the configuration to defaults, so fontScale returns to 1
        // and a larger system font size does not enlarge text.
        newConfig.setToDefaults()//设置默认
        resources.updateConfiguration(newConfig, resources.displayMetrics)
        return resources
    }

    /**
     * 点击空白区域关闭键盘
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Only ACTION_DOWN is checked, and the event is always passed on to super, so the touch
        // still reaches the views.
        if (ev!=null && ev.action == MotionEvent.ACTION_DOWN) {
            if (isShouldHideKeyboard(currentFocus, ev)) {
                KeyboardUtils.hideSoftInput(this)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     *
     * @param v 点击屏幕时获取焦点的view，如果其为EditText则表示当前点为输入事件
     * @param event 点击屏幕所产生的事件
     * @return 如果当前焦点为EditText，且点击位置不在其上，则返回true，否则返回false
     */
    private fun isShouldHideKeyboard(v: View?, event: MotionEvent): Boolean {
        if (v is EditText) {
            val l = intArrayOf(0, 0)
            v.getLocationOnScreen(l)
            val left = l[0]
            val top = l[1]
            val bottom: Int = top + v.getHeight()
            val right: Int = left + v.getWidth()
            // Edges count as outside. With the field at left 100, top 200, width 300 and height
            // 50, right is 400 and bottom is 250, so a touch at (150, 300) lies below it and
            // returns true.
            return !(event.rawX > left && event.rawX < right
                    && event.rawY > top && event.rawY < bottom)
        }
        return false
    }

}
