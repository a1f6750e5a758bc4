/*
 * Exposes upgrade info as LiveData. The repository call runs through httpEmit with mStateLiveData,
 * which the screen observes for loading and errors.
 */
package com.norrorel.modulemain.mine.activity.level

import androidx.lifecycle.LiveData
import com.en.libcommon.mvvm.BaseViewModel
import com.norrorel.modulemain.mine.entity.UpgradeInfoBean

class VipViewModel : BaseViewModel() {

    private val mRepository by lazy { VipRepository() }

    fun upgradeInfo(): LiveData<UpgradeInfoBean> =
        httpEmit(mStateLiveData) {
            mRepository.upgradeInfo()
        }
}
