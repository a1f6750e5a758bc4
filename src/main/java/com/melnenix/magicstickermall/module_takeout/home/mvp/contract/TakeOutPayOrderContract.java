/*
 * Groups the view, model and presenter interfaces for paying a take-out order. The Model returns
 * Observables of BaseResponseEntity for listing pay methods, bank cards and available coupons,
 * receiving a coupon, sending or resending a bank-card code, and paying by WeChat, Alipay, bank
 * card or another method. The View gets one callback per outcome, such as a PayBean for WeChat, an
 * order-info string for Alipay, or a BankCardPayEntity after a code is sent.
 */
package com.melnenix.magicstickermall.module_takeout.home.mvp.contract;

import com.en.httputil.entity.BaseResponseEntity;
import com.en.libcommon.bean.BankCardEntity;
import com.en.libcommon.bean.BankCardPayEntity;
import com.en.libcommon.bean.PayBean;
import com.en.libcommon.test.OrderPayMethodEntity;
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeAvailableCouponBean;
import com.xx.baseuilibrary.mvp.BaseMvpView;

import io.reactivex.Observable;

import java.util.List;

public class TakeOutPayOrderContract {
  /**
   * Extends BaseMvpView rather than the load view used by most contracts here, so it has no bound
   * load-result type.
   */
  public interface View extends BaseMvpView {
    void setPayModule(List<OrderPayMethodEntity> module_list);
    void onWxPay(PayBean payBean);
    void setBankCardData(List<BankCardEntity> data);
    void addBankCardData(List<BankCardEntity> data);
    void onAliPay(String orderInfo);

    void onUnionPaySendCodeSuccess(BankCardPayEntity data);

    void onUnionPaySuccess();
    void receiveCoupon(boolean refresh);
    void takeAvailableCouponSuccess(List<TakeAvailableCouponBean> data);
    void onOtherPay();
  }

  public interface Model {
    Observable<BaseResponseEntity<BankCardPayEntity>> unionPaySendCode(String order_id, String bankCard, String phone, String type, String code);
    Observable<BaseResponseEntity<BankCardPayEntity>> reSendBankCode(String orderId, String phone);
    Observable<BaseResponseEntity<List<BankCardEntity>>> loadBankCardList(String userId);
    /**
     * wxPay, aliPay and otherPay take the same five strings and differ only in what the response
     * wraps: a PayBean, an order-info string, or a plain Object.
     */
    Observable<BaseResponseEntity<PayBean>> wxPay(String order_id, String order_type, String pay_type, String couponId, String postscript);
    Observable<BaseResponseEntity<String>> aliPay(String order_id, String order_type, String pay_type, String couponId, String postscript);
    Observable<BaseResponseEntity<Object>> unionPay(String order_id, String type, String pay_type);
    Observable<BaseResponseEntity<Object>> otherPay(String order_id, String order_type, String pay_type, String couponId, String postscript);

    Observable<BaseResponseEntity<List<TakeAvailableCouponBean>>> takeAvailableCouponBean();

    Observable<BaseResponseEntity<Object>> receiveCoupon(String couponId);

    Observable<BaseResponseEntity<List<OrderPayMethodEntity>>> getPayModule();

  }

  public interface Presenter {
    void loadBankCardList(boolean isLoadMore, String amount);
    void takeAvailableCouponBean();

    void receiveCoupon(String couponId);

    void unionPay(String order_id, String type, String pay_type);
    void reSendBankCode(String orderId, String phone);

    /**
     * Takes the same five arguments as the Model's wxPay, aliPay and otherPay, pay_type among
     * them, while bank-card payment has its own unionPay method.
     */
    void payOrder(String order_id, String order_type, String pay_type, String couponId, String postscript);
    void getPayModule();
  }
}
