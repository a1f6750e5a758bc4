/*
 * Declares the contract for a goods detail screen: one model Observable per server action, one
 * presenter entry point per action, and one view callback per result. The actions are loading
 * details, receiving a coupon, collecting and cancelling, cart or buy now, starting or joining a
 * group, and the seckill variant. Four model methods share MallBuyEntity as their payload.
 */
package com.norrorel.modulemall.home.mvp.contact;

import com.en.httputil.entity.BaseResponseEntity;
import com.norrorel.modulemall.home.entity.MallBuyEntity;
import com.norrorel.modulemall.home.entity.MallCollectEntity;
import com.norrorel.modulemall.home.entity.MallGoodsDetailsEntity;
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadView;

import io.reactivex.Observable;

public class MallGoodsDetailsContract {

    public interface Model{
        Observable<BaseResponseEntity<MallGoodsDetailsEntity>> loadData(String id);
        Observable<BaseResponseEntity<Object>> receiveCoupon(String id);
        Observable<BaseResponseEntity<MallCollectEntity>> onCollectGoods(String shopId, String goodsId, String sign);
        /**
         * Cancelling is keyed by a single collectId, not by the shopId and goodsId that
         * onCollectGoods takes.
         */
        Observable<BaseResponseEntity<Object>> onCancelCollect(String collectId);
        Observable<BaseResponseEntity<MallBuyEntity>> addCartOrBuyNow(String skuId, String goodsId, String quantity, String sign);
        Observable<BaseResponseEntity<MallBuyEntity>> initiateGroup(String skuId, String goodsId, String quantity);
        Observable<BaseResponseEntity<MallBuyEntity>> joinGroup(String activityId, String skuId, String goodsId, String quantity);
        Observable<BaseResponseEntity<MallBuyEntity>> seckillAddCartOrBuyNow(String activityId, String skuId, String goodsId, String quantity, String sign);
    }

    public interface View extends BaseMvpLoadView<MallGoodsDetailsEntity> {
        void onReceiveCouponSuccess();
        void onCollectSuccess(MallCollectEntity collectEntity);
        void onCancelCollectSuccess();
        void onAddCartOrBuyNowSuccess(MallBuyEntity entity);
        void onInitiateGroupSuccess(MallBuyEntity entity);
        void onJoinGroupSuccess(MallBuyEntity entity);
        /**
         * onJoinGroupFailure is the only failure callback declared in this view; every other
         * action has only a success hook here.
         */
        void onJoinGroupFailure();
    }

    public interface Presenter{
        void loadData(boolean isRefresh, String id);
        void receiveCoupon(String id);
        void onCollectGoods(String shopId, String goodsId, String sign);
        void onCancelCollect(String collectId);
        /**
         * The buy-style entry points take an isLoading flag before their ids, unlike initiateGroup
         * and jionGroup.
         */
        void addCartOrBuyNow(boolean isLoading, String skuId, String goodsId, String quantity, String sign);
        void initiateGroup(String skuId, String goodsId, String quantity);
        /**
         * jionGroup is the presenter counterpart of the model's joinGroup, with the same four
         * parameters in the same order.
         */
        void jionGroup(String activityId, String skuId, String goodsId, String quantity);
        void seckillAddCartOrBuyNow(boolean isLoading, String activityId, String skuId, String goodsId, String quantity, String sign);
    }

}
