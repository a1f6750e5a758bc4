/*
 * Groups the view, model and presenter interfaces for searching take-out shops. Hot words and tags
 * load without arguments, while loadSearchShop sends a keyword, a page string, and longitude and
 * latitude. Its isLoadMore flag pairs with the View's setShopList for a first page and addShopList
 * for later ones, and onDataFailure carries an error message.
 */
package com.melnenix.magicstickermall.module_takeout.home.mvp.contract;

import com.en.httputil.entity.BaseResponseEntity;
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeOutSearchEntity;
import com.xx.baseuilibrary.mvp.BaseMvpView;

import io.reactivex.Observable;

import java.util.List;

public class TakeOutSearchContract {
  public interface View extends BaseMvpView {
    void setHotList(List<TakeOutSearchEntity.HotBean> data);
    void setTagsList(List<TakeOutSearchEntity.TagsBean> data);
    void setShopList(List<TakeOutSearchEntity.SearchShopBean> data);
    void addShopList(List<TakeOutSearchEntity.SearchShopBean> data);
    void onDataFailure(String msg);
  }

  public interface Model {
    Observable<BaseResponseEntity<List<TakeOutSearchEntity.HotBean>>> loadHot();
    Observable<BaseResponseEntity<List<TakeOutSearchEntity.TagsBean>>> loadTags();
    Observable<BaseResponseEntity<List<TakeOutSearchEntity.SearchShopBean>>> loadSearchShop(String keyword, String page,String longitude,String latitude);
  }

  public interface Presenter {
    void loadHot();
    void loadTags();
    void loadSearchShop(boolean isLoadMore, String keyword, String page,String longitude,String latitude);
  }
}
