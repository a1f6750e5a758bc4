/*
 * Shows a second-level team list by hosting one TeamLevel1Fragment in fl_content and asking
 * TeamPresenter for the team counts of the uid passed in. start() supplies the id extra. initView
 * sets a fixed title, initData adds the fragment and requests counts, and getTeamCountSuccess
 * later rewrites the title with second_count. The optional type extra, read lazily, chooses both
 * the fragment's type argument and the title label.
 */
package com.norrorel.modulemain.mine.activity.team

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.blankj.utilcode.util.BarUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.norrorel.modulemain.R
import com.norrorel.modulemain.mine.entity.TeamCountEntity
import com.norrorel.modulemain.mine.fragment.team.TeamLevel1Fragment
import com.norrorel.modulemain.mine.mvp.contract.TeamContract
import com.norrorel.modulemain.mine.mvp.presenter.TeamPresenter
import com.xx.baseuilibrary.mvp.BaseMvpActivity

/*二级代理商团队*/
class Level2TeamActivity : BaseMvpActivity<TeamContract.Model, TeamContract.View, TeamPresenter>(), TeamContract.View {

    companion object {
        /**
         * Only the id extra is written here, so an activity opened this way reads type as 0, gets
         * a fragment of type 6 and the 二级代理商 title label.
         */
        fun start(context: Context, id: String) {
            context.startActivity(Intent(context, Level2TeamActivity::class.java).apply {
                putExtra("id", id)
            })
        }
    }

    override fun getActivityLayoutId(): Int = R.layout.activity_content

    private val mId by lazy {
        intent.getStringExtra("id")
    }
    private val type by lazy {
        intent.getIntExtra("type", 0)
    }

    override fun createPresenter(): TeamPresenter = TeamPresenter()

    override fun initView() {
        super.initView()
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.setStatusBarColor(this, Color.WHITE)
        BarUtils.addMarginTopEqualStatusBarHeight(findViewById<LinearLayout>(R.id.ll_title_bar))
        // This title holds only until the counts arrive in getTeamCountSuccess.
        findViewById<TextView>(R.id.tv_tab_title).text = "二级团队"
    }

    override fun initData() {
        // A type of 1 maps to fragment type 2 and any other value maps to 6.
        // commitAllowingStateLoss performs the add without throwing if the activity state has
        // already been saved.
        supportFragmentManager.beginTransaction()
            .add(R.id.fl_content, TeamLevel1Fragment.getInstance(if (type == 1) 2 else 6, mId))
            .commitAllowingStateLoss()

        getPresenter().getTeamCountByUid(mId)
    }

    override fun initEvent() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
    }

    /**
     * For example, a second_count of 4 with type 1 gives 二级团队(4).
     */
    override fun getTeamCountSuccess(bean: TeamCountEntity) {
        if (type == 1)
            findViewById<TextView>(R.id.tv_tab_title).text = "二级团队(${bean.second_count})"
        else
            findViewById<TextView>(R.id.tv_tab_title).text = "二级代理商(${bean.second_count})"
    }

    override fun setData(data: List<MultiItemEntity>?) {
    }

    override fun showError(throwable: Throwable, refresh: Boolean) {
    }
}
