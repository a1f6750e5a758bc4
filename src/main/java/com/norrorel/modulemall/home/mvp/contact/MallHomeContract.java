/*
 * Declares the contract for the mall home page. One call loads the MallHomeEntity shown through
 * the base load view. Two paged lists, recommendations and adverts, both typed as
 * MallRecommendEntity, each have a set method for a fresh list and an add method for further
 * items.
 */
package com.norrorel.modulemall.home.mvp.contact;

import com.en.httputil.entity.BaseResponseEntity;
import com.norrorel.modulemall.home.entity.MallHomeEntity;
import com.norrorel.modulemall.home.entity.MallRecommendEntity;
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadView;

import io.reactivex.Observable;

import java.util.List;

public class MallHomeContract {

    public interface Model{
        Observable<BaseResponseEntity<MallHomeEntity>> getHomedata();
        Observable<BaseResponseEntity<List<MallRecommendEntity>>> getRecommendData(String pageNum, String pageSize);
        /**
         * Takes the same string pageNum and pageSize pair as getRecommendData and returns the same
         * element type.
         */
        Observable<BaseResponseEntity<List<MallRecommendEntity>>> getAdvertData(String pageNum, String pageSize);
    }

    public interface View extends BaseMvpLoadView<MallHomeEntity> {
        void setRecommendData(List<MallRecommendEntity> data);
        void addRecommendData(List<MallRecommendEntity> data);
        void setAdvertData(List<MallRecommendEntity> data);
        void addAdvertData(List<MallRecommendEntity> data);
        /**
         * A single failure hook shared by the recommendation and advert lists.
         */
        void onDataFailure();
    }

    public interface Presenter{
        void getHomedata();
        void getRecommendData(boolean isRefresh, String pageNum, String pageSize);
        void getAdvertData(boolean isRefresh,String pageNum, String pageSize);
    }

}
