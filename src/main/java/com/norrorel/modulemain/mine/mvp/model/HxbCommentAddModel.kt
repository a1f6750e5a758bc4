/*
 * Posts comments through two ApiServicer calls, hxbComment and hxbComments. Each forwards the
 * caller's map unchanged and returns an Observable with an untyped (Any) body after
 * RxHelper.io_main().
 */
package com.norrorel.modulemain.mine.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.norrorel.modulemain.ApiServicer
import com.norrorel.modulemain.mine.mvp.contract.HxbCommentAddContract

import io.reactivex.Observable

import java.util.HashMap

class HxbCommentAddModel:HxbCommentAddContract.Model {
    override fun comment(map: HashMap<String, String>): Observable<BaseResponseEntity<Any>> {
        return HttpManager.instance.createApi(ApiServicer::class.java).hxbComment(map).compose(RxHelper.io_main())
    }

    /**
     * Same shape as comment, but sent to hxbComments; the model itself never chooses between the
     * two.
     */
    override fun comments(map: HashMap<String, String>): Observable<BaseResponseEntity<Any>> {
        return HttpManager.instance.createApi(ApiServicer::class.java).hxbComments(map).compose(RxHelper.io_main())
    }
}
