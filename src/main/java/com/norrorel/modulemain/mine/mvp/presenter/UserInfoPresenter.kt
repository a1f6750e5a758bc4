/*
 * Fetches the user profile and an HxbStateEntity record and hands each to the view. getUserInfo
 * stores the profile through SpConstant.UserInfo.putUserInfoCache before notifying the view, and
 * it shows no loading dialog. getHxbState shows a dialog for the whole request.
 */
package com.norrorel.modulemain.mine.mvp.presenter

import com.en.httputil.helper.RxHttpObserver
import com.en.libcommon.bean.UserInfoEntity
import com.en.libcommon.sp.SpConstant
import com.norrorel.modulemain.mine.entity.HxbStateEntity
import com.norrorel.modulemain.mine.mvp.contract.UserInfoContract
import com.norrorel.modulemain.mine.mvp.model.UserInfoModel

class UserInfoPresenter : UserInfoContract.Presenter() {

    override fun createModel(): UserInfoModel {
        return UserInfoModel()
    }

    override fun getUserInfo() {

        model.getUserInfo().subscribe(
            object : RxHttpObserver<UserInfoEntity>() {
                override fun onCompleted(msg: String?, entity: UserInfoEntity?) {
                    // The cache is written before getUserInfoSuccess runs, and a null entity
                    // throws here before either step happens.
                    SpConstant.UserInfo.putUserInfoCache(entity!!)
                    view?.getUserInfoSuccess(entity)
                }

                override fun onLoadingStart() {
                    attachObserver(this)
                }

                override fun onLoadingFinish() {
                }

                override fun onError(error: String?, code: String?) {
                    // Failure calls getFailure before the toast and leaves the cached profile as
                    // it was.
                    view?.getFailure()
                    view?.showToast(error)
                }
            })
    }

    override fun getHxbState() {
        model.getHxbState().subscribe(object : RxHttpObserver<HxbStateEntity>() {
            override fun onCompleted(msg: String?, entity: HxbStateEntity?) {
                // A null entity throws at the !! before the view is called. The dialog is closed
                // by onLoadingFinish.
                view?.getHxbState(entity!!)
            }

            override fun onError(error: String?, code: String?) {
                view?.showToast(error)
            }

            override fun onLoadingStart() {
                attachObserver(this)
                view?.showLoadingDialog()
            }

            override fun onLoadingFinish() {
                view?.dismissLoadingDialog()
            }
        })
    }
}
