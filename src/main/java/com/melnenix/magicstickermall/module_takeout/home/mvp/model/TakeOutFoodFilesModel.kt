/*
 * Fetches the food-files record for one shop_id as a single TakeOutFoodFilesEntity, with
 * RxHelper.io_main() composed onto the Observable; a null shop_id is forwarded to getFoodFiles
 * without a check.
 */
package com.melnenix.magicstickermall.module_takeout.home.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.melnenix.magicstickermall.module_takeout.TakOutApiService
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeOutFoodFilesEntity
import com.melnenix.magicstickermall.module_takeout.home.mvp.contract.TakeOutFoodFilesContract

import io.reactivex.Observable

class TakeOutFoodFilesModel : TakeOutFoodFilesContract.Model {

    override fun getFoodFiles(shop_id: String?): Observable<BaseResponseEntity<TakeOutFoodFilesEntity>>{
        return HttpManager.instance.createApi(TakOutApiService::class.java).getFoodFiles(shop_id).compose(RxHelper.io_main())
    }
}
