/*
 * Serves the team contract with three stateless requests: a team count with no arguments, a team
 * count for a given uid and a paged team list. Each call creates its own ApiServicer.
 */
package com.norrorel.modulemain.mine.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.norrorel.modulemain.ApiServicer
import com.norrorel.modulemain.mine.entity.MyTeamEntity
import com.norrorel.modulemain.mine.entity.TeamCountEntity
import com.norrorel.modulemain.mine.mvp.contract.TeamContract
import io.reactivex.Observable

class TeamModel : TeamContract.Model {
    /**
     * The uid-specific count goes to secondGroup, not groupCount. Both return TeamCountEntity, so
     * callers cannot tell by type which endpoint answered.
     */
    override fun getTeamCountByUid(uid: String): Observable<BaseResponseEntity<TeamCountEntity>> {
        return HttpManager.instance.createApi(ApiServicer::class.java).secondGroup(uid).compose(RxHelper.io_main())
    }

    override fun getTeamCount(): Observable<BaseResponseEntity<TeamCountEntity>> {
        return HttpManager.instance.createApi(ApiServicer::class.java).groupCount().compose(RxHelper.io_main())
    }

    /**
     * page, type and uid go to getTeamList as strings in that order. No checks are made here.
     */
    override fun loadData(page: String, type: String, uid: String): Observable<BaseResponseEntity<List<MyTeamEntity>>> {
        return HttpManager.instance.createApi(ApiServicer::class.java).getTeamList(page, type, uid).compose(RxHelper.io_main())
    }
}
