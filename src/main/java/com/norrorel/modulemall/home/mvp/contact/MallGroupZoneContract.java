/*
 * Declares the contract for a zone split into category tabs. loadTabData fetches the tab list for
 * setTabData, and loadCategoryGoods pages goods for a categoryId. Later pages go to addData and
 * errors to onDataFailure.
 */
package com.norrorel.modulemall.home.mvp.contact;

import com.en.httputil.entity.BaseResponseEntity;
import com.norrorel.modulemall.home.entity.MallGroupZoneCategoryEntity;
import com.norrorel.modulemall.home.entity.MallGroupZoneEntity;
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadView;

import io.reactivex.Observable;

import java.util.List;

public class MallGroupZoneContract {

    public interface Model{
        Observable<BaseResponseEntity<List<MallGroupZoneCategoryEntity>>> loadTabData();
        Observable<BaseResponseEntity<List<MallGroupZoneEntity>>> loadCategoryGoods(String categoryId, String pageNum);
    }

    public interface View extends BaseMvpLoadView<List<MallGroupZoneEntity>> {
        void onDataFailure();
        void setTabData(List<MallGroupZoneCategoryEntity> data);
        void addData(List<MallGroupZoneEntity> data);
    }

    public interface Presenter{
        void loadTabData();
        /**
         * isRefresh exists only on the presenter side; the model call takes just categoryId and
         * pageNum.
         */
        void loadCategoryGoods(boolean isRefresh, String categoryId, String pageNum);
    }

}
