/*
 * Leaves model and presenter empty; only the view is typed, with MallGroupPayOrderEntity as its
 * load data.
 */
package com.norrorel.modulemall.home.mvp.contact;

import com.norrorel.modulemall.home.entity.MallGroupPayOrderEntity;
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadView;

public class MallGroupPayOrderContract {

    public interface Model{

    }

    public interface View extends BaseMvpLoadView<MallGroupPayOrderEntity> {

    }

    public interface Presenter{


    }

}
