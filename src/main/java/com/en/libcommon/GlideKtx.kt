package com.en.libcommon

import android.graphics.Bitmap
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.xx.baseuilibrary.R

/**
 * imagePath may be any model Glide accepts, or null; with no fallback set, Glide shows the error
 * drawable for null. `transformation` is applied only when radius is non-zero.
 */
fun ImageView.glideLoad(
        imagePath: Any?, place: Int = R.mipmap.ic_place, error: Int = R.mipmap.ic_place,
        isCircle: Boolean = false, radius: Int = 0, transformation: Transformation<Bitmap> = CenterCrop()
) {
    // `into(this)` cancels any earlier request on this view, so a reused list item does not show a
    // stale image. Glide.with throws if the view's activity is already destroyed.
    Glide.with(this).load(imagePath)
            .apply(getGlideRequestOptions(place, error, isCircle, radius, transformation)).into(this)
}

private fun getGlideRequestOptions(
        place: Int, error: Int, isCircle: Boolean, radio: Int, transformation: Transformation<Bitmap>
): RequestOptions {
    // A new, unlocked RequestOptions is changed in place by each call below, so the ignored return
    // values lose nothing.
    val options = RequestOptions()
    options.dontAnimate()
    options.placeholder(place)
    options.error(error)
    // ALL caches both the source data and the transformed result.
    options.diskCacheStrategy(DiskCacheStrategy.ALL)
    if (isCircle) {
        options.transform(CircleCrop())
    }
    // This runs after the circle step and replaces it, so with isCircle true and radio 8 the image
    // gets `transformation` plus 8 px rounded corners, not a circle. RoundedCorners rejects a
    // negative radius. With radio 0 and isCircle false, no transformation is set at all.
    if (radio != 0) {
        options.transforms(transformation, RoundedCorners(radio))
    }
    return options
}
