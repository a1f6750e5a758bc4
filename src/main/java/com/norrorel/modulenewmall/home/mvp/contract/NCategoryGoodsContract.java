/*
 * Defines the roles for loading category goods. The Model fetches one page as an Observable
 * response. The Presenter returns nothing, so the View's addData and onDataFailure are its only
 * outlets.
 */
package com.norrorel.modulenewmall.home.mvp.contract;

import com.en.httputil.entity.BaseResponseEntity;
import com.norrorel.modulenewmall.home.entity.NMallHomeSecondEntity;
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadView;

import io.reactivex.Observable;

import java.util.List;

public class NCategoryGoodsContract {
    public interface Model {
        Observable<BaseResponseEntity<List<NMallHomeSecondEntity.Goods>>> loadData(String categoryId, String page,
                                                                                   String pageSize);
    }

    public interface View extends BaseMvpLoadView<List<NMallHomeSecondEntity.Goods>> {
        void addData(List<NMallHomeSecondEntity.Goods> list);

        void onDataFailure();
    }

    public interface Presenter {
        /**
         * onRefresh is the one argument that the Model's loadData does not take.
         */
        void loadData(boolean onRefresh, String categoryId, String page, String pageSize);
    }
}
