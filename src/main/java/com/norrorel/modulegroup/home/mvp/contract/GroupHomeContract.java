/*
 * Declares the home screen's MVP roles: one Observable for the whole home entity and one for a
 * sorted, paged recommend list. The View's base load type is the home entity, while recommend
 * entries arrive through setRecommendData and addRecommendData.
 */
package com.norrorel.modulegroup.home.mvp.contract;

import com.en.httputil.entity.BaseResponseEntity;
import com.norrorel.modulegroup.home.entity.GroupHomeEntity;
import com.norrorel.modulegroup.home.entity.GroupHomeRecommendEntity;
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadView;

import io.reactivex.Observable;

import java.util.List;

public class GroupHomeContract {

    public interface View extends BaseMvpLoadView<GroupHomeEntity> {
        void setRecommendData(List<GroupHomeRecommendEntity> data);
        void addRecommendData(List<GroupHomeRecommendEntity> data);
        void onDataFailure();
    }

    public interface Model {
        /**
         * Takes no paging arguments. sortType and page on the presenter's loadData reach only the
         * recommend list.
         */
        Observable<BaseResponseEntity<GroupHomeEntity>> getGroupHomeData();
        Observable<BaseResponseEntity<List<GroupHomeRecommendEntity>>> getRecommendData(String sortType,String page);
    }

    public interface Presenter {
        void loadData(boolean isRefresh,String sortType,String page);
        /**
         * Carries the same sortType and page as loadData, matching the two arguments of
         * getRecommendData.
         */
        void loadRecommend(boolean isRefresh,String sortType,String page);
    }
}
