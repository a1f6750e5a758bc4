/*
 * A centred popup that lists the saved payment methods, with an extra footer row for paying with a
 * new card. Tapping a listed method posts its OrderPayMethodEntity on the default EventBus and
 * closes the popup, so the chosen card reaches any subscriber for that type. Tapping the footer
 * closes this popup, then runs the disMissPayPopup callback so the caller can close its payment
 * popup, then routes to the card editing screen. The adapter and the footer are created lazily and
 * wired together in onCreate.
 */
package com.norrorel.modulemain.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ConvertUtils
import com.en.libcommon.adapter.NewOrderPayAdapter
import com.en.libcommon.test.OrderPayMethodEntity
import com.lxj.xpopup.core.CenterPopupView
import com.norrorel.modulemain.R
import org.greenrobot.eventbus.EventBus

/**
 * 选择银行卡
 */
@SuppressLint("ViewConstructor")
class BankCartListPopup(
    context: Context,
    val data: List<OrderPayMethodEntity>?,
    val disMissPayPopup: () -> Unit
) : CenterPopupView(context) {

    private val mAdapter: NewOrderPayAdapter by lazy {
        NewOrderPayAdapter(null)
    }

    /**
     * Reuses the payment method row layout so the footer matches the list rows. It swaps in the
     * bank icon, a fixed title and a different right-side image.
     */
    private val footerView: View by lazy {
        val view = View.inflate(context, R.layout.new_order_pay_method_item, null)
        view.findViewById<ImageView>(R.id.ivIcon).setImageResource(R.mipmap.ic_bank)
        view.findViewById<TextView>(R.id.tvPayTitle).text = "使用新卡支付"
        view.findViewById<ImageView>(R.id.ivCheck).setImageResource(R.drawable.icon_back_r)
        view
    }


    override fun getImplLayoutId(): Int {
        return R.layout.popup_bank_list
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            dismiss()

        }
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(context)


        findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter


        // The footer is not one of the adapter's data items, so the item click listener never
        // fires for it and it gets its own listener below.
        mAdapter.addFooterView(footerView)
        // A null list leaves the adapter with no items, so only the footer shows.
        mAdapter.setNewData(data)

        mAdapter.setOnItemClickListener { adapter, view, position ->
            val entity = mAdapter.data[position]
            // Only the entity object is posted, so receivers must subscribe to
            // OrderPayMethodEntity.
            EventBus.getDefault().post(entity)
            dismiss()
        }

        footerView.setOnClickListener {
            dismiss()//关闭选择卡弹窗
            disMissPayPopup()//关闭付款弹窗
            ARouter.getInstance().build("/main/EditBankCardActivity")
                .navigation()

        }
    }

    /**
     * Caps the popup at 309dp, converted to pixels, so longer lists scroll inside it.
     */
    override fun getMaxHeight(): Int {
        return ConvertUtils.dp2px(309.0f)
    }

}
