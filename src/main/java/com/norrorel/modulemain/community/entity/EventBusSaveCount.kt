/*
 * Carries one update for a list entry: its position, a tag naming which value changed, the like
 * state, and the like, comment and share counts.
 */
package com.norrorel.modulemain.community.entity

class EventBusSaveCount(var position: Int,//要修改数据在list中的位置
                        var tag: Int,//修改那个参数
                        var like_state: Boolean,//是否点赞
                        var like_count: Int,//点赞次数
                        var comment_count: Int,//评论次数
                        var share_count: Int//转发次数
                     ) {
}
