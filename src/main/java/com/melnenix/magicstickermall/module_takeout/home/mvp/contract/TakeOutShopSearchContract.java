/*
 * Groups the view, model and presenter interfaces for searching goods inside one shop while
 * editing its cart. loadSearch sends shopId, keyword and page and returns CategoryGoodsBean lists,
 * which reach the View through setSearchData or addSearchData depending on the Presenter's
 * isLoadMore flag. getShopHotSearch fetches hot terms for the shop. The add, clear, change and
 * list cart methods repeat the shape used in the shop-details and goods-details contracts.
 */
package com.melnenix.magicstickermall.module_takeout.home.mvp.contract;

import com.en.httputil.entity.BaseResponseEntity;
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeOutShopCartEntity;
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeOutShopDetailsEntity;
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeOutShopSearchEntity;
import com.xx.baseuilibrary.mvp.BaseMvpView;

import io.reactivex.Observable;

import java.util.List;

public class TakeOutShopSearchContract {
  public interface View extends BaseMvpView {
    void setSearchData(List<TakeOutShopDetailsEntity.ShopGoodsBean.CategoryGoodsBean> data);
    void addSearchData(List<TakeOutShopDetailsEntity.ShopGoodsBean.CategoryGoodsBean> data);
    void onDataFailure(String msg);
    void onGetHotSearchSuccess(List<TakeOutShopSearchEntity> data);
    void onAddCartSuccess();
    void  onClearShopCartSuccess();
    void onChangeShopCartSuccess();
    void setShopCartList(String msg, List<TakeOutShopCartEntity> data);
  }

  public interface Model {
    Observable<BaseResponseEntity<List<TakeOutShopDetailsEntity.ShopGoodsBean.CategoryGoodsBean>>> loadSearch(String shopId, String keyword, String page);
    Observable<BaseResponseEntity<List<TakeOutShopSearchEntity>>> getShopHotSearch(String shopId);
    /**
     * The response wraps a TakeOutShopDetailsEntity, while the View's onAddCartSuccess takes no
     * argument.
     */
    Observable<BaseResponseEntity<TakeOutShopDetailsEntity>> addCart(String goodsId, String specId, String num);
    Observable<BaseResponseEntity<Object>> clearShopCart(String shopId);
    Observable<BaseResponseEntity<Object>> changeShopCart(String cartId,String count);
    Observable<BaseResponseEntity<List<TakeOutShopCartEntity>>>  getShopCartList(String shopId);
  }

  public interface Presenter {
    void loadSearch(boolean isLoadMore, String shopId, String keyword, String page);
    void getShopHotSearch(String shopId);
    void addCart(String goodsId, String specId, String num);
    void clearShopCart(String shopId);
    void changeShopCart(String cartId,String count);
    /**
     * isLoadMore travels with shopId here, although the Model's getShopCartList has no page
     * argument.
     */
    void getShopCartList(boolean isLoadMore,String shopId);



  }
}
