/*
 * Declares the pay-password MVP contract. The presenter can check the old password, ask for a
 * verification code, and submit four strings. The model's commit takes a map and an isEdit flag
 * instead, so the presenter has to build that map. The view gets one callback per step.
 */
package com.norrorel.modulemain.mine.mvp.contract

import com.en.httputil.entity.BaseResponseEntity
import com.xx.baseuilibrary.mvp.BaseMvpView
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter
import io.reactivex.Observable

/**
 * 设置支付密码
 */
class EditPayPassWordContract {

    /**
     * getVCode is the model side of the presenter's sendVerifyCode.
     */
    interface Model {
        /***验证旧密码是否正确  true : 正确 */
        fun checkOldPwd(oldPwd:String): Observable<BaseResponseEntity<Any>>

        /**
         * 设置密码
         */
        fun commit(map:HashMap<String, Any>,isEdit:Boolean): Observable<BaseResponseEntity<Any>>
        /***获取验证码*/
        fun getVCode(phone: String,type: String): Observable<BaseResponseEntity<Any>>

    }

    /**
     * commit takes oldPwd, vCode, newPwd and confirmPwd separately, and the model's commit needs
     * them as a map plus isEdit.
     */
    abstract class Presenter : BaseRxMvpPresenter<Model, View>() {

        /***判断旧密码是否正确*/
        abstract fun checkOldPwd(oldPwd:String)

        /***提交数据*/
        abstract fun commit(oldPwd:String,vCode:String,newPwd:String,confirmPwd:String)

        /***获取验证码*/
        abstract fun sendVerifyCode(phone: String,type: String)

    }

    interface View : BaseMvpView {
        /**
         * onSuccess follows a commit.
         */
        fun onSuccess()

        /**
         * The checked old password is handed back, so the view can keep it for the later commit.
         */
        fun checkOldPwdSuccess(oldPwd:String)

        /**
         * getCodeSuccess follows sendVerifyCode.
         */
        fun getCodeSuccess()
    }
}
