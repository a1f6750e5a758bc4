/*
 * Groups the view, model and presenter interfaces for a category screen keyed by a category_id
 * string. The Model returns Observables of BaseResponseEntity for second-level categories, a
 * recommend bean and pages of category shops. The Presenter mirrors these with loadSecondCategory,
 * loadData and loadCategoryShop. The isLoadMore flag on the last two pairs with the View's
 * setShopData for a first page and addShopData for later ones.
 */
package com.melnenix.magicstickermall.module_takeout.home.mvp.contract;

import com.en.httputil.entity.BaseResponseEntity;
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeOutCategoryEntity;
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeoutSecondCategoryEntity;
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadView;

import io.reactivex.Observable;

import java.util.List;

public class TakeOutCategoryContract {
  public interface View
      extends BaseMvpLoadView<TakeOutCategoryEntity> {
    void setShopData(List<TakeOutCategoryEntity.CategoryShopBean> shopBeans);
    void addShopData(List<TakeOutCategoryEntity.CategoryShopBean> shopBeans);

    void setSecondCategory(List<TakeoutSecondCategoryEntity> categoryEntities);

    /**
     * Takes no message, unlike the failure callbacks of the other contracts here, which pass a
     * string.
     */
    void onDataFailure();
  }

  public interface Model {
    Observable<BaseResponseEntity<List<TakeoutSecondCategoryEntity>>> loadSecondCategory(String category_id);
    Observable<BaseResponseEntity<TakeOutCategoryEntity.RecommendBean>> getRecommedShop(String category_id);
    Observable<BaseResponseEntity<List<TakeOutCategoryEntity.CategoryShopBean>>> getCategoryShop(String category_id, String page,String sort_type);

  }

  public interface Presenter {
    void loadSecondCategory(String category_id);
    void loadData(boolean isLoadMore, String category_id,String longitude,String latitude);
    void loadCategoryShop(boolean isLoadMore, String category_id, String page,String sort);
  }
}
