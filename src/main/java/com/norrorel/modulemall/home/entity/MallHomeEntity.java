/*
 * Holds the mall home response as a tree of plain beans. The top level carries the banner list,
 * the menu entries and one promotion object. The promotion splits into a seckill block, which is a
 * scene with start and end times plus its goods, and a list of pink goods. Nothing here computes
 * anything: every getter returns the stored reference, so callers receive the same list objects
 * the bean holds. Any part that is never set stays null, so callers should check each level before
 * reading further down.
 */
package com.norrorel.modulemall.home.entity;

import com.en.libcommon.bean.BannerEntity;
import java.util.List;

/**
 * The mall home (MallIndex/index): banners, menu, and the seckill and pink strips.
 */
public class MallHomeEntity {
    /**
     * banner reuses the shared BannerEntity type from libcommon rather than a mall-only type.
     */
    private List<BannerEntity> banner;
    private List<MenuBean> menu;
    private PromotionBean promotion;

    public List<BannerEntity> getBanner() {
        return banner;
    }

    public void setBanner(List<BannerEntity> banner) {
        this.banner = banner;
    }

    public List<MenuBean> getMenu() {
        return menu;
    }

    public void setMenu(List<MenuBean> menu) {
        this.menu = menu;
    }

    public PromotionBean getPromotion() {
        return promotion;
    }

    public void setPromotion(PromotionBean promotion) {
        this.promotion = promotion;
    }

    /**
     * One home menu entry with a title, a cover image and a jump_id string; the id is kept exactly
     * as given, and nothing here checks or converts it.
     */
    public static class MenuBean {
        private String title;
        private String cover;
        private String jump_id;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getJump_id() {
            return jump_id;
        }

        public void setJump_id(String jump_id) {
            this.jump_id = jump_id;
        }
    }

    /**
     * Groups the two promotion strips. seckill_goods is a single object while pink_goods is a
     * list, so a missing seckill block shows up as a null object, not as an empty list.
     */
    public static class PromotionBean {
        private SeckillGoodsBean seckill_goods;
        private List<PinkGoodsBean> pink_goods;

        public SeckillGoodsBean getSeckill_goods() {
            return seckill_goods;
        }

        public void setSeckill_goods(SeckillGoodsBean seckill_goods) {
            this.seckill_goods = seckill_goods;
        }

        public List<PinkGoodsBean> getPink_goods() {
            return pink_goods;
        }

        public void setPink_goods(List<PinkGoodsBean> pink_goods) {
            this.pink_goods = pink_goods;
        }

        /**
         * The seckill block pairs one scene with its goods list; the times and the goods are
         * stored independently and are never cross-checked.
         */
        public static class SeckillGoodsBean {
            private SceneDataBean scene_data;
            private List<GoodsListBean> goods_list;

            public SceneDataBean getScene_data() {
                return scene_data;
            }

            public void setScene_data(SceneDataBean scene_data) {
                this.scene_data = scene_data;
            }

            public List<GoodsListBean> getGoods_list() {
                return goods_list;
            }

            public void setGoods_list(List<GoodsListBean> goods_list) {
                this.goods_list = goods_list;
            }

            /**
             * The scene's start and end times are raw strings; any countdown or comparison has to
             * parse them, and their format is not fixed here.
             */
            public static class SceneDataBean {
                private String scene_start_time;
                private String scene_end_time;

                public String getScene_start_time() {
                    return scene_start_time;
                }

                public void setScene_start_time(String scene_start_time) {
                    this.scene_start_time = scene_start_time;
                }

                public String getScene_end_time() {
                    return scene_end_time;
                }

                public void setScene_end_time(String scene_end_time) {
                    this.scene_end_time = scene_end_time;
                }
            }

            /**
             * A seckill goods carries both its seckill price and its normal sale price, so the two
             * can be shown together; both are strings, not numbers.
             */
            public static class GoodsListBean {
                private String goods_cover_image;
                private String goods_sku_seckill_price;
                private String goods_sku_sale_price;

                public String getGoods_cover_image() {
                    return goods_cover_image;
                }

                public void setGoods_cover_image(String goods_cover_image) {
                    this.goods_cover_image = goods_cover_image;
                }

                public String getGoods_sku_seckill_price() {
                    return goods_sku_seckill_price;
                }

                public void setGoods_sku_seckill_price(String goods_sku_seckill_price) {
                    this.goods_sku_seckill_price = goods_sku_seckill_price;
                }

                public String getGoods_sku_sale_price() {
                    return goods_sku_sale_price;
                }

                public void setGoods_sku_sale_price(String goods_sku_sale_price) {
                    this.goods_sku_sale_price = goods_sku_sale_price;
                }
            }
        }

        /**
         * A pink goods has the same shape as a seckill goods, but its prices are named
         * goods_pink_price and goods_sale_price, with no sku part in the names.
         */
        public static class PinkGoodsBean {
            private String goods_cover_image;
            private String goods_pink_price;
            private String goods_sale_price;

            public String getGoods_cover_image() {
                return goods_cover_image;
            }

            public void setGoods_cover_image(String goods_cover_image) {
                this.goods_cover_image = goods_cover_image;
            }

            public String getGoods_pink_price() {
                return goods_pink_price;
            }

            public void setGoods_pink_price(String goods_pink_price) {
                this.goods_pink_price = goods_pink_price;
            }

            public String getGoods_sale_price() {
                return goods_sale_price;
            }

            public void setGoods_sale_price(String goods_sale_price) {
                this.goods_sale_price = goods_sale_price;
            }
        }
    }
}
