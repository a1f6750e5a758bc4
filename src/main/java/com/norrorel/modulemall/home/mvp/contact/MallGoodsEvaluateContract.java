/*
 * Declares the contract for a goods review list. The model loads one page of reviews filtered by
 * hasPic, plus a separate count summary. The view receives the first page, later pages via
 * addData, failures via onDataFailure, and the counts via setEvaluateTitleNum.
 */
package com.norrorel.modulemall.home.mvp.contact;

import com.en.httputil.entity.BaseResponseEntity;
import com.norrorel.modulemall.home.entity.MallGoodsEvaluateEntity;
import com.norrorel.modulemall.home.entity.MallGoodsEvaluateNumEntity;
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadView;

import io.reactivex.Observable;

import java.util.List;

public class MallGoodsEvaluateContract {

    public interface Model{
        /**
         * The page to fetch is supplied by the caller as a string on each call; nothing here
         * tracks the current page.
         */
        Observable<BaseResponseEntity<List<MallGoodsEvaluateEntity>>> loadEvaluateList(String goodsId, String hasPic, String pageNum);
        Observable<BaseResponseEntity<MallGoodsEvaluateNumEntity>> loadEvaluateTitleNum(String goodsId);
    }

    public interface View extends BaseMvpLoadView<List<MallGoodsEvaluateEntity>> {
        void addData(List<MallGoodsEvaluateEntity> data);
        void onDataFailure();
        void setEvaluateTitleNum(MallGoodsEvaluateNumEntity numEntity);
    }

    public interface Presenter{
        void loadEvaluateList(boolean isRefresh, String goodsId, String hasPic, String pageNum);
        void loadEvaluateTitleNum(String goodsId);
    }

}
