/*
 * Shows the details of a voucher, taken from the GroupGoodsDetailsEntity that newInstance stores
 * in the arguments Bundle and that mData reads back on each access. initView builds the two lists
 * and calls setData, which fills the text views and both adapters. initEvent attaches its click
 * handlers to mGroupAdapter, so it relies on initView having run first. The rules text is clamped
 * to two lines after layout, and the more button expands it using the line count saved in
 * otherRuleLines. Calling the shop needs a runtime permission and a confirm dialog, and joining a
 * group is handed to an outside listener.
 */
package com.norrorel.modulegroup.home.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.PhoneUtils
import com.en.libcommon.dialog.TipDialog
import com.norrorel.modulegroup.R
import com.norrorel.modulegroup.evaluate.GroupShopEvaluateActivity
import com.norrorel.modulegroup.home.adapter.GroupShopEvaluateAdapter
import com.norrorel.modulegroup.home.adapter.GroupPinkPersonalAdapter
import com.norrorel.modulegroup.home.entity.GroupGoodsDetailsEntity
import com.norrorel.modulegroup.interfaces.OnGroupGoodsDetailsClickListener
import com.norrorel.modulegroup.shop_details.GroupShopDetailsActivity
import com.xx.baseuilibrary.mvp.BaseMvpViewFragment
import com.xx.baseuilibrary.util.format
import com.xx.baseuilibrary.util.loadImage
import kotlinx.android.synthetic.main.fragment_group_ping_coupon_detials.*

class GroupPingCouponDetailsFragment : BaseMvpViewFragment() {

    private var mOnGroupGoodsDetailsClickListener: OnGroupGoodsDetailsClickListener? =
        null

    private lateinit var mGroupAdapter: GroupPinkPersonalAdapter
    private lateinit var mEvaluateAdapter: GroupShopEvaluateAdapter
    // Line count of the rules text, measured after layout; it stays 0 until the block posted by
    // setOtherRuleText runs.
    private var otherRuleLines = 0

    override fun getFragmentLayoutId(): Int {
        return R.layout.fragment_group_ping_coupon_detials
    }

    override fun initData() {

    }

    override fun initView(view: View) {
        rec_group.layoutManager = LinearLayoutManager(getMContext())
        mGroupAdapter = GroupPinkPersonalAdapter(R.layout.item_group_ping_personal, null)
        rec_group.adapter = mGroupAdapter

        rec_evaluate.layoutManager = LinearLayoutManager(getMContext())
        mEvaluateAdapter = GroupShopEvaluateAdapter(R.layout.item_group_shop_evaluate, null)
        rec_evaluate.adapter = mEvaluateAdapter
        // setData must run after both adapters exist, since it fills them both.
        setData()
    }

