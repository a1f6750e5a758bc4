package com.xx.baseuilibrary.mvp

import android.app.Activity

/**
 * MVP View层，需要提供showToast的接口给Presenter使用
 */
interface BaseMvpView {

    /**
     * 弹出Toast
     */
    fun showToast(msg: String?, isLong: Boolean = false)

    /**
     * 跳到别的Activity
     */
    fun startActivity(clz: Class<out Activity>)

    /**
     * 结束Activity
     */
    fun finishActivity()

    /**
     * 结束自己并跳到别的Activity
     */
    fun startActivityThenFinishSelf(clz: Class<out Activity>)

    /**
     * 显示加载等待框
     */
    fun showLoadingDialog(msg: String? = null)

    /**
     * 隐藏加载等待框
     */
    fun dismissLoadingDialog()
}
