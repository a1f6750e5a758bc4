/*
 * Carries one delivery record of an order, with its logistics details and the ordered goods, and
 * lets it cross Android component boundaries as a Parcelable. writeToParcel flattens the fields in
 * constructor order. Creator.createFromParcel rebuilds them by reading the same sequence back, so
 * the two methods must change together. Goods entries are handed to OrderDetailsGood's own parcel
 * code.
 */
package com.norrorel.modulebuyabroad.bean

import android.os.Parcel
import android.os.Parcelable

data class DeliveryData(
    var create_time: String?,
    var custom_uid: Int?,
    var detail: String?,
    var goods: List<OrderDetailsGood>?,
    var goods_ids: String?,
    var id: Int?,
    var logistics_com: String?,
    var logistics_id: Int?,
    var logistics_name: String?,
    var logistics_num: String?,
    var memo: String?,
    var order_id: Int?,
    var refund_goods_ids: String?,
    var shop_id: Int?,
    var type: Int?,
    var update_time: String?
) : Parcelable {

    // Nullable values are preceded by a 1/0 presence flag.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Strings go straight to writeString, which encodes null itself, so they need no flag.
        dest.writeString(create_time)
        // Copying the var into a local lets the smart cast to Int hold, since a mutable property
        // cannot be smart-cast.
        val customUid = custom_uid
        if (customUid != null) {
            dest.writeInt(1)
            dest.writeInt(customUid)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(detail)
        val goods = goods
        if (goods == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The list is written as flag 1, then its size, then each item in order. For example,
            // two goods give 1, 2, good0, good1. An empty list gives 1, 0 and reads back as an
            // empty list, not null.
            dest.writeInt(goods.size)
            // Each good writes itself with flags 0 and is read back through
            // OrderDetailsGood.CREATOR, so that class's field order governs this stretch of the
            // parcel.
            goods.forEach { it.writeToParcel(dest, 0) }
        }
        dest.writeString(goods_ids)
        val id = id
        if (id != null) {
            dest.writeInt(1)
            dest.writeInt(id)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(logistics_com)
        val logisticsId = logistics_id
        if (logisticsId != null) {
            dest.writeInt(1)
            dest.writeInt(logisticsId)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(logistics_name)
        dest.writeString(logistics_num)
        dest.writeString(memo)
        val orderId = order_id
        if (orderId != null) {
            dest.writeInt(1)
            dest.writeInt(orderId)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(refund_goods_ids)
        val shopId = shop_id
        if (shopId != null) {
            dest.writeInt(1)
            dest.writeInt(shopId)
        } else {
            dest.writeInt(0)
        }
        // shop_id and type are adjacent flag-prefixed ints, so dropping or reordering either one
        // shifts every later read.
        val type = type
        if (type != null) {
            dest.writeInt(1)
            dest.writeInt(type)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(update_time)
    }

    /**
     * Returns 0 to report that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<DeliveryData> {
        override fun createFromParcel(source: Parcel): DeliveryData {
            // Argument order must match the write order exactly, because a parcel carries no field
            // names. Each nullable Int reads its flag first: 0 consumes one int and yields null,
            // while any other value consumes a second int as the field value.
            return DeliveryData(
                source.readString(),
                if (source.readInt() != 0) source.readInt() else null,
                source.readString(),
                if (source.readInt() != 0) {
                    val size = source.readInt()
                    // Presizes the list to the count just read, so a count of 0 yields an empty
                    // list.
                    ArrayList<OrderDetailsGood>(size).apply {
                        repeat(size) {
                            add(OrderDetailsGood.CREATOR.createFromParcel(source) as OrderDetailsGood)
                        }
                    }
                } else {
                    null
                },
                source.readString(),
                if (source.readInt() != 0) source.readInt() else null,
                source.readString(),
                if (source.readInt() != 0) source.readInt() else null,
                source.readString(),
                source.readString(),
                source.readString(),
                if (source.readInt() != 0) source.readInt() else null,
                source.readString(),
                if (source.readInt() != 0) source.readInt() else null,
                if (source.readInt() != 0) source.readInt() else null,
                source.readString()
            )
        }

        /**
         * Used by the framework to allocate typed arrays, which start filled with null.
         */
        override fun newArray(size: Int): Array<DeliveryData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeliveryData> = Creator()
    }

}
