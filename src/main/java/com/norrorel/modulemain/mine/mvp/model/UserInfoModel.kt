/*
 * Provides two independent, stateless fetches for the user info contract: the user record and an
 * HxbStateEntity. Neither call waits for or uses the other's result.
 */
package com.norrorel.modulemain.mine.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.en.libcommon.bean.UserInfoEntity
import com.norrorel.modulemain.ApiServicer
import com.norrorel.modulemain.mine.entity.HxbStateEntity
import com.norrorel.modulemain.mine.mvp.contract.UserInfoContract
import io.reactivex.Observable

class UserInfoModel : UserInfoContract.Model {
    /**
     * UserInfoEntity comes from the shared libcommon bean package, while HxbStateEntity belongs to
     * this module's entity package.
     */
    override fun getUserInfo(): Observable<BaseResponseEntity<UserInfoEntity>> {
        return HttpManager.instance.createApi(ApiServicer::class.java).getUserInfo().compose(RxHelper.io_main())
    }

    override fun getHxbState(): Observable<BaseResponseEntity<HxbStateEntity>> {
        return HttpManager.instance.createApi(ApiServicer::class.java).getHxbState().compose(RxHelper.io_main())
    }
}
