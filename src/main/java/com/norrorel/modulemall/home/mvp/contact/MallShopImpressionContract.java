/*
 * Declares the contract for a shop impression screen. It matches the shop details contract except
 * that loadData yields MallShopImpressionEntity. followShopStatus returns a MallCollectEntity for
 * onCollectSuccess, and onCancelCollect takes a collectId reported through onCancelCollectSuccess.
 */
package com.norrorel.modulemall.home.mvp.contact;

import com.en.httputil.entity.BaseResponseEntity;
import com.norrorel.modulemall.home.entity.MallCollectEntity;
import com.norrorel.modulemall.home.entity.MallShopImpressionEntity;
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadView;

import io.reactivex.Observable;

public class MallShopImpressionContract {

    public interface Model{
        Observable<BaseResponseEntity<MallShopImpressionEntity>> loadData(String id);
        Observable<BaseResponseEntity<MallCollectEntity>> followShopStatus(String shopId, String type, String fromType);
        Observable<BaseResponseEntity<Object>> onCancelCollect(String collectId);
    }

    public interface View extends BaseMvpLoadView<MallShopImpressionEntity> {
        void onCollectSuccess(MallCollectEntity collectEntity);
        void onCancelCollectSuccess();
    }

    public interface Presenter{
        /**
         * isRefresh lives only on the presenter; the model's loadData takes just the id.
         */
        void loadData(boolean isRefresh, String id);
        void followShopStatus(String shopId, String type, String fromType);
        void onCancelCollect(String collectId);
    }

}
