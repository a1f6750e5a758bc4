package com.melnenix.magicstickermall.module_takeout.home.entity;

/**
 * 外卖拼单列表实体类
 */
public class TakeOutMakeUpListEntity {

}
