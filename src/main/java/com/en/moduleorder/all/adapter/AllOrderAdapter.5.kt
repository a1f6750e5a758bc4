package com.en.moduleorder.all.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.singleClick
import com.en.moduleorder.R
import com.en.moduleorder.all.AllOrderListFragment
import com.en.moduleorder.all.entity.AllOrderEntity
import com.en.moduleorder.groupbuy.entity.GroupBuyOrderEntity
import com.en.moduleorder.market.entity.MarketOrderEntity
import com.xx.baseuilibrary.util.loadImage
import java.text.SimpleDateFormat
import java.util.Locale

// Adapter for the user's order list.
// Fills a row for a JD market order and for a group-buy order: it sets the texts,
// images and buttons and attaches their click handlers.
class AllOrderAdapter(val fragment: AllOrderListFragment) :
	BaseQuickAdapter<AllOrderEntity, BaseViewHolder>(R.layout.item_order_list) {

	/**
	 * These hold the views of the row being bound, and the handlers below read them, so they must
	 * be assigned before either handler runs or lateinit throws
	 * UninitializedPropertyAccessException.
	 */
	private lateinit var ivImg: ImageView
	private lateinit var tvNum: TextView
	private lateinit var tvPrice: TextView
	private lateinit var tvTitle: TextView
	private lateinit var tvBtn0: TextView
	private lateinit var tvBtn1: TextView
	private lateinit var tvBtn2: TextView
	private lateinit var tvBtn3: TextView
	private lateinit var tvStatus: TextView

	/**
	 * 处理新商城订单项
	 * @param helper BaseViewHolder 视图持有者
	 * @param item MarketOrderEntity 新商城订单实体
	 */
	private fun handleJDOrderItem(helper: BaseViewHolder, item: MarketOrderEntity) {
		// 设置店铺名称
		tvTitle.text = mContext.resources.getString(R.string.new_mall)

		// 设置商品图片
		ivImg.loadImage(
			item.goods[0].cover_image,
			round = 4
		)

		// 设置商品数量和价格
		tvNum.text = "数量：${item.og_num}"
		tvPrice.text = "总价：¥${item.total_fee}"

		// 根据订单状态设置不同的显示
		when (item.order_status.toInt()) {
			// A closed order (status 6) is checked before the order type, so a closed group-buy
			// order also shows only the delete button.
			6 -> { // 交易关闭
				tvStatus.text = "交易关闭"
				// Each button's visibility is set explicitly so a reused row does not keep the
				// buttons of the order it showed before.
				tvBtn1.visibility = View.VISIBLE
				tvBtn2.visibility = View.GONE
				tvBtn3.visibility = View.GONE
				tvBtn1.text = "删除订单"
				// 删除订单点击事件
				tvBtn1.setOnClickListener {
					fragment.myPresenter.jdDelOrder(item.id)
				}
			}
			// 其他订单状态，按订单类型处理
			else -> when (item.order_type.toInt()) {
				// Only order types 4 and 6 go through the group-buy states; every other type uses
				// the normal order UI.
				4, 6 -> {
					// 拼团订单
					when (item.order_status.toInt()) {
						1 -> { // 待支付
							// 设置待支付UI
							setJDWaitPayUI(item)
							// 处理退款状态
							handleJDOrderRefundStatus("待支付", item)
						}
						1 -> {
							// 设置已取消UI
							setJDCancelUI(item)
							// 处理退款状态
							handleJDOrderRefundStatus("拼团未成功", item)
						}
						else -> when (item.pink_status.toInt()) {
							1 -> { // 待分享
								// 确定差几人（订单类型为6时取拼团人数，否则为1）
								val num = 	if(item.order_type.toInt() == 6) item.pink_num else "1"
								// 显示待分享状态和差距人数
								tvStatus.text = "待分享，差${num}人"
								// 显示取消和邀请按钮
								tvBtn1.visibility = View.VISIBLE
								tvBtn2.visibility = View.VISIBLE
								tvBtn3.visibility = View.GONE
								// 设置按钮文字
								tvBtn1.text = "取消订单"
								tvBtn2.text = "邀请好友拼单"
								// 取消订单点击事件
								tvBtn1.setOnClickListener {
									fragment.myPresenter.jdCancelOrder(item.id)
								}
								// 邀请好友点击事件
								tvBtn2.setOnClickListener {
									// This uses the first entry of goods, so goods must not be
									// empty or goods[0] throws IndexOutOfBoundsException.
									invFriend(
										item.goods[0].goods_title,
										item.goods[0].cover_image,
										item.goods[0].goods_id.toString(),
										18,
										item.pay_time,
										num
									)
								}
							}
							2 -> {
								// 设置普通订单UI
								setJDNormalOrderUI(item)
							}
							3 -> { // 拼团失败
								// 显示失败状态
								tvStatus.text = "拼团未成功，已退款"
								// 显示删除按钮
								tvBtn1.visibility = View.VISIBLE
								tvBtn2.visibility = View.GONE
								tvBtn3.visibility = View.GONE
								tvBtn1.text = "删除订单"
								// 删除订单点击事件
								tvBtn1.setOnClickListener {
									fragment.myPresenter.jdDelOrder(item.id)
								}
							}
						}
					}
				}
				else -> {
					// 设置普通订单UI（非拼团订单）
					setJDNormalOrderUI(item)
				}
			}
		}
	}

	/**
	 * 处理拼团订单项
	 * @param helper BaseViewHolder 视图持有者
	 * @param item GroupBuyOrderEntity 拼团订单实体
	 */
	private fun handleGroupBuyOrderItem(helper: BaseViewHolder, item: GroupBuyOrderEntity) {
		// 设置订单状态
		tvStatus.text = item.status_title

		// 设置店铺名称
		tvTitle.text = item.shop_title

		// 设置商品图片
		ivImg.loadImage(
			item.shop_cover_image,
			round = 4
		)

		// 设置商品数量和价格
		tvNum.text = "数量：${item.og_num}"
		tvPrice.text = "总价：¥${item.total_fee}"

		// 按钮0：预约 - 根据订单状态控制可见性
		tvBtn0.visibility = when (item.status_title) {
			// 待消费状态显示预约按钮
			"待消费" -> {
				// The value of this when becomes the button's visibility; branches that return
				// GONE may still set text, which stays hidden.
				when (item.is_appointment) {
					-2, -1 -> {
						tvBtn0.text = "已取消"
						View.GONE
					}
					0 -> {
						// 根据是否预约点餐决定是否显示
						if (item.appointment_ordering_food == 0) {
							tvBtn0.text = "预约"
							View.VISIBLE
						} else {
							View.GONE
						}
					}
					1 -> {
						tvBtn0.text = "已预约"
						View.VISIBLE
					}
					else -> {
						View.GONE
					}
				}
			}

			// 其他状态隐藏预约按钮
			else -> {
				View.GONE
			}
		}
		// 设置预约按钮点击事件
		tvBtn0.singleClick(itemClick = groupBuyOrderClick(item))

		// 检查是否为拼团订单
		if (item.is_pink == 1) {
			// order_status is compared as a number here, while the market order converts its field
			// with toInt().
			when(item.order_status){
				// 待支付
				1->{
					//设置待支付UI
					setGroupWaitPayUI(item)
				}
				else -> {
					// 拼团状态处理
					when (item.pink_status.toInt()) {
						1 -> { // 待分享
							// 隐藏退款按钮，显示邀请按钮
							tvBtn1.visibility = View.GONE
							tvBtn2.visibility = View.VISIBLE
							// 设置按钮文字
							tvBtn1.text = "申请退款"
							tvBtn2.text = "邀请好友"
							// 申请退款点击事件
							tvBtn1.setOnClickListener {
								groupApplyRefund(item)
							}
							// 邀请好友点击事件
							tvBtn2.setOnClickListener {
								// Invite type 12 is used when order_type is 1 and 11 otherwise;
								// the market order passes 18.
								val type = if (item.order_type == 1) 12 else 11
								// create_time must match "yyyy-MM-dd HH:mm:ss"; if it does not
								// parse, TimeUtils.string2Millis returns -1.
								invFriend(
									item.order_title,
									item.cover_image,
									item.goods[0].goods_id,
									type,
									TimeUtils.string2Millis(item.create_time, SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA))
								)
							}
						}
						2 -> {
							// 设置普通拼团订单UI
							setGroupNormalOrderUI(item)
						}
						3 -> { // 拼团失败
							// 显示删除按钮
							tvBtn1.visibility = View.VISIBLE
							tvBtn2.visibility = View.GONE
							tvBtn1.text = "删除订单"
							// 删除订单点击事件
							tvBtn1.setOnClickListener {
								fragment.myPresenter.groupDelOrder(item.id)
							}
						}
					}
				}
			}


		} else {
			// 设置普通拼团订单UI（非拼团订单）
			setGroupNormalOrderUI(item)
		}
	}
}
