/*
 * Declares the model, view and presenter interfaces for confirming an order. The presenter's
 * loadData and createOrder mirror the model's methods. Their MallConfirmOrderEntity and
 * CreateOrderEntity results are meant to reach the view.
 */
package com.norrorel.modulemall.home.mvp.contact;

import com.en.httputil.entity.BaseResponseEntity;
import com.en.libcommon.bean.CreateOrderEntity;
import com.norrorel.modulemall.home.entity.MallConfirmOrderEntity;
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadView;

import io.reactivex.Observable;

public class MallConfirmOrderContract {

    public interface Model{
        /**
         * Every id and the quantity are passed as strings. createOrder takes goodsId before skuId,
         * while loadData takes skuId first, so argument order must be checked per call.
         */
        Observable<BaseResponseEntity<MallConfirmOrderEntity>> loadData(String skuId, String goodsId, String addId, String num);
        Observable<BaseResponseEntity<CreateOrderEntity>> createOrder(String goodsId, String skuId, String num, String addressId, String msg);
    }

    public interface View extends BaseMvpLoadView<MallConfirmOrderEntity>{
        void onCreateOrderSuccess(CreateOrderEntity entity);
    }

    public interface Presenter{
        void loadData(boolean isRefresh, String skuId, String goodsId, String addId, String num);
        void createOrder(String goodsId, String skuId, String num, String addressId, String msg);
    }

}
