package com.norrorel.modulemall.home.entity;

/**
 * One review of the mall goods review list (MallShop/goodsCommentList): the same fields as a review on the goods details.
 */
public class MallGoodsEvaluateEntity extends MallGoodsDetailsEntity.GoodsCommentBean.GoodsCommentDataBean {
}
