/*
 * Declares the MVP contract for binding and unbinding other accounts. The presenter starts
 * authorization with getPlatform, then sends a parameter map to the model's bind, or an Int type
 * to unBind, and the view gets onSuccess.
 */
package com.norrorel.modulemain.mine.mvp.contract

import com.en.httputil.entity.BaseResponseEntity
import com.xx.baseuilibrary.mvp.BaseMvpView
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter
import io.reactivex.Observable

/***
 * 绑定其他账号
 */
class BindOtherAccountContract {

    /**
     * bind takes free-form map entries, while unBind needs only the Int type.
     */
    interface Model {
        /***绑定*/
        fun bind(map: HashMap<String, Any>): Observable<BaseResponseEntity<Any>>

        /***解绑*/
        fun unBind(type: Int): Observable<BaseResponseEntity<Any>>

    }

    /**
     * getPlatform has no model counterpart and takes the platform type as a String; bind and
     * unBind mirror the model.
     */
    abstract class Presenter : BaseRxMvpPresenter<Model, View>() {
        /***开启授权*/
        abstract fun getPlatform(platformType: String)

        /***调用绑定接口*/
        abstract fun bind(map: HashMap<String, Any>)

        /**
         * Passes the same Int type that the model's unBind expects.
         */
        abstract fun unBind(type: Int)
    }

    /**
     * onSuccess is the view's only callback here, so the view cannot tell a bind apart from an
     * unbind.
     */
    interface View : BaseMvpView {
        /***绑定成功回调*/
        fun onSuccess()
    }
}
