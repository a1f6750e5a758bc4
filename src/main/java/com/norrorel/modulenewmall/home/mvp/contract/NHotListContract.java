/*
 * Defines the roles for a paged hot list in which each page is a single NHotListEntity rather than
 * a list. The View takes that entity both as its BaseMvpLoadView type and in addData. The
 * Presenter adds an onRefresh flag to the page string.
 */
package com.norrorel.modulenewmall.home.mvp.contract;

import com.en.httputil.entity.BaseResponseEntity;
import com.norrorel.modulenewmall.home.entity.NHotListEntity;
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadView;

import io.reactivex.Observable;

public class NHotListContract {
    public interface Model {
        Observable<BaseResponseEntity<NHotListEntity>> loadData(String page);
    }

    public interface View extends BaseMvpLoadView<NHotListEntity> {
        void addData(NHotListEntity hotListEntity);

        void onDataFailure();
    }

    public interface Presenter {
        void loadData(boolean onRefresh, String page);
    }

}
