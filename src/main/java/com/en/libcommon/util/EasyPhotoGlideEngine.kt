/*
 * Adapts Glide to the EasyPhotos ImageEngine interface, so the picker's thumbnails, GIFs and
 * cached bitmaps all load through Glide; the object keeps no state of its own.
 */
package com.en.libcommon.util

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.huantansheng.easyphotos.engine.ImageEngine

object EasyPhotoGlideEngine : ImageEngine {
    /**
     * Blocks on submit().get() until Glide has decoded the bitmap at width by height, so it must
     * not be called on the main thread.
     */
    override fun getCacheBitmap(context: Context, uri: Uri, width: Int, height: Int): Bitmap {
        return Glide.with(context).asBitmap().load(uri).submit(width, height).get()
    }

    override fun loadGif(context: Context, gifUri: Uri, imageView: ImageView) {
        Glide.with(context).asGif().load(gifUri).transition(DrawableTransitionOptions.withCrossFade()).into(imageView)
    }

    override fun loadPhoto(context: Context, uri: Uri, imageView: ImageView) {
        Glide.with(context).load(uri).transition(DrawableTransitionOptions.withCrossFade()).into(imageView)

    }

    /**
     * asBitmap() decodes only the first frame, so the GIF appears as a still image.
     */
    override fun loadGifAsBitmap(context: Context, gifUri: Uri, imageView: ImageView) {
        Glide.with(context).asBitmap().load(gifUri).into(imageView)
    }
}
