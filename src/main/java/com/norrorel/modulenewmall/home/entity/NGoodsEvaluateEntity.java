package com.norrorel.modulenewmall.home.entity;

/**
 * One review of the market goods review list (SlGoods/goodsCommentList): the same fields as a review on the goods details.
 */
public class NGoodsEvaluateEntity extends NGoodsDetailsEntity.GoodsCommentBean.GoodsCommentDataBean {
}
