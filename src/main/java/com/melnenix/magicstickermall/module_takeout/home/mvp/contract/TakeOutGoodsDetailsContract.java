/*
 * Groups the view, model and presenter interfaces for a goods-details screen that also edits the
 * shop cart. The Model returns Observables of BaseResponseEntity for loading the goods, adding to
 * the cart, clearing or changing it, and listing a shop's cart items. Each Presenter method
 * matches one of these. The View gets a no-argument success callback for each cart change, plus
 * setShopCartList with a message and the items for the listing.
 */
package com.melnenix.magicstickermall.module_takeout.home.mvp.contract;

import com.en.httputil.entity.BaseResponseEntity;
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeOutGoodsDetailsEntity;
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeOutShopCartEntity;
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeOutShopDetailsEntity;
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadView;

import io.reactivex.Observable;

import java.util.List;

public class TakeOutGoodsDetailsContract {
  public interface View
      extends BaseMvpLoadView<TakeOutGoodsDetailsEntity> {
    void onAddCartSuccess();
    void onClearShopCartSuccess();
    void onChangeShopCartSuccess();
    void setShopCartList(String msg, List<TakeOutShopCartEntity> data);
  }

  public interface Model {
    Observable<BaseResponseEntity<TakeOutGoodsDetailsEntity>> loadData(String goods_id);
    /**
     * Ids and count travel as strings, and the response wraps a TakeOutShopDetailsEntity, while
     * the View's onAddCartSuccess takes no argument.
     */
    Observable<BaseResponseEntity<TakeOutShopDetailsEntity>> addCart(String goodsId, String specId, String num);
    Observable<BaseResponseEntity<Object>> clearShopCart(String shopId);
    Observable<BaseResponseEntity<Object>> changeShopCart(String cart_id,String count);
    Observable<BaseResponseEntity<List<TakeOutShopCartEntity>>> getShopCartList(String shop_id);
  }

  public interface Presenter {
    void loadData(boolean isLoadMore,String goods_id, String shopId);
    void addCart(String goodsId, String specId, String num);
    void clearShopCart(String shopId);
    void changeShopCart(String cart_id,String count);
    void getShopCartList(boolean isLoadMore,String shop_id);
  }
}
