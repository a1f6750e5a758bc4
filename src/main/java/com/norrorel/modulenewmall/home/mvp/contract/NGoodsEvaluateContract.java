/*
 * Defines the roles for a goods evaluation screen, with two calls keyed by goodsId. The first
 * fetches an NGoodsEvaluateNumEntity, matching setEvaluateTitleNum. The second fetches a page of
 * NGoodsEvaluateEntity by type and page strings.
 */
package com.norrorel.modulenewmall.home.mvp.contract;

import com.en.httputil.entity.BaseResponseEntity;
import com.norrorel.modulenewmall.home.entity.NGoodsEvaluateEntity;
import com.norrorel.modulenewmall.home.entity.NGoodsEvaluateNumEntity;
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadView;

import io.reactivex.Observable;

import java.util.List;

public class NGoodsEvaluateContract {

    public interface Model {
        Observable<BaseResponseEntity<NGoodsEvaluateNumEntity>> loadEvaluateTitleNum(String goodsId);

        Observable<BaseResponseEntity<List<NGoodsEvaluateEntity>>> loadEvaluateList(String goodsId, String type, String page);
    }

    public interface View extends BaseMvpLoadView<List<NGoodsEvaluateEntity>> {

        void setEvaluateTitleNum(NGoodsEvaluateNumEntity titleEntity);

        void addData(List<NGoodsEvaluateEntity> list);

        void onDataFailure();
    }

    public interface Presenter {
        void loadEvaluateTitleNum(String goodsId);

        /**
         * This adds an onRefresh flag to the three Model arguments. The View's addData and
         * onDataFailure are its list-side outlets.
         */
        void loadEvaluateList(boolean onRefresh, String goodsId, String type, String page);
    }
}
