/*
 * Declares empty Model and Presenter interfaces and a View whose only addition is the
 * GroupShopInfoEntity load type.
 */
package com.norrorel.modulegroup.home.mvp.contract;

import com.norrorel.modulegroup.home.entity.GroupShopInfoEntity;
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadView;

public class GroupShopInfoContract {

    public interface Model {

    }

    public interface View extends BaseMvpLoadView<GroupShopInfoEntity> {

    }

    public interface Presenter {

    }
}
