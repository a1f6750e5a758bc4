/*
 * Clips an image view's drawing to a rectangle whose four corners each have their own radius. The
 * radii are read from XML attributes as pixel dimensions. Each draw rebuilds the rounded path for
 * the current size and clips the canvas before the base class draws the image, so only the image
 * content is rounded.
 */
package com.en.libcommon.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.en.libcommon.R

/**
 *@Description 自定义圆角图片
 */
class ShapeImageView : AppCompatImageView {

    private var leftTopRound:Float=0f
    private var rightTopRound:Float=0f
    private var rightBottomRound:Float=0f
    private var leftBottomRound:Float=0f

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : this(
        context,
        attributeSet,
        0
    )

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ){
        // Only XML inflation supplies attributes; without them every corner stays square.
        if (attributeSet!=null) context.obtainStyledAttributes(attributeSet,R.styleable.ShapeImageView).let {
            leftTopRound = it.getDimension(R.styleable.ShapeImageView_siv_leftTopRound,0f)
            rightTopRound = it.getDimension(R.styleable.ShapeImageView_siv_rightTopRound,0f)
            rightBottomRound = it.getDimension(R.styleable.ShapeImageView_siv_rightBottomRound,0f)
            leftBottomRound = it.getDimension(R.styleable.ShapeImageView_siv_leftBottomRound,0f)
            it.recycle()
        }
    }

    override fun onDraw(canvas: Canvas?) {
        val path = Path()
        //四个角：左上，右上，右下，左下
        /*均为半径值，每个角由2个弧度值构成*/
        val array = floatArrayOf(leftTopRound,leftTopRound,
            rightTopRound,rightTopRound,
            rightBottomRound,rightBottomRound,
            leftBottomRound,leftBottomRound)
        val rectF = RectF(0f, 0f, width.toFloat(), height.toFloat())

        path.addRoundRect(rectF,array,Path.Direction.CW)
        // The clip must be set before super.onDraw. Otherwise the image would already be painted
        // with square corners.
        canvas?.clipPath(path)
        super.onDraw(canvas)

    }
}
