/*
 * Builds a dialog pinned to the bottom of the screen and as wide as the screen, showing a
 * caller-supplied BaseQuickAdapter in a vertical RecyclerView under a title, with a close icon
 * that dismisses it. All views are looked up in the constructor, so the setters below can use
 * tvTitle and llBg directly. Width and height changes read the window's attributes, edit them and
 * assign them back, because the assignment is what applies the new size.
 */
package com.en.libcommon.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.R

/**
 * 弹窗
 * @param title 标题
 */
class ListDialog<T>(context: Context, title: String, adapter: BaseQuickAdapter<T, BaseViewHolder>) :
    BaseDialog(context) {

    private var tvTitle: TextView? = null
    private var llBg: LinearLayout? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_list, null)
        setContentView(view)
        window?.setGravity(Gravity.BOTTOM)//显示在底部
        var params = window?.attributes
        params?.width = ScreenUtils.getScreenWidth()
        window?.attributes = params
        tvTitle = view.findViewById(R.id.tv_title)
        llBg = view.findViewById(R.id.ll_root)
        // The !! relies on the inflated layout having tv_title; setDialogTitle and setTitleSize
        // rely on this same value.
        tvTitle!!.text = title
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(context)
        // The caller keeps the adapter and its data; the dialog only attaches it to the list.
        adapter.bindToRecyclerView(recyclerView)
        view.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
    }

    fun setDialogTitle(title: String) {
        tvTitle!!.text = title
    }

    fun setTitleSize(size: Float) {
        tvTitle!!.textSize = size
    }

    /**
     * Height of the dialog's window in px.
     */
    var windowHeight: Int
        get() = window?.attributes?.height ?: 0
        /**
         * Without this rename the property setter would compile to setWindowHeight(int), the same
         * JVM signature as the setWindowHeight function below, and the class would not compile.
         * The getter gives 0 when there is no window.
         */
        @JvmName("assignWindowHeight")
        set(value) {
            val params = window?.attributes
            params?.height = value
            window?.attributes = params
        }

    fun setShowGravity(gravity: Int) {
        window?.setGravity(gravity)
    }

    fun setBackgroundResoure(res: Int) {
        llBg!!.setBackgroundResource(res)
    }

    /**
     * 设置左右的边距
     * @param dp 单位dp
     */
    fun setMarginHorizontal(dp: Float) {
        var params = window?.attributes
        // Example: screen width 1080 px and dp 16 at density 3 gives 48 px per side, so the width
        // becomes 1080 - 96 = 984 px.
        params?.width = ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(dp) * 2
        window?.attributes = params
    }

    /**
     * 设置Window的高度
     * @param h 单位像素
     */
    fun setWindowHeight(h: Int) {
        var params = window?.attributes
        params?.height = h
        window?.attributes = params
    }

}
