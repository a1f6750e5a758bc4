/*
 * Ties together the take-out cart screen's three parts. The Presenter's load and delete calls map
 * to Model methods, each returning an Observable of BaseResponseEntity. The View receives the cart
 * list through its BaseMvpLoadView type, the second list through setLovelyData, and delete
 * completion through onDeleteCartSuccess.
 */
package com.melnenix.magicstickermall.module_takeout.cart.mvp.contract;

import com.en.httputil.entity.BaseResponseEntity;
import com.melnenix.magicstickermall.module_takeout.cart.entity.TakeOutCartEntity;
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeOutLovelyEntity;
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadView;

import io.reactivex.Observable;

import java.util.List;

public class TakeOutCartContract {

    public interface Presenter {
        void loadData(boolean isShow);
        void loadLovelyData(boolean isShow);
        /**
         * All ids go in one String, whose format this contract leaves to the caller and Model.
         */
        void deleteCart(String cartIds);
    }

    public interface View extends BaseMvpLoadView<List<TakeOutCartEntity>> {
        void setLovelyData(List<TakeOutLovelyEntity> data);
        void onDeleteCartSuccess();
    }

    public interface Model {
        Observable<BaseResponseEntity<List<TakeOutCartEntity>>> loadCartData();

        Observable<BaseResponseEntity<List<TakeOutLovelyEntity>>> loadLovelyData();
    
        Observable<BaseResponseEntity<Object>> deleteCart(String cartIds);
    }
}
