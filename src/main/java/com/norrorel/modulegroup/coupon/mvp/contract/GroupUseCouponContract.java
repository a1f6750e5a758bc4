/*
 * Declares the model, view and presenter roles for a paged coupon list with tab counts.
 * Model.loadUseCoupon and Model.loadTabNum return Observables of wrapped responses. The view
 * receives results through addData, onDataFailure and setTabNumData.
 */
package com.norrorel.modulegroup.coupon.mvp.contract;

import com.en.httputil.entity.BaseResponseEntity;
import com.norrorel.modulegroup.coupon.entity.GroupUseCouponEntity;
import com.norrorel.modulegroup.coupon.entity.GroupUseCouponTitleEntity;
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadView;

import io.reactivex.Observable;

import java.util.List;

public class GroupUseCouponContract {

    public interface Model{

        Observable<BaseResponseEntity<List<GroupUseCouponEntity>>> loadUseCoupon(String type, String page);


        Observable<BaseResponseEntity<GroupUseCouponTitleEntity>> loadTabNum();

    }

    public interface View extends BaseMvpLoadView<List<GroupUseCouponEntity>>{

        void addData(List<GroupUseCouponEntity> mEntities);

        void onDataFailure();

        void setTabNumData(GroupUseCouponTitleEntity mEntity);

    }
    public interface Presenter{

        /**
         * isRefresh is the one argument that Model.loadUseCoupon lacks. Type and page are passed
         * as strings, exactly as the model takes them.
         */
        void loadUseCoupon(boolean isRefresh,String type, String page);

        void loadTabNum();

    }
}
