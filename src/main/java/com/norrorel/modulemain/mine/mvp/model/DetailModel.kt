/*
 * Loads a page of detail records from one of three ApiServicer endpoints chosen by dType, and
 * returns whichever Observable was picked after composing it with RxHelper.io_main().
 */
package com.norrorel.modulemain.mine.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.norrorel.modulemain.ApiServicer
import com.norrorel.modulemain.mine.entity.DetailEntity
import com.norrorel.modulemain.mine.mvp.contract.DetailContract
import io.reactivex.Observable

class DetailModel : DetailContract.Model {
    /**
     * dType 1 goes to balanceList, 2 to beanList, and every other value, including 0 or negatives,
     * falls to hxbBanlanceList. The date comes first here but last in each API call, e.g.
     * loadData(d, "1", t, 2) calls beanList("1", t, d).
     */
    override fun loadData(date: String, page: String, type: String, dType: Int): Observable<BaseResponseEntity<List<DetailEntity>>> {
        return if (dType == 1) { //余额的API
            HttpManager.instance.createApi(ApiServicer::class.java).balanceList(page, type, date).compose(RxHelper.io_main())
        }else if (dType == 2){ //蝌蚪的API
            HttpManager.instance.createApi(ApiServicer::class.java).beanList(page, type, date).compose(RxHelper.io_main())
        }else{//华夏宝余额
            HttpManager.instance.createApi(ApiServicer::class.java).hxbBanlanceList(page, type, date).compose(RxHelper.io_main())

        }
    }
}
