/*
 * Defines the roles for a goods detail screen. The Model has one Observable call per action, each
 * wrapped in BaseResponseEntity. Every Presenter method returns void, so outcomes reach the screen
 * only through the View's callbacks. Most Presenter methods pair with one Model method.
 * checkAreaAndStock instead sits beside the two Model calls checkArea and checkStock. The seckill,
 * cart, buy and group calls all yield NBuyEntity.
 */
package com.norrorel.modulenewmall.home.mvp.contract;

import com.en.httputil.entity.BaseResponseEntity;
import com.norrorel.modulenewmall.home.entity.CheckAreaAndStockEntity;
import com.norrorel.modulenewmall.home.entity.NBuyEntity;
import com.norrorel.modulenewmall.home.entity.NCollectEntity;
import com.norrorel.modulenewmall.home.entity.NGoodsDetailsEntity;
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadView;

import io.reactivex.Observable;

import java.util.List;

public class NGoodsDetailsContract {
    public interface Model {
        Observable<BaseResponseEntity<NGoodsDetailsEntity>> loadData(String goodsId);

        /**
         * The third parameter here is count. Presenter.collect takes goodsId, type and skuId, so
         * the implementation chooses what to pass in that position.
         */
        Observable<BaseResponseEntity<NCollectEntity>> collect(String goodsId, String type, String count);

        Observable<BaseResponseEntity<Object>> cancelCollect(String goodsId);

        /**
         * This takes the same five arguments and result type as addCartOrBuyNow. The View has a
         * single success callback, onAddCartOrBuyNowSuccess, that fits both results.
         */
        Observable<BaseResponseEntity<NBuyEntity>> seckillAddCartOrBuyNow(String goodsId, String skuId,
                                                                          String addressId, String count, String type);

        Observable<BaseResponseEntity<NBuyEntity>> addCartOrBuyNow(String goodsId, String skuId, String addressId,
                                                                   String count, String type);

        Observable<BaseResponseEntity<List<NGoodsDetailsEntity.AddressBean>>> getAddress(String goodsId,
                                                                                         String areaCode);

        /**
         * Neither userId nor skuIds is a parameter of Presenter.checkAreaAndStock, which receives
         * only goodsId and areaCode.
         */
        Observable<BaseResponseEntity<String>> checkArea(String goodsId, String userId);

        Observable<BaseResponseEntity<List<CheckAreaAndStockEntity.StockEntity>>> checkStock(String goodsId,
                                                                                             String skuIds);

        Observable<BaseResponseEntity<NBuyEntity>> initiateGroup(String goodsId, String skuId,
                                                                 String addressId);

        Observable<BaseResponseEntity<NBuyEntity>> joinGroup(String goodsId, String groupId, String skuId,
                                                             String addressId);

    }

    public interface Presenter {
        void loadData(boolean onRefresh, String goodsId);

        void collect(String goodsId, String type, String skuId);

        void cancelCollect(String id);

        /**
         * The onRefresh flag is not a parameter of any Model method; the other five arguments
         * match the Model's seckillAddCartOrBuyNow.
         */
        void seckillAddCartOrBuyNow(boolean onRefresh, String goodsId, String skuId, String addressId, String count,
                                    String type);

        void addCartOrBuyNow(boolean onRefresh, String goodsId, String skuId, String addressId, String count,
                             String type);

        void loadAddress(String goodsId, String areaCode);

        /**
         * The View's onCheckPass takes a String, which is the same type that checkArea returns.
         */
        void checkAreaAndStock(String goodsId, String areaCode);

        void initiateGroup(String goodsId, String skuId,
                           String addressId);

        /**
         * jionGroup takes the same four arguments as Model.joinGroup. The View offers both
         * onJoinGroupSuccess and onJoinGroupFailure for this action.
         */
        void jionGroup(String goodsId, String groupId, String skuId,
                       String addressId);

    }

    public interface View extends BaseMvpLoadView<NGoodsDetailsEntity> {

        void onCollectSuccess(NCollectEntity collectEntity);

        /**
         * This callback carries no data, matching Model.cancelCollect, whose response body is
         * typed Object.
         */
        void onCancelCollectSuccess();

        void onAddCartOrBuyNowSuccess(NBuyEntity buyEntity);

        void onGetAddressData(List<NGoodsDetailsEntity.AddressBean> addressBeanList);

        void onCheckPass(String message);

        void onInitiateGroupSuccess(NBuyEntity groupEntity);

        void onJoinGroupSuccess(NBuyEntity buyEntity);

        void onJoinGroupFailure();

    }
}
