package com.melnenix.magicstickermall.module_takeout.comm

import android.animation.ArgbEvaluator
import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.Utils

/** Shared evaluator for the colour fades of the shop page. */
val argbEvaluator = ArgbEvaluator()

/** [value] dp in px, rounded. */
fun dp(value: Int): Int = (value * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

/** A dimension of the app's resources in px. */
fun resDimension(id: Int): Float = Utils.getApp().resources.getDimension(id)

/** A drawable of the app's resources. */
fun resDrawable(id: Int): Drawable = ContextCompat.getDrawable(Utils.getApp(), id)!!
