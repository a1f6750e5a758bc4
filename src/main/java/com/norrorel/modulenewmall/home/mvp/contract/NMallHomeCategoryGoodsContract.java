/*
 * Defines the roles for paged category goods on the mall home. The Presenter method is named
 * loadData, while the Model method is loadCategoryGoods. Both take categoryId, page and pageSize.
 */
package com.norrorel.modulenewmall.home.mvp.contract;

import com.en.httputil.entity.BaseResponseEntity;
import com.norrorel.modulenewmall.home.entity.NMallHomeSecondEntity;
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadView;

import io.reactivex.Observable;

import java.util.List;

public class NMallHomeCategoryGoodsContract {
    public interface Model {
        Observable<BaseResponseEntity<List<NMallHomeSecondEntity.Goods>>> loadCategoryGoods(String categoryId, String page,
                                                                                            String pageSize);
    }

    public interface View extends BaseMvpLoadView<List<NMallHomeSecondEntity.Goods>> {
        void addData(List<NMallHomeSecondEntity.Goods> list);

        void onDataFailure();
    }

    public interface Presenter {
        /**
         * onRefresh is extra here. Results can reach the View only through addData, onDataFailure
         * or the BaseMvpLoadView type it extends.
         */
        void loadData(boolean onRefresh, String categoryId, String page, String pageSize);
    }
}
