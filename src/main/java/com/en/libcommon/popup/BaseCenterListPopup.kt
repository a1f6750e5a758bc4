/*
 * Centered XPopup that shows a list of strings in a vertical RecyclerView with thin divider lines.
 * It is capped at screen width and 272.5dp high, so longer lists scroll inside it.
 */
package com.en.libcommon.popup

import android.content.Context
import android.graphics.Color

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.en.libcommon.R
import com.en.libcommon.adapter.BaseCenterListAdapter
import com.lxj.xpopup.core.CenterPopupView
import com.xx.baseuilibrary.view.decoration.SpacesItemDecoration

class BaseCenterListPopup(context: Context) : CenterPopupView(context) {
    /**
     * The adapter is created lazily on first use, so setData can be called before the popup is
     * shown. The items then appear once onCreate attaches the adapter.
     */
    private val adapter by lazy { BaseCenterListAdapter() }
    override fun getImplLayoutId(): Int {
        return R.layout.popup_base_list_center
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        // The decoration is added in onCreate, so it runs once for each time the popup's view is
        // created.
        findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(
            SpacesItemDecoration(
                ConvertUtils.dp2px(0F),
                ConvertUtils.dp2px(0.5f),
                Color.parseColor("#f2f2f2")
            )
        )
    }

    fun setData(data: List<String>) {
        adapter.setNewData(data)
    }

    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth()
    }

    /**
     * The 272.5dp height is converted to pixels on every call.
     */
    override fun getMaxHeight(): Int {
        return ConvertUtils.dp2px(272.5f)
    }
}
