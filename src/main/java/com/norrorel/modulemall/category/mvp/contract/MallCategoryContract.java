/*
 * Sets out the MVP contract for the top-level category list, which the Model serves through
 * getGoodsCategory.
 */
package com.norrorel.modulemall.category.mvp.contract;

import com.en.httputil.entity.BaseResponseEntity;
import com.norrorel.modulemall.category.entity.MallCategoryEntity;
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadView;

import io.reactivex.Observable;

import java.util.List;

/**
 *  首页的一级分类菜单
 *
 */
public class MallCategoryContract {

    /**
     * Adds nothing beyond BaseMvpLoadView, so the category list arrives only through its generic
     * data callbacks.
     */
    public interface View extends BaseMvpLoadView<List<MallCategoryEntity>> {
    }

    public interface Presenter {
        void loadData(boolean isFirstLoad);
    }


    public interface Model {
        Observable<BaseResponseEntity<List<MallCategoryEntity>>> getGoodsCategory();
    }
}
