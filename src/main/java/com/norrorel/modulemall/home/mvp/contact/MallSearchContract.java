/*
 * Declares the contract for mall search. Goods and shop searches take the same four filters and
 * both return MallSearchEntity lists. Hot terms come from loadHot, and a search inside one shop
 * returns MallShopSearchEntity lists. Each list has a set method and an add method on the view,
 * with one shared onDataFailure.
 */
package com.norrorel.modulemall.home.mvp.contact;

import com.en.httputil.entity.BaseResponseEntity;
import com.norrorel.modulemall.home.entity.MallSearchEntity;
import com.norrorel.modulemall.home.entity.MallSearchHotEntity;
import com.norrorel.modulemall.home.entity.MallShopSearchEntity;
import com.xx.baseuilibrary.mvp.BaseMvpView;

import io.reactivex.Observable;

import java.util.List;

public class MallSearchContract {

    public interface Model{
        /**
         * The goods and shop searches take no page argument; only loadSearchShopGoods takes
         * pageNum.
         */
        Observable<BaseResponseEntity<List<MallSearchEntity>>> loadSearchGoods(String goodsName, String brandId, String goodsType, String province);
        Observable<BaseResponseEntity<List<MallSearchEntity>>> loadSearchShop(String goodsName, String brandId, String goodsType, String province);
        Observable<BaseResponseEntity<List<MallSearchHotEntity>>> loadHot();
        /**
         * goodsSort is a boxed Integer rather than a string like the ids and page number, so
         * callers can pass null here.
         */
        Observable<BaseResponseEntity<List<MallShopSearchEntity>>> loadSearchShopGoods(String shopId, String goodsName, Integer goodsSort, String pageNum);
    }

    public interface View extends BaseMvpView {
        void setGoodsData(List<MallSearchEntity> data);
        void setShopData(List<MallSearchEntity> data);
        void addGoodsData(List<MallSearchEntity> data);
        void addShopData(List<MallSearchEntity> data);
        void onDataFailure();
        void setHotData(List<MallSearchHotEntity> data);
        void setShopGoodsData(List<MallShopSearchEntity> data);
        void addShopGoodsData(List<MallShopSearchEntity> data);
    }

    public interface Presenter{
        void loadSearchGoods(boolean isRefresh, String goodsName, String brandId, String goodsType, String province);
        void loadSearchShop(boolean isRefresh,String goodsName, String brandId, String goodsType, String province);
        void loadHot();
        void loadSearchShopGoods(boolean isRefresh, String shopId, String goodsName, Integer goodsSort, String pageNum);
    }

}
