/*
 * Carries a category's cover image, id and title through an Android Parcel, writing three strings
 * and reading them back in the same order through CREATOR.
 */
package com.norrorel.modulebuyabroad.bean

import android.os.Parcel
import android.os.Parcelable

data class CategoryChildren (
    var category_cover_image: String?,
    var category_id: String?,
    var category_title: String?
) : Parcelable {

    override fun describeContents() = 0

    /**
     * The order must match createFromParcel (image, id, title); changing one without the other
     * swaps fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(category_cover_image)
        writeString(category_id)
        writeString(category_title)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CategoryChildren> = object : Parcelable.Creator<CategoryChildren> {
            override fun createFromParcel(source: Parcel): CategoryChildren
                = CategoryChildren(source.readString(), source.readString(), source.readString())
            override fun newArray(size: Int): Array<CategoryChildren?>
                = arrayOfNulls(size)
        }
    }
}
