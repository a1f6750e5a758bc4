/*
 * Exposes sign data to the UI as LiveData, with each getter running a SignRepository call through
 * httpEmit or httpRefreshEmit. Each request reports its state on its own LiveData: signInfo on
 * mStateLiveData, sign on signState and signList on signListState.
 */
package com.norrorel.modulemain.sing

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.en.httputil.entity.BaseRefreshData
import com.en.libcommon.mvvm.BaseViewModel
import com.en.libcommon.mvvm.StateActionEvent
import com.norrorel.modulemain.bean.SignInfoBean
import com.norrorel.modulemain.bean.SignInfoListBean

class SignViewModel : BaseViewModel() {


    private val mRepository by lazy { SignRepository() }

    val signState by lazy { MutableLiveData<StateActionEvent>() }
    val signListState by lazy { MutableLiveData<StateActionEvent>() }

    fun signInfo(): LiveData<SignInfoBean> = httpEmit<SignInfoBean>(mStateLiveData) {
        mRepository.signInfo()
    }
    fun sign(): LiveData<Any> = httpEmit<Any>(signState) {
        mRepository.sign()
    }

    /**
     * The second argument is page == 1, so it is true only for the first page; page 3, for
     * example, gives false.
     */
    fun signList(page: Int): LiveData<BaseRefreshData<SignInfoListBean>> = httpRefreshEmit<SignInfoListBean>(signListState,page == 1) {
        mRepository.signList(page)
    }

}