    override fun initEvent(view: View) {
        tv_enter_shop.setOnClickListener {
            GroupShopDetailsActivity.start(getMContext(), mData.shop_id)
        }
        iv_phone.setOnClickListener {
            //电话联系商家
            callShop()
        }
        // This button is visible only when the measured text had more than two lines, so
        // otherRuleLines is already set here; for example, 5 lines gives maxLines 5, which shows
        // the whole text.
        tv_more_rule.setOnClickListener {
            //其它规则更多
            tv_other_rule.maxLines = otherRuleLines
            tv_other_rule.text = mData.goods_desc
            view_line_rule.visibility = View.GONE
            tv_more_rule.visibility = View.GONE
        }
        tv_more_evaluate.setOnClickListener {
            GroupShopEvaluateActivity.start(getMContext(), mData.goods_id, "0", true)
        }

        // Child clicks do nothing when no listener was set; getItem(position)!! throws if that
        // position has no item.
        mGroupAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (mOnGroupGoodsDetailsClickListener != null) {
                mOnGroupGoodsDetailsClickListener!!.onJoinPingClick(mGroupAdapter.getItem(position)!!)
            }
        }
    }

    private fun setData() {
        tv_coupon_title.text = mData.shop_title + "   代金券"
        tv_coupon_describe.text = mData.goods_title
        tv_time.text = "有效期至：" + mData.goods_end_time

        iv_shop_cover.loadImage(mData.shop_cover_image, radius = 5)
        tv_shop_name.text = mData.shop_title
        starBar.setIsOnClick(false)
        // The score string is parsed and then truncated, so "4.7" gives 4 stars; a score that is
        // not a number throws NumberFormatException.
        starBar.setStar(mData.shop_evaluate_score.toDouble().toInt())
        tv_grade.text = mData.shop_evaluate_score + "分"
        tv_per_price.text = "¥" + mData.shop_avg_cost + "/人"
        tv_shop_address.text =
            "距您" + mData.shop_distance.toDouble().format(2) + "km,  " + mData.shop_province + mData.shop_city + mData.shop_area + mData.shop_address

        tv_use_date.text = "使用期限：" + mData.goods_start_time + "~" + mData.goods_end_time
        tv_not_use_date.text = "不可用日期：" + mData.goods_unavailable_time
        tv_use_time.text = "使用时间：" + mData.goods_available_time
        tv_use_num.text = "单次可使用数：" + mData.goods_once_limit + "张"
        tv_book_tip.text = "预约情况：" + mData.goods_booking
        // Only the exact string "1" means usable store-wide; any other value, null included, shows
        // partial use.
        if (mData.goods_use_scope == "1") {
            tv_user_scope.text = "使用范围：全场通用"
        } else {
            tv_user_scope.text = "使用范围：部分可用"
        }
        setOtherRuleText()
        mGroupAdapter.setNewData(mData.goods_pink.pink_list)
        mEvaluateAdapter.setNewData(mData.goods_comment?.goods_comment_data)
    }

    /*设置其它规则*/
    private fun setOtherRuleText() {
        // Posting waits until the view has been laid out, because lineCount is 0 before that; for
        // example, 3 lines are clamped to 2 and the more button is shown, while 2 lines hide it.
        tv_other_rule.post {
            tv_other_rule.text = mData.goods_desc
            otherRuleLines = tv_other_rule.lineCount
            if (otherRuleLines <= 2) {
                view_line_rule.visibility = View.GONE
                tv_more_rule.visibility = View.GONE
            } else {
                tv_other_rule.maxLines = 2
                view_line_rule.visibility = View.VISIBLE
                tv_more_rule.visibility = View.VISIBLE
            }
        }

    }

    /*拨打商家电话*/
    private fun callShop() {
        // The rationale callback asks again at once; the dialog opens only after CALL_PHONE is
        // granted.
        PermissionUtils.permission("android.permission.CALL_PHONE")
            .callback(object : PermissionUtils.SimpleCallback {
                override fun onGranted() {
                    TipDialog(getMContext(), "是否电话联系商家？", "我再想想", "呼叫") { type ->
                        if (type == 1) {
                            PhoneUtils.call(mData.shop_contact_information)
                        }
                    }.show()

                }

                override fun onDenied() {
                    showToast("权限被拒绝，拨打失败")
                }
            })
            .rationale { _, shouldRequest -> shouldRequest.again(true) }
            .request()
    }

    //商品详情的数据
    val mData: GroupGoodsDetailsEntity
        get() = requireArguments().getSerializable("data") as GroupGoodsDetailsEntity

    // Each call replaces the previous listener; passing null turns off join clicks.
    fun setOnGroupGoodsDetailsClickListener(onGroupGoodsDetailsClickListener: OnGroupGoodsDetailsClickListener?) {
        mOnGroupGoodsDetailsClickListener = onGroupGoodsDetailsClickListener
    }

    companion object {
        /**
         * Stores the entity under the "data" key that mData reads; a fragment created without this
         * method has no arguments, and mData then throws from requireArguments.
         */
        fun newInstance(
            data: GroupGoodsDetailsEntity
        ): GroupPingCouponDetailsFragment {
            val fragment = GroupPingCouponDetailsFragment()
            val args = Bundle()
            args.putSerializable("data", data)
            fragment.arguments = args
            return fragment
        }
    }


}
