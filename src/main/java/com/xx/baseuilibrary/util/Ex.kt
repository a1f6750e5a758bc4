/*
 * Extension helpers for Android views: Glide image loading, number formatting, HTML and coloured
 * or clickable spans, strike-through, compound drawables and size changes. The two image entry
 * points add a width-based resize query to plain http string URLs, then pass the source to private
 * starters. Those starters share one RequestOptions builder. One lets Glide fill the ImageView;
 * the other uses a custom target to report success or failure. Each top-level function marked with
 * JvmName only forwards to its extension twin.
 */
package com.xx.baseuilibrary.util

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.blankj.utilcode.util.ConvertUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.xx.baseuilibrary.R

/**
 * 加载图片
 */
@Deprecated("")
fun ImageView.loadImage(
    any: Any?,
    @DrawableRes place: Int = R.drawable.def_img,
    @DrawableRes error: Int = R.drawable.def_img,
    isCircle: Boolean = false, radius: Int = 0
) {

    // A null source is replaced by an empty string rather than returning early, so a request is
    // still started.
    val newUrl = any ?: ""
    when (newUrl) {
        is String -> {
            if (newUrl.startsWith("http://")) {
                // post defers the work to the view's message queue, so width is read then rather
                // than now, when it may still be 0 before layout; a 300-pixel-wide view gets a URL
                // ending in ?x-oss-process=image/resize,w_300.
                post {
                    val newNewUrl = newUrl.toString() + "?x-oss-process=image/resize,w_$width"
                    startLoadImage(newNewUrl, place, error, isCircle, radius, this)
                }
            } else {
                startLoadImage(newUrl, place, error, isCircle, radius, this)
            }
        }
        else -> {
            startLoadImage(newUrl, place, error, isCircle, radius, this)
        }
    }
}

/**
 * An extension compiles to a static method taking the receiver first, so this wrapper has the same
 * JVM signature; the JvmName keeps the two from clashing.
 */
@JvmName("loadViewImage")
fun loadImage(
    view: ImageView, any: Any?, @DrawableRes place: Int = R.drawable.def_img,
    @DrawableRes error: Int = R.drawable.def_img, isCircle: Boolean = false, radius: Int = 0
) = view.loadImage(any, place, error, isCircle, radius)

/**
 * 占位回调的加载图片
 */
fun ImageView.loadImageWithCallback(
    any: Any,
    @DrawableRes place: Int = R.drawable.def_img,
    @DrawableRes error: Int = R.drawable.def_img,
    isCircle: Boolean = false, radio: Int = 0,
    success: () -> Unit,
    failure: () -> Unit
) {

    val newUrl = any
    when (newUrl) {
        is String -> {
            if (newUrl.startsWith("http://")) {
                post {
                    val newNewUrl = newUrl.toString() + "?x-oss-process=image/resize,w_$width"
                    startLoadImageWithCallBack(
                        newNewUrl,
                        place,
                        error,
                        isCircle,
                        radio,
                        this,
                        success, failure
                    )
                }
            } else {
                startLoadImageWithCallBack(
                    newUrl,
                    place,
                    error,
                    isCircle,
                    radio,
                    this,
                    success, failure
                )
            }
        }
        else -> {
            startLoadImageWithCallBack(any, place, error, isCircle, radio, this, success, failure)
        }
    }


}

/**
 * 加载图片
 */
