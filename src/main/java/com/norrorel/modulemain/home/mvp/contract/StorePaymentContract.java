/*
 * Defines the payment screen's contract. The Model serves shop lookup, the list of payment
 * methods, bank card pages and several payment calls, each as an Observable of BaseResponseEntity.
 * The Presenter repeats those calls, and the View gets one success callback per call. Most payment
 * requests pass their parameters as a HashMap of Strings, and these interfaces don't fix its keys.
 * resendCode and unionPayConfirm instead take an order id and an agree id, and the confirm call
 * also takes a code.
 */
package com.norrorel.modulemain.home.mvp.contract;

import com.en.httputil.entity.BaseResponseEntity;
import com.en.libcommon.bean.BankCardEntity;
import com.en.libcommon.test.OrderPayMethodEntity;
import com.norrorel.modulemain.home.entity.StorePaymentShopEntity;
import com.norrorel.modulemain.mine.entity.UnionPayEntity;
import com.norrorel.modulemain.mine.entity.WxPayResultEntity;
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadView;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

public class StorePaymentContract {

    public interface Model {
        Observable<BaseResponseEntity<StorePaymentShopEntity>> loadShopData(String id);

        Observable<BaseResponseEntity<List<OrderPayMethodEntity>>> getPayModule();

        /**
         * Returns an Object payload, so a caller can only tell success from failure here; the same
         * holds for unionPayConfirm and otherPay.
         */
        Observable<BaseResponseEntity<Object>> resendCode(String orderId, String agreeId);



        Observable<BaseResponseEntity<Object>> unionPayConfirm(String orderId, String agreeId, String code);

        /**
         * Each payment route has its own result type: UnionPayEntity here, WxPayResultEntity for
         * wxPay and a plain String for aliPay.
         */
        Observable<BaseResponseEntity<UnionPayEntity>> unionPay(HashMap<String, String> map);

        Observable<BaseResponseEntity<Object>> otherPay(HashMap<String, String> map);

        Observable<BaseResponseEntity<WxPayResultEntity>> wxPay(HashMap<String, String> map);

        Observable<BaseResponseEntity<String>> aliPay(HashMap<String, String> map);

        /**
         * Pages by an int, while the search contract passes its page as a String.
         */
        Observable<BaseResponseEntity<List<BankCardEntity>>> getBankCardList(int page);

    }


    /**
     * The load-view base is typed to StorePaymentShopEntity, the type that loadShopData returns,
     * and the View declares no separate setter for it.
     */
    public interface View extends BaseMvpLoadView<StorePaymentShopEntity> {

        void setPayModule(List<OrderPayMethodEntity> orderPayMethodEntityList);

        void resendCodeSuccess();

        void unionComfirmSuccess();

        void unionSuccess(UnionPayEntity unionPayEntity);

        void onOtherPaySuccess();

        void wxSuccess(WxPayResultEntity wxPayResultEntity);

        void aliSuccess(String aliInfo);

        /**
         * Pairs with getBankCardListSuccess below; both take the same BankCardEntity list that
         * Model.getBankCardList delivers.
         */
        void addBankCardData(List<BankCardEntity> data);
        /**
         * 刷新数据
         * @param bankCardEntityList
         */
        void getBankCardListSuccess(List<BankCardEntity> bankCardEntityList);
    }

    public interface Presenter {

        void loadShopData(String id);

        void getPayModule();

        void aliPay(HashMap<String, String> map);

        /**
         * Same argument order as Model.unionPayConfirm: order id, agree id, then the SMS code.
         */
        void unionPayConfirm(String orderId, String agreeId, String code);

        void unionPay(HashMap<String, String> map);

        void wxPay(HashMap<String, String> map);

        void otherPay(HashMap<String, String> map);

        void resendCode(String orderId, String agreeId);

        /**
         * Model.getBankCardList takes only the page; isRefresh is not passed on.
         */
        void getBankCardList(boolean isRefresh, int page);
    }

}
