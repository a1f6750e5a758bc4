/*
 * Groups the three interfaces of the cart screen's MVP split. The View calls Presenter methods,
 * and the Presenter calls the matching Model methods, whose RxJava Observables emit
 * BaseResponseEntity wrappers. Results return through View callbacks such as setLovelyData and
 * onDeleteCartSuccess.
 */
package com.norrorel.modulenewmall.cart.mvp.contract;

import com.en.httputil.entity.BaseResponseEntity;
import com.norrorel.modulenewmall.cart.entity.NCartEntity;
import com.norrorel.modulenewmall.cart.entity.NLovelyEntity;
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadView;

import io.reactivex.Observable;

import java.util.List;

public class NCartContract {
    public interface Presenter{
        /**
         * The refresh flag exists only on the Presenter side; Model.loadData and getLovelyData
         * take no paging argument.
         */
        void loadData(boolean refresh);

        void getLovelyData(boolean refresh, String category_id);

        void deleteCart(String cartId);

        void updateCartNum(String num, String cartId);

        void batchCollect(String ids);
    }

    public interface Model{
        Observable<BaseResponseEntity<List<NCartEntity>>> loadData();

        Observable<BaseResponseEntity<List<NLovelyEntity>>> getLovelyData(String category_id);

        Observable<BaseResponseEntity<Object>> batchCollect(String ids);

        Observable<BaseResponseEntity<Object>> updateCartNum(String num, String cartId);

        Observable<BaseResponseEntity<Object>> deleteCart(String cartId);

    }

    /**
     * BaseMvpLoadView is typed to the same List<NCartEntity> that Model.loadData returns.
     */
    public interface View extends BaseMvpLoadView<List<NCartEntity>> {

        void refreshTabNum();

        void setLovelyData(List<NLovelyEntity> data);

        void addLovelyData(List<NLovelyEntity> data);

        void onDataFailure();

        void onDeleteCartSuccess();

        void onBatchCollectSuccess();
    }
}