private fun startLoadImage(
    context: Context?, any: Any, @DrawableRes place: Int,
    @DrawableRes error: Int, isCircle: Boolean, radio: Int, imageView: ImageView
) {
    if (context == null) {
        return
    }
    // Exceptions thrown while setting up the request are printed rather than propagated to the
    // caller.
    try {
        Glide.with(context)
            .load(any)
            .apply(getGlideRequestOptions(place, error, isCircle, radio))
            .into(imageView)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * 加载图片
 */
private fun startLoadImage(
    any: Any, @DrawableRes place: Int,
    @DrawableRes error: Int, isCircle: Boolean, radio: Int, imageView: ImageView
) {
    startLoadImage(imageView.context, any, place, error, isCircle, radio, imageView)
}

/**
 * 加载图片
 */
private fun startLoadImageWithCallBack(
    any: Any, @DrawableRes place: Int,
    @DrawableRes error: Int, isCircle: Boolean, radio: Int, imageView: ImageView,
    success: () -> Unit,
    failure: () -> Unit
) {
    if (imageView.context == null) {
        return
    }
    Glide.with(imageView.context).load(any)
        .apply(getGlideRequestOptions(place, error, isCircle, radio))
        .into(object : SimpleTarget<Drawable>() {
            override fun onResourceReady(
                resource: Drawable,
                transition: Transition<in Drawable>?
            ) {
                imageView.setImageDrawable(resource)
                success.invoke()
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                imageView.setImageDrawable(errorDrawable)
                failure.invoke()
            }
        })

}


/**
 * Builds fresh options per request: no animation, the given placeholder and error drawables, and
 * disk caching of both source and transformed images.
 */
private fun getGlideRequestOptions(
    @DrawableRes place: Int,
    @DrawableRes error: Int,
    isCircle: Boolean,
    radio: Int
): RequestOptions {
    val options = RequestOptions()
    options.dontAnimate()
    options.placeholder(place)
    options.error(error)
    options.diskCacheStrategy(DiskCacheStrategy.ALL)
    if (isCircle) {
        options.transform(CircleCrop())
    }
    // radio is taken as dp: 8 on a 3x density screen becomes 24 px corners, applied after a center
    // crop; 0 means no corner rounding.
    if (radio != 0) {
        options.transforms(CenterCrop(), RoundedCorners(ConvertUtils.dp2px(radio.toFloat())))
    }
    return options
}

/**
 * float、double 格式化
 */
fun Number.format(digits: Int) = String.format("%.${digits}f", toDouble())

/**
 * float、double 格式化; the form the callers that name the number first use.
 */
@JvmName("formatNumber")
fun format(number: Number, digits: Int) = number.format(digits)

/**
 * html text
 */
fun TextView.setHtmlText(content: String) {
    text = Html.fromHtml(content)
}

/**
 * 设置View宽高; the form the callers that name the view first use.
 */
@JvmName("setViewWidthHeight")
fun setWidthHeight(view: View, w: Int, h: Int) = view.setWidthHeight(w, h)

/**
 * 设置View宽高
 */
fun View.setWidthHeight(width: Int, height: Int) {
    // layoutParams must already be non-null, otherwise this throws; assigning it back afterwards
    // makes the view request a new layout, which changing the fields alone does not.
    val linearParams = this.layoutParams
    linearParams.height = height
    linearParams.width = width
    layoutParams = linearParams
}

/**
 * 改变TextView中的指定颜色
 */
fun TextView.setSpannableString(spannableString: String, color: Int) {
    // Only the first occurrence is coloured, and if the substring is absent nothing changes. The
    // text is rebuilt from its plain string, so earlier spans are dropped. For text "Total 12
    // items" and "12", the span covers indices 6 to 8.
    val text = text.toString()
    if (text.contains(spannableString)) {
        val string =
            SpannableString(text)
        string.setSpan(
            ForegroundColorSpan(color),
            text.indexOf(spannableString),
            text.indexOf(spannableString) + spannableString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        setText(string)
    }
}

@JvmName("setViewSpannableString")
fun setSpannableString(view: TextView, spannableString: String, color: Int) = view.setSpannableString(spannableString, color)

/**
 * 改变TextView中的指定颜色 并点击
 */
fun TextView.setSpannableStringClick(spannableString: String, color: Int, onClick: () -> Unit) {
    val text = text.toString()
    if (text.contains(spannableString)) {
        SpannableString(text).apply {
            setSpan(
                ForegroundColorSpan(color),
                text.indexOf(spannableString),
                text.indexOf(spannableString) + spannableString.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        onClick()
                    }
                },
                text.indexOf(spannableString),
                text.indexOf(spannableString) + spannableString.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setText(this)
            // LinkMovementMethod routes touches to ClickableSpan; without it onClick never fires.
            // The transparent highlight hides the press tint on the span.
            movementMethod = LinkMovementMethod.getInstance()
            setHighlightColor(Color.TRANSPARENT)
        }

    }
}

/**
 * 加中划线
 */
fun TextView.centerLine() {
    // Assigns the flags outright, so any other paint flags already set on this TextView are
    // cleared, leaving only strike-through and anti-aliasing.
    paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
}

/**
 * The same, in the form centerLine(textView) that several screens use.
 */
@JvmName("centerLineOf")
fun centerLine(textView: TextView) = textView.centerLine()

/**
 * 设置TextView 图标
 */
fun TextView.drawable(
    drawableLeft: Drawable?,
    drawableTop: Drawable? = null,
    drawableRight: Drawable? = null,
    drawableBottom: Drawable? = null
) {
    // Uses each drawable's intrinsic size as its bounds; drawableLeft has no default, so callers
    // must pass it, even as null.
    setCompoundDrawablesWithIntrinsicBounds(
        drawableLeft,
        drawableTop,
        drawableRight,
        drawableBottom
    )
}

/**
 * 设置TextView 图标
 */
fun TextView.setDrawables(
    drawableLeft: Drawable? = null,
    drawableTop: Drawable? = null,
    drawableRight: Drawable? = null,
    drawableBottom: Drawable? = null
) {
    // setCompoundDrawables uses whatever bounds a drawable carries, so each non-null one is sized
    // to its minimum width and height first; nulls leave that side empty.
    drawableLeft?.setBounds(0, 0, drawableLeft.minimumWidth, drawableLeft.minimumHeight)
    drawableRight?.setBounds(0, 0, drawableRight.minimumWidth, drawableRight.minimumHeight)
    drawableTop?.setBounds(0, 0, drawableTop.minimumWidth, drawableTop.minimumHeight)
    drawableBottom?.setBounds(0, 0, drawableBottom.minimumWidth, drawableBottom.minimumHeight)
    setCompoundDrawables(drawableLeft, drawableTop, drawableRight, drawableBottom)
}
