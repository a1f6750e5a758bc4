/*
 * Declares empty Model, View and Presenter roles. Only the View carries a type, binding
 * BaseMvpLoadView to NGroupPayOrderEntity.
 */
package com.norrorel.modulenewmall.home.mvp.contract;

import com.norrorel.modulenewmall.home.entity.NGroupPayOrderEntity;
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadView;

public class NGroupPayOrderContract {
    public interface Model {

    }

    public interface View extends BaseMvpLoadView<NGroupPayOrderEntity> {

    }

    public interface Presenter {

    }
}
