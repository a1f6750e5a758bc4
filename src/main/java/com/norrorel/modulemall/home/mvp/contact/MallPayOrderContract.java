/*
 * Declares the contract for paying an order. The presenter's payOrder takes the same five
 * arguments as the model's aliPay, wxPay and otherPay, and each of those has its own view
 * callback. The model also lists pay methods and bank cards, and declares a bank card flow through
 * unionPay, unionPaySendCode and reSendBankCode. Unlike most sibling contracts, the view extends
 * BaseMvpView rather than the load view.
 */
package com.norrorel.modulemall.home.mvp.contact;

import com.en.httputil.entity.BaseResponseEntity;
import com.en.libcommon.bean.BankCardEntity;
import com.en.libcommon.bean.BankCardPayEntity;
import com.en.libcommon.bean.PayBean;
import com.en.libcommon.test.OrderPayMethodEntity;
import com.xx.baseuilibrary.mvp.BaseMvpView;

import io.reactivex.Observable;

import java.util.List;

public class MallPayOrderContract {

    public interface Model{
        Observable<BaseResponseEntity<String>> aliPay(String id, String no, String type, String amount, String version);
        Observable<BaseResponseEntity<PayBean>> wxPay(String id, String no, String type, String amount, String version);
        /**
         * otherPay carries an untyped Object payload, and its view callback onOtherPay takes no
         * argument.
         */
        Observable<BaseResponseEntity<Object>> otherPay(String id, String no, String type, String amount, String version);
        Observable<BaseResponseEntity<List<OrderPayMethodEntity>>> getPayModule();
        Observable<BaseResponseEntity<List<BankCardEntity>>> loadBankCardList(String type);
        Observable<BaseResponseEntity<Object>> unionPay(String id, String no, String phone);
        /**
         * Has no presenter counterpart, though its BankCardPayEntity result matches the view's
         * onUnionPaySendCodeSuccess.
         */
        Observable<BaseResponseEntity<BankCardPayEntity>> unionPaySendCode(String id, String no, String code, String payKey, String phone);
        Observable<BaseResponseEntity<BankCardPayEntity>> reSendBankCode(String id, String phone);

    }


    public interface View extends BaseMvpView {
        void onAliPay(String bean);
        void onWxPay(PayBean bean);
        void onOtherPay();
        void setPayModule(List<OrderPayMethodEntity> data);
        void setBankCardData(List<BankCardEntity> data);
        void addBankCardData(List<BankCardEntity> data);
        void onUnionPaySuccess();
        void onUnionPaySendCodeSuccess(BankCardPayEntity bean);
    }

    public interface Presenter{
        void payOrder(String id, String no, String type, String amount, String version);
        void getPayModule();
        void loadBankCardList(boolean isRefresh, String type);
        void unionPay(String id, String no, String phone);
        /**
         * Its parameters, payKey and orderNo, differ from the model method of the same name, which
         * takes id and phone.
         */
        void reSendBankCode(String payKey, String orderNo);

    }

}
