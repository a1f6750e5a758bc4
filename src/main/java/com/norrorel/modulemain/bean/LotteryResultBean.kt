/*
 * Holds one lottery outcome: the is_winning flag, prize details, two failure messages and a
 * recommended prize. Every field except is_winning is nullable.
 */
package com.norrorel.modulemain.bean

data class LotteryResultBean(
    var award_id: String?, //奖品awardid
    var cover_img: String?, //奖品封面图
    var fail_msg1: String?, //失败信息1
    var fail_msg2: String?, //失败信息2
    var goods_title: String?, //奖品名称
    var is_winning: Boolean,
    var rec_award_id: String?, //推荐奖品
    var rec_cover_img: String?, //推荐奖品cover_img
    var rec_goods_title: String?, //推荐奖品的name
    var term_status: String?,
    var type: Int?,
)
