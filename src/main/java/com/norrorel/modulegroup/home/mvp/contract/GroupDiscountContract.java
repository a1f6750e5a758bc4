/*
 * Declares the discount zone's MVP roles: a Model returning one page of zone entries as an
 * Observable, a Presenter with the same arguments plus isRefresh, and a list View.
 */
package com.norrorel.modulegroup.home.mvp.contract;

import com.en.httputil.entity.BaseResponseEntity;
import com.norrorel.modulegroup.home.entity.GroupDiscountZoneEntity;
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadView;

import io.reactivex.Observable;

import java.util.List;

public class GroupDiscountContract {

    public interface Model {

        /**
         * Select type and page are passed as strings, so callers convert numbers before calling.
         */
        Observable<BaseResponseEntity<List<GroupDiscountZoneEntity>>> loadDiscountData(String selectType, String page);
    }

    public interface View extends BaseMvpLoadView<List<GroupDiscountZoneEntity>> {

        /**
         * Takes the same list type as the base load view. onDataFailure takes no argument, so no
         * error detail reaches the View.
         */
        void addDiscountData(List<GroupDiscountZoneEntity> data);

        void onDataFailure();
    }

    public interface Presenter {

        void loadDiscountData(boolean isRefresh, String selectType, String page);
    }
}
