/*
 * Declares the evaluation screen's MVP roles for both goods and shop reviews. The Model has one
 * paged loader per target, each filtered by comment type, plus a count lookup keyed by a type and
 * an id. The View's base load type is the evaluation list, with further entries through addData
 * and counts through setEvaluateTitleNum.
 */
package com.norrorel.modulegroup.home.mvp.contract;

import com.en.httputil.entity.BaseResponseEntity;
import com.norrorel.modulegroup.home.entity.GroupEvaluateEntity;
import com.norrorel.modulegroup.home.entity.GroupEvaluateNumEntity;
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadView;

import io.reactivex.Observable;

import java.util.List;

public class GroupShopEvaluateContract {

    public interface View extends BaseMvpLoadView<List<GroupEvaluateEntity>> {

        void setEvaluateTitleNum(GroupEvaluateNumEntity data);

        void addData(List<GroupEvaluateEntity> data);

        void onDataFailure();
    }

    public interface Model {

        /**
         * The goods and shop loaders differ only in which id they take; both return
         * GroupEvaluateEntity lists and take commentType and page as strings.
         */
        Observable<BaseResponseEntity<List<GroupEvaluateEntity>>> loadGoodsEvaluate(String goodsId, String commentType, String page);

        Observable<BaseResponseEntity<List<GroupEvaluateEntity>>> loadShopEvaluate(String shopId, String commentType, String page);

        /**
         * Takes only the type and id.
         */
        Observable<BaseResponseEntity<GroupEvaluateNumEntity>> loadEvaluateTitleNum(String type, String id);
    }

    public interface Presenter {

        void loadShopEvaluate(boolean isRefresh, String shopId, String commentType, String page);

        void loadGoodsEvaluate(boolean isRefresh, String goodsId, String commentType, String page);

        /**
         * Takes commentType, page and isGoodsEvaluate besides the id. None of them is part of the
         * Model's loadEvaluateTitleNum signature.
         */
        void loadEvaluateTitleNum(boolean isRefresh, String id, String commentType, String page, boolean isGoodsEvaluate);
    }
}
