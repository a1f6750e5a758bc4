/*
 * Fetches upgrade info through a suspending call to the ApiServicer endpoint built by HttpManager.
 * It returns the BaseBean wrapper as is.
 */
package com.norrorel.modulemain.mine.activity.level

import com.en.httputil.entity.BaseBean
import com.en.httputil.manager.HttpManager
import com.en.libcommon.mvvm.BaseRepository
import com.norrorel.modulemain.ApiServicer
import com.norrorel.modulemain.mine.entity.UpgradeInfoBean

class VipRepository : BaseRepository() {
    suspend fun upgradeInfo(): BaseBean<UpgradeInfoBean> {
        return HttpManager.getInstance().createApi(ApiServicer::class.java).upgradeInfo()
    }
}
