/*
 * Loads team data and reshapes the member list into two-level items for the view. Both count
 * methods report to the same getTeamCountSuccess callback, one for a given uid and one with no id.
 * Neither shows a loading dialog. loadData sends its paging arguments to TeamModel and converts
 * the members with getLevelList before setData. isRefresh only tells showError which kind of load
 * failed.
 */
package com.norrorel.modulemain.mine.mvp.presenter

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.en.httputil.helper.RxHttpObserver
import com.norrorel.modulemain.mine.entity.MyTeamEntity
import com.norrorel.modulemain.mine.entity.TeamCountEntity
import com.norrorel.modulemain.mine.entity.TeamLevel0Entity
import com.norrorel.modulemain.mine.entity.TeamLevel1Entity
import com.norrorel.modulemain.mine.mvp.contract.TeamContract
import com.norrorel.modulemain.mine.mvp.model.TeamModel

class TeamPresenter : TeamContract.Presenter() {

    /**
     * Fetches counts for the user given by uid. The result goes to the same view callback as
     * getTeamCount, so that callback alone does not show which request produced it.
     */
    override fun getTeamCountByUid(uid: String) {
        model.getTeamCountByUid(uid).subscribe(object : RxHttpObserver<TeamCountEntity>() {
            override fun onCompleted(msg: String?, entity: TeamCountEntity?) {
                view?.getTeamCountSuccess(entity!!)
            }

            override fun onError(error: String?, code: String?) {
                view?.showToast(error)
            }

            override fun onLoadingStart() {
                attachObserver(this)
            }

            override fun onLoadingFinish() {
            }
        })
    }

    override fun getTeamCount() {
        model.getTeamCount().subscribe(object : RxHttpObserver<TeamCountEntity>() {
            override fun onCompleted(msg: String?, entity: TeamCountEntity?) {
                view?.getTeamCountSuccess(entity!!)
            }

            override fun onError(error: String?, code: String?) {
                view?.showToast(error)
            }

            override fun onLoadingStart() {
                attachObserver(this)
            }

            override fun onLoadingFinish() {
            }

        })
    }

    /**
     * page, type and uid are forwarded as strings unchanged. isRefresh never reaches the request
     * and only shapes the error report.
     */
    override fun loadData(page: String, type: String, uid: String, isRefresh: Boolean) {
        model.loadData(page, type, uid).subscribe(object : RxHttpObserver<List<MyTeamEntity>>() {
            override fun onCompleted(msg: String?, entity: List<MyTeamEntity>?) {
                // A null list throws at the !!, and an empty list becomes an empty item list.
                view?.setData(getLevelList(entity!!))
            }

            override fun onError(error: String?, code: String?) {
                view?.showToast(error)
                // The error text is both toasted and wrapped in a Throwable, so showError receives
                // it together with the refresh flag.
                view?.showError(Throwable(error), isRefresh)
            }

            override fun onLoadingStart() {
                attachObserver(this)
            }

            override fun onLoadingFinish() {
            }
        })
    }

    override fun createModel(): TeamModel {
        return TeamModel()
    }

    // Each member becomes a level-0 item holding one level-1 sub item with the same data
    private fun getLevelList(list: List<MyTeamEntity>): ArrayList<MultiItemEntity> {
        // Items are added in input order, one top-level entry per member. For example, three
        // members give three level-0 items with one child each, six entities in all.
        val arrayList: ArrayList<MultiItemEntity> = ArrayList<MultiItemEntity>()
        for ( i in list) {
            val lv0 = TeamLevel0Entity()
            lv0.id = i.id
            lv0.avatar = i.avatar
            lv0.nick_name = i.nick_name
            lv0.is_seller = i.is_seller
            lv0.vip_level = i.vip_level
            lv0.invite_code = i.invite_code
            lv0.level_name = i.level_name
            lv0.count = i.count
            lv0.profit = i.profit
            lv0.team_profit = i.team_profit
            lv0.create_time = i.create_time
            // The child is a separate object with the same eleven fields copied. A field added to
            // MyTeamEntity has to be copied in both blocks to appear at both levels.
            val lv1 = TeamLevel1Entity()
            lv1.id = i.id
            lv1.avatar = i.avatar
            lv1.nick_name = i.nick_name
            lv1.is_seller = i.is_seller
            lv1.vip_level = i.vip_level
            lv1.invite_code = i.invite_code
            lv1.level_name = i.level_name
            lv1.count = i.count
            lv1.profit = i.profit
            lv1.team_profit = i.team_profit
            lv1.create_time = i.create_time
            // The child is attached before the parent joins the list, so every level-0 item
            // arrives holding exactly one sub item.
            lv0.addSubItem(lv1)
            arrayList.add(lv0)
        }
        return arrayList
    }
}
