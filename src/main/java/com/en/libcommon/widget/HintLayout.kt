/*
 * Holds the screen content as ordinary children and adds one hint view on demand. The first show()
 * builds it, and later calls reuse it. The icon and text views come from that inflated layout, so
 * setIcon, setAnim and setHint do nothing until show() has run once. The click listener is stored,
 * so it reaches the hint whether it was set before or after the hint exists.
 */
package com.en.libcommon.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import com.airbnb.lottie.LottieAnimationView
import com.en.libcommon.R

/**
 * Wraps a screen's content and can lay a hint over it: a loading animation, or an icon with a
 * message (empty, error), which a tap may retry (see StatusAction).
 */
class HintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var mHintView: ViewGroup? = null
    private var mIconView: LottieAnimationView? = null
    private var mTextView: TextView? = null
    private var mClickListener: OnClickListener? = null

    /**
     * Shows the hint over the content, building it on first use.
     */
    fun show() {
        if (mHintView == null) {
            // Inflated against this parent but not attached, so the addView below decides its
            // size.
            val hint = LayoutInflater.from(context).inflate(R.layout.widget_hint_layout, this, false) as ViewGroup
            mIconView = hint.findViewById(R.id.iv_hint_icon)
            mTextView = hint.findViewById(R.id.iv_hint_text)
            // The hint covers the content, centred, and takes the clicks meant for it.
            hint.setBackgroundColor(Color.WHITE)
            (hint as? LinearLayout)?.gravity = Gravity.CENTER
            hint.isClickable = true
            // Picks up a listener set before the first show(); later listeners are forwarded by
            // setOnClickListener.
            hint.setOnClickListener(mClickListener)
            addView(hint, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            mHintView = hint
        }
        // Moves the hint above any content children added after it, so it stays on top at every
        // show.
        mHintView!!.bringToFront()
        mHintView!!.visibility = View.VISIBLE
    }

    fun hide() {
        // The hint is kept rather than removed, so the next show() reuses it. A cancelled
        // animation is not restarted by show(), only by setAnim.
        mIconView?.cancelAnimation()
        mHintView?.visibility = View.GONE
    }

    /**
     * Returns false before the first show(), since no hint view exists yet.
     */
    fun isShow(): Boolean = mHintView?.visibility == View.VISIBLE

    fun setIcon(@DrawableRes drawableId: Int) {
        mIconView?.cancelAnimation()
        mIconView?.setImageResource(drawableId)
    }

    /**
     * Plays a Lottie animation from res/raw, looping.
     */
    fun setAnim(@RawRes rawId: Int) {
        mIconView?.apply {
            setAnimation(rawId)
            repeatCount = com.airbnb.lottie.LottieDrawable.INFINITE
            playAnimation()
        }
    }

    fun setHint(hint: CharSequence?) {
        mTextView?.text = hint
    }

    /**
     * The listener hears taps on the hint, not on the content.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        mClickListener = listener
        mHintView?.setOnClickListener(listener)
    }
}
