/*
 * Defines the roles for a second-level category screen. The Model loads child categories, matching
 * setSecondCategoryData, and a goods list bounded by start and end price strings, matching
 * addData. onDataFailure is the View's remaining callback.
 */
package com.norrorel.modulenewmall.home.mvp.contract;

import com.en.httputil.entity.BaseResponseEntity;
import com.norrorel.modulenewmall.home.entity.NMallHomeSecondEntity;
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadView;

import io.reactivex.Observable;

import java.util.List;

public class NMallHomeSecondContract {
    public interface Model {
        Observable<BaseResponseEntity<List<NMallHomeSecondEntity.Category>>> loadSecondCategoryData(String categoryId);

        Observable<BaseResponseEntity<List<NMallHomeSecondEntity.Goods>>> loadGoodsData(String categoryId, String startPrice,
                                                                                        String endPrice);
    }

    public interface View extends BaseMvpLoadView<List<NMallHomeSecondEntity.Goods>> {
        void setSecondCategoryData(List<NMallHomeSecondEntity.Category> list);

        void addData(List<NMallHomeSecondEntity.Goods> list);

        void onDataFailure();
    }

    public interface Presenter {
        void loadSecondCategoryData(String categoryId);

        /**
         * This takes id and name, while Model.loadGoodsData takes startPrice and endPrice. How the
         * first two map onto the price bounds is decided by the implementation.
         */
        void loadGoodsData(boolean onRefresh, String categoryId, String id,String name);
    }
}
