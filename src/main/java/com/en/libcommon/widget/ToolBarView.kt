/*
 * Provides a title bar that inflates view_toolbar into itself when constructed, with a back icon,
 * a title and a right-side text. The child views are looked up by id on first use, after the
 * layout has been added. The back icon runs onLeftClick when it has been assigned and otherwise
 * finishes the hosting activity.
 */
package com.en.libcommon.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.en.libcommon.R

class ToolBarView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : RelativeLayout(context, attributeSet, defStyle) {

    val mLeftView by lazy { findViewById<ImageView>(R.id.iv_back) }
    val mCenterView by lazy { findViewById<TextView>(R.id.tv_tab_title) }
    val mRightView by lazy { findViewById<TextView>(R.id.tv_right) }
    val mToolBarView by lazy { findViewById<LinearLayout>(R.id.rl_tool_bar) }

    init {
        initView()
    }

    private fun initView() {
        addView(View.inflate(context, R.layout.view_toolbar, null))
        mLeftView.setOnClickListener {
            // When no handler is assigned, the context is cast to AppCompatActivity, so the view
            // must then live in such an activity.
            if (::onLeftClick.isInitialized) {
                onLeftClick.invoke()
            } else {
                (context as AppCompatActivity).finish()
            }
        }
    }

    /**
     * Assigning this replaces the default finish behaviour. It is read on each tap, so it can be
     * set at any time after construction.
     */
    lateinit var onLeftClick: () -> Unit
}
