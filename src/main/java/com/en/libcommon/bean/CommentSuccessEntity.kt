/*
 * Both fields start as null.
 */
package com.en.libcommon.bean

/**
 * Posted on EventBus after a goods comment is saved: which goods, and the new comment's id.
 */
class CommentSuccessEntity {
    var goodsId: String? = null
    var commentId: String? = null
}
