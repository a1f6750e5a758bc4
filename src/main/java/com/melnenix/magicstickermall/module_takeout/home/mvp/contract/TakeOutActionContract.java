/*
 * Groups the view, model and presenter interfaces for a screen built around one action_id. The
 * Model returns RxJava Observables of BaseResponseEntity that wrap either an ActionRuleBean or a
 * list of ActionShopBean. Both Presenter methods take that action_id, and getActionShop adds a
 * page string. Later shop lists reach the View through addData, and errors arrive as a message
 * through onDataFailure.
 */
package com.melnenix.magicstickermall.module_takeout.home.mvp.contract;

import com.en.httputil.entity.BaseResponseEntity;
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeOutActionEntity;
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadView;

import io.reactivex.Observable;

import java.util.List;

public class TakeOutActionContract {
  public interface View
      extends BaseMvpLoadView<TakeOutActionEntity> {
    void addData(List<TakeOutActionEntity.ActionShopBean> shop_list);
    void onDataFailure(String msg);
  }

  public interface Model {
    Observable<BaseResponseEntity<TakeOutActionEntity.ActionRuleBean>> getActionRule(String action_id);
    Observable<BaseResponseEntity<List<TakeOutActionEntity.ActionShopBean>>> getActionShop(String action_id,String page);
  }

  public interface Presenter {
    void loadData(boolean isLoadMore,String action_id,String longitude);
    void getActionShop(boolean isLoadMore, String action_id, String page);
  }
}
