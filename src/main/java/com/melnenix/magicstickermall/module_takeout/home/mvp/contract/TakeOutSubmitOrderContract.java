/*
 * Groups the three MVP roles of the order-submit screen. The Presenter takes the screen's string
 * inputs and hands them to the Model's matching Observable calls, and the results are reported to
 * the View.
 */
package com.melnenix.magicstickermall.module_takeout.home.mvp.contract;

import com.en.httputil.entity.BaseResponseEntity;
import com.en.libcommon.bean.CreateOrderEntity;
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeOutSubmitOrderEntity;
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadView;

import io.reactivex.Observable;

/**
 * Submit order: the view loads a TakeOutSubmitOrderEntity (confirmOrder) and is told when the
 * order is created (createOrder).
 */
public class TakeOutSubmitOrderContract {
  public interface View extends BaseMvpLoadView<TakeOutSubmitOrderEntity> {
    /**
     * Receives the created order; the loaded submit entity reaches the View through the generic
     * type of BaseMvpLoadView.
     */
    void onCreateOrderSuccess(CreateOrderEntity entity);
  }

  public interface Model {
    Observable<BaseResponseEntity<CreateOrderEntity>> createOrder(String address_id, String self_pick, String self_pick_time,
        String self_pick_mobile, String cart_ids, String shop_id, String expect_time, String remark,
        String tableware_num, String receipt, String platpId);

    Observable<BaseResponseEntity<TakeOutSubmitOrderEntity>> loadData(String address_id, String self_pick, String cart_ids,
        String shop_id, String platp_id);
  }

  public interface Presenter {
    /**
     * Takes the same eleven strings as Model.createOrder, in the same order; counts such as
     * tableware_num are passed as strings too.
     */
    void createOrder(String address_id, String self_pick, String self_pick_time, String self_pick_mobile,
        String cart_ids, String shop_id, String expect_time, String remark, String tableware_num,
        String receipt, String platpId);

    /**
     * isRefresh is the only argument the Model's loadData lacks; the other five match it in order.
     */
    void loadData(boolean isRefresh, String address_id, String self_pick, String cart_ids, String shop_id,
        String platp_id);
  }
}
