/*
 * Defines the roles for a seckill screen. The Model loads titles as NSecKillTitleEntity items,
 * matching setKillTitleData. It loads goods per title id and page as NSecKillEntity items,
 * matching addData.
 */
package com.norrorel.modulenewmall.home.mvp.contract;

import com.en.httputil.entity.BaseResponseEntity;
import com.norrorel.modulenewmall.home.entity.NSecKillEntity;
import com.norrorel.modulenewmall.home.entity.NSecKillTitleEntity;
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadView;

import io.reactivex.Observable;

import java.util.List;

public class NSecKillContract {
    public interface Model {
        Observable<BaseResponseEntity<List<NSecKillTitleEntity>>> loadKillTitle();

        Observable<BaseResponseEntity<List<NSecKillEntity>>> loadKillGoods(String titleId, String page);
    }

    public interface View extends BaseMvpLoadView<List<NSecKillEntity>> {
        void setKillTitleData(List<NSecKillTitleEntity> list);

        void addData(List<NSecKillEntity> list);

        void onDataFailure();
    }

    public interface Presenter {
        void loadKillTitle();

        /**
         * titleId and page match Model.loadKillGoods, and onRefresh is the extra flag.
         */
        void loadKillGoods(boolean onRefresh, String titleId, String page);
    }
}
