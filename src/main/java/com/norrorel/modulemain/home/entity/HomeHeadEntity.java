/*
 * Holds the top section of the home screen: a list of BannerEntity items and one
 * HomeSecKillEntity, both filled by Gson.
 */
package com.norrorel.modulemain.home.entity;

import com.en.libcommon.bean.BannerEntity;

import java.util.ArrayList;
import java.util.List;

public class HomeHeadEntity {
    private List<BannerEntity> banner_data;
    private HomeSecKillEntity promotion_data;

    public HomeSecKillEntity getPromotion_data() {
        return promotion_data;
    }

    public void setPromotion_data(HomeSecKillEntity promotion_data) {
        this.promotion_data = promotion_data;
    }

    public List<BannerEntity> getBanner_data() {
        // With no banner_data, callers get a new empty list and can iterate without a null check,
        // but items added to that list are not kept.
        if(banner_data==null){
            return new ArrayList<>();
        }
        return banner_data;
    }

    public void setBanner_data(List<BannerEntity> banner_data) {
        this.banner_data = banner_data;
    }


}
