/*
 * Meal search screen that keeps up to 8 recent queries as a Gson JSON array in SharedPreferences
 * under "meal_history". initData loads that array into mHistoryList, shows it as wrapping chips,
 * and wires up the search field and the history items. Both search paths call moveItem to put the
 * query first, save the whole list back, open MealSearchOverActivity with the query, and call
 * resultContent to return the trimmed query and close. Clearing goes through the confirmation
 * popup in onClick, which stores an empty string and empties the adapter.
 */
package com.en.moduleorder.meal.activity

import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.en.libcommon.popup.BaseCenterPopup
import com.en.libcommon.widget.UrlDecodeEditText
import com.en.moduleorder.R
import com.en.moduleorder.meal.adapter.MealSearchHistoryAdapter
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.XPopup
import com.xx.baseuilibrary.mvp.BaseMvpViewActivity
import com.xx.baseuilibrary.util.setWidthHeight

class AllMealSearchOrderActivity : BaseMvpViewActivity(), View.OnClickListener {
    /**
     * Holds the last query run from the field or a history chip; resultContent returns it trimmed.
     */
    private var searchContent: String = ""
    private lateinit var mHistoryAdapter: MealSearchHistoryAdapter
    /**
     * Recent queries, newest first; null after a clear or when nothing is stored, and moveItem
     * creates the list on its next call.
     */
    private var mHistoryList: ArrayList<String>? = null

    companion object {
        fun start(context: Context) {
            context.startActivity(
                Intent(context, AllMealSearchOrderActivity::class.java)
            )
        }
    }

    override fun getActivityLayoutId(): Int {

        return R.layout.activity_all_meal_search_order

    }

    override fun initData() {

        findViewById<ImageView>(R.id.iv_back).setOnClickListener {

            finish()

        }

        // Sets a white status bar with dark icons, and sizes view_status_bar to the bar height so
        // the content starts below it.
        BarUtils.setStatusBarColor(
            this,
            ContextCompat.getColor(mContext, R.color.color_ffffff)
        )
        BarUtils.setStatusBarLightMode(window, true)
        setWidthHeight(
            findViewById(R.id.view_status_bar),
            ScreenUtils.getScreenWidth(),
            BarUtils.getStatusBarHeight()
        )

        // Clears at once without asking, but the setOnClickListener(this) call at the end of
        // initData replaces this listener.
        findViewById<TextView>(R.id.iv_clear).setOnClickListener {

            SPUtils.getInstance().put("meal_history", "")
            mHistoryAdapter.setNewData(null)

        }

        // The anonymous TypeToken keeps the generic ArrayList<String> type so Gson can rebuild a
        // list of strings.
        val typeToken = object : TypeToken<ArrayList<String>>() {}
        mHistoryList = Gson().fromJson(
            SPUtils.getInstance().getString("meal_history"), typeToken.type
        )

        findViewById<RecyclerView>(R.id.rec_history).layoutManager =
            FlexboxLayoutManager(mContext)

        mHistoryAdapter = MealSearchHistoryAdapter(
            R.layout.adapter_search_history,
            mHistoryList
        )
        findViewById<RecyclerView>(R.id.rec_history).adapter = mHistoryAdapter

        //搜索
        findViewById<UrlDecodeEditText>(R.id.ed_search).setOnKeyListener { v, keyCode, event ->

            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                // Enter's down and up events are both consumed, but only the down event runs the
                // search, so one press searches once.
                if (event.action != KeyEvent.ACTION_DOWN) return@setOnKeyListener true

                searchContent =
                    findViewById<UrlDecodeEditText>(R.id.ed_search).text.toString()

                // Empty input skips saving and navigation, but resultContent below still runs and
                // closes the screen with an empty result.
                if (searchContent.isNotEmpty()) {

                    // moveItem changes and returns the list, and the whole list is then serialized
                    // and overwrites the stored value.
                    mHistoryList = moveItem(
                        findViewById<UrlDecodeEditText>(R.id.ed_search).text.toString()
                    )
                    SPUtils.getInstance().put("meal_history", Gson().toJson(mHistoryList))
                    MealSearchOverActivity.starter(mContext, searchContent)

                }
                resultContent()
                return@setOnKeyListener true
            }
            return@setOnKeyListener false
        }


        // A tap on a history chip searches for it again: the chip moves to the front, the list is
        // saved, and the screen returns the query and opens the results page.
        mHistoryAdapter.setOnItemClickListener { _, _, position ->
            searchContent = mHistoryAdapter.data[position] as String
            mHistoryList = moveItem(mHistoryAdapter.data[position] as String)
            SPUtils.getInstance().put("meal_history", Gson().toJson(mHistoryList))
            resultContent()
            MealSearchOverActivity.starter(mContext, searchContent)

        }

        findViewById<UrlDecodeEditText>(R.id.ed_search).requestFocus()
        // Replaces the iv_clear lambda set earlier, so a tap now opens the confirmation popup in
        // onClick.
        findViewById<TextView>(R.id.iv_clear).setOnClickListener(this)
        findViewById<ImageView>(R.id.hxb_search_del).setOnClickListener(this)
    }

    /**
     * Sends searchContent, trimmed, as the "content" extra with result code 1, then closes; the
     * untrimmed text is what goes into the history and to MealSearchOverActivity.
     */
    fun resultContent() {
        var intent: Intent? = null
        intent = Intent()
        intent.putExtra("content", searchContent.trim())
        setResult(1, intent)
        finish()
    }

    override fun initEvent() {
    }


    // Moves the entry to the front of the history, keeping at most 8 entries
    private fun moveItem(
        location: String
    ): ArrayList<String> {
        // Example with a full list [a..h]: searching x gives [x,a..h], which has 9 entries, and
        // removeAt(8) drops h; searching c removes c first, giving [c,a,b,d..h] and keeping 8.
        // Each call adds one entry, so one removal holds the cap.
        if (mHistoryList == null) {
            mHistoryList = ArrayList<String>()
            mHistoryList!!.add(0, location)
        } else if (mHistoryList!!.indexOf((location)) != -1) {
            val value = mHistoryList!!.indexOf((location))
            mHistoryList!!.removeAt(value)
            mHistoryList!!.add(0, location)
        } else {
            mHistoryList!!.add(0, location)
        }
        if (mHistoryList!!.size > 8) {
            mHistoryList!!.removeAt(8)
        }
        return mHistoryList!!
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Empties only the search field; the history stays as it is.
            R.id.hxb_search_del -> {
                findViewById<UrlDecodeEditText>(R.id.ed_search).setText("")
            }

            // The popup callback clears the stored value and mHistoryList, so the next search
            // starts a fresh list.
            R.id.iv_clear -> {
                XPopup.Builder(this)
                    .asCustom(
                        BaseCenterPopup(
                            this, "温馨提示", "确定清除历史记录？"
                        ) {
                            SPUtils.getInstance().put("meal_history", "")
                            mHistoryList = null
                            mHistoryAdapter.setNewData(null)
                        }
                    )
                    .show()
            }
        }
    }

}
