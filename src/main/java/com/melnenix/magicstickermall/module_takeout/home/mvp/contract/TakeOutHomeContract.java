/*
 * Groups the view, model and presenter interfaces for the take-out home screen. The Model returns
 * Observables of BaseResponseEntity for banners and categories, recommendations, nearby tags,
 * pages of nearby shops located by longitude and latitude, and optimized picks for a shop_id. The
 * Presenter exposes loadData with no arguments, the paged nearby query with an isLoadMore flag,
 * and goneShopRecommend. Results reach the View through set/add pairs for first and later pages
 * and through onGoneShopRecommendSuccess.
 */
package com.melnenix.magicstickermall.module_takeout.home.mvp.contract;

import com.en.httputil.entity.BaseResponseEntity;
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeOutHomeEntity;
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadView;

import io.reactivex.Observable;

import java.util.List;

public class TakeOutHomeContract {
  public interface View
      extends BaseMvpLoadView<TakeOutHomeEntity> {
    @Deprecated
    void setAdvertbyData(List<TakeOutHomeEntity.NearbyBean> data);
    @Deprecated
    void addAdvertbyData(List<TakeOutHomeEntity.NearbyBean> data);
    void setNearbyData(List<TakeOutHomeEntity.NearbyBean> data);
    void addNearbyData(List<TakeOutHomeEntity.NearbyBean> data);
    void onDataFailure(String msg);
    void onGoneShopRecommendSuccess(List<TakeOutHomeEntity.OptimizeBean> data);

  }

  public interface Model {
    @Deprecated
    Observable<BaseResponseEntity<List<TakeOutHomeEntity.NearbyBean>>> getTakeOutHomeAdvertShop(String longitude,String latitude,String page);
    Observable<BaseResponseEntity<List<TakeOutHomeEntity.NearbyBean>>> getTakeOutHomeNearbyShop(String longitude,String latitude,String page);

    Observable<BaseResponseEntity<TakeOutHomeEntity>> getTakeOutHomeBannerCategory();

    Observable<BaseResponseEntity<TakeOutHomeEntity>> getTakeOutHomeRecommend();

    Observable<BaseResponseEntity<List<TakeOutHomeEntity.NearbyTagBean>>> getTakeOutShopNearbyTag();
    Observable<BaseResponseEntity<List<TakeOutHomeEntity.OptimizeBean>>> goneShopRecommend(String shop_id);
  }

  public interface Presenter {
    @Deprecated
    void getTakeOutHomeAdvertShop(boolean isLoadMore,String longitude,String latitude,String page);
    void getTakeOutHomeNearbyShop(boolean isLoadMore,String longitude,String latitude,String page);
    void loadData();
    void goneShopRecommend(String shop_id);
  }
}
