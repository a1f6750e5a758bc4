/*
 * Carries an address between screens through a Parcel. writeToParcel writes the fields in a fixed
 * order, and the Parcel constructor reads them back in that same order, so the two must change
 * together.
 */
package com.norrorel.modulebuyabroad.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * A delivery address of global buying, with the ID card of its receiver (CustomAddress/addressList).
 */
data class AbroadAddressListBean(
    var id: String?,
    var receiver: String?,
    var mobile: String?,
    var province: String?,
    var city: String?,
    var area: String?,
    var town: String?,
    var code: String?,
    var address: String?,
    var is_default: Int?,
    var name: String?,
    var num: String?,
    var positive_photo: String?,
    var back_photo: String?,
    var selected: Int? = null
) : Parcelable {
    /**
     * Kotlin evaluates arguments left to right, so the flag read in the is_default slot comes
     * before its value. selected is not read and keeps its default null.
     */
    constructor(source: Parcel) : this(
        source.readString(), source.readString(), source.readString(), source.readString(),
        source.readString(), source.readString(), source.readString(), source.readString(),
        source.readString(), if (source.readInt() != 0) source.readInt() else null,
        source.readString(), source.readString(), source.readString(), source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id); writeString(receiver); writeString(mobile); writeString(province)
        writeString(city); writeString(area); writeString(town); writeString(code)
        writeString(address)
        // is_default goes out as a presence flag followed by the value. A value of 1 writes 1 then
        // 1, while null writes a single 0, which the constructor reads back as null.
        is_default?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
        writeString(name); writeString(num); writeString(positive_photo); writeString(back_photo)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AbroadAddressListBean> = object : Parcelable.Creator<AbroadAddressListBean> {
            override fun createFromParcel(source: Parcel) = AbroadAddressListBean(source)
            override fun newArray(size: Int): Array<AbroadAddressListBean?> = arrayOfNulls(size)
        }
    }
}
