/*
 * Declares the contract for a shop's coupon list paged by pageNum, with addData for later pages
 * and onDataFailure for errors. receiveCoupon claims one coupon by id and reports back through
 * onReceiveCouponSuccess.
 */
package com.norrorel.modulemall.home.mvp.contact;

import com.en.httputil.entity.BaseResponseEntity;
import com.norrorel.modulemall.home.entity.MallShopCouponEntity;
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadView;

import io.reactivex.Observable;

import java.util.List;

public class MallShopCouponContract {

    public interface Model{
        Observable<BaseResponseEntity<List<MallShopCouponEntity>>> loadData(String shopId, String pageNum);
        /**
         * The payload is an untyped Object, and the matching view callback takes no argument.
         */
        Observable<BaseResponseEntity<Object>> receiveCoupon(String id);
    }

    public interface View extends BaseMvpLoadView<List<MallShopCouponEntity>> {
        void onReceiveCouponSuccess();
        void onDataFailure();
        void addData(List<MallShopCouponEntity> entity);
    }

    public interface Presenter{
        void loadData(boolean isRefresh, String shopId, String pageNum);
        void receiveCoupon(String id);
    }

}
