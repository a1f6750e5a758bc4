/*
 * Draws a horizontal step indicator: a row of icons joined by line segments, with a text label
 * under each icon. setData replaces the labels and re-measures their bounds, setSelectedPosition
 * moves the highlight, and both trigger a redraw. onMeasure and getCx index mBounds by step, so it
 * must hold one Rect per label, which measureText keeps in step with texts. onSizeChanged computes
 * mLineLength, which onDraw and getCx divide evenly among the gaps between steps.
 */
package com.norrorel.modulemain.mine.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import com.blankj.utilcode.util.ConvertUtils
import com.norrorel.modulemain.R

class StepView(context: Context, attributeSet: AttributeSet) : View(context, attributeSet) {
    private var texts: MutableList<String>? = null
    private var mSelectPosition: Int = 0
    private var mTextSize: Int = 0
    private var mTextColor: Int = 0
    private var mTextPaint: Paint? = null
    private var mMarginTop: Int = 0
    private var mBounds:MutableList<Rect>? = null
    private var mLinePaint:Paint?=null
    private lateinit var mNormalBitmap:Bitmap
    private lateinit var mSelectedBitmap:Bitmap
    private var mLineHeight:Int = 0
    private var mSelectedLineColor:Int = 0
    private var mNormalLineColor:Int = 0
    private var mImagePaint:Paint?=null
    /**
     * Content width minus one normal icon height, set in onSizeChanged; e.g. width 1000, no
     * padding, icon height 40 gives 960.
     */
    private var mLineLength:Float = 0f
    init {
        init()
    }
    private fun init(){
        texts = ArrayList()
        mBounds = ArrayList()
        texts!!.add("小哥粉")
        texts!!.add("小哥")
        texts!!.add("小V哥")
        texts!!.add("V哥")
        mSelectPosition = 0
        mMarginTop = 0
        mTextColor = Color.WHITE
        mTextSize = ConvertUtils.sp2px(14.0f)
        mTextPaint = Paint()
        mTextPaint!!.textSize = mTextSize.toFloat()
        mTextPaint!!.color = mTextColor
        mTextPaint!!.isAntiAlias = true
        mNormalBitmap = BitmapFactory.decodeResource(resources, R.drawable.weixuan1)
        mSelectedBitmap = BitmapFactory.decodeResource(resources, R.drawable.xuanzhong1)
        mLineHeight = ConvertUtils.dp2px(2.0f)
        mLinePaint = Paint()
        mLinePaint!!.style = Paint.Style.FILL
        mLinePaint!!.isAntiAlias = true
        mNormalLineColor = Color.parseColor("#26A0E1")
        mSelectedLineColor = Color.parseColor("#087EC1")

        // Runs after the text paint's size is set, because the measured bounds depend on it.
        measureText()
    }

    /**
     * Appends one bounds Rect per label in order, so mBounds[i] matches texts[i]; mBounds must be
     * cleared first or the lists drift apart, which setData does.
     */
    private fun measureText(){
        for ( i in 0 until texts!!.size){
            var rect:Rect = Rect()
            mTextPaint!!.getTextBounds(texts!![i],0,texts!![i].length,rect)
            mBounds!!.add(rect)
        }
    }

    fun setData(texts:List<String>){
        this.texts?.clear()
        this.texts?.addAll(texts)
        mBounds?.clear()
        measureText()
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var widthSpec:Int = View.MeasureSpec.getMode(widthMeasureSpec)
        var widthSize:Int = View.MeasureSpec.getSize(widthMeasureSpec)
        var heightSpec:Int = View.MeasureSpec.getMode(heightMeasureSpec)
        var heightSize:Int = View.MeasureSpec.getSize(heightMeasureSpec)
        var height:Int = 0
        if (heightSpec != View.MeasureSpec.EXACTLY){
            // Wrap height is the selected icon height, plus the first label's text height, plus an
            // 8dp gap; width always takes the spec size.
            height = mMarginTop + mSelectedBitmap.height + mBounds!![0].height()+ConvertUtils.dp2px(8f)
        }else{
            height = heightSize
        }
        setMeasuredDimension(widthSize,height)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mLineLength = (width-paddingLeft-paddingRight).toFloat() - mNormalBitmap.height
    }

