/*
 * Holds an optional running scene and its goods list; prices stay strings, and the scene bounds
 * are epoch seconds, so they need multiplying by 1000 before comparing with millisecond clocks.
 */
package com.norrorel.modulemain.home.entity;

import java.util.List;

/**
 * The home page's seckill strip (promotion_data of Home/getSlider): the current scene and its goods.
 */
public class HomeSecKillEntity {
    /**
     * Null when no scene is running.
     */
    public SceneDataBean scene_data;
    public List<GoodsListBean> goods_list;

    public static class SceneDataBean {
        public String scene_title;
        /**
         * Seconds since the epoch.
         */
        public long scene_start_time;
        /**
         * This uses the same unit as scene_start_time.
         */
        public long scene_end_time;
    }

    public static class GoodsListBean {
        public String goods_cover_image;
        public String goods_sku_seckill_price;
        public String goods_sku_sale_price;
    }
}
