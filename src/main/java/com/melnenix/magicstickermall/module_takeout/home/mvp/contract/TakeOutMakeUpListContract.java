/*
 * Declares a make-up list contract in which only View has a shape: it binds its load result to a
 * list of TakeOutMakeUpListEntity, and Model and Presenter declare no methods.
 */
package com.melnenix.magicstickermall.module_takeout.home.mvp.contract;

import com.melnenix.magicstickermall.module_takeout.home.entity.TakeOutMakeUpListEntity;
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadView;

import java.util.List;

public class TakeOutMakeUpListContract {
  public interface View
      extends BaseMvpLoadView<List<TakeOutMakeUpListEntity>> {}

  public interface Model {}

  public interface Presenter {}
}
