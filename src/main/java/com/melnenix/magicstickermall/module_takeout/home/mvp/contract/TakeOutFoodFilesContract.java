/*
 * Declares a food-files contract: the Presenter's loadData takes a shop_id, the Model turns that
 * id into an Observable of BaseResponseEntity wrapping TakeOutFoodFilesEntity, and the View's load
 * type is that same entity.
 */
package com.melnenix.magicstickermall.module_takeout.home.mvp.contract;

import com.en.httputil.entity.BaseResponseEntity;
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeOutFoodFilesEntity;
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadView;

import io.reactivex.Observable;

public class TakeOutFoodFilesContract {
  public interface View
      extends BaseMvpLoadView<TakeOutFoodFilesEntity> {}

  public interface Model {
    Observable<BaseResponseEntity<TakeOutFoodFilesEntity>> getFoodFiles(String shop_id);
  }

  public interface Presenter {
    void loadData(String shop_id);
  }
}
