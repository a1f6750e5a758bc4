/*
 * Sets out the three-part MVP contract for the shopping cart screen. The Presenter turns user
 * actions into Model calls, and each of those returns an RxJava Observable that wraps a
 * BaseResponseEntity. The View gets the cart list through BaseMvpLoadView and a second list of
 * MallLovelyEntity through its own callbacks.
 */
package com.norrorel.modulemall.cart.mvp.contract;

import com.en.httputil.entity.BaseResponseEntity;
import com.norrorel.modulemall.cart.entity.MallCartEntity;
import com.norrorel.modulemall.home.entity.MallLovelyEntity;
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadView;

import io.reactivex.Observable;

import java.util.List;

public class MallCartContract {

    /**
     * BaseMvpLoadView is bound to the cart item list, and the methods below add the second list
     * and the results of cart actions.
     */
    public interface View extends BaseMvpLoadView<List<MallCartEntity>> {

        void setLovelyData(List<MallLovelyEntity> data);

        void addLovelyData(List<MallLovelyEntity> data);

        void refreshBottomNum();
        void onDeleteCartSuccess();
        void onBatchCollectSuccess();

        void onDataFailure();
    }

    public interface Presenter {
        /**
         * isFirstLoad exists only at Presenter level; Model.loadData takes no arguments.
         */
        void loadData(boolean isFirstLoad);

        /**
         * The Model call takes only the title, so isRefresh is not sent to it.
         */
        public void getLovelyData(boolean isRefresh, String title);

        /**
         * Every id argument is a single String, both here and in the Model.
         */
        public void batchCollect(String goods_ids);

        public void updateCartNum(String cart_id, String goods_num);

        public void deleteCart(String cart_ids);
    }


    public interface Model {
        Observable<BaseResponseEntity<List<MallCartEntity>>> loadData();
        Observable<BaseResponseEntity<List<MallLovelyEntity>>> getLovelyData(String title);
        /**
         * These three calls return an Object payload, so callers can act only on success or
         * failure.
         */
        Observable<BaseResponseEntity<Object>> batchCollect(String goods_ids);
        Observable<BaseResponseEntity<Object>> updateCartNum(String cart_id, String goods_num);
        Observable<BaseResponseEntity<Object>> deleteCart(String cart_ids);
    }
}
