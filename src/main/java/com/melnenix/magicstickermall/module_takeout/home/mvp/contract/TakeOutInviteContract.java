/*
 * Declares an invite contract: Model.loadData takes no arguments and returns an Observable of
 * BaseResponseEntity wrapping a list of TakeOutInviteEntity. The View's load type is that list,
 * and the Presenter's loadData passes only an isLoadMore flag.
 */
package com.melnenix.magicstickermall.module_takeout.home.mvp.contract;

import com.en.httputil.entity.BaseResponseEntity;
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeOutInviteEntity;
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadView;

import io.reactivex.Observable;

import java.util.List;

public class TakeOutInviteContract {
  public interface View
      extends BaseMvpLoadView<List<TakeOutInviteEntity>> {}

  public interface Model {
    Observable<BaseResponseEntity<List<TakeOutInviteEntity>>> loadData();
  }

  public interface Presenter {
    void loadData(boolean isLoadMore);
  }
}
