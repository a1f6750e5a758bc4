/*
 * Every nested part defaults to an empty instance, so missing blocks read as blank text and empty
 * lists; the three scores are strings that default to "0".
 */
package com.en.moduleorder.takeout.entity

/**
 * A posted takeout rating (TakeoutOrder/orderEvaluateDetail): scores, liked and disliked goods,
 * images and the appended comment with the shop's reply.
 */
data class AddEvaluateEntity(
    var comment_id: String = "",
    var shop_info: ShopInfo = ShopInfo(),
    var customer_info: CustomerInfo = CustomerInfo(),
    var composite_evaluate_score: String = "0",
    var flavor_evaluate_score: String = "0",
    var pack_evaluate_score: String = "0",
    var evaluate_rider: String = "",
    var comment_content: String = "",
    var goods_likes: List<GoodsLike> = ArrayList(),
    var comment_images: List<CommentImage> = ArrayList(),
    var append_comment: AppendComment = AppendComment()
) {
    /**
     * The shop name and cover shown with the rating.
     */
    data class ShopInfo(var shop_title: String = "", var shop_cover_image: String = "")
    data class CustomerInfo(var nick_name: String = "", var avatar: String = "")
    /**
     * A group of goods sharing one like value, with goods_list holding their titles.
     */
    data class GoodsLike(var like: String = "", var goods_list: List<Goods> = ArrayList())
    data class Goods(var goods_title: String = "")
    /**
     * Each image carries only its path.
     */
    data class CommentImage(var image_path: String = "")
    /**
     * The shop's reply nests under the appended comment, so reaching it takes
     * append_comment.append_comment_reply.reply_content.
     */
    data class AppendComment(
        var comment_content: String = "",
        var append_comment_reply: Reply = Reply()
    )
    data class Reply(var reply_content: String = "")
}
