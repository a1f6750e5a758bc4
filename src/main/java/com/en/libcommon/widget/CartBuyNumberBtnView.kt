/*
 * A quantity stepper that inflates a layout with add and subtract buttons and a number label,
 * keeping the count in mCurrentNumber. Each click checks the next value against mMaxNumber or a
 * lower bound, updates the label and the add button's background, and calls the matching callback
 * if one has been set; out-of-range clicks show a toast instead. mMaxNumber starts at -1, so
 * adding is refused until initNumberValue supplies a maximum.
 */
package com.en.libcommon.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.en.libcommon.R
import com.en.libcommon.showToast

class CartBuyNumberBtnView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private var mCurrentNumber: Int = 1
    /**
     * Background for the add button once the count exceeds changeColorBuyBtnByMaxNumber.
     */
    private var buyNumberBtnBackGround = R.mipmap.ic_add_style_2

    //商品数量不大于该值时,加号按钮显示为未激活样式
    private var changeColorBuyBtnByMaxNumber = 1

    /**
     * Renaming the generated setters keeps them from clashing on the JVM with the explicit
     * setAddClick and setSubClick functions below.
     */
    @set:JvmName("addClickTo")
    lateinit var addClick: (Int) -> Unit
    @set:JvmName("subClickTo")
    lateinit var subClick: (Int) -> Unit

    /** The setters in the form setAddClick { } / setSubClick { } that the lists use. */
    fun setAddClick(click: (Int) -> Unit) { addClick = click }
    fun setSubClick(click: (Int) -> Unit) { subClick = click }

    private var buyNumberLessThanMinValueText: String = "购买商品数量不能为0"
    private var buyNumberMoreThanMaxValueText: String = "购买商品数量不能大于库存"

    private var mMaxNumber = -1

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.CartBuyNumberBtn)
        buyNumberBtnBackGround =
                a.getResourceId(
                        R.styleable.CartBuyNumberBtn_buyNumberBtnBackGround,
                        R.mipmap.ic_add_style_2
                )
        changeColorBuyBtnByMaxNumber =
                a.getInteger(
                        R.styleable.CartBuyNumberBtn_changeColorBuyBtnByMaxNumber,
                        1
                )

        buyNumberLessThanMinValueText =
                a.getString(
                        R.styleable.CartBuyNumberBtn_buyNumberLessThanMinValueText
                ) ?: "购买商品数量不能为0"

        buyNumberMoreThanMaxValueText =
                a.getString(
                        R.styleable.CartBuyNumberBtn_buyNumberMoreThanMaxValueText
                ) ?: "购买商品数量不能大于库存"

        a.recycle()

        initView()
    }

    private fun initView() {
        val view = View.inflate(context, R.layout.view_goods_cart_number, null)
        addView(view)

        val tvAdd = view.findViewById<TextView>(R.id.tvAdd)

        tvAdd.setOnClickListener {
            // The add callback receives the new count only after mCurrentNumber and the label have
            // been updated.
            val addCount = mCurrentNumber + 1
            if (this::addClick.isInitialized) {
                if (addCount <= mMaxNumber) {
                    mCurrentNumber = addCount
                    setTextNumber()
                    addClick.invoke(addCount)
                } else context.showToast(buyNumberMoreThanMaxValueText)
            } else if (addCount <= mMaxNumber) {
                mCurrentNumber = addCount
                setTextNumber()
            } else context.showToast(buyNumberMoreThanMaxValueText)
        }

        view.findViewById<TextView>(R.id.tvSub).setOnClickListener {
            val subCount = mCurrentNumber - 1
            // With a sub callback the count may drop to 0; without one it stops at 1, because that
            // branch requires subCount > 0.
            if (this::subClick.isInitialized) {
                if (subCount >= 0) {
                    mCurrentNumber = subCount
                    setTextNumber()
                    subClick.invoke(mCurrentNumber)
                } else context.showToast(buyNumberLessThanMinValueText)
            } else if (subCount > 0) {
                mCurrentNumber = subCount
                setTextNumber()
            } else context.showToast(buyNumberLessThanMinValueText)
        }
    }

    fun initNumberValue(currentNumber: Int?, mMaxNumber: Int) {
        // A null count becomes 0.
        mCurrentNumber = currentNumber ?: 0
        this.mMaxNumber = mMaxNumber
        setTextNumber()
    }

    private fun setTextNumber() {
        val numberTextView = findViewById<TextView>(R.id.tvNumber)
        numberTextView.text = mCurrentNumber.toString()
        buttonStyle()
    }

    fun setTextNumber(changeNumber: Int) {
        // Sets the count directly, with no range check and no callbacks.
        mCurrentNumber = changeNumber
        setTextNumber()
    }

    fun getCurrentNumber(): Int {
        return mCurrentNumber
    }

    private fun buttonStyle() {
        // With threshold 1, a count of 1 shows the inactive style and a count of 2 shows
        // buyNumberBtnBackGround.
        if (mCurrentNumber > changeColorBuyBtnByMaxNumber) {
            findViewById<TextView>(R.id.tvAdd).setBackgroundResource(
                    buyNumberBtnBackGround
            )
        } else findViewById<TextView>(R.id.tvAdd).setBackgroundResource(
                R.mipmap.ic_add_style_2_un
        )
    }
}
