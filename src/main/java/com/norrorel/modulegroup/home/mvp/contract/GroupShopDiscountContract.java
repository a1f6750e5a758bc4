/*
 * Declares empty Model and Presenter interfaces and a View whose load type is the shop details
 * entity.
 */
package com.norrorel.modulegroup.home.mvp.contract;

import com.norrorel.modulegroup.home.entity.GroupShopDetailsEntity;
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadView;

public class GroupShopDiscountContract {

    public interface Model {

    }

    public interface View extends BaseMvpLoadView<GroupShopDetailsEntity> {

    }

    public interface Presenter {

    }
}
