/*
 * Defines the roles for paying an order. The Model lists pay methods, runs wxPay, aliPay or
 * otherPay, loads bank cards and handles unionPay with codes. Unlike most of these contracts, the
 * View extends BaseMvpView, so each result has its own named callback. payOrder takes the five
 * arguments shared by wxPay, aliPay and otherPay. Their result types, PayBean, String and Object,
 * line up with onWxPay, onAliPay and onOtherPay.
 */
package com.norrorel.modulenewmall.home.mvp.contract;

import com.en.httputil.entity.BaseResponseEntity;
import com.en.libcommon.bean.BankCardEntity;
import com.en.libcommon.bean.BankCardPayEntity;
import com.en.libcommon.bean.PayBean;
import com.en.libcommon.test.OrderPayMethodEntity;
import com.xx.baseuilibrary.mvp.BaseMvpView;

import io.reactivex.Observable;

import java.util.List;

public class NPayOrderContrac {
    public interface Model {
        /**
         * The returned list matches the type that setPayModule takes.
         */
        Observable<BaseResponseEntity<List<OrderPayMethodEntity>>> getPayModule();

        Observable<BaseResponseEntity<PayBean>> wxPay(String goodsId, String userId, String payType,String couponId,
                                                      String msg);

        Observable<BaseResponseEntity<String>> aliPay(String goodsId, String userId, String payType,String couponId,
                                                      String msg);

        Observable<BaseResponseEntity<Object>> otherPay(String goodsId, String userId, String payType,String couponId,
                                                        String msg);

        /**
         * Presenter.loadBankCardList adds onRefresh to userId. The View has both setBankCardData
         * and addBankCardData for this same list type.
         */
        Observable<BaseResponseEntity<List<BankCardEntity>>> loadBankCardList(String userId);

        /**
         * The response body is typed Object, and the View's onUnionPaySuccess takes no data.
         */
        Observable<BaseResponseEntity<Object>> unionPay(String orderId, String bankCardId, String phoneNum);

        /**
         * The argument order here is bankCardId then orderId, the reverse of unionPay. Both are
         * String, so a swapped call still compiles.
         */
        Observable<BaseResponseEntity<BankCardPayEntity>> reSendBankCode(String bankCardId, String orderId);

        /**
         * This returns the same BankCardPayEntity type that reSendBankCode returns and that
         * onUnionPaySendCodeSuccess takes.
         */
        Observable<BaseResponseEntity<BankCardPayEntity>> unionPaySendCode(String orderId, String bankCardId,
                                                                        String phoneNum, String code, String payType);
    }

    public interface View extends BaseMvpView {
        void onWxPay(PayBean payBean);

        void onAliPay(String payInfo);

        void onOtherPay();

        void setBankCardData(List<BankCardEntity> bankCardList);

        void addBankCardData(List<BankCardEntity> bankCardList);

        void onUnionPaySuccess();

        void onUnionPaySendCodeSuccess(BankCardPayEntity payEntity);

        void setPayModule(List<OrderPayMethodEntity> methodEntities);

    }

    public interface Presenter {
        void getPayModule();

        void payOrder(String goodsId, String userId, String payType,String couponId, String msg);

        void loadBankCardList(boolean onRefresh, String userId);

        void unionPay(String orderId, String bankCardId,String phoneNum);

        void reSendBankCode(String bankCardId, String orderId);

    }
}
