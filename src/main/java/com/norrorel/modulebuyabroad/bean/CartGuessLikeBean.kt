/*
 * Wraps a goods-list entry or a guess-like entry as a single multi-type list item.
 */
package com.norrorel.modulebuyabroad.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class CartGuessLikeBean(

    var goodsListBean: GoodsListBean?,

    var guessLikeBean: GuessLikeBean?
):MultiItemEntity{
    override fun getItemType(): Int {
        // A null goodsListBean means guess type, even when guessLikeBean is also null.
        if (goodsListBean == null){
            return CartGuessLikeItemType.GuessDataType
        }
        return CartGuessLikeItemType.CartDataType
    }

}
