/*
 * Declares the MVP contract for editing user info. The presenter uploads an image and sends a
 * field map, and the view gets the uploaded url, then a success callback after the edit.
 */
package com.norrorel.modulemain.mine.mvp.contract

import com.en.httputil.entity.BaseResponseEntity
import com.en.libcommon.bean.ConfigEntity
import com.xx.baseuilibrary.mvp.BaseMvpView
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter
import io.reactivex.Observable

/**
 * 更改个人信息
 */
class EditUserInfoContract {

    interface Model {

        fun upload(base64: String): Observable<BaseResponseEntity<ConfigEntity>>

        fun editUserInfo(map: HashMap<String, Any>): Observable<BaseResponseEntity<Any>>

    }

    abstract class Presenter : BaseRxMvpPresenter<Model, View>() {
        /**
         * The presenter takes a path, but the model's upload takes a base64 string, so the
         * presenter turns the path into that string first.
         */
        abstract fun upload(path: String)

        abstract fun editUserInfo(map: HashMap<String, Any>)
    }

    interface View : BaseMvpView {
        /**
         * The model's upload returns a ConfigEntity, while this callback takes just the url
         * string.
         */
        fun uploadAvatarSuccess(url: String)

        fun editUserInfoSuccess()
    }
}
