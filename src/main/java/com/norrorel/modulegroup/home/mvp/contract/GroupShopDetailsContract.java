/*
 * Declares the shop details screen's MVP roles: a Model that loads one shop by id, collects it and
 * cancels by collect id, a Presenter mirroring those calls with isRefresh added to the load, and a
 * View told of each collect outcome.
 */
package com.norrorel.modulegroup.home.mvp.contract;

import com.en.httputil.entity.BaseResponseEntity;
import com.norrorel.modulegroup.home.entity.GroupCollectIdEntity;
import com.norrorel.modulegroup.home.entity.GroupShopDetailsEntity;
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadView;

import io.reactivex.Observable;

public class GroupShopDetailsContract {

    public interface Model {

        Observable<BaseResponseEntity<GroupShopDetailsEntity>> getShopDetails(String shopId);

        /**
         * Takes the collect type, module type and form id. Cancelling later needs only the
         * collect id returned here.
         */
        Observable<BaseResponseEntity<GroupCollectIdEntity>> collectShop(String collectType, String moduleType, String formId);

        Observable<BaseResponseEntity<Object>> cancelCollect(String collectId);
    }

    public interface View extends BaseMvpLoadView<GroupShopDetailsEntity> {

        void onCollectSuccess(GroupCollectIdEntity data);

        /**
         * Takes no argument, since the cancelCollect reply wraps only a bare Object.
         */
        void onCancelCollectSuccess();
    }

    public interface Presenter {
        void loadData(boolean isRefresh, String shopId);

        void collectShop(String collectType, String moduleType, String formId);

        void cancelCollect(String collectId);
    }
}
