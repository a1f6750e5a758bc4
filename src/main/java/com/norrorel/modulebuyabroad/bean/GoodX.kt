/*
 * Carries one goods entry of an order and lets it travel through Android Parcels. writeToParcel
 * emits the twelve properties in declaration order, and the Parcel constructor reads them back in
 * that same order, so both must change together whenever a property is added, removed or moved.
 * Each nullable Int is written as a presence flag followed by its value, while strings are written
 * as they are. CREATOR is what Android calls to rebuild single instances and arrays.
 */
package com.norrorel.modulebuyabroad.bean

import android.os.Parcel
import android.os.Parcelable

/*
*商品
* */
data class GoodX(
    var change_num: Int?,
    var cover_image: String?,
    var goods_id: Int?,
    var goods_num: Int?,
    var goods_title: String?,
    var id: Int?,
    var is_comment: Int?,//1是评论，0不是
    var is_refund: Int?,
    var order_id: Int?,
    var sale_price: String?,
    var refund_status: String,
    var seckill_scene_id: String? ) : Parcelable {
    // Nullable ints are stored as a presence flag followed by the value
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Example: change_num = 5 writes 1 then 5. A null writes only 0, which the reader turns
        // back into null without reading a second int.
        change_num?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeString(cover_image)
        goods_id?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }
        goods_num?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeString(goods_title)
        id?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }
        is_comment?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }
        is_refund?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }
        order_id?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeString(sale_price)
        // refund_status is non-null, so the reading constructor asserts that this string is
        // present when rebuilding.
        parcel.writeString(refund_status)
        parcel.writeString(seckill_scene_id)
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GoodX> {
        override fun createFromParcel(parcel: Parcel): GoodX {
            return GoodX(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null, for the caller to fill.
         */
        override fun newArray(size: Int): Array<GoodX?> {
            return arrayOfNulls(size)
        }
    }
}
