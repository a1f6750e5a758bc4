/*
 * Drives a community search screen: a query typed into the edit box, or picked from a saved
 * history list, is sent to the presenter, and the returned posts fill a result list under one of
 * three tabs. Search history is kept in mHistoryList and stored by SPUtils as a JSON string array
 * under "community_history"; moveItem reorders it, and it is saved again after every non-empty
 * search. The presenter calls back into getDataSuccess, which builds the result adapter on page 1
 * and wires up its like and share taps, while error shows a retry hint. Updated like, comment and
 * share counts also arrive through EventBus, so the activity registers in initData and unregisters
 * in onDestroy.
 */
package com.norrorel.modulemain.community.activity

import android.content.Intent
import android.graphics.Typeface
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.en.libcommon.action.StatusAction
import com.en.libcommon.bean.BannerEntity
import com.en.libcommon.popup.ShareBottomPopup
import com.en.libcommon.sp.SpConstant
import com.en.libcommon.util.shareutil.ShareUtil
import com.en.libcommon.util.shareutil.ShareWeChatAppletsEntity
import com.en.libcommon.widget.HintLayout
import com.en.libcommon.widget.UrlDecodeEditText
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.XPopup
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.norrorel.modulemain.R
import com.norrorel.modulemain.community.adapter.CommunityHotVideoAdapter
import com.norrorel.modulemain.community.entity.CommunityListEntity
import com.norrorel.modulemain.community.entity.EventBusSaveCount
import com.norrorel.modulemain.community.mvp.contract.CommunityContract
import com.norrorel.modulemain.community.mvp.presenter.CommunityPresenter
import com.norrorel.modulemain.home.adapter.MainSearchHistoryAdapter
import com.norrorel.modulemain.popup.AlertDialogPopup
import com.xx.baseuilibrary.mvp.BaseMvpActivity
import com.xx.baseuilibrary.util.setWidthHeight

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class CommunitySearchActivity : BaseMvpActivity<CommunityContract.Model, CommunityContract.View, CommunityContract.Presenter>(), CommunityContract.View, View.OnClickListener, StatusAction {
    override fun getActivityLayoutId(): Int {
        return R.layout.activity_community_search
    }

    /**
     * Selected tab, from 1 to 3. tabStyle highlights it, and getData sends index - 1, so the tabs
     * reach the presenter as 0, 1 and 2.
     */
    private var index = 1
    /**
     * Trimmed query from the last submission. Tab switches and retries reuse it, so they repeat
     * the same search.
     */
    private var searchContent = ""
    /**
     * Page sent by getData. getDataSuccess treats 1 as a fresh result list and any other value as
     * a page to append; tab switches set it back to 1.
     */
    private var page = 1
    /**
     * 搜索结果适配器
     */
    private var communityHotVideoAdapter: CommunityHotVideoAdapter? = null

    //历史记录列表
    private lateinit var mHistoryAdapter: MainSearchHistoryAdapter
    /**
     * History, newest first. It is null when nothing is stored or after clearing, and moveItem
     * creates it when needed.
     */
    private var mHistoryList: ArrayList<String>? = null

    override fun initData() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View) {
                finish()
            }

        })
        BarUtils.setStatusBarColor(this, ContextCompat.getColor(mContext, R.color.color_ffffff))
        BarUtils.setStatusBarLightMode(window, true)
        findViewById<View>(R.id.view_status_bar).setWidthHeight(ScreenUtils.getScreenWidth(), BarUtils.getStatusBarHeight())
        // Registration has to happen before any event is posted, so that eventState receives
        // EventBusSaveCount posts; onDestroy undoes it.
        EventBus.getDefault().register(this)
        // When nothing has been stored, or the clear action has stored an empty value, the parse
        // gives null and the history adapter starts with no items.
        mHistoryList =
            Gson().fromJson(SPUtils.getInstance().getString("community_history"), object : TypeToken<ArrayList<String>>() {}.type)
        // Flexbox wraps the history entries across rows like tags.
        findViewById<RecyclerView>(R.id.rec_history).layoutManager = FlexboxLayoutManager(mContext)
        //历史记录列表
        mHistoryAdapter = MainSearchHistoryAdapter(R.layout.item_main_search_history, mHistoryList)
        findViewById<RecyclerView>(R.id.rec_history).adapter = mHistoryAdapter
        communityHotVideoAdapter?.openLoadAnimation()
        findViewById<UrlDecodeEditText>(R.id.ed_search).setOnKeyListener {
            _, i, event ->
            if (i == KeyEvent.KEYCODE_ENTER) {
                // Enter arrives as separate key actions. Only ACTION_DOWN runs the search, and the
                // other actions are still consumed, so they trigger nothing else.
                if (event.action != KeyEvent.ACTION_DOWN) return@setOnKeyListener true
                searchContent = findViewById<UrlDecodeEditText>(R.id.ed_search).text.toString().trim()
                //隐藏历史记录布局
                findViewById<LinearLayout>(R.id.community_layout_search).visibility = View.GONE
                //显示搜索结果列表
                findViewById<LinearLayout>(R.id.community_layout_content).visibility = View.VISIBLE
                // The request is sent even for an empty query; only the history update below is
                // skipped for it.
                getData()
                //搜索内容不为空时
                if (searchContent.isNotEmpty()) {
                    // Moves the entry to the front and saves the whole list as JSON, so the next
                    // launch restores the same order.
                    mHistoryList = moveItem(findViewById<UrlDecodeEditText>(R.id.ed_search).text.toString())
                    SPUtils.getInstance().put(
                        "community_history",
                        Gson().toJson(mHistoryList)
                    )
                }
                // Returning true marks Enter as handled, so no other key handling acts on it.
                true
            } else {
                false
            }
        }

        //历史记录点击
        mHistoryAdapter.setOnItemClickListener { _, _, position ->
            searchContent = mHistoryAdapter.data[position]
            //隐藏历史记录布局
            findViewById<LinearLayout>(R.id.community_layout_search).visibility = View.GONE
            //显示搜索结果列表
            findViewById<LinearLayout>(R.id.community_layout_content).visibility = View.VISIBLE
            // Same bookkeeping as the Enter path, but this path also shows the loading hint before
            // requesting.
            mHistoryList = moveItem(mHistoryAdapter.data[position])
            SPUtils.getInstance().put("community_history", Gson().toJson(mHistoryList))
            showLoading()
            getData()

        }
        // Focus goes to the search box so the user can type at once.
        findViewById<UrlDecodeEditText>(R.id.ed_search).requestFocus()
        findViewById<RecyclerView>(R.id.community_search_rcy).layoutManager = LinearLayoutManager(this)
        findViewById<TextView>(R.id.iv_clear).setOnClickListener(this)
        findViewById<ImageView>(R.id.community_search_del).setOnClickListener(this)
        //点击事件
        findViewById<TextView>(R.id.community_tab_txt_hot).setOnClickListener(this)
        findViewById<TextView>(R.id.community_tab_txt_news).setOnClickListener(this)
        findViewById<TextView>(R.id.community_tab_txt_video).setOnClickListener(this)
        //头部样式
        tabStyle()

    }

    /**
     * Restyles all three tabs from index alone. The selected tab gets bold text, the accent color
     * and a visible underline. The others get normal grey text and an INVISIBLE underline, which
     * keeps its space so the row does not shift.
     */
    private fun tabStyle() {
        findViewById<TextView>(R.id.community_tab_txt_hot).typeface =
            Typeface.defaultFromStyle(if (index == 1) Typeface.BOLD else Typeface.NORMAL)
        findViewById<TextView>(R.id.community_tab_txt_news).typeface =
            Typeface.defaultFromStyle(if (index == 2) Typeface.BOLD else Typeface.NORMAL)
        findViewById<TextView>(R.id.community_tab_txt_video).typeface =
            Typeface.defaultFromStyle(if (index == 3) Typeface.BOLD else Typeface.NORMAL)
        findViewById<View>(R.id.community_tab_view_hot).visibility = if (index == 1) View.VISIBLE else View.INVISIBLE
        findViewById<View>(R.id.community_tab_view_news).visibility = if (index == 2) View.VISIBLE else View.INVISIBLE
        findViewById<View>(R.id.community_tab_view_video).visibility = if (index == 3) View.VISIBLE else View.INVISIBLE
        findViewById<TextView>(R.id.community_tab_txt_hot).setTextColor(resources.getColor(if (index == 1) R.color.color_ffa800 else R.color.color_333333))
        findViewById<TextView>(R.id.community_tab_txt_news).setTextColor(resources.getColor(if (index == 2) R.color.color_ffa800 else R.color.color_333333))
        findViewById<TextView>(R.id.community_tab_txt_video).setTextColor(resources.getColor(if (index == 3) R.color.color_ffa800 else R.color.color_333333))

    }

    /**
     * 将搜索内容移到历史记录首位，最多保留8条
     */
    private fun moveItem(content: String): ArrayList<String>? {
        // Example: with [a, b, c] and content b, indexOf gives 1, so b is removed and reinserted,
        // giving [b, a, c]. A new entry d gives [d, b, a, c].
        if (mHistoryList == null) {
            mHistoryList = ArrayList()
            mHistoryList?.add(0, content)
        } else {
            val index = mHistoryList?.indexOf(content)
            if (index != -1) {
                mHistoryList?.removeAt(index!!)
                mHistoryList?.add(0, content)
            } else {
                mHistoryList?.add(0, content)
            }
        }
        // Each call adds exactly one entry, so at most one is over the limit. Removing index 8
        // trims a 9-item list back to 8 and drops the oldest entry.
        if (mHistoryList!!.size > 8) {
            mHistoryList?.removeAt(8)
        }
        return mHistoryList
    }

    /**
     * 获取搜索结果数据
     */
    private fun getData() {
        // Zeros go in the two middle arguments, and the tab number is shifted to zero-based.
        presenter.getData(page, 0, 0, index - 1, searchContent)
    }

    /**
     * Each tab branch returns early if that tab is already selected, which avoids a duplicate
     * request. Otherwise it restyles the tabs, resets to page 1 and reloads with the current
     * query.
     */
    override fun onClick(p: View) {
        when (p.id) {
            R.id.community_tab_txt_hot -> {
                if (index == 1) {
                    return
                }
                index = 1
                tabStyle()
                page = 1
                getData()
            }
            R.id.community_tab_txt_news -> {
                if (index == 2) {
                    return
                }
                index = 2
                tabStyle()
                page = 1
                getData()
            }
            R.id.community_tab_txt_video -> {
                if (index == 3) {
                    return
                }
                index = 3
                tabStyle()
                page = 1
                getData()
            }
            R.id.community_search_del -> {
                // Only the typed text is cleared; the result list and the history stay as they
                // are.
                findViewById<UrlDecodeEditText>(R.id.ed_search).setText("")
            }
            R.id.iv_clear -> {
                //清除
                XPopup.Builder(this).asCustom(AlertDialogPopup(this, "确定清除历史记录？", {
                    // After confirmation, the stored value, the in-memory list and the adapter are
                    // all emptied, so the next moveItem starts a new list.
                    SPUtils.getInstance().put("community_history", "")
                    mHistoryList = null
                    mHistoryAdapter.setNewData(null)
                })).show()

            }
        }
    }

    override fun createPresenter(): CommunityContract.Presenter {
        return CommunityPresenter()
    }

    override fun initEvent() {

    }

    /**
     * 请求成功后数据
     */
    override fun getDataSuccess(data: CommunityListEntity) {
        // Page 1 builds a new adapter each time, replacing the old results and listeners. It also
        // resets the no-more-data flag left by an earlier search.
        if (page == 1) {
            showComplete()
            communityHotVideoAdapter = CommunityHotVideoAdapter(data.getData())
            findViewById<RecyclerView>(R.id.community_search_rcy).adapter = communityHotVideoAdapter
            findViewById<SmartRefreshLayout>(R.id.community_search_srl).finishRefresh()
            findViewById<SmartRefreshLayout>(R.id.community_search_srl).setNoMoreData(false)
            // The detail screen receives the post id, the row position and the tab. That position
            // is what later EventBusSaveCount events use to find the same row.
            communityHotVideoAdapter?.setOnItemClickListener { _, _, position ->
                startActivity(
                    Intent(mContext, CommunityDetailsActivity::class.java).putExtra(
                        "id",
                        communityHotVideoAdapter!!.getData()[position].getId()
                    ).putExtra(
                        "position",
                        position
                    ).putExtra("tag", index)
                )
            }
            communityHotVideoAdapter?.setOnItemChildClickListener { _, view, position ->
                val isLogin = SPUtils.getInstance().getBoolean("is_login", false)
                // Guests are sent to the login route, and neither like nor share runs for them.
                if (!isLogin) {
                    ARouter.getInstance().build("/login/loginActivity").navigation()
                } else {
                    when (view.id) {
                        R.id.video_praise, R.id.news_praise -> {
                            // The request sends 2 if the post is already liked and 1 otherwise.
                            // The count and flag then change locally without waiting for
                            // getCommunityLikeSuccess: a liked post with 5 likes becomes unliked
                            // with 4.
                            presenter.like(
                                communityHotVideoAdapter!!.getData()[position].getId(),
                                if (communityHotVideoAdapter!!.getData()[position].isIs_like()) 2 else 1
                            )
                            // The count is set before the flag flips, because both steps read the
                            // old isIs_like value.
                            communityHotVideoAdapter!!.getData()[position].setCount_like(
                                if (communityHotVideoAdapter!!.getData()[position].isIs_like())
                                    communityHotVideoAdapter!!.getData()[position].getCount_like() - 1
                                else
                                    communityHotVideoAdapter!!.getData()[position].getCount_like() + 1
                            )
                            communityHotVideoAdapter!!.getData()[position].setIs_like(!communityHotVideoAdapter!!.getData()[position].isIs_like())
                            communityHotVideoAdapter!!.notifyDataSetChanged()
                        }
                        R.id.video_share_count, R.id.news_share_count -> {
                            shareDailog(communityHotVideoAdapter!!.getData()[position], position)
                        }
                    }
                }
            }

        } else {
            // Later pages are appended to the existing adapter and close the load-more spinner.
            communityHotVideoAdapter?.addData(data.getData())
            findViewById<SmartRefreshLayout>(R.id.community_search_srl).finishLoadMore()
        }
        // A page with fewer than 10 items is treated as the last one. For example, 7 results stop
        // further load-more.
        if (data.getData().size < 10) {
            findViewById<SmartRefreshLayout>(R.id.community_search_srl).finishLoadMoreWithNoMoreData()
        }
    }

    /**
     * The banner callback is part of the contract but unused on this screen.
     */
    override fun getBannerSuccess(data: List<BannerEntity>) {
    }

    override fun getHintLayout(): HintLayout {
        // Supplies the hint view that showLoading, showError and showComplete draw into.
        return findViewById<HintLayout>(R.id.hint_layout)
    }

    override fun error(s: String) {
        // Retry repeats getData with the current page, tab and query.
        showError(s, View.OnClickListener {
            showLoading()
            getData()
        })
    }

    /**
     * Nothing to do here, because the like tap has already updated the row locally.
     */
    override fun getCommunityLikeSuccess() {
        return
    }

    /**
     * 弹窗
     * */
    private fun shareDailog(data: CommunityListEntity.DataBean, position: Int) {
        // Checks login again, because this method opens the share popup directly.
        if (!SPUtils.getInstance().getBoolean("is_login")) {
            ARouter.getInstance().build("/login/loginActivity")
                .withString("returnUrl", "/market/NGoodsDetailsActivity").navigation()
            return
        }
        XPopup.Builder(this)
            .asCustom(ShareBottomPopup(mContext, false, {
                // Option 0 shares the post as a WeChat mini program page whose path carries the
                // post id and the invite code. A callback code of 0 counts the share, and any
                // other code shows a failure toast. Option 1 only shows a not-yet-available toast.
                when (it) {
                    0 -> {
                        val shareWeChatAppletsEntity =
                            ShareWeChatAppletsEntity(
                                data.getTitle(),
                                "pages/academy/details/details?id=${data.getId()}&code=${SpConstant.UserInfo.inviteCode}",
                                "刚刚在示例商城发现了一个不错的商品, 赶快来看看吧!",
                                "YOUR_MINI_PROGRAM_ID",
                            data.getCover_img()
                            )
                        ShareUtil.shareWeChatApplets(shareWeChatAppletsEntity) { code, _ ->
                            if (code == 0) {
                                updateShareCount(data.getId(), position)
                            } else {
                                showToast("分享失败")
                            }
                        }
                    }
                    1 -> {
                        showToast("暂未开放")

                    }
                }
            })).show()
    }

    /**
     * 每分享一次就调用后台以记录次数
     */
    fun updateShareCount(id: Int, position: Int) {
        // Reports the share, then adds one to that row's share count locally and redraws only that
        // row.
        presenter.share(id)

        val data = communityHotVideoAdapter?.getData()?.get(position)
        //更新数据
        data!!.setCount_share(communityHotVideoAdapter?.getData()!!.get(position).getCount_share()+1)
        communityHotVideoAdapter?.notifyItemChanged(position)
    }

    /**
     * Copies the like state and the like, comment and share counts from the event into the row at
     * event.position. It relies on the adapter having been built and that row still being in its
     * data.
     */
    @Subscribe
    fun eventState(event: EventBusSaveCount) {
        communityHotVideoAdapter!!.getData()[event.position].setIs_like(
            event.like_state
        )
        communityHotVideoAdapter!!.getData()[event.position].setCount_like(
            event.like_count
        )
        communityHotVideoAdapter!!.getData()[event.position].setCount_comment(
            event.comment_count
        )
        communityHotVideoAdapter!!.getData()[event.position].setCount_share(event.share_count)
        communityHotVideoAdapter?.notifyDataSetChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters after the base teardown, so no more events reach this activity.
        EventBus.getDefault().unregister(this)
    }
}
