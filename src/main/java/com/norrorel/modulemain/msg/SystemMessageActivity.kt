/*
 * Shows a paged list of system messages with pull-to-refresh and load-more, and passes taps to
 * MsgHelperSkip. initData sets up the title bar, the list and the listeners, then shows the
 * loading hint and requests the first page. getData fetches the current page: it replaces the
 * adapter data when page is 1 and appends otherwise. The refresh listener, the load-more listener
 * and the response callback all share the mutable page field, so it must be set before getData is
 * called. On error, a hint with a retry reloads the same page.
 */
package com.norrorel.modulemain.msg

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.en.httputil.helper.RxHelper
import com.en.httputil.helper.RxHttpObserver
import com.en.httputil.manager.HttpManager
import com.en.libcommon.finishRefreshLoad
import com.en.libcommon.singleClick
import com.en.libcommon.action.StatusAction
import com.en.libcommon.widget.HintLayout
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.norrorel.modulemain.ApiServicer
import com.norrorel.modulemain.R
import com.norrorel.modulemain.msg.adapter.SystemMessageAdapter
import com.norrorel.modulemain.msg.entity.MessageListEntity
import com.xx.baseuilibrary.mvp.BaseMvpViewActivity
import java.util.HashMap

class SystemMessageActivity :BaseMvpViewActivity(),StatusAction {

    /**
     * 1-based page number sent to getMessageList2. Refresh resets it to 1 and load-more increments
     * it before fetching. Its value also decides whether onCompleted replaces or appends the list.
     */
    var page=1

    private val mAdapter by lazy { SystemMessageAdapter() }

    override fun getActivityLayoutId(): Int {
        return R.layout.activity_system_message
    }
    override fun initEvent() {

    }

    override fun initData() {
        BarUtils.setStatusBarLightMode(this,true)
        BarUtils.setStatusBarColor(this, Color.WHITE)
        // Adds a top margin equal to the status bar height, so the title bar sits below the white
        // light-mode status bar set just above.
        BarUtils.addMarginTopEqualStatusBarHeight(findViewById<LinearLayout>(R.id.ll_title_bar))

        findViewById<TextView>(R.id.tv_tab_title).setText("系统消息");
        findViewById<ImageView>(R.id.iv_back).singleClick { finish() }
        findViewById<RecyclerView>(R.id.rcy).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rcy).adapter = mAdapter
        // The empty view appears whenever the adapter holds no items, for example when the first
        // page comes back empty.
        mAdapter.setEmptyView(View.inflate(this,R.layout.view_empty_normal,null))

        findViewById<SmartRefreshLayout>(R.id.srl).setOnRefreshListener(object :OnRefreshListener{
            override fun onRefresh(it: RefreshLayout) {
                page=1
                getData()
            }
        })
        findViewById<SmartRefreshLayout>(R.id.srl).setOnLoadMoreListener(object :OnLoadMoreListener{
            override fun onLoadMore(it: RefreshLayout) {
                // page is incremented before the request and is not rolled back on failure, so the
                // retry in onError requests this same page again.
                page++
                getData()
            }
        })
        mAdapter.setOnItemClickListener { adapter, view, position ->

            val item = mAdapter.data[position] as MessageListEntity.DataBean
            if(item.style_type!=4){//style_type 为 4 的消息不可点击
                // msgId, jumpId and url are always put in the map because handleClick reads them
                // with !!. content and type are added only when extras and the field are both
                // non-null, since handleClick treats those two as optional.
                var map = HashMap<String, String>();
                map["msgId"] = item.msg_id.toString() + ""
                map["jumpId"] = item.jump_id.toString() + ""
                map["url"] = item.url
                if (item.extras != null) {
                    if (item.extras.denied_reason != null) {
                        map["content"] = item.extras.denied_reason
                    }
                }
                if (item.extras != null) {
                    if (item.extras.type != null) {
                        map["type"] = item.extras.type
                    }
                }
                MsgHelperSkip.handleClick(this, map)
            }
        }
        // Only the initial load shows the loading hint; refresh and load-more call getData without
        // it.
        showLoading()
        getData()
    }

    fun getData(){
        HttpManager.getInstance().createApi(ApiServicer::class.java)
            .getMessageList2(page,1)
            .compose(RxHelper.io_main())
            .subscribe(object :RxHttpObserver<MessageListEntity>(){
                override fun onCompleted(msg: String?, entity: MessageListEntity?) {
                    // Page 1 replaces the list, so a refresh drops earlier pages, and any other
                    // page appends. entity is assumed non-null in both branches.
                    if(page==1)
                        mAdapter.setNewData(entity!!.data)
                    else
                        mAdapter.addData(entity!!.data)

                    findViewById<SmartRefreshLayout>(R.id.srl).finishRefreshLoad()
                    showComplete()
                    // An empty result on any page marks no more data, which stops further
                    // load-more. On page 1 the adapter then shows the empty view set in initData.
                    if(entity.data.size==0){
                        findViewById<SmartRefreshLayout>(R.id.srl).finishLoadMoreWithNoMoreData()
                    }
                }

                override fun onError(error: String?, code: String?) {
                    findViewById<SmartRefreshLayout>(R.id.srl).finishRefreshLoad()
                    // The retry listener calls getData with page unchanged, so it repeats the
                    // request that failed.
                    showError(error!!,object :View.OnClickListener{
                        override fun onClick(p0: View?) {
                            getData()
                        }

                    })
                }

                override fun onLoadingFinish() {
                    // Only first-page loads clear the hint layout here; a successful later page
                    // clears it in onCompleted.
                    if(page==1)
                        showComplete()
                }

                override fun onLoadingStart() {

                }

            })
    }

    /**
     * Looks the HintLayout up by id on every call instead of caching it.
     */
    override fun getHintLayout(): HintLayout {
        return findViewById<HintLayout>(R.id.hint_layout)
    }

}
