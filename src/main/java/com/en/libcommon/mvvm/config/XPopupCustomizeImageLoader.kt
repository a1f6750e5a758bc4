/*
 * XPopup image loader that uses Glide both to show preview images and to fetch them as files, with
 * caller-chosen placeholder and error drawables.
 */
package com.en.libcommon.mvvm.config

import android.content.Context
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.lxj.xpopup.interfaces.XPopupImageLoader

import java.io.File

class XPopupCustomizeImageLoader(val place: Int, val error: Int) : XPopupImageLoader {

    override fun loadImage(position: Int, uri: Any, imageView: ImageView) {
        // Target.SIZE_ORIGINAL asks Glide to load the full source size instead of fitting the
        // view.
        Glide.with(imageView).load(uri).apply(
            RequestOptions().override(Target.SIZE_ORIGINAL).placeholder(place)
                .error(error)
        ).into(imageView)
    }

    override fun getImageFile(context: Context, uri: Any): File? {
        return try {
            // submit().get() blocks the calling thread until the download finishes. Any failure is
            // printed and turned into a null result.
            Glide.with(context).downloadOnly().load(uri).submit().get()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
