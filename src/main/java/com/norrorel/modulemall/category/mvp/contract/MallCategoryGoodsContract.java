/*
 * Sets out the MVP contract for the goods list of one shop. The Presenter sends the shop id,
 * distance and price-sort strings to the Model, and the View receives the resulting
 * MallCategoryGoodsEntity list.
 */
package com.norrorel.modulemall.category.mvp.contract;

import com.en.httputil.entity.BaseResponseEntity;
import com.norrorel.modulemall.category.entity.MallCategoryGoodsEntity;
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadView;

import io.reactivex.Observable;

import java.util.List;

/**
 * 功能描述：分类下的商品
 */
public class MallCategoryGoodsContract {

    public interface View extends BaseMvpLoadView<List<MallCategoryGoodsEntity>> {

        public void addData(List<MallCategoryGoodsEntity> enitities);
        public void onDataFailure();

    }

    public interface Presenter {
        /**
         * isFirstLoad stays in the Presenter; the Model gets only the three filter strings.
         */
        public void loadData(boolean isFirstLoad, String shopId, String distance, String orderSalesPrice);
    }


    public interface Model {
        public Observable<BaseResponseEntity<List<MallCategoryGoodsEntity>>> loadData(final String shopId,
                                                                                    final String distance, final String orderSalesPrice);
    }
}
