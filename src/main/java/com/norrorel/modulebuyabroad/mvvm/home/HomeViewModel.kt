/*
 * Gives screens LiveData for the home, guess-like, category and category-goods requests by handing
 * each HomeRepository call to BaseViewModel's emit. Emit takes the BaseBean response and yields
 * LiveData of its payload type.
 */
package com.norrorel.modulebuyabroad.mvvm.home

import androidx.lifecycle.LiveData
import com.en.libcommon.mvvm.BaseViewModel
import com.norrorel.modulebuyabroad.bean.AbroadCateGoryBean
import com.norrorel.modulebuyabroad.bean.AbroadIndexHomeBean
import com.norrorel.modulebuyabroad.bean.CategoryGoodsBean
import com.norrorel.modulebuyabroad.bean.GuessLikeBean

class HomeViewModel : BaseViewModel() {

    /**
     * The repository is built on first use, so none exists until one of the methods below is
     * called.
     */
    private val homeRepository: HomeRepository by lazy {
        HomeRepository()
    }

    fun homeData(): LiveData<AbroadIndexHomeBean> {
        return emit {
            homeRepository.homeData()
        }
    }

    fun guessLike(page: Int): LiveData<List<GuessLikeBean>> {
        return emit {
            homeRepository.guessLike(page)
        }
    }
    fun cateGory():LiveData<List<AbroadCateGoryBean>>{
        return emit {
            homeRepository.cateGory()
        }
    }

    fun categoryGoods(cateGoryId: String?,searchSort:Int,page: Int):LiveData<CategoryGoodsBean>{
        return emit {
            homeRepository.categoryGoods(cateGoryId, searchSort, page)
        }
    }

}
