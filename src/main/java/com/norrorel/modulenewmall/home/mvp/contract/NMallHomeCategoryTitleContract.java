/*
 * Defines the roles for loading the child categories of one category id. The Model returns a list
 * of NMallHomeSecondEntity.Category, which is also the View's BaseMvpLoadView type. The Presenter
 * takes only the id and returns nothing.
 */
package com.norrorel.modulenewmall.home.mvp.contract;

import com.en.httputil.entity.BaseResponseEntity;
import com.norrorel.modulenewmall.home.entity.NMallHomeSecondEntity;
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadView;

import io.reactivex.Observable;

import java.util.List;

public class NMallHomeCategoryTitleContract {

    public interface Model {
        Observable<BaseResponseEntity<List<NMallHomeSecondEntity.Category>>> loadSeacondCategory(String categoryId);
    }

    public interface View extends BaseMvpLoadView<List<NMallHomeSecondEntity.Category>> {

    }

    public interface Presenter {
        void loadData(String categoryId);
    }

}
