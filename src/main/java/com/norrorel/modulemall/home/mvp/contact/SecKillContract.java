/*
 * Declares a contract where loadKillTitle fetches SecKillTitleEntity items for setKillTitleData,
 * and loadKillGoods pages SecKillEntity goods by timeId. Later pages go to addData and errors to
 * onDataFailure.
 */
package com.norrorel.modulemall.home.mvp.contact;

import com.en.httputil.entity.BaseResponseEntity;
import com.norrorel.modulemall.home.entity.SecKillEntity;
import com.norrorel.modulemall.home.entity.SecKillTitleEntity;
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadView;

import io.reactivex.Observable;

import java.util.List;

public class SecKillContract {

    public interface Model {
        Observable<BaseResponseEntity<List<SecKillTitleEntity>>> loadKillTitle();

        Observable<BaseResponseEntity<List<SecKillEntity>>> loadKillGoods(String timeId, String pageNum);

    }

    public interface View extends BaseMvpLoadView<List<SecKillEntity>> {
        void setKillTitleData(List<SecKillTitleEntity> data);

        void addData(List<SecKillEntity> data);

        void onDataFailure();
    }

    public interface Presenter {
        void loadKillTitle();

        /**
         * Titles and goods come from separate calls, each with its own view hook; the timeId and
         * page are supplied by the caller.
         */
        void loadKillGoods(boolean isRefresh, String timeId, String pageNum);
    }
}
