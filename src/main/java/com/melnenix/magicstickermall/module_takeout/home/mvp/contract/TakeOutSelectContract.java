/*
 * Groups the view, model and presenter interfaces for a paged list of selected shops. The Model's
 * loadData and goneShopRecommend both return an Observable of BaseResponseEntity wrapping a list
 * of TakeOutSelectEntity. The View's load type is that list, addData takes later pages, and
 * onGoneShopRecommendSuccess receives the goneShopRecommend result.
 */
package com.melnenix.magicstickermall.module_takeout.home.mvp.contract;

import com.en.httputil.entity.BaseResponseEntity;
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeOutSelectEntity;
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadView;

import io.reactivex.Observable;

import java.util.List;

public class TakeOutSelectContract {
  public interface View
      extends BaseMvpLoadView<List<TakeOutSelectEntity>> {
    void addData(List<TakeOutSelectEntity> selects);
    void onDataFailure(String s);
    void onGoneShopRecommendSuccess(List<TakeOutSelectEntity> data);
  }

  public interface Model {
    Observable<BaseResponseEntity<List<TakeOutSelectEntity>>> loadData(String page);

    Observable<BaseResponseEntity<List<TakeOutSelectEntity>>> goneShopRecommend(String shop_id, String page);
  }

  public interface Presenter {
    void loadData(boolean isLoadMore, String page);
    void goneShopRecommend(String shop_id, String page);
  }
}
