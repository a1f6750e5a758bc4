package com.norrorel.modulebuyabroad.bean

//评论分类
data class GoodsCommentBean(
        var append_amount:Int?,//追加
        var comment_amount:Int?,//全部评价
        var evaluate_one_amount:Int?,//好评
        var evaluate_three_amount:Int?,//中评
        var evaluate_two_amount:Int?,//差评
        var image_amount:Int?,//有图
)
