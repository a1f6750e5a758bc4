package com.norrorel.modulebuyabroad.bean

//商品评价数据
data class GoodsComment(
    var goods_comment_data: MutableList<GoodsDetailsEvaluateBean>?,//评价数据
    var goods_comment_type: GoodsCommentBean?//评价类型
)
