/*
 * Declares the MVP contract for a paged collection list and for deleting many entries at once. The
 * presenter loads by page, Int type and module, and deletes by joined ids. The load view gets the
 * list, onSuccess reports a delete, and isSelectAll lets the presenter ask the view for its
 * selection state.
 */
package com.norrorel.modulemain.mine.mvp.contract

import com.en.httputil.entity.BaseResponseEntity
import com.norrorel.modulemain.mine.entity.CollectEntity
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadView
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter
import io.reactivex.Observable

class CollectContract {
    interface View : BaseMvpLoadView<List<CollectEntity>?> {
        fun onSuccess()
        /**
         * isSelectAll is a query the presenter makes of the view, not a result callback.
         */
        fun isSelectAll(): Boolean
    }

    interface Model {
        /***获取数据*/
        fun loadData(page: String, type: Int, module: String): Observable<BaseResponseEntity<List<CollectEntity>>>

        /***删除
         * @param ids 多个用英文逗号分割
         */
        fun del(ids: String, collectType: String): Observable<BaseResponseEntity<Any>>
    }

    abstract class Presenter : BaseRxMvpPresenter<Model, View>() {
        /**
         * page is a String but type is an Int, in the same order as the model's loadData.
         */
        abstract fun loadData(page: String, type: Int, module: String, isRefresh: Boolean)
        /**
         * ids is passed as one joined string, for example "3,7,9" for three entries.
         */
        abstract fun del(ids: String, collectType: String)

    }

}
