/*
 * Declares the search screen's MVP roles: a hot list loaded without arguments and a paged result
 * list keyed by keyword and sort. The View extends the plain BaseMvpView rather than the load
 * view, so results reach it only through setShopList and addShopList.
 */
package com.norrorel.modulegroup.home.mvp.contract;

import com.en.httputil.entity.BaseResponseEntity;
import com.norrorel.modulegroup.home.entity.GroupSearchEntity;
import com.norrorel.modulegroup.home.entity.GroupSearchHotEntity;
import com.xx.baseuilibrary.mvp.BaseMvpView;

import io.reactivex.Observable;

import java.util.List;

public class GroupSearchContract {

    public interface View extends BaseMvpView {

        void setHotList(List<GroupSearchHotEntity> data);

        void setShopList(List<GroupSearchEntity> data);

        void addShopList(List<GroupSearchEntity> data);

        void onDataFailure();
    }

    public interface Model {

        Observable<BaseResponseEntity<List<GroupSearchHotEntity>>> loadHot();

        Observable<BaseResponseEntity<List<GroupSearchEntity>>> loadSearchContent(String keyword, String sortType, String page);
    }

    public interface Presenter {

        /**
         * Takes no arguments, matching the Model's loadHot, so the hot list does not depend on the
         * keyword.
         */
        void loadHot();

        /**
         * Sort type and page are forwarded together with the keyword, and isRefresh decides between
         * setShopList and addShopList.
         */
        void loadSearchContent(boolean isRefresh, String keyword, String sortType, String page);
    }
}
