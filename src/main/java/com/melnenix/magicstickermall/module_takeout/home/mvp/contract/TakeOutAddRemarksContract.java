/*
 * Declares an add-remarks contract in which only View has a shape: it binds its load result to a
 * list of TakeOutAddRemarksEntity, and Model and Presenter declare no methods.
 */
package com.melnenix.magicstickermall.module_takeout.home.mvp.contract;

import com.melnenix.magicstickermall.module_takeout.home.entity.TakeOutAddRemarksEntity;
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadView;

import java.util.List;

public class TakeOutAddRemarksContract {
  public interface View
      extends BaseMvpLoadView<List<TakeOutAddRemarksEntity>> {}

  public interface Model {}

  public interface Presenter {}
}
