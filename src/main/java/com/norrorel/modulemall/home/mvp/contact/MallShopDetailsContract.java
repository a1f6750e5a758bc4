/*
 * Declares the contract for a shop details screen. loadData fetches MallShopDetailsEntity by id,
 * followShopStatus returns a MallCollectEntity for onCollectSuccess, and onCancelCollect cancels
 * by collectId with onCancelCollectSuccess on the view.
 */
package com.norrorel.modulemall.home.mvp.contact;

import com.en.httputil.entity.BaseResponseEntity;
import com.norrorel.modulemall.home.entity.MallCollectEntity;
import com.norrorel.modulemall.home.entity.MallShopDetailsEntity;
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadView;

import io.reactivex.Observable;

public class MallShopDetailsContract {

    public interface Model{
        Observable<BaseResponseEntity<MallShopDetailsEntity>> loadData(String id);
        /**
         * MallShopImpressionContract declares identical followShopStatus and onCancelCollect
         * signatures.
         */
        Observable<BaseResponseEntity<MallCollectEntity>> followShopStatus(String shopId, String type, String fromType);
        Observable<BaseResponseEntity<Object>> onCancelCollect(String collectId);
    }

    public interface View extends BaseMvpLoadView<MallShopDetailsEntity> {
        void onCollectSuccess(MallCollectEntity collectEntity);
        void onCancelCollectSuccess();
    }

    public interface Presenter{
        void loadData(boolean isRefresh, String id);
        void followShopStatus(String shopId, String type, String fromType);
        void onCancelCollect(String collectId);
    }

}
