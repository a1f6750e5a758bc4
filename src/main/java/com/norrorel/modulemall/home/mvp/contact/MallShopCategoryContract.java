/*
 * Declares the contract for a shop's goods by category. loadCategory fetches the category list for
 * setCategoryTitle. loadCategoryGoods pages goods for a goodsClassId within the shop, sending
 * later pages to addData and errors to onDataFailure.
 */
package com.norrorel.modulemall.home.mvp.contact;

import com.en.httputil.entity.BaseResponseEntity;
import com.norrorel.modulemall.home.entity.MallShopCategoryEntity;
import com.norrorel.modulemall.home.entity.MallShopCategoryGoodsEntity;
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadView;

import io.reactivex.Observable;

import java.util.List;

public class MallShopCategoryContract {

    public interface Model{
        Observable<BaseResponseEntity<List<MallShopCategoryEntity>>> loadCategory(String shopId);
        /**
         * Both model calls take shopId, so the category list and its goods are scoped to the same
         * shop.
         */
        Observable<BaseResponseEntity<List<MallShopCategoryGoodsEntity>>> loadCategoryGoods(String shopId, String goodsClassId, String pageNum, String type);
    }

    public interface View extends BaseMvpLoadView<List<MallShopCategoryGoodsEntity>> {
        void onDataFailure();
        void addData(List<MallShopCategoryGoodsEntity> data);
        void setCategoryTitle(List<MallShopCategoryEntity> data);
    }

    public interface Presenter{
        void loadCategory(String shopId);
        void loadCategoryGoods(boolean isRefresh, String shopId, String goodsClassId, String pageNum, String type);

    }

}
