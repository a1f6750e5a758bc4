/*
 * Defines the roles for a supermarket home screen that loads a head section and a paged goods list
 * through separate Model calls. The head type matches getHeadSuccess. The goods list matches the
 * View's BaseMvpLoadView type.
 */
package com.norrorel.modulenewmall.home.mvp.contract;

import com.en.httputil.entity.BaseResponseEntity;
import com.norrorel.modulenewmall.home.entity.NorroRelMarketHomeEntity;
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadView;

import io.reactivex.Observable;

import java.util.List;

public class NorroRelSupermarketContract {
    public interface Model{
        Observable<BaseResponseEntity<NorroRelMarketHomeEntity.Head>> getHeadData();
        Observable<BaseResponseEntity<List<NorroRelMarketHomeEntity.Goods>>> getGoodsData(final int page);
    }

    public interface View extends BaseMvpLoadView<List<NorroRelMarketHomeEntity.Goods>>{
        void getHeadSuccess(NorroRelMarketHomeEntity.Head head);
    }

    public interface Presenter{
        void getHeadData();
        /**
         * page is an int here, unlike the String pages in the other contracts, and the refresh
         * flag comes last rather than first.
         */
        void getGoodsData(int page, boolean isRefresh);
    }
}
