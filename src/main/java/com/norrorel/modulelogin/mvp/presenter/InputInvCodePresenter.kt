/*
 * Submits an invitation code, then fetches the user's info, then logs into the chat service
 * through EMUtils, and reports success to the view only after all three steps succeed. commit
 * copies the view's login token into the shared SpConstant.token first, and every failure path
 * resets it to an empty string, shows a toast and hides the loading dialog. The dialog is shown
 * once when commit starts loading and stays up through getUserInfo and loginIM until either
 * success or a failure.
 */
package com.norrorel.modulelogin.mvp.presenter

import com.blankj.utilcode.util.SPUtils
import com.en.httputil.helper.RxHttpObserver
import com.en.libcommon.bean.LoginSuccessEntity
import com.en.libcommon.bean.UserInfoEntity
import com.en.libcommon.sp.SpConstant
import com.en.libcommon.util.EMUtils
import com.en.libcommon.util.ICallBack
import com.norrorel.modulelogin.mvp.contract.InputInvCodeContract
import com.norrorel.modulelogin.mvp.model.InputInvCodeModel
import org.greenrobot.eventbus.EventBus

class InputInvCodePresenter :InputInvCodeContract.Presenter(){

    override fun commit(code: String) {
        // The view's login entity must be present, or the !! throws before any request is made.
        SpConstant.token = getView()?.getLoginEntity()!!.token
        getModel().commit(code).subscribe(object :RxHttpObserver<Any>(){
            override fun onError(error: String?, code: String?) {
                SpConstant.token = ""
                getView()?.showToast(error)
                getView()?.dismissLoadingDialog()
            }

            override fun onCompleted(msg: String?, entity: Any?) {
                // Chains straight to the next step, leaving the loading dialog open.
                getUserInfo()
            }
            override fun onLoadingStart() {
                attachObserver(this)
                getView()?.showLoadingDialog()
            }

            override fun onLoadingFinish() {
            }
        })
    }

    override fun getUserInfo() {

        getModel().getUserInfo().subscribe(object : RxHttpObserver<UserInfoEntity>() {
            override fun onError(error: String?, code: String?) {
                getView()?.dismissLoadingDialog()
                SpConstant.token = ""
                getView()?.showToast(error)
            }

            override fun onCompleted(msg: String?, entity: UserInfoEntity?) {
                // A null entity on success throws here.
                loginIM(entity!!)
            }

            override fun onLoadingStart() {
                // Shows no dialog here, because the one opened by commit is still visible.
                attachObserver(this)
            }

            override fun onLoadingFinish() {
            }

        })
    }

    private fun loginIM(userInfoEntity: UserInfoEntity) {
        // The same alias is passed as both the first and the second argument.
        EMUtils.loginEM(getView()?.getLoginEntity()!!.alias
            ,getView()?.getLoginEntity()!!.alias
            ,userInfoEntity.avatar
            ,userInfoEntity.nick_name
            ,object : ICallBack {
                override fun onSuccess() {
                    // Caches the user, sets the is_login flag and broadcasts LoginSuccessEntity
                    // before the view is told.
                    SpConstant.UserInfo.putUserInfoCache(userInfoEntity)
                    SPUtils.getInstance().put("is_login",true)
                    EventBus.getDefault().post(LoginSuccessEntity())
                    getView()?.dismissLoadingDialog()
                    getView()?.commitSuccess()
                }

                override fun onFail(code: Int, message: String) {
                    getView()?.dismissLoadingDialog()
                    SpConstant.token = ""
                    getView()?.showToast(message)
                }
            })
    }

    override fun createModel(): InputInvCodeContract.Model {
        return InputInvCodeModel()
    }

}
