/*
 * Declares a zone screen's MVP roles: a tag list loaded without arguments and a paged zone list
 * filtered by category id and sort. The View receives tags through setTagData and further entries
 * through addData, and onDataFailure carries no error detail.
 */
package com.norrorel.modulegroup.home.mvp.contract;

import com.en.httputil.entity.BaseResponseEntity;
import com.en.libcommon.bean.GroupTagEntity;
import com.norrorel.modulegroup.home.entity.GroupGroupZoneEntity;
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadView;

import io.reactivex.Observable;

import java.util.List;

public class GroupGroupZoneContract {

    public interface Model {

        /**
         * Takes no arguments, so the categoryId, searchSort and page passed to the presenter's
         * loadTag do not reach this call.
         */
        Observable<BaseResponseEntity<List<GroupTagEntity>>> loadTag();

        /**
         * Takes category id, sort and page as strings, the same three that follow isRefresh in the
         * Presenter's loadData.
         */
        Observable<BaseResponseEntity<List<GroupGroupZoneEntity>>> loadData(String categoryId,String searchSort,String page);
    }

    public interface View extends BaseMvpLoadView<List<GroupGroupZoneEntity>>{

        void setTagData(List<GroupTagEntity> data);

        void addData(List<GroupGroupZoneEntity> data);

        void onDataFailure();
    }

    public interface Presenter {

        void loadTag(boolean isRefresh,String categoryId,String searchSort,String page);

        void loadData(boolean isRefresh,String categoryId,String searchSort,String page);
    }
}
