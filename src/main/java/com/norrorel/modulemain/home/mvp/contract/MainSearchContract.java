/*
 * Declares the search screen's three roles as nested interfaces. The Presenter receives requests.
 * The Model answers each one with an RxJava Observable of a BaseResponseEntity that wraps a list.
 * The View receives the hot list, the shop results and the goods results. Only the Presenter's
 * search methods take the isRefresh flag, and the View has both a set and an add method for shops
 * and for goods.
 */
package com.norrorel.modulemain.home.mvp.contract;

import com.en.httputil.entity.BaseResponseEntity;
import com.norrorel.modulemain.home.entity.MainSearchEntity;
import com.norrorel.modulemain.home.entity.MainSearchHotEntity;
import com.xx.baseuilibrary.mvp.BaseMvpView;

import io.reactivex.Observable;

import java.util.List;

public class MainSearchContract {

    public interface View extends BaseMvpView {

        /**
         * The single failure callback here; it carries no error detail and names no request kind.
         */
        void onDataFailure();

        void setHotData(List<MainSearchHotEntity> data);

        void setShopData(List<MainSearchEntity> data);

        void addShopData(List<MainSearchEntity> data);

        void setGoodsData(List<MainSearchEntity> data);

        void addGoodsData(List<MainSearchEntity> data);


    }

    public interface Presenter {
        void loadHot();

        /**
         * Keyword, sort, shop filter and page all travel as Strings, in the same order as the
         * matching Model method, so a numeric page must be converted to text by the caller.
         */
        void loadSearchShop(boolean isRefresh, String searchKeyword, String searchSort, String searchShop, String page);

        void loadSearchGoods(boolean isRefresh, String searchKeyword, String searchSort, String searchShop, String page);
    }

    public interface Model {

        Observable<BaseResponseEntity<List<MainSearchHotEntity>>> loadHot();

        Observable<BaseResponseEntity<List<MainSearchEntity>>> loadSearchShop(String searchKeyword, String searchSort, String searchShop, String page);

        Observable<BaseResponseEntity<List<MainSearchEntity>>> loadSearchGoods(String searchKeyword, String searchSort, String searchShop, String page);

    }
}
