package com.melnenix.magicstickermall.module_takeout.home.entity;

/**
 * 外卖搜索筛选列表实体类
 */
public class TakeOutSearchSelectListEntity {

}
