package com.norrorel.modulegroup.home.mvp.contract;

import com.en.httputil.entity.BaseResponseEntity;
import com.en.libcommon.bean.BankCardEntity;
import com.en.libcommon.bean.BankCardPayEntity;
import com.en.libcommon.bean.PayBean;
import com.en.libcommon.test.OrderPayMethodEntity;
import com.xx.baseuilibrary.mvp.BaseMvpView;

import io.reactivex.Observable;

import java.util.List;

/**
 * Payment contract. The view is a plain BaseMvpView, so it gets no load-state callbacks.
 */
public class GroupPayOrderContract {

    public interface Model {

        /**
         * Needs only the trade number and pay id, not the amounts.
         */
        Observable<BaseResponseEntity<BankCardPayEntity>> reSendBankCode(String outTradeNo, String payId);

        /**
         * Completes a bank-card payment with the code the user entered, keyed by the same trade
         * number and pay id.
         */
        Observable<BaseResponseEntity<Object>> unionPay(String outTradeNo, String payCode, String payId);

        /**
         * The token is passed explicitly rather than read inside the Model.
         */
        Observable<BaseResponseEntity<List<BankCardEntity>>> loadBankCardList(String token);

        /**
         * The only channel call that takes the Integer type, and the only one returning a bare
         * Object.
         */
        Observable<BaseResponseEntity<Object>> otherPay(String outTradeNo, String amount, String payType, String amount1, String body, Integer type);

        /**
         * The String result is what onAliPay receives.
         */
        Observable<BaseResponseEntity<String>> aliPay(String outTradeNo, String amount, String payType, String amount1, String body);

        /**
         * The PayBean returned here is what onWxPay receives.
         */
        Observable<BaseResponseEntity<PayBean>> wxPay(String outTradeNo, String amount, String payType, String amount1, String body);

        Observable<BaseResponseEntity<List<OrderPayMethodEntity>>> getPayModule(Integer orderType);

        /**
         * Starts a bank-card payment by sending a code. Its BankCardPayEntity goes to
         * onUnionPaySendCodeSuccess.
         */
        Observable<BaseResponseEntity<BankCardPayEntity>> unionPaySendCode(String outTradeNo, String amount, String payId, String amount1, String body);
    }

    public interface View extends BaseMvpView {

        void onAliPay(String result);

        void onWxPay(PayBean data);

        void onOtherPay();

        void setPayModule(List<OrderPayMethodEntity> data);

        void setBankCardData(List<BankCardEntity> data);

        void addBankCardData(List<BankCardEntity> data);

        void onUnionPaySendCodeSuccess(BankCardPayEntity data);

        void onUnionPaySuccess();
    }

    public interface Presenter {
        void  reSendBankCode(String outTradeNo, String payId);

        void unionPay(String outTradeNo, String payCode, String payId);

        void loadBankCardList(boolean isRefresh, String token);

        /**
         * The only payment entry point. It carries the union of the per-channel Model arguments,
         * including the Integer type that only otherPay accepts.
         */
        void payOrder(String outTradeNo, String amount, String payType, String amount1, String body, Integer type);

        void getPayModule(Integer orderType);
    }
}
