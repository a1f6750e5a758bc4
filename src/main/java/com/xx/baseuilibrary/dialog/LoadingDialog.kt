/*
 * Shows a centered loading dialog that a touch outside does not close, with an icon that spins
 * while it is showing. The layout is inflated once in init. show starts the rotation, dismiss
 * clears it, and setMessage changes the label text.
 */
package com.xx.baseuilibrary.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView
import com.xx.baseuilibrary.R

class LoadingDialog(context: Context) : Dialog(context) {
    private var tvMsg: TextView? = null
    private var ivLoading: ImageView? = null

    //旋转动画
    private val mAnimationUtils: Animation by lazy {
        // Turns the icon from 0 to 360 degrees about its own center once per second and repeats
        // forever at constant speed. It is built on the first show and reused after that.
        RotateAnimation(
            0f, 360f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = 1000L
            repeatCount = Animation.INFINITE
            interpolator = LinearInterpolator()
        }
    }

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null)
        setContentView(view)
        this.window?.setGravity(Gravity.CENTER)
        this.window?.setBackgroundDrawable(BitmapDrawable())
        setCanceledOnTouchOutside(false)
        tvMsg = view.findViewById(R.id.tv_msg)
        ivLoading = view.findViewById(R.id.iv_loading)
    }

    override fun show() {
        super.show()
        ivLoading?.startAnimation(mAnimationUtils)
    }

    override fun dismiss() {
        super.dismiss()
        ivLoading?.clearAnimation()
    }

    fun setMessage(msg: String?) {
        // A null message leaves the current text unchanged.
        if (msg != null && tvMsg != null) {
            tvMsg?.text = msg
        }
    }
}
