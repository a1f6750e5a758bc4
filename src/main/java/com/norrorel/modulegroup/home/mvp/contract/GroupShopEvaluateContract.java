package com.norrorel.modulegroup.home.mvp.contract;

import com.en.httputil.entity.BaseResponseEntity;
import com.norrorel.modulegroup.home.entity.GroupEvaluateEntity;
import com.norrorel.modulegroup.home.entity.GroupEvaluateNumEntity;
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadView;

import io.reactivex.Observable;

import java.util.List;

/**
 * Goods and shop reviews share one view, because both Model calls return
 * List<GroupEvaluateEntity>.
 */
public class GroupShopEvaluateContract {

    public interface View extends BaseMvpLoadView<List<GroupEvaluateEntity>> {

        void setEvaluateTitleNum(GroupEvaluateNumEntity data);

        /**
         * Appends a further page from either review source.
         */
        void addData(List<GroupEvaluateEntity> data);

        void onDataFailure();
    }

    public interface Model {

        Observable<BaseResponseEntity<List<GroupEvaluateEntity>>> loadGoodsEvaluate(String goodsId, String page, String pageSize);

        Observable<BaseResponseEntity<List<GroupEvaluateEntity>>> loadShopEvaluate(String shopId, String page, String pageSize);

        /**
         * Takes only the trade number and body id.
         */
        Observable<BaseResponseEntity<GroupEvaluateNumEntity>> loadEvaluateTitleNum(String outTradeNo, String bodyId);
    }

    public interface Presenter {

        void loadShopEvaluate(boolean isRefresh, String shopId, String page, String pageSize);

        void loadGoodsEvaluate(boolean isRefresh, String goodsId, String page, String pageSize);

        /**
         * Takes bodyType and isGoods besides the Model's two arguments. Neither is part of
         * loadEvaluateTitleNum's signature.
         */
        void loadEvaluateTitleNum(boolean isRefresh, String outTradeNo, String bodyId, String bodyType, boolean isGoods);
    }
}
