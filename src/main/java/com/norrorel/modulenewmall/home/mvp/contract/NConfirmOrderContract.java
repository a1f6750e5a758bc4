/*
 * Defines the roles for confirming an order. The Model offers a preview call and a create call,
 * both keyed by goods id, sku id and count. The Presenter mirrors both calls and returns nothing.
 */
package com.norrorel.modulenewmall.home.mvp.contract;

import com.en.httputil.entity.BaseResponseEntity;
import com.en.libcommon.bean.CreateOrderEntity;
import com.norrorel.modulenewmall.home.entity.NConfirmOrderEntity;
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadView;

import io.reactivex.Observable;

public class NConfirmOrderContract {

    public interface Model {
        Observable<BaseResponseEntity<NConfirmOrderEntity>> loadData(String goodsId, String skuId,
                                                                     String count);

        Observable<BaseResponseEntity<CreateOrderEntity>> createOrder(String goodsId, String skuId, String count);
    }

    public interface Presenter {
        void loadData(boolean onRefresh, String goodsId, String skuId, String count);

        void createOrder(String goodsId, String skuId, String count);
    }

    public interface View extends BaseMvpLoadView<NConfirmOrderEntity> {
        /**
         * createOrder is the only call with its own callback here. The NConfirmOrderEntity from
         * loadData matches the type argument given to BaseMvpLoadView.
         */
        void onCreateOrderSuccess(CreateOrderEntity createOrderEntity);

    }
}
