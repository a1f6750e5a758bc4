/*
 * Pairs empty Model and Presenter interfaces with a View that adds nothing to BaseMvpView.
 */
package com.norrorel.modulegroup.home.mvp.contract;

import com.xx.baseuilibrary.mvp.BaseMvpView;

public class GroupCategorySearchContract {

    public interface Model {

    }

    public interface View extends BaseMvpView{

    }

    public interface Presenter {

    }
}
