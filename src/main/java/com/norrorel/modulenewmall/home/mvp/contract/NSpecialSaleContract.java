/*
 * Defines the roles for a paged special sale screen in which each page is one NSpecialSaleEntity
 * rather than a list. The View uses that type both for BaseMvpLoadView and in addData. The
 * Presenter adds onRefresh to the page string.
 */
package com.norrorel.modulenewmall.home.mvp.contract;

import com.en.httputil.entity.BaseResponseEntity;
import com.norrorel.modulenewmall.home.entity.NSpecialSaleEntity;
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadView;

import io.reactivex.Observable;

public class NSpecialSaleContract {
    public interface Model {
        Observable<BaseResponseEntity<NSpecialSaleEntity>> loadData(String page);
    }

    public interface View extends BaseMvpLoadView<NSpecialSaleEntity> {
        void addData(NSpecialSaleEntity specialSaleEntity);

        void onDataFailure();
    }

    public interface Presenter {
        void loadData(boolean onRefresh, String page);
    }
}
