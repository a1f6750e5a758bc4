/*
 * Shows one voucher deal passed in as a serialized entity: the coupon and shop details, the usage
 * rules and a list of shop evaluations. newInstance stores the entity in the fragment arguments,
 * and getMData reads it back on every access. initView builds the evaluation list before setData
 * fills the views, because setData hands the evaluations to that adapter. The rule text is
 * measured after layout so a long text can be cut to two lines behind a "more" button. The phone
 * icon asks for the call permission before it offers to dial the shop.
 */
package com.norrorel.modulegroup.home.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.PhoneUtils
import com.en.libcommon.dialog.TipDialog
import com.en.libcommon.widget.StarsView
import com.norrorel.modulegroup.R
import com.norrorel.modulegroup.evaluate.GroupShopEvaluateActivity
import com.norrorel.modulegroup.home.adapter.GroupShopEvaluateAdapter
import com.norrorel.modulegroup.home.entity.GroupGoodsDetailsEntity
import com.norrorel.modulegroup.shop_details.GroupShopDetailsActivity
import com.xx.baseuilibrary.mvp.BaseMvpViewFragment
import com.xx.baseuilibrary.util.format
import com.xx.baseuilibrary.util.loadImage
import kotlinx.android.synthetic.main.fragment_group_del_coupon_detials.*

class GroupDelCouponDetailsFragment : BaseMvpViewFragment() {

    // Line count of the full rule text, set by the posted block in setOtherRuleText. The "more"
    // click restores maxLines to this value. It is still 0 until that block runs, but the button
    // is hidden until then.
    private var otherRuleLines = 0

    private lateinit var mEvaluateAdapter: GroupShopEvaluateAdapter

    companion object {
        /**
         * The entity must be Serializable and stored under "data", the key getMData reads. If the
         * fragment is created any other way, the arguments are null and getMData throws.
         */
        fun newInstance(data: GroupGoodsDetailsEntity): GroupDelCouponDetailsFragment {
            val fragment = GroupDelCouponDetailsFragment()
            val bundle = Bundle()
            bundle.putSerializable("data", data)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getFragmentLayoutId(): Int {
        return R.layout.fragment_group_del_coupon_detials
    }

    // Reads the argument again on each call instead of caching it, so every field access in
    // setData goes through the Bundle.
    private fun getMData(): GroupGoodsDetailsEntity {
        return arguments!!.getSerializable("data") as GroupGoodsDetailsEntity
    }

    override fun initView(view: View?) {
        rec_evaluate.layoutManager = LinearLayoutManager(mContext)
        // The adapter starts with no items; setData supplies the evaluations.
        mEvaluateAdapter = GroupShopEvaluateAdapter(R.layout.item_group_shop_evaluate, null)
        rec_evaluate.adapter = mEvaluateAdapter

        // Must come after the adapter is assigned, since setData calls setNewData on
        // mEvaluateAdapter.
        setData()
    }

    override fun initData() {}

    override fun initEvent(view: View?) {
        tv_enter_shop.setOnClickListener {
            GroupShopDetailsActivity.start(mContext, getMData().shop_id)
        }
        iv_phone.setOnClickListener {
            callShop()
        }
        tv_more_rule.setOnClickListener {
            // Lifts the two-line cap set in setOtherRuleText. For example, a rule that wraps to 5
            // lines is capped at 2, and a click here sets maxLines back to 5.
            tv_other_rule.maxLines = otherRuleLines
            tv_other_rule.text = getMData().goods_desc
            view_line_rule.visibility = View.GONE
            tv_more_rule.visibility = View.GONE
        }
        tv_more_evaluate.setOnClickListener {
            GroupShopEvaluateActivity.start(
                mContext, getMData().goods_id,
                "0", true
            )
        }
    }

    private fun setData() {
        tv_coupon_title.text = "${getMData().shop_title}   代金券"
        tv_coupon_describe.text = getMData().goods_title
        tv_time.text = "有效期至：${getMData().goods_end_time}"
        iv_shop_cover.loadImage(getMData().shop_cover_image, radius = 5)
        tv_shop_name.text = getMData().shop_title
        starBar.setIsOnClick(false)
        // The score string is parsed as a Double and truncated. For example, "4.7" gives 4 stars
        // while tv_grade shows "4.7分". A non-numeric score throws NumberFormatException.
        starBar.setStar(getMData().shop_evaluate_score.toDouble().toInt())
        tv_grade.text = "${getMData().shop_evaluate_score}分"
        tv_per_price.text = "¥${getMData().shop_avg_cost}/人"
        // shop_distance must also parse as a number, or building this text throws.
        tv_shop_address.text = "距您${getMData().shop_distance.toDouble().format(2)}km,  " +
                "${getMData().shop_province}${getMData().shop_city}${getMData().shop_area}" +
                getMData().shop_address

        tv_use_date.text = "使用期限：${getMData().goods_start_time}" +
                "~${getMData().goods_end_time}"
        tv_not_use_date.text = "不可用日期：${getMData().goods_unavailable_time}"
        tv_use_time.text = "使用时间：${getMData().goods_available_time}"
        tv_use_num.text = "单次可使用数：${getMData().goods_once_limit}张"
        tv_book_tip.text = "预约情况：${getMData().goods_booking}"
        // Only the exact string "1" selects the whole-store text; any other value shows the
        // partial one.
        if (getMData().goods_use_scope == "1") {
            tv_user_scope.text = "使用范围：全场通用"
        } else {
            tv_user_scope.text = "使用范围：部分可用"
        }

        setOtherRuleText()

        tv_more_evaluate.text =
            "更多评价(${getMData().goods_comment.goods_comment_type.comment_amount})"
        mEvaluateAdapter.setNewData(getMData().goods_comment.goods_comment_data)

    }

    private fun callShop() {
        // The confirm dialog appears only after the permission is granted. The number is dialed
        // only when the dialog callback reports 1.
        PermissionUtils.permission("android.permission.CALL_PHONE")
            .callback(object : PermissionUtils.SimpleCallback {
                override fun onGranted() {
                    TipDialog(mContext, "是否电话联系商家？", "我再想想", "呼叫") {
                        if (it == 1) {
                            PhoneUtils.call(getMData().shop_contact_information)
                        }
                    }.show()
                }

                override fun onDenied() {
                    showToast("权限被拒绝，拨打失败")
                }
            })
            .rationale { _, shouldRequest ->
                shouldRequest.again(true)
            }
            .request()
    }

    // After layout, collapse the rule text to two lines and show the "more" button when it is longer
    private fun setOtherRuleText() {
        // post defers the work until the view has been laid out. Before layout, TextView.lineCount
        // is 0, so every text would look short.
        tv_other_rule.post {
            tv_other_rule.text = getMData().goods_desc
            otherRuleLines = tv_other_rule.lineCount

            // Texts of two lines or fewer keep their full height, and both the divider and the
            // "more" button stay hidden.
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

}
