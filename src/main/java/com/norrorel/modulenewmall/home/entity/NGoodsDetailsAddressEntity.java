package com.norrorel.modulenewmall.home.entity;

//商品详情 地址
public class NGoodsDetailsAddressEntity {
}
