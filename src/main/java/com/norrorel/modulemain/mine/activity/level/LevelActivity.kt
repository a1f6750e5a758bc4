/*
 * Shows the member's level page. initView styles the status bar and attaches the two grid
 * adapters, and initData then asks the presenter to load. onSuccess fills the header, the progress
 * view and both grids from the MemberEntity it receives. It also wires the rule link to a web page
 * whose HTML has its images resized to the page width. Because the adapters are attached in
 * initView, data set later in onSuccess appears without further setup.
 */
package com.norrorel.modulemain.mine.activity.level

import android.graphics.Color
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ConvertUtils
import com.en.libcommon.glideLoad
import com.en.libcommon.singleClick
import com.en.libcommon.util.dp
import com.en.libcommon.web.WebViewActivity
import com.norrorel.modulemain.R
import com.norrorel.modulemain.mine.adapter.ExplainLevelAdapter
import com.norrorel.modulemain.mine.adapter.ExplainRewardAdapter
import com.norrorel.modulemain.mine.entity.MemberEntity
import com.norrorel.modulemain.mine.mvp.contract.LevelContract
import com.norrorel.modulemain.mine.mvp.presenter.LevelPresenter
import com.xx.baseuilibrary.mvp.BaseMvpActivity
import com.xx.baseuilibrary.view.decoration.SpacesItemDecoration
import kotlinx.android.synthetic.main.activity_level.*
import org.jsoup.Jsoup

class LevelActivity :
    BaseMvpActivity<LevelContract.Model, LevelContract.View, LevelPresenter>(),
    LevelContract.View {

    private val mLevelExplainAdapter: ExplainLevelAdapter by lazy {
        ExplainLevelAdapter(R.layout.item_explain_level)
    }
    private val rewardAdapter: ExplainRewardAdapter by lazy {
        ExplainRewardAdapter()
    }

    override fun createPresenter(): LevelPresenter {
        return LevelPresenter()
    }

    override fun getActivityLayoutId(): Int {
        return R.layout.activity_level
    }

    override fun initView() {
        super.initView()
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        BarUtils.setStatusBarLightMode(this, true)
        // The status bar is made transparent above, so this margin keeps the top bar from sitting
        // underneath it.
        BarUtils.addMarginTopEqualStatusBarHeight(rl_del_bar)
        // rights1 is shown four per row with 16dp/15dp spacing, and rights2 is shown three per row
        // in recyclerView1.
        recyclerView.layoutManager = GridLayoutManager(this, 4)
        recyclerView.adapter = mLevelExplainAdapter
        recyclerView.addItemDecoration(SpacesItemDecoration(16f.dp, 15f.dp))
        recyclerView1.layoutManager = GridLayoutManager(this, 3)
        recyclerView1.adapter = rewardAdapter
    }

    override fun initData() {
        presenter.loadData()
    }

    override fun initEvent() {
        iv_back.setOnClickListener {
            finish()
        }
        btn_update.setOnClickListener {
            startActivity(VipActivity1::class.java)
        }
    }

    override fun onSuccess(bean: MemberEntity) {
        // A blank avatar, including one made only of whitespace, falls back to the local default
        // resource, so glideLoad receives either a resource id or a string.
        val avatar = if (bean.avatar.isBlank()) R.mipmap.ic_default_avatar else bean.avatar
        iv_avatar.glideLoad(avatar, radius = ConvertUtils.dp2px(5f))
        tv_name.text = bean.nick_name
        tv_score_tips.text = bean.score_tips
        tv_level_name.text = bean.level_name
        tv_level_2.text = "(${bean.level_2_score})"
        tv_level_3.text = "(${bean.level_3_score})"
        // The rate is scaled to an integer out of 10000. For example, a rate of 0.4567 becomes
        // 4567 of 10000, and any digits beyond four decimals are dropped by toInt.
        lpv.updateView((bean.score_update_rate.toDouble() * 10000).toInt(), 10000)
        rewardAdapter.setNewData(bean.rights2)
        mLevelExplainAdapter.setNewData(bean.rights1)
        // Each onSuccess replaces this click handler, and the rule HTML is rewritten only when the
        // link is tapped.
        tv_rule.singleClick { WebViewActivity.start(this, "权益说明", getNewContent(bean.rule)) }
    }

    // Makes images in the rule HTML fit the page width
    private fun getNewContent(htmlText: String): String {
        val doc = Jsoup.parse(htmlText)
        val elements = doc.getElementsByTag("img")
        for (element in elements) {
            // These attributes overwrite any existing width and height. An auto height keeps each
            // image's aspect ratio at full width.
            element.attr("width", "100%").attr("height", "auto")
        }
        // This serialises the whole parsed document, including the html, head and body wrappers
        // that Jsoup adds around a fragment.
        return doc.toString()
    }
}
