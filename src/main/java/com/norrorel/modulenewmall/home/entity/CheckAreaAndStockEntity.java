package com.norrorel.modulenewmall.home.entity;

/**
 * The area and stock check of a market goods (SlGoods/goodsAreaLimit, JdShop/goodsStock).
 */
public class CheckAreaAndStockEntity {

    /**
     * The stock of one SKU in an area (JdShop/goodsStock).
     */
    public static class StockEntity {
    }
}
