/*
 * Lets the user pick a search term by typing or by tapping a past search, and hands it back to the
 * calling screen. Past terms are kept as a JSON list under the hxb_history preference key.
 * initData reads them into mHistoryList and the adapter. Each chosen term goes through moveItem
 * and is saved again before resultContent returns it and finishes. The clear action wipes both the
 * stored entry and the shown list.
 */
package com.norrorel.modulemain.mine.activity.huxibao

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.XPopup
import com.norrorel.modulemain.R
import com.norrorel.modulemain.home.adapter.MainSearchHistoryAdapter
import com.norrorel.modulemain.popup.AlertDialogPopup
import com.xx.baseuilibrary.mvp.BaseMvpViewActivity
import com.xx.baseuilibrary.util.setWidthHeight
import kotlinx.android.synthetic.main.activity_hxb_search.*

class HxbSearchActivity : BaseMvpViewActivity(), View.OnClickListener {
    private lateinit var mHistoryAdapter : MainSearchHistoryAdapter
    // Null when nothing usable is stored or after clearing; moveItem then creates a fresh list.
    private var mHistoryList: ArrayList<String>? = null
    private var searchContent = ""
    override fun getActivityLayoutId(): Int {
        return R.layout.activity_hxb_search
    }

    override fun initData() {

        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }

        BarUtils.setStatusBarColor(
                this,
                ContextCompat.getColor(
                        mContext,
                        R.color.color_ffffff
                )
        )
        BarUtils.setStatusBarLightMode(window, true)


        view_status_bar.setWidthHeight(ScreenUtils.getScreenWidth(), BarUtils.getStatusBarHeight())

        // The later iv_clear.setOnClickListener(this) replaces this listener, so clearing actually
        // runs through the confirmation popup in onClick.
        findViewById<TextView>(R.id.iv_clear).setOnClickListener {
            SPUtils.getInstance().put("hxb_history", "")
            mHistoryAdapter.setNewData(null)
        }

        mHistoryList = Gson().fromJson<ArrayList<String>>(
                SPUtils.getInstance().getString("hxb_history"),
                object : TypeToken<ArrayList<String>>() {}.type)
        rec_history.layoutManager = FlexboxLayoutManager(mContext)
        mHistoryAdapter = MainSearchHistoryAdapter(R.layout.item_main_search_history, mHistoryList)
        rec_history.adapter=mHistoryAdapter

        ed_search.setOnKeyListener({ _, keyCode, event ->
            when (keyCode) {
                KeyEvent.KEYCODE_ENTER -> {
                    // Enter arrives as both key down and key up. Only the down event searches; the
                    // up event is consumed so it does nothing.
                    if (event.action != KeyEvent.ACTION_DOWN) return@setOnKeyListener true
                    searchContent = ed_search.text.toString()
                    // Blank input is not stored in the history, but it still returns an empty
                    // result.
                    if (searchContent.isNotEmpty()) {
                        mHistoryList = moveItem(ed_search.text.toString())
                        SPUtils.getInstance().put("hxb_history", Gson().toJson(mHistoryList))
                    }
                    resultContent()
                    true
                }
                else -> false
            }
        })


        // A tapped term is moved to the front and saved like a typed one before returning.
        mHistoryAdapter.setOnItemClickListener { adapter, view, position ->
            searchContent = mHistoryAdapter.data[position]
            mHistoryList = moveItem(mHistoryAdapter.data[position])
            SPUtils.getInstance().put("hxb_history", Gson().toJson(mHistoryList))
            resultContent()
        }
        ed_search.requestFocus()
        iv_clear.setOnClickListener(this)
        hxb_search_del.setOnClickListener(this)
    }

    override fun initEvent() {}

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_clear -> {
                XPopup.Builder(this).asCustom(AlertDialogPopup(this, "确定清除历史记录？"){
                    SPUtils.getInstance().put("hxb_history", "")
                    // Dropping the list makes the next moveItem start a new one instead of saving
                    // the old terms again.
                    mHistoryList = null
                    mHistoryAdapter.setNewData(null)
                }).show()
            }
            R.id.hxb_search_del -> {
                ed_search.setText("")
            }
        }
    }
    fun resultContent() {
        val intent = Intent()
        // Only the returned text is trimmed; the stored history keeps the raw input.
        intent.putExtra("content", searchContent.trim())
        // The result code is 1, not RESULT_OK, so the caller must check for 1 to read content.
        setResult(1, intent)
        finish()
    }
    // Moves the entry to the front of the history, keeping at most 8 entries
    private fun moveItem(content: String): ArrayList<String> {
        if (mHistoryList == null) {
            mHistoryList = ArrayList()
            mHistoryList!!.add(0, content)
        } else {
            val index = mHistoryList!!.indexOf(content)
            if (index != -1) {
                mHistoryList!!.removeAt(index)
                mHistoryList!!.add(0, content)
            } else {
                mHistoryList!!.add(0, content)
            }
        }
        // Trace: with eight terms a..h, searching x gives x,a..h (nine), and removing index 8
        // drops h. Searching an existing term only reorders the list, so the size stays at eight.
        if (mHistoryList!!.size > 8) {
            mHistoryList!!.removeAt(8)
        }
        return mHistoryList!!
    }
}
