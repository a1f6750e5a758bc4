/*
 * Declares the contract for all goods of one shop, optionally narrowed by goodsName and loaded
 * page by page. The first page goes through the base load view, later pages through addData, and
 * errors through onDataFailure.
 */
package com.norrorel.modulemall.home.mvp.contact;

import com.en.httputil.entity.BaseResponseEntity;
import com.norrorel.modulemall.home.entity.MallShopAllGoodsEntity;
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadView;

import io.reactivex.Observable;

import java.util.List;

public class MallShopAllGoodsContact {

    public interface Model{
        Observable<BaseResponseEntity<List<MallShopAllGoodsEntity>>> loadData(String shopId, String goodsName, String pageNum);
    }

    public interface View extends BaseMvpLoadView<List<MallShopAllGoodsEntity>> {
        void onDataFailure();
        void addData(List<MallShopAllGoodsEntity> data);
    }

    public interface Presenter{
        void loadData(boolean isRefresh, String shopId, String goodsName, String pageNum);
    }

}
