package com.norrorel.modulemall.home.entity;

/**
 * 搜索的筛选
 */
public class MallSearchSelectListEntity {

}
