/*
 * Defines the roles for the mall home title list. A single argument-free Model call returns
 * NMallHomeEntity items, the same type the View binds to BaseMvpLoadView. The Presenter's
 * loadTitleData returns no value.
 */
package com.norrorel.modulenewmall.home.mvp.contract;

import com.en.httputil.entity.BaseResponseEntity;
import com.norrorel.modulenewmall.home.entity.NMallHomeEntity;
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadView;

import io.reactivex.Observable;

import java.util.List;

public class NMallHomeContract {

    public interface Model {
        Observable<BaseResponseEntity<List<NMallHomeEntity>>> loadTitleData();
    }

    public interface View extends BaseMvpLoadView<List<NMallHomeEntity>> {

    }

    public interface Presenter {
        void loadTitleData();
    }

}
