/*
 * Declares the coupon details screen's MVP roles. The Model returns RxJava Observables that wrap
 * each server reply in BaseResponseEntity, the Presenter's methods mirror the Model's by argument,
 * and the View receives the loaded details plus the result of each collect and cancel call.
 */
package com.norrorel.modulegroup.home.mvp.contract;

import com.en.httputil.entity.BaseResponseEntity;
import com.norrorel.modulegroup.home.entity.GroupCollectIdEntity;
import com.norrorel.modulegroup.home.entity.GroupGoodsDetailsEntity;
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadView;

import io.reactivex.Observable;

public class GroupCouponDetailsContract {

    public interface Model {

        Observable<BaseResponseEntity<GroupGoodsDetailsEntity>> loadData(String couponId);

        /**
         * The collect and module types travel with the form id. Only the returned collect id is needed
         * to undo the collect.
         */
        Observable<BaseResponseEntity<GroupCollectIdEntity>> collect(String collectType, String moduleType, String formId);

        Observable<BaseResponseEntity<Object>> cancelCollect(String collectId);
    }

    public interface View extends BaseMvpLoadView<GroupGoodsDetailsEntity> {

        void onCollectSuccess(GroupCollectIdEntity data);

        /**
         * Takes no argument, since the cancelCollect reply wraps only a bare Object.
         */
        void onCancelCollectSuccess();
    }

    public interface Presenter {
        /**
         * isRefresh is the only argument the Model's loadData lacks; the coupon id is its sole
         * input.
         */
        void loadData(boolean isRefresh,String couponId);

        void collect(String collectType, String moduleType, String formId);

        void cancelCollect(String collectId);
    }
}
