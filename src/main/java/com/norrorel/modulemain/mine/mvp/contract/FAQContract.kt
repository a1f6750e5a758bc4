/*
 * Declares the MVP types for submitting a problem report. The View supplies the report text, type,
 * image URLs and contact details, and is told when the commit succeeds. The Model offers an image
 * upload from a base64 string and a commit that takes one field map.
 */
package com.norrorel.modulemain.mine.mvp.contract

import com.en.httputil.entity.BaseResponseEntity
import com.en.libcommon.bean.ConfigEntity
import com.xx.baseuilibrary.mvp.BaseMvpView
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter
import io.reactivex.Observable

class FAQContract {
    abstract class Presenter : BaseRxMvpPresenter<Model, View>() {
        abstract fun commit()
    }

    interface View : BaseMvpView {

        fun getProblemContent(): String

        fun getProblemType(): String

        fun getImageUrls(): ArrayList<String>

        fun getContacts(): String

        fun getContactsWay(): String

        fun commitSuccess()
    }

    interface Model{
        fun upload(base64: String): Observable<BaseResponseEntity<ConfigEntity>>

        /**
         * Values are typed Any, so strings and lists can sit side by side in the same request map.
         */
        fun commit(map:HashMap<String,Any>):Observable<BaseResponseEntity<Any>>

    }
}
