/*
 * Defines the roles for goods search with two Model families: loadHot with loadSearchGoods, and
 * abroadLoadHot with abroadSearch. Both hot calls return NSearchHotEntity lists, matching
 * setHotData. The search calls differ in item type, NSearchBean versus NSearchEntity. The View has
 * a separate set and add pair for each of those types.
 */
package com.norrorel.modulenewmall.home.mvp.contract;

import com.en.httputil.entity.BaseResponseEntity;
import com.norrorel.modulenewmall.home.entity.NSearchBean;
import com.norrorel.modulenewmall.home.entity.NSearchEntity;
import com.norrorel.modulenewmall.home.entity.NSearchHotEntity;
import com.xx.baseuilibrary.mvp.BaseMvpView;

import io.reactivex.Observable;

import java.util.List;

public class NSearchContract {
    public interface Model {

        Observable<BaseResponseEntity<List<NSearchHotEntity>>> loadHot();

        Observable<BaseResponseEntity<List<NSearchBean>>> loadSearchGoods(String goods,
                                                                          String startPrice, String endPrice);

        Observable<BaseResponseEntity<List<NSearchHotEntity>>> abroadLoadHot();

        Observable<BaseResponseEntity<List<NSearchEntity>>> abroadSearch(String goods, String startPrice,
                                                                         String endPrice);
    }

    public interface Presenter {
        /**
         * isDomestic is a Presenter argument that no Model method takes. Both Model hot calls take
         * no arguments at all.
         */
        void loadHot(String isDomestic);

        /**
         * goods, startPrice and endPrice match the parameters of both loadSearchGoods and
         * abroadSearch. onRefresh and isDomestic are the extras.
         */
        void loadSearchGoods(boolean onRefresh, String goods, String startPrice, String endPrice, String isDomestic);
    }

    public interface View extends BaseMvpView {

        void setHotData(List<NSearchHotEntity> list);

        void setGoodsData(List<NSearchEntity> list);

        void addGoodsData(List<NSearchEntity> list);

        void setNGoodsData(List<NSearchBean> list);

        void addNGoodsData(List<NSearchBean> list);

        void onDataFailure();
    }

}
