/*
 * Declares the goods details screen's MVP roles. The Model's loadData returns a list of
 * GroupGoodsDetailsTabEntity rather than the GroupGoodsDetailsEntity named as the View's base load
 * type, and that list reaches the View through goodsTab. Collect and cancel follow the same shape
 * as the coupon and shop detail contracts, with cancelCollect keyed by a collect id.
 */
package com.norrorel.modulegroup.home.mvp.contract;

import com.en.httputil.entity.BaseResponseEntity;
import com.norrorel.modulegroup.home.entity.GroupCollectIdEntity;
import com.norrorel.modulegroup.home.entity.GroupGoodsDetailsEntity;
import com.norrorel.modulegroup.home.entity.GroupGoodsDetailsTabEntity;
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadView;

import io.reactivex.Observable;

import java.util.List;

public class GroupGoodsDetailsContract {

    public interface View extends BaseMvpLoadView<GroupGoodsDetailsEntity> {

        void onCollectSuccess(GroupCollectIdEntity data);

        void onCancelCollectSuccess();

        void goodsTab(List<GroupGoodsDetailsTabEntity> data);
    }

    public interface Model {

        /**
         * Needs both the goods id and the shop id, unlike the single-id detail loads.
         */
        Observable<BaseResponseEntity<List<GroupGoodsDetailsTabEntity>>> loadData(String goodsId, String shopId);

        Observable<BaseResponseEntity<GroupCollectIdEntity>> collect(String collectType, String moduleType, String formId);

        Observable<BaseResponseEntity<Object>> cancelCollect(String collectId);
    }

    public interface Presenter {
        void loadData(boolean isRefresh, String goodsId, String shopId);

        void collect(String collectType, String moduleType, String formId);

        void cancelCollect(String collectId);
    }
}
