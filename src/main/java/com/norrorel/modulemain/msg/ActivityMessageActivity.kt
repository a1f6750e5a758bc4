/*
 * Lists activity messages from getMessageList2 with type 2, keeping one page counter that the
 * first load, pull-to-refresh and load-more all share. initData wires the views and listeners and
 * then makes the first request. getData fetches the current page and replaces the adapter's data
 * on page 1 or appends it otherwise, then closes the refresh or load-more spinner. A tap hands the
 * message's ids and url to MsgHelperSkip. A failed request shows an error in the hint layout, and
 * its retry calls getData again for the same page.
 */
package com.norrorel.modulemain.msg

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.en.httputil.helper.RxHelper
import com.en.httputil.helper.RxHttpObserver
import com.en.httputil.manager.HttpManager
import com.en.libcommon.action.StatusAction
import com.en.libcommon.finishRefreshLoad
import com.en.libcommon.singleClick
import com.en.libcommon.widget.HintLayout
import com.norrorel.modulemain.ApiServicer
import com.norrorel.modulemain.R
import com.norrorel.modulemain.msg.adapter.ActivityMessageAdapter
import com.norrorel.modulemain.msg.entity.MessageListEntity
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.xx.baseuilibrary.mvp.BaseMvpViewActivity

/**
 * Activity messages (type 2 of CustomUser/messageList2), page by page, as SystemMessageActivity
 * lists the system ones.
 */
class ActivityMessageActivity : BaseMvpViewActivity(), StatusAction {
    /**
     * The page number starts at 1. Refresh resets it to 1 and load-more raises it before the
     * request, so getData always asks for the page it holds.
     */
    private var page = 1
    private val mAdapter by lazy { ActivityMessageAdapter() }

    override fun getActivityLayoutId() = R.layout.activity_message

    override fun initEvent() {}

    override fun initData() {
        findViewById<TextView>(R.id.tv_tab_title).text = "活动消息"
        findViewById<ImageView>(R.id.iv_back).singleClick { finish() }
        findViewById<RecyclerView>(R.id.rcy).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rcy).adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.data[position]
            // Both ids are turned into strings and a null url becomes an empty string, so the map
            // never holds null.
            MsgHelperSkip.handleClick(this, hashMapOf("msgId" to "${item.msg_id}", "jumpId" to "${item.jump_id}", "url" to (item.url ?: "")))
        }
        findViewById<SmartRefreshLayout>(R.id.srl).setOnRefreshListener { page = 1; getData() }
        // The counter rises before the request, and on failure the retry reuses that page. For
        // example, a failure on page 3 retries page 3 rather than page 2.
        findViewById<SmartRefreshLayout>(R.id.srl).setOnLoadMoreListener { page++; getData() }
        getData()
    }

    private fun getData() {
        HttpManager.instance.createApi(ApiServicer::class.java).getMessageList2(page, 2)
            .compose(RxHelper.io_main())
            .subscribe(object : RxHttpObserver<MessageListEntity>() {
                override fun onCompleted(msg: String?, entity: MessageListEntity?) {
                    // Page 1 replaces the list, so a refresh drops old rows, and later pages
                    // append. The non-null assertion on entity also lets the next lines use it
                    // without a check.
                    if (page == 1) mAdapter.setNewData(entity!!.data) else mAdapter.addData(entity!!.data)
                    findViewById<SmartRefreshLayout>(R.id.srl).finishRefreshLoad()
                    // An empty page ends load-more. If page 4 returns no rows, the list is marked
                    // complete after finishRefreshLoad has closed the spinner.
                    if (entity.data.isEmpty()) findViewById<SmartRefreshLayout>(R.id.srl).finishLoadMoreWithNoMoreData()
                }

                override fun onError(error: String?, code: String?) {
                    // The retry lambda calls getData with the unchanged page counter.
                    showError(error!!) { getData() }
                }

                override fun onLoadingStart() {}

                override fun onLoadingFinish() {}
            })
    }

    override fun getHintLayout(): HintLayout = findViewById(R.id.hint_layout)
}
