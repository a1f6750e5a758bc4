/*
 * Holds one goods line of an order and lets it pass between Android components as a Parcelable.
 * The Parcel constructor and writeToParcel handle the same ten fields in the same order, so any
 * field added, removed or reordered must change in both places or every later value is read into
 * the wrong field. Strings go through writeString and readString. CREATOR rebuilds instances by
 * calling the Parcel constructor.
 */
package com.norrorel.modulebuyabroad.bean

import android.os.Parcel
import android.os.Parcelable

data class OrderDetailsGood(
    var change_num: Int?,
    var cover_image: String?,
    var goods_id: Int?,
    var goods_num: Int?,
    var goods_title: String?,
    var id: Int?,
    var is_comment: Int?,
    var is_refund: Int?,
    var order_id: Int?,
    var sale_price: String?
) : Parcelable {
    // Nullable ints are stored as a presence flag (1/0) followed by the value when present
    constructor(source: Parcel) : this(
        if (source.readInt() != 0) source.readInt() else null,
        source.readString(),
        if (source.readInt() != 0) source.readInt() else null,
        if (source.readInt() != 0) source.readInt() else null,
        source.readString(),
        if (source.readInt() != 0) source.readInt() else null,
        if (source.readInt() != 0) source.readInt() else null,
        if (source.readInt() != 0) source.readInt() else null,
        if (source.readInt() != 0) source.readInt() else null,
        source.readString()
    )

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents() = 0

    /**
     * Writes in declaration order to match the reading order in the Parcel constructor.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // For example, change_num = 5 writes 1 then 5, while null writes only 0, so the reader
        // takes one int and yields null.
        change_num?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
        writeString(cover_image)
        goods_id?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
        goods_num?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
        writeString(goods_title)
        id?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
        is_comment?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
        is_refund?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
        order_id?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
        writeString(sale_price)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderDetailsGood> = object : Parcelable.Creator<OrderDetailsGood> {
            override fun createFromParcel(source: Parcel): OrderDetailsGood = OrderDetailsGood(source)
            // Gives back an array of nulls for the caller to fill.
            override fun newArray(size: Int): Array<OrderDetailsGood?> = arrayOfNulls(size)
        }
    }
}
