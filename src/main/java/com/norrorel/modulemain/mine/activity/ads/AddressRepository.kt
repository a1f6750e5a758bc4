/*
 * Exposes the address endpoints of ApiServicer as suspend calls that must run inside a coroutine.
 * Each call gets the API from HttpManager and returns the server's BaseBean without changing it.
 */
package com.norrorel.modulemain.mine.activity.ads

import com.en.httputil.entity.BaseBean
import com.en.httputil.manager.HttpManager
import com.en.libcommon.mvvm.BaseRepository
import com.norrorel.modulemain.ApiServicer
import com.norrorel.modulemain.home.entity.AddressIdEntity
import com.norrorel.modulemain.mine.entity.AddressEntity

class AddressRepository:BaseRepository() {

    suspend fun addressList(page:Int,type:Int): BaseBean<List<AddressEntity>> {
        return HttpManager.getInstance().createApi(ApiServicer::class.java).addressList(page,type)
    }
    suspend fun delAddress(addressIds:String): BaseBean<Any> {
        return HttpManager.getInstance().createApi(ApiServicer::class.java).deleteAddress(addressIds)
    }
    /**
     * The map goes to the API as given, so the caller must supply every field the endpoint
     * expects.
     */
    suspend fun changeAddress(map: HashMap<String,Any>): BaseBean<Any> {
        return HttpManager.getInstance().createApi(ApiServicer::class.java).changeAddress(map)
    }

    /**
     * Unlike the other calls, this one returns an AddressIdEntity for the newly created address.
     */
    suspend fun addAddress(map: HashMap<String,Any>): BaseBean<AddressIdEntity> {
        return HttpManager.getInstance().createApi(ApiServicer::class.java).createAddress(map)
    }
}
