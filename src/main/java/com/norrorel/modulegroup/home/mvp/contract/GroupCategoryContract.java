package com.norrorel.modulegroup.home.mvp.contract;

import com.en.httputil.entity.BaseResponseEntity;
import com.en.libcommon.bean.GroupTagEntity;
import com.norrorel.modulegroup.home.entity.GroupCategoryEntity;
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadView;

import io.reactivex.Observable;

import java.util.List;

/**
 * Contract for the category page: second-level tags plus a list of goods that can be extended.
 */
public class GroupCategoryContract {

    public interface Model {

        /**
         * Takes only the category id. Sort type and page matter only for the goods list.
         */
        Observable<BaseResponseEntity<List<GroupTagEntity>>> loadSecondCategory(String categoryId);

        Observable<BaseResponseEntity<List<GroupCategoryEntity>>> loadCategoryGoods(String categoryId, String sortType, String page);
    }

    public interface View extends BaseMvpLoadView<List<GroupCategoryEntity>> {
        void setSecondCategory(List<GroupTagEntity> data);

        /**
         * Kept apart from the base view's own data callback, so appended items stay separate from
         * a full replace.
         */
        void addData(List<GroupCategoryEntity> data);

        void onDataFailure();
    }

    public interface Presenter {

        /**
         * Takes sortType and page even though the Model's tag lookup uses only categoryId.
         */
        void loadSecondCategory(boolean isRefresh, String categoryId, String sortType, String page);

        void loadCategoryGoods(boolean isRefresh,String categoryId, String sortType, String page);
    }
}