    override fun onDraw(canvas: Canvas) {
        for (i:Int in 0 until texts!!.size){
            val cx:Float = getCx(i)
            // Steps up to and including the selected index draw the selected icon; a segment is
            // full thickness in the selected color only when the next step is also reached,
            // otherwise it is half thickness in the normal color.
            if (i<= mSelectPosition){
                if (i<texts!!.size-1){
                    if (i+1<=mSelectPosition){
                        //画Line
                        mLinePaint!!.color = mSelectedLineColor
                        mLinePaint!!.strokeWidth = mLineHeight.toFloat()
                        canvas.drawLine(getCx(i),mSelectedBitmap.height/2f,getCx(i+1),mSelectedBitmap.height/2f,mLinePaint!!)
                    }else{//未选中 画半条线
                        mLinePaint!!.color = mNormalLineColor
                        mLinePaint!!.strokeWidth = mLineHeight.toFloat()/2
                        canvas.drawLine(getCx(i),mSelectedBitmap.height/2f,getCx(i+1),mSelectedBitmap.height/2f,mLinePaint!!)
                    }
                }
                //画图片
                canvas.drawBitmap(mSelectedBitmap,cx- mSelectedBitmap.width/2,0f,mImagePaint)
            }else{
                if (i<texts!!.size-1){
                    //画Line
                    mLinePaint!!.color = mNormalLineColor
                    mLinePaint!!.strokeWidth = mLineHeight.toFloat()/2
                    canvas.drawLine(getCx(i),mSelectedBitmap.width/2f,getCx(i+1),mSelectedBitmap.width/2f,mLinePaint!!)
                }
                //画图片
                canvas.drawBitmap(mNormalBitmap,cx- mNormalBitmap.width/2,(mSelectedBitmap.height-mNormalBitmap.height)/2f,mImagePaint)
            }
           //画Text
            val yLocation:Float = height - mTextPaint!!.fontMetrics.bottom
            mTextPaint!!.isFakeBoldText = i == mSelectPosition
            // The first label starts at x 0, the last ends at the right edge, and middle labels
            // are centred on their step position.
            if (i==0){
                canvas.drawText(texts!![i],0f,yLocation,mTextPaint!!)
            }else if (i == texts!!.size-1) {
                canvas.drawText(texts!![i],width.toFloat()-mBounds!![i].width(),yLocation,mTextPaint!!)
            }else{
                canvas.drawText(texts!![i],(mSelectedBitmap.height/2).toFloat()+mLineLength/(texts!!.size-1) * i - mBounds!![i].width() /2,yLocation,mTextPaint!!)
            }

        }
    }

    /**
     * The x centre of a step: the first is centred over its label, the last is offset back by half
     * its label width, and middle ones are spaced evenly; e.g. 4 steps, mLineLength 960, icon
     * height 40, step 1 gives 20 + 320 = 340 and step 2 gives 660.
     */
    private fun getCx(location:Int):Float{
        if (location == 0){
          return (mBounds!![0].width() / 2).toFloat()
        }else if(location==texts!!.size-1){
            return mSelectedBitmap.height+mLineLength/(texts!!.size-1) * location - mBounds!![texts!!.size-1].width() /2
        }
        return (mSelectedBitmap.height/2).toFloat()+mLineLength/(texts!!.size-1) * location
    }

    /**
     * Every step at or below pos is drawn as reached, and only the label at pos is bold.
     */
    fun setSelectedPosition(pos:Int){
        this.mSelectPosition = pos
        invalidate()
    }
}
