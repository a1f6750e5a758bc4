package com.en.moduleorder.all.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.moduleorder.R
import com.en.moduleorder.abroad.entity.AbroadOrderEntity
import com.en.moduleorder.all.AllOrderListFragment
import com.en.moduleorder.all.entity.AllOrderEntity

class AllOrderAdapter : BaseQuickAdapter<AllOrderEntity, BaseViewHolder>{

    internal val fragment: AllOrderListFragment

    /**
     * The fragment is kept for its presenter, its activity and itemClick, which the button
     * listeners use.
     */
    constructor(fragment: AllOrderListFragment) : super(R.layout.tab_all_order_layout) {
        this.fragment = fragment
    }

    /**
     * These fields point at the views of whichever row is being bound. They must be assigned
     * before resetPinkOrderStatus or hideBottons runs, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var tvStatus: TextView
    private lateinit var tvBtn0 : TextView
    private lateinit var tvBtn1 : TextView
    private lateinit var tvBtn2 : TextView
    private lateinit var tvBtn3 : TextView

    /**
     * Sets the status text and the visibility, label and click action of tvBtn1 to tvBtn3 from
     * orderType and refundStatus. tvBtn0 is never touched here. An orderType other than 2, 3, 5, 6
     * or 7, or a refundStatus outside 0 to 3 for types 2, 3 and 5, changes nothing, so the row
     * keeps whatever it showed before.
     */
    private fun resetPinkOrderStatus(item: AbroadOrderEntity, orderType: Int, refundStatus: Int, isComment: Int){
    if (orderType == 2) {
        //待发货
        when (refundStatus) {
            // A pending shipment with no refund shows only the reminder button.
            0 -> {
                //无退款
                tvStatus.setText("待发货")
                tvBtn1.setVisibility(View.GONE)
                tvBtn2.setVisibility(View.GONE)
                tvBtn3.setVisibility(View.VISIBLE)

                tvBtn3.setText("提醒发货")

                // Listeners are replaced on every call, so a click always acts on the item passed
                // in the latest call for this row.
                tvBtn3.setOnClickListener(View.OnClickListener {
                    // abroadType takes the id as a string, not the numeric id that the detail
                    // screens receive.
                    fragment.myPresenter.abroadType(item.id.toString(), 5)
                })
            }
            1 -> {
                //实物退款待商家审核
                tvStatus.setText("待发货,退款待商家处理")
                tvBtn1.setVisibility(View.GONE)
                tvBtn2.setVisibility(View.GONE)
                tvBtn3.setVisibility(View.VISIBLE)

                tvBtn3.setText("售后详情")

                tvBtn3.setOnClickListener(View.OnClickListener {
                    // The detail screens are opened from the fragment's activity, so the fragment
                    // must be attached when the button is clicked.
                    Act.commitModulePinkDetails2(fragment.activity).goProductRefundDetailFromBuy(item.id)
                })
            }
            2 -> {
                //商家拒绝实物退款
                tvStatus.setText("待发货,商家拒绝退款")
                tvBtn1.setVisibility(View.GONE)
                tvBtn2.setVisibility(View.GONE)
                tvBtn3.setVisibility(View.VISIBLE)

                tvBtn3.setText("售后详情")

                tvBtn3.setOnClickListener(View.OnClickListener {
                    Act.commitModulePinkDetails2(fragment.activity).goProductRefundDetailFromBuy(item.id)
                })
            }
            3 -> {
                //同意实物退款
                tvStatus.setText("待发货,商家同意退款")
                tvBtn1.setVisibility(View.GONE)
                tvBtn2.setVisibility(View.GONE)
                tvBtn3.setVisibility(View.VISIBLE)

                tvBtn3.setText("售后详情")

                tvBtn3.setOnClickListener(View.OnClickListener {
                    Act.commitModulePinkDetails2(fragment.activity).goProductRefundDetailFromBuy(item.id)
                })
            }
        }
    } else if (orderType == 3) {
        //已发货
        when (refundStatus) {
            0 -> {
                //无退款申请
                tvStatus.setText("已发货")
                tvBtn1.setVisibility(View.GONE)
                tvBtn2.setVisibility(View.VISIBLE)
                tvBtn3.setVisibility(View.VISIBLE)

                tvBtn2.setText("查看物流")
                tvBtn3.setText("确认收货")

                tvBtn2.setOnClickListener(View.OnClickListener {
                    Act.commitModuleOrder(fragment.activity).goAbroadLogicActivity(item.id)
                })
                // For every refundStatus under orderType 3, tvBtn3 confirms receipt through
                // abroadType with the id converted to a string.
                tvBtn3.setOnClickListener(View.OnClickListener {
                    fragment.myPresenter.abroadType(item.id.toString(), 7)
                })
            }
            1 -> {
                //实物退款待商家审核
                tvStatus.setText("已发货,退款待商家处理")
                // With a refund in progress, all three buttons show: after-sales details,
                // logistics and confirm receipt.
                tvBtn1.setVisibility(View.VISIBLE)
                tvBtn2.setVisibility(View.VISIBLE)
                tvBtn3.setVisibility(View.VISIBLE)

                tvBtn1.setText("售后详情")
                tvBtn2.setText("查看物流")
                tvBtn3.setText("确认收货")

                tvBtn1.setOnClickListener(View.OnClickListener {
                    Act.commitModulePinkDetails2(fragment.activity).goProductRefundDetailFromBuy(item.id)
                })
                tvBtn2.setOnClickListener(View.OnClickListener {
                    Act.commitModuleOrder(fragment.activity).goAbroadLogicActivity(item.id)
                })
                tvBtn3.setOnClickListener(View.OnClickListener {
                    fragment.myPresenter.abroadType(item.id.toString(), 7)
                })
            }
            2 -> {
                //商家拒绝实物退款
                tvStatus.setText("已发货,商家拒绝退款")
                tvBtn1.setVisibility(View.VISIBLE)
                tvBtn2.setVisibility(View.VISIBLE)
                tvBtn3.setVisibility(View.VISIBLE)

                tvBtn1.setText("售后详情")
                tvBtn2.setText("查看物流")
                tvBtn3.setText("确认收货")

                tvBtn1.setOnClickListener(View.OnClickListener {
                    Act.commitModulePinkDetails2(fragment.activity).goProductRefundDetailFromBuy(item.id)
                })
                tvBtn2.setOnClickListener(View.OnClickListener {
                    Act.commitModuleOrder(fragment.activity).goAbroadLogicActivity(item.id)
                })
                tvBtn3.setOnClickListener(View.OnClickListener {
                    fragment.myPresenter.abroadType(item.id.toString(), 7)
                })
            }
            3 -> {
                //同意实物退款
                tvStatus.setText("已发货,商家同意退款")
                tvBtn1.setVisibility(View.VISIBLE)
                tvBtn2.setVisibility(View.VISIBLE)
                tvBtn3.setVisibility(View.VISIBLE)

                tvBtn1.setText("售后详情")
                tvBtn2.setText("查看物流")
                tvBtn3.setText("确认收货")

                tvBtn1.setOnClickListener(View.OnClickListener {
                    Act.commitModulePinkDetails2(fragment.activity).goProductRefundDetailFromBuy(item.id)
                })
                tvBtn2.setOnClickListener(View.OnClickListener {
                    Act.commitModuleOrder(fragment.activity).goAbroadLogicActivity(item.id)
                })
                tvBtn3.setOnClickListener(View.OnClickListener {
                    fragment.myPresenter.abroadType(item.id.toString(), 7)
                })
            }
        }
    } else if (orderType == 5) {
        //交易成功
        when (refundStatus) {
            0 -> {
                //无退款
                tvStatus.setText("交易成功")
                tvBtn1.setVisibility(View.GONE)
                tvBtn2.setVisibility(View.VISIBLE)
                tvBtn3.setVisibility(View.VISIBLE)

                tvBtn2.setText("删除订单")
                // Delete gets the item and the adapter's current data list along with the id.
                tvBtn2.setOnClickListener(View.OnClickListener { fragment.myPresenter.deleteOrder(item.id, tag, item, this@AllOrderAdapter.getData()) })
                tvBtn3.setOnClickListener { fragment.itemClick(item) }
                // The label depends on isComment, but the click goes to fragment.itemClick either
                // way.
                if (isComment == 1) {
                    tvBtn3.setText("查看评价")
                } else {
                    tvBtn3.setText("去评价")
                }
            }

            1 -> {
                //实物退款待商家处理
                tvStatus.setText("交易成功,退款待商家处理")
                tvBtn1.setVisibility(View.GONE)
                tvBtn2.setVisibility(View.VISIBLE)
                tvBtn3.setVisibility(View.VISIBLE)

                tvBtn2.setText("删除订单")
                tvBtn2.setOnClickListener(View.OnClickListener { fragment.myPresenter.deleteOrder(item.id, tag, item, this@AllOrderAdapter.getData()) })
                tvBtn3.setOnClickListener { fragment.itemClick(item) }
                if (isComment == 1) {
                    tvBtn3.setText("查看评价")
                } else {
                    tvBtn3.setText("去评价")
                }
            }

            2 -> {
                //商家拒绝实物退款
                tvStatus.setText("交易成功,商家拒绝退款")
                // From refundStatus 2 on, tvBtn1 offers after-sales details, while refundStatus 0
                // and 1 hide it.
                tvBtn1.setVisibility(View.VISIBLE)
                tvBtn2.setVisibility(View.VISIBLE)
                tvBtn3.setVisibility(View.VISIBLE)

                tvBtn1.setText("售后详情")
                tvBtn2.setText("删除订单")

                tvBtn1.setOnClickListener(View.OnClickListener {
                    Act.commitModulePinkDetails2(fragment.activity).goProductRefundDetailFromBuy(item.id)
                })

                tvBtn2.setOnClickListener(View.OnClickListener { fragment.myPresenter.deleteOrder(item.id, tag, item, this@AllOrderAdapter.getData()) })

                tvBtn3.setOnClickListener { fragment.itemClick(item) }
                if (isComment == 1) {
                    tvBtn3.setText("查看评价")
                } else {
                    tvBtn3.setText("去评价")
                }
            }

            3 -> {
                //退款成功
                tvStatus.setText("交易成功,退款成功")
                tvBtn1.setVisibility(View.VISIBLE)
                tvBtn2.setVisibility(View.VISIBLE)
                tvBtn3.setVisibility(View.VISIBLE)

                tvBtn1.setText("售后详情")
                tvBtn2.setText("删除订单")

                tvBtn1.setOnClickListener(View.OnClickListener {
                    Act.commitModulePinkDetails2(fragment.activity).goProductRefundDetailFromBuy(item.id)
                })
                tvBtn2.setOnClickListener(View.OnClickListener { fragment.myPresenter.deleteOrder(item.id, tag, item, this@AllOrderAdapter.getData()) })
                tvBtn3.setOnClickListener { fragment.itemClick(item) }
                if (isComment == 1) {
                    tvBtn3.setText("查看评价")
                } else {
                    tvBtn3.setText("去评价")
                }
            }
        }
    } else if (orderType == 7 || orderType == 6) {
        //已关闭
        tvStatus.setText("交易关闭")
        tvBtn1.setVisibility(View.GONE)
        tvBtn2.setVisibility(View.GONE)
        tvBtn3.setVisibility(View.VISIBLE)

        tvBtn3.setText("删除订单")

        // Besides the item and its id, delete also receives the adapter's whole data list.
        tvBtn3.setOnClickListener(View.OnClickListener { fragment.myPresenter.deleteOrder(item.id, tag, item, this@AllOrderAdapter.getData()) })
    }
}


    /**
     * Hides all four buttons, including tvBtn0, which resetPinkOrderStatus never makes visible
     * again.
     */
    private fun hideBottons() {
        tvBtn1.setVisibility(View.GONE)
        tvBtn2.setVisibility(View.GONE)
        tvBtn3.setVisibility(View.GONE)
        tvBtn0.setVisibility(View.GONE)
    }
}
