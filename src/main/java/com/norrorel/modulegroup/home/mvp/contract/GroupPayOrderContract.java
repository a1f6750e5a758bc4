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
         * Needs only the order and agreement ids.
         */
        Observable<BaseResponseEntity<BankCardPayEntity>> reSendBankCode(String orderId, String agreeId);

        /**
         * Completes a bank-card payment with the code the user entered, keyed by the same order
         * and agreement ids.
         */
        Observable<BaseResponseEntity<Object>> unionPay(String orderId, String code, String agreeId);

        /**
         * The page number is passed as a String.
         */
        Observable<BaseResponseEntity<List<BankCardEntity>>> loadBankCardList(String page);

        /**
         * The only channel call that takes the Integer shop id, and the only one returning a bare
         * Object.
         */
        Observable<BaseResponseEntity<Object>> otherPay(String type, String orderId, String payAppId, String ogpassword, String bankId, Integer shopId);

        /**
         * The String result is what onAliPay receives.
         */
        Observable<BaseResponseEntity<String>> aliPay(String type, String orderId, String payAppId, String ogpassword, String bankId);

        /**
         * The PayBean returned here is what onWxPay receives.
         */
        Observable<BaseResponseEntity<PayBean>> wxPay(String type, String orderId, String payAppId, String ogpassword, String bankId);

        Observable<BaseResponseEntity<List<OrderPayMethodEntity>>> getPayModule(Integer shopId);

        /**
         * Starts a bank-card payment by sending a code. Its BankCardPayEntity goes to
         * onUnionPaySendCodeSuccess.
         */
        Observable<BaseResponseEntity<BankCardPayEntity>> unionPaySendCode(String type, String orderId, String payAppId, String ogpassword, String bankId);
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
        void  reSendBankCode(String orderId, String agreeId);

        void unionPay(String orderId, String code, String agreeId);

        void loadBankCardList(boolean isRefresh, String page);

        /**
         * The only payment entry point. It carries the union of the per-channel Model arguments,
         * including the Integer shop id that only otherPay accepts.
         */
        void payOrder(String type, String orderId, String payAppId, String ogpassword, String bankId, Integer shopId);

        void getPayModule(Integer shopId);
    }
}
