/*
 * Groups the view, model and presenter interfaces for a shop-details screen covering the shop, its
 * goods, favourites, cart, evaluations and nearby recommended shops. The Model returns Observables
 * of BaseResponseEntity and fetches details and goods as separate requests keyed by shop_id. The
 * Presenter's loadData takes only isLoadMore and shop_id. Collect and addCart responses wrap the
 * full TakeOutShopDetailsEntity, which the View receives in onCollectSuccess and onAddCartSuccess,
 * while cancel, clear and change succeed without data.
 */
package com.melnenix.magicstickermall.module_takeout.home.mvp.contract;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.en.httputil.entity.BaseResponseEntity;
import com.melnenix.magicstickermall.module_takeout.home.entity.CloseRecommendShopEntity;
import com.melnenix.magicstickermall.module_takeout.home.entity.FoodTitleEntity;
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeOutShopCartEntity;
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeOutShopDetailsEntity;
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadView;

import io.reactivex.Observable;

import java.util.List;

public class TakeOutShopDetailsContract {
  public interface View
      extends BaseMvpLoadView<TakeOutShopDetailsEntity> {
    void onCollectSuccess(TakeOutShopDetailsEntity data);
    void onDataFailure(String data);
    void onCancelColloectSuccess();
    void onAddCartSuccess(TakeOutShopDetailsEntity data);
    void  onClearShopCartSuccess();
    void onChangeShopCartSuccess();
    void setShopCartList(String msg, List<TakeOutShopCartEntity> data);
    /**
     * Gets the goods as MultiItemEntity rows for a multi-type list adapter, together with
     * FoodTitleEntity titles, whereas the Model's RefreshGoodsCartNum returns ShopGoodsBean lists.
     */
    void onRefreshGoodsCartNum( List<MultiItemEntity>list, List<FoodTitleEntity>  listTitle);
    void setShopEvaluateData(List<TakeOutShopDetailsEntity.ShopEvaluateBean> data);
    void addShopEvaluateData(List<TakeOutShopDetailsEntity.ShopEvaluateBean> data);

    void onGetCloseRecommendShop(List<CloseRecommendShopEntity> data);
  }

  public interface Model {
    Observable<BaseResponseEntity<TakeOutShopDetailsEntity.DetailsBean>> getShopDetails(String shop_id);
    Observable<BaseResponseEntity<List<TakeOutShopDetailsEntity.ShopGoodsBean>>> getShopGoods(String shop_id);
    Observable<BaseResponseEntity<TakeOutShopDetailsEntity>> collect(String shopId, String latitude, String longitude);
    /**
     * Presenter.cancelColloect takes only shopId, so this type argument is not chosen by the
     * Presenter's caller.
     */
    Observable<BaseResponseEntity<Object>> cancelColloect(String shopId, String type);
    Observable<BaseResponseEntity<TakeOutShopDetailsEntity>> addCart(String goodsId, String specId, String num);
    Observable<BaseResponseEntity<Object>> clearShopCart(String shopId);
    Observable<BaseResponseEntity<Object>> changeShopCart(String cartId,String count);
    Observable<BaseResponseEntity<List<CloseRecommendShopEntity>>> getCloseRecommendShop();
    Observable<BaseResponseEntity<List<TakeOutShopCartEntity>>>  getShopCartList(String shopId);
    Observable<BaseResponseEntity<List<TakeOutShopDetailsEntity.ShopGoodsBean>>>  RefreshGoodsCartNum(String shopId);

    /**
     * Page, size and evaluate_type are all strings. The Presenter's getShopEvaluate adds
     * isLoadMore, which pairs with setShopEvaluateData and addShopEvaluateData.
     */
    Observable<BaseResponseEntity<List<TakeOutShopDetailsEntity.ShopEvaluateBean>>> getShopEvaluate(String shop_id,String page,String size,String evaluate_type);
  }

  public interface Presenter {
    void loadData(boolean isLoadMore,String shop_id);

    void collect(String shopId, String latitude, String longitude);
    void cancelColloect(String shopId);
    void addCart(String goodsId, String specId, String num);
    void clearShopCart(String shopId);
    void changeShopCart(String cartId,String count);
    void getCloseRecommendShop();
    void getShopCartList(boolean isLoadMore,String shopId);
    void RefreshGoodsCartNum(String shopId);
    void getShopEvaluate(boolean isLoadMore,String shop_id,String page,String size,String evaluate_type);
  }
}
