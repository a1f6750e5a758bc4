package com.norrorel.modulenewmall.home.entity;

//筛选 - 品类
public class NSearchSelectListEntity {
}
