package com.norrorel.modulemall.home.entity;

/**
 *  拼单
 *
 */

public class MallGroupPayOrderEntity {

}
