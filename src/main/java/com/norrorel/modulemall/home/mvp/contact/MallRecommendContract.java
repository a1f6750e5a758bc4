/*
 * Declares the contract for a goods list filtered by brandId and goodsType. The view takes the
 * first list through the base load view, more items via addData, and errors via onDataFailure.
 */
package com.norrorel.modulemall.home.mvp.contact;

import com.en.httputil.entity.BaseResponseEntity;
import com.norrorel.modulemall.home.entity.MallRecommendEntity;
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadView;

import io.reactivex.Observable;

import java.util.List;

public class MallRecommendContract {

    public interface Model{
        /**
         * Takes no page number, unlike the paged list contracts alongside it.
         */
        Observable<BaseResponseEntity<List<MallRecommendEntity>>> loadData(String brandId, String goodsType);
    }

    public interface View extends BaseMvpLoadView<List<MallRecommendEntity>> {
        void onDataFailure();
        void addData(List<MallRecommendEntity> data);
    }

    public interface Presenter{
        void loadData(boolean isRefresh, String brandId, String goodsType);
    }

}
