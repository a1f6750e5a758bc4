/*
 * Provides a plus/minus quantity stepper built from the view_goods_cart_number1 layout and styled
 * by GroupCartBuyNumberBtn attributes. Taps are not applied to the count here. They are checked
 * against the limits and then passed to the caller's addClick or subClick with the current count.
 * The caller must then call changeStyle or initNumberValue with the new value to update the number
 * shown. A maximum of -1 means there is no upper limit. numberZoneGson decides whether a count of
 * zero hides the minus button and the number, or whether decrementing to zero is refused with a
 * toast.
 */
package com.en.libcommon.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.en.libcommon.R
import com.en.libcommon.showToast

class CirCartBuyNumberBtnView : LinearLayout {

    private var mCurrentNumber = 0
    /**
     * -1 means unbounded; initNumberValue sets the real stock limit.
     */
    private var mMaxNumber = -1
    /**
     * The renamed JVM setters keep the explicit setAddClick and setSubClick functions below from
     * clashing with the generated ones.
     */
    @set:JvmName("addClickTo")
    lateinit var addClick: ((value: Int) -> Unit)
    @set:JvmName("subClickTo")
    lateinit var subClick: ((value: Int) -> Unit)

    /** The setters in the form setAddClick { } / setSubClick { } that the lists use. */
    fun setAddClick(click: (Int) -> Unit) { addClick = click }
    fun setSubClick(click: (Int) -> Unit) { subClick = click }

    private var addImage = R.mipmap.ic_add_style1
    private var subImage = R.mipmap.ic_sub_style1
    private var numberZoneGson = true
    private var leftRightMargin = 0f
    private var buyNumberLessThanMinValueText = "购买商品数量不能为0"
    private var buyNumberMoreThanMaxValueText = "购买商品数量不能大于库存"

    val currentNumber: Int
        get() = mCurrentNumber

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.GroupCartBuyNumberBtn)
        addImage =
            typeArray.getResourceId(R.styleable.GroupCartBuyNumberBtn_addSrc, R.mipmap.ic_add_style1)
        subImage =
            typeArray.getResourceId(R.styleable.GroupCartBuyNumberBtn_subSrc, R.mipmap.ic_sub_style1)
        numberZoneGson =
            typeArray.getBoolean(R.styleable.GroupCartBuyNumberBtn_numberZoneGson, true)
        leftRightMargin =
            typeArray.getDimension(R.styleable.GroupCartBuyNumberBtn_leftRightMargin, 0f)
        buyNumberLessThanMinValueText =
            typeArray.getString(R.styleable.GroupCartBuyNumberBtn_numberLessThanMinValueText)
                ?: "购买商品数量不能为0"
        buyNumberMoreThanMaxValueText =
            typeArray.getString(R.styleable.GroupCartBuyNumberBtn_numberMoreThanMaxValueText)
                ?: "购买商品数量不能大于库存"
        typeArray.recycle()
        initView()
    }

    private fun initView() {
        val inflate = View.inflate(context, R.layout.view_goods_cart_number1, null)
        addView(inflate)
        // This cast assumes tvNumber sits inside a LinearLayout; the margin is applied to both
        // sides.
        if (leftRightMargin != 0f) {
            val layoutParams =
                inflate.findViewById<TextView>(R.id.tvNumber).layoutParams as LayoutParams
            layoutParams.leftMargin = leftRightMargin.toInt()
            layoutParams.rightMargin = leftRightMargin.toInt()
            inflate.findViewById<TextView>(R.id.tvNumber).layoutParams = layoutParams
        }
        inflate.findViewById<ImageView>(R.id.ivAdd).setImageResource(addImage)
        inflate.findViewById<ImageView>(R.id.ivSub).setImageResource(subImage)
        // Starts at zero, so with numberZoneGson true the minus button and the number begin
        // hidden.
        changeStyle(0)
        inflate.findViewById<ImageView>(R.id.ivAdd).setOnClickListener {
            // The limit check uses the next value, but the callback receives the current one. For
            // example, with current 5 and max 5, cur is 6, which is greater than 5, so a toast is
            // shown. With max -1 the callback always runs. If addClick was never set, the tap does
            // nothing.
            val cur = mCurrentNumber + 1
            if (::addClick.isInitialized) {
                if (cur > mMaxNumber && mMaxNumber != -1)
                    context.showToast(buyNumberMoreThanMaxValueText)
                else
                    addClick.invoke(mCurrentNumber)
            }

        }
        inflate.findViewById<ImageView>(R.id.ivSub).setOnClickListener {
            // For example, with current 1 and numberZoneGson false, 0 <= 0 triggers the toast.
            // With numberZoneGson true, the tap always goes to subClick.
            if (mCurrentNumber - 1 <= 0 && !numberZoneGson) {
                context.showToast(buyNumberLessThanMinValueText)
            } else
                subClick.invoke(mCurrentNumber)
        }
    }

    /**
     * Sets the stored count, then updates visibility and text; the count is shown only when it is
     * nonzero or numberZoneGson is false.
     */
    fun changeStyle(currentNumber: Int) {
        mCurrentNumber = currentNumber
        if (currentNumber == 0 && numberZoneGson) {
            findViewById<ImageView>(R.id.ivSub).visibility = View.GONE
            findViewById<TextView>(R.id.tvNumber).visibility = View.GONE
        } else {
            findViewById<ImageView>(R.id.ivSub).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvNumber).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvNumber).text = "$mCurrentNumber"
        }

    }

    fun initNumberValue(currentNumber: Int?, mMaxNumber: Int) {
        // A null count becomes 0. The parameter named mMaxNumber shadows the field, which is why
        // this. is needed below.
        mCurrentNumber = currentNumber ?: 0
        this.mMaxNumber = mMaxNumber
        changeStyle(currentNumber ?: 0)
    }

    /**
     * Returns the plus ImageView itself, not an image resource.
     */
    fun getAddImage() = findViewById<ImageView>(R.id.ivAdd)
}
