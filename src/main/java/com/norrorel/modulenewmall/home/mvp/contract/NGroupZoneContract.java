/*
 * Defines the roles for a tabbed group zone. The Model loads tab items as NMallHomeEntity,
 * matching setTabData. It also loads goods per category id and page as NGroupZoneEntity, matching
 * addData and the View's BaseMvpLoadView type.
 */
package com.norrorel.modulenewmall.home.mvp.contract;

import com.en.httputil.entity.BaseResponseEntity;
import com.norrorel.modulenewmall.home.entity.NGroupZoneEntity;
import com.norrorel.modulenewmall.home.entity.NMallHomeEntity;
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadView;

import io.reactivex.Observable;

import java.util.List;

public class NGroupZoneContract {
    public interface Model {
        Observable<BaseResponseEntity<List<NMallHomeEntity>>> loadTabData();

        Observable<BaseResponseEntity<List<NGroupZoneEntity>>> loadCategoryGoods(String categoryId, String page);
    }

    public interface View extends BaseMvpLoadView<List<NGroupZoneEntity>> {
        void setTabData(List<NMallHomeEntity> list);

        void addData(List<NGroupZoneEntity> list);

        void onDataFailure();
    }

    public interface Presenter {
        void loadTabData();

        /**
         * onRefresh is the one argument not passed on to Model.loadCategoryGoods.
         */
        void loadCategoryGoods(boolean onRefresh, String categoryId, String page);
    }
}
