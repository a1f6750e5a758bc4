/*
 * Shows a paged, load-more list of MultiItemEntity rows for one team type and uid, both read from
 * the fragment arguments that getInstance sets. The type selects the row layout through
 * TeamLevel1Adapter and is sent, with the current page and uid, to TeamPresenter.loadData whenever
 * the base list fragment asks for data. A refresh is started from lazyLoad, and from initData only
 * when a uid was given. When the list is empty, view_empty_team is shown.
 */
package com.norrorel.modulemain.mine.fragment.team

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.norrorel.modulemain.R
import com.norrorel.modulemain.mine.adapter.TeamLevel1Adapter
import com.norrorel.modulemain.mine.entity.TeamCountEntity
import com.norrorel.modulemain.mine.mvp.contract.TeamContract
import com.norrorel.modulemain.mine.mvp.presenter.TeamPresenter
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadListFragment

class TeamLevel1Fragment :
    BaseMvpLoadListFragment<MultiItemEntity, TeamContract.Model, TeamContract.View, TeamPresenter>(),
    TeamContract.View {

    /**
     * 获取数据类型
     */
    private val mTeamType by lazy {
        // Evaluated on first use, so it throws if the fragment was built without arguments. Create
        // it through getInstance; if the key is missing, getInt yields 0.
        arguments!!.getInt("teamType")
    }

    /**
     * getInstance always stores a uid, "" by default; without it getString gives null and the
     * mUid!! in loadListData throws.
     */
    private val mUid by lazy { arguments!!.getString("uid") }

    /**
     * The constants are the teamType values for getInstance. loadListData sends them as decimal
     * strings, so TYPE_RECOMMENDED_RIDERS goes out as "4".
     */
    companion object {
        /**
         * 一级
         */
        const val TYPE_LEVEL_1 = 1

        /**
         * 二级
         */
        const val TYPE_LEVEL_2 = 2

        /**
         * 推荐的商家
         */
        const val TYPE_RECOMMENDED_MERCHANTS = 3

        /**
         * 推荐的骑手
         */
        const val TYPE_RECOMMENDED_RIDERS = 4

        /**
         * 哈喜币拉新一级索引
         */
        const val HXB_INDEX_LEVEL_1 = 5

        /**
         * 哈喜币拉新二级索引
         */
        const val HXB_INDEX_LEVEL_2 = 6

        /**
         * With the default empty uid, initData skips its load, and only lazyLoad fetches data.
         */
        fun getInstance(teamType: Int, uid: String = ""): TeamLevel1Fragment {
            val bundle = Bundle()
            bundle.putInt("teamType", teamType)
            bundle.putString("uid", uid)
            val f = TeamLevel1Fragment()
            f.arguments = bundle
            return f
        }
    }

    override fun createAdapter(): BaseQuickAdapter<MultiItemEntity, BaseViewHolder> =
        TeamLevel1Adapter(mTeamType, mutableListOf())

    override fun getRecyclerViewLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(mContext)
    }

    override fun loadListData(isRefresh: Boolean) {
        // The page and type are turned into strings, so page 2 of TYPE_LEVEL_1 is sent as "2" and
        // "1", together with the uid and the refresh flag.
        presenter.loadData(mPage.toString(), mTeamType.toString(), mUid!!, isRefresh)
    }

    override fun lazyLoad() {
        // Always requests a refresh, not a next page.
        loadData(true)
    }

    override fun openLoadMore(): Boolean {
        return true
    }

    override fun getEmptyView(): Int {
        return R.layout.view_empty_team
    }

    override fun createPresenter(): TeamPresenter {
        return TeamPresenter()
    }

    override fun initData() {
        // TextUtils.isEmpty is true for both null and "", so either one skips this load.
        if (!TextUtils.isEmpty(mUid)) {
            loadData(true)
        }
    }

    override fun initEvent(view: View) {
        super.initEvent(view)
    }

    /**
     * 获取数量成功
     */
    override fun getTeamCountSuccess(bean: TeamCountEntity) {

    }

}
