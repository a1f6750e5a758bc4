/*
 * Sets out the MVP contract for the goods list under a category. The View gets tab data as
 * MallSecondCategoryEntity and goods as MallCategoryAllGoodsEntity, and the Presenter maps each
 * request to an Observable from the Model.
 */
package com.norrorel.modulemall.category.mvp.contract;

import com.en.httputil.entity.BaseResponseEntity;
import com.norrorel.modulemall.category.entity.MallCategoryAllGoodsEntity;
import com.norrorel.modulemall.home.entity.MallSecondCategoryEntity;
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadView;

import io.reactivex.Observable;

import java.util.List;

/**
 *  二级栏目下的所有商品
 *
 */
public class MallCategoryAllGoodsContract {

    public interface View extends BaseMvpLoadView<List<MallCategoryAllGoodsEntity>> {

        public void setTabData(List<MallSecondCategoryEntity> data);
        /**
         * addData is separate from the list set by BaseMvpLoadView, which lets a later page be
         * handled apart from the first load.
         */
        public void addData(List<MallCategoryAllGoodsEntity> enitities);
        public void onDataFailure();

    }

    public interface Presenter {
        public void loadTabData(String goods_id);

        /**
         * Only the three string filters go on to Model.loadData, and isFirstLoad stays in the
         * Presenter.
         */
        public void loadData(boolean isFirstLoad, String first_category_id, String goods_id, String search);
    }


    public interface Model {
        public Observable<BaseResponseEntity<List<MallSecondCategoryEntity>>> loadTabData(final String goods_id);

        public Observable<BaseResponseEntity<List<MallCategoryAllGoodsEntity>>> loadData(final String first_category_id, final String goods_id, final String search);
    }
}
