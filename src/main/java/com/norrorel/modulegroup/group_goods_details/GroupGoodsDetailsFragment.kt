/*
 * Shows the detail screen for one group-buy goods item. newInstance stores the goods id and a
 * type, initView attaches three lists to their adapters, and onLazyAfterView starts the details
 * request, whose result goes to an observer built with this fragment. viewModelListener subscribes
 * to the view model's state and to recalculated meal prices, which fill three price labels and set
 * otherData and otherPrice. Most click handlers read mData with !!, so they assume it has been set
 * before the user taps. Every purchase goes through toBuy, which has the view model check the
 * selected meals before an observer acts on the given status and pink id.
 */
package com.norrorel.modulegroup.group_goods_details

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.constant.PermissionConstants
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.NumberUtils
import com.blankj.utilcode.util.PermissionUtils
import com.en.libcommon.dialog.NavigationDialog
import com.en.libcommon.imageWatcher
import com.en.libcommon.isShowCenterLine
import com.en.libcommon.mvvm.BaseFragment
import com.en.libcommon.provider.ShareUtils
import com.en.libcommon.singleClick
import com.norrorel.modulegroup.R
import com.norrorel.modulegroup.dialog.InviteFriendsDialog
import com.norrorel.modulegroup.evaluate.GroupShopEvaluateActivity
import com.norrorel.modulegroup.home.adapter.GroupGoodsDetailsImageAdapter
import com.norrorel.modulegroup.home.adapter.GroupPinkPersonalAdapter
import com.norrorel.modulegroup.home.adapter.GroupSetMealAdapter
import com.norrorel.modulegroup.home.adapter.GroupShopEvaluationAdapter
import com.norrorel.modulegroup.home.entity.GroupGoodsDetailsEntity
import com.norrorel.modulegroup.home.entity.GroupGoodsDetailsEntity.GoodsPinkBean.PinkListBean
import com.norrorel.modulegroup.order.OrderGoodsActivity
import com.norrorel.modulegroup.shop_details.GroupShopDetailsActivity
import com.norrorel.modulegroup.widget.GroupJoinGroupDialog
import kotlinx.android.synthetic.main.fragment_group_del_goods_detials.*

/**
 * 功能描述：拼团商品详情
 */
class GroupGoodsDetailsFragment : BaseFragment() {
    companion object {
        /**
         * Stores the goods id, which may be null, and the type under the keys that the lazy fields
         * below read back.
         */
        fun newInstance(goodsId: String?, type: Int): GroupGoodsDetailsFragment {
            val fragment = GroupGoodsDetailsFragment()
            val args = Bundle()
            args.putString("goodsId", goodsId)
            args.putInt("type", type)
            fragment.arguments = args
            return fragment
        }
    }

    // Read once, on first access; a missing argument gives null, and goodsDetails then sends an
    // empty id.
    private val goodsId by lazy { arguments?.getString("goodsId") }
    // Defaults to 1 when the key is absent, and is null only when the fragment has no arguments at
    // all.
    internal val type by lazy { arguments?.getInt("type", 1) }
    internal val mEvaluateAdapter by lazy(GroupEvaluateAdapterProvider)
    internal val mGoodsImageAdapter by lazy(GroupGoodsImageAdapterProvider)
    private val mMealAdapter by lazy { GroupSetMealAdapter(mContext) }
    internal val groupPersonalAdapter by lazy(GroupPersonalAdapterProvider)
    var otherData: GroupGoodsDetailsEntity.GoodsDetailBean? = null
    // Holds the last recalculated total, formatted to two decimals and parsed back, so 12.5 is
    // stored as 12.5f after being shown as "12.50".
    var otherPrice: Float = 0f
    var mData: GroupGoodsDetailsEntity? = null
    var shopPhone: String = ""

    override fun initView() {
        rv_set_meal.layoutManager = LinearLayoutManager(mContext)
        rv_set_meal.adapter = mMealAdapter
        rec_evaluate.layoutManager = LinearLayoutManager(mContext)
        rec_evaluate.adapter = mEvaluateAdapter
        rec_group.layoutManager = LinearLayoutManager(mContext)
        rec_group.adapter = groupPersonalAdapter
        tv_old_price2.isShowCenterLine()
    }

    internal val mViewModel by lazy {
        ViewModelProvider(this).get(GroupGoodsDetailsViewModel::class.java)
    }

    override fun resourceId(): Int {
        return R.layout.fragment_group_del_goods_detials
    }

    override fun immersionBarEnabled(): Boolean {
        return false
    }

    internal fun goodsDetails() {
        // Uses the fragment as lifecycle owner; each call observes the new LiveData that this call
        // returns.
        mViewModel.goodsDetails(goodsId ?: "").observe(this, GoodsDetailsObserver(this))
    }

    override fun onLazyAfterView() {
        goodsDetails()
    }

    override fun viewModelListener() {
        mViewModel.mStateLiveData.observe(this, GroupGoodsDetailsStateObserver(this))

        // On each recalculation, the same two-decimal text goes to all three price labels, and the
        // meal details are kept in otherData.
        mViewModel.commitDetailsBean.observe(this, { it ->
            tv_single_meal_price.text = NumberUtils.format(it.allPrice, 2).toString()
            tv_group_total_meal_price.text = NumberUtils.format(it.allPrice, 2).toString()
            tv_other_meal_price.text = NumberUtils.format(it.allPrice, 2)
            otherData = it.goodsDetail
            otherPrice = NumberUtils.format(it.allPrice, 2).toFloat()
        })
    }

    internal fun showGroupDialog(groupEntity: PinkListBean) {
        val dialog = GroupJoinGroupDialog(mContext, groupEntity)
        // Joining an existing group buys with status "1" and the pink id that the dialog passes
        // back.
        dialog.setOnJoinGroupClickListener { pinkId -> toBuy("1", pinkId) }
        dialog.show()
    }

    internal fun invFriend(groupEntity: PinkListBean) {
        val shareUtils = ShareUtils.getInstance()
        // A goods_type of 1 maps to share type 12 and any other value maps to 11; toInt throws if
        // goods_type is not numeric.
        val shopType = if (mData!!.goods_type.toInt() == 1) {
            12
        } else {
            11
        }

        // Uses the first detail image when the list is non-empty, otherwise the shop cover.
        val imgUrl =
            if (mData!!.goods_detail_image == null || mData!!.goods_detail_image.isEmpty()) {
                mData!!.shop_cover_image
            } else {
                mData!!.goods_detail_image[0]
            }
        // The group expires one day after its creation time (given in seconds)
        val endTime =
            groupEntity.create_time.plus("000").toLong() + 24 * 60 * 60 * 1000 - System.currentTimeMillis()

        // endTime is the time left in milliseconds and is negative once the day has passed. Both
        // share handlers get the same share type and image.
        InviteFriendsDialog(mContext, endTime, InviteFriendWechat(this, shareUtils, shopType, imgUrl),
            InviteFriendQq(this, shareUtils, shopType, imgUrl)).show()
    }

    override fun viewListener() {
        // Opens the image viewer on the whole image list, starting at the tapped position.
        mGoodsImageAdapter.setOnItemClickListener { _, v, position ->
            (v as ImageView).imageWatcher(
                mGoodsImageAdapter.data as ArrayList<String>,
                position
            )
        }

        iv_shop_cover.singleClick {
            iv_shop_cover.imageWatcher(mData!!.shop_cover_image)
        }
        // Any add or remove in the meal list recalculates the price from goods_detail. The label
        // sent depends on whether is_delicious_food is 1, and the result arrives through
        // commitDetailsBean.
        mMealAdapter.addSubAction = {
            mViewModel.calculatePrice(
                mData!!.goods_detail,
                if (mData!!.is_delicious_food == 1) "套餐加餐" else "套餐加购"
            )
        }
        llShop.singleClick {
            GroupShopDetailsActivity.start(mContext, mData!!.shop_id)
        }
        groupPersonalAdapter.setOnItemChildClickListener(JoinPinkClickListener(this))

        // Snatch and single buy both use status "0", the group buy uses "2", and all three keep
        // the default pink id "0".
        tv_snatch.singleClick { toBuy("0") }
        ll_single_buy.singleClick { toBuy("0") }
        ll_ping_buy.singleClick { toBuy("2") }
        iv_phone.singleClick {
            callShop()
        }
        ivLocation.singleClick {
            NavigationDialog(mContext, mData!!.longitude, mData!!.latitude).show()
        }
        tv_more_evaluate.singleClick {
            // goodsId!! throws when the fragment was created without a goods id.
            GroupShopEvaluateActivity.start(mContext, goodsId!!, "0", true)
        }
    }

    // Opens the store payment route with this shop's id, a fixed title and warning, pay type "42"
    // and the route to return to.
    internal fun maidan() {
        ARouter.getInstance().build("/main/StorePaymentActivity1")
            .withString("shop_id", mData!!.shop_id).withString("title", "买单")
            .withString("warningContent", "买单仅限于到店支付，请确认金额后提交")
            .withString("payType", "42").withString("returnUrl", "/group/GroupActivity").navigation()
    }

    internal fun diancan() {
        OrderGoodsActivity.start(requireContext(), mData!!.shop_id)
    }

    internal fun viptop() {
        // shop_id must be numeric, because toInt throws otherwise.
        ARouter.getInstance().build("/main/VipTopActivity").withInt("shopId", mData!!.shop_id.toInt())
            .navigation()
    }

    private fun toBuy(status: String, pinkId: String = "0") {
        // The selected meals are checked first, and the observer gets status and pinkId to decide
        // the next step.
        mViewModel.selectMealLegal(mData!!.goods_detail)
            .observe(this, ToBuyEventObserver(this, status, pinkId))
    }

    internal fun getSetMealData(
        maxItemSum: Int,
        mData: List<GroupGoodsDetailsEntity.GoodsDetailBean>
    ) {
        // The parameter mData shadows the field of the same name. The meal section is hidden
        // whenever the adapter ends up with no items.
        mViewModel.getSetMealData(maxItemSum, mData).observe(this, {
            this.mMealAdapter.setData(it)
            if (mMealAdapter.data.isNullOrEmpty()) ll_meal_details.visibility =
                View.GONE else ll_meal_details.visibility = View.VISIBLE
        })
    }

    private fun callShop() {
        // Asks for the phone permission group, and CallShopPermissionCallback handles the result.
        // The rationale dialog lets the user choose whether the request is made again.
        PermissionUtils.permission(PermissionConstants.PHONE).callback(
            CallShopPermissionCallback(this)
        ).rationale { _, shouldRequest ->
            val dialog: AlertDialog = AlertDialog.Builder(ActivityUtils.getTopActivity())
                .setMessage(R.string.are_you_sure_allow_access_call_phone)
                .setPositiveButton(R.string.allow, null)
                .setNegativeButton(R.string.refuse, null)
                .create()
            // The buttons are looked up only after show(), because before that the AlertDialog has
            // not created them. Listeners set directly on the buttons replace the builder's null
            // ones, and each of them dismisses the dialog itself.
            dialog.show()
            dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                .setOnClickListener { dialog.dismiss(); shouldRequest.again(true) }
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                .setOnClickListener { dialog.dismiss(); shouldRequest.again(false) }
        }.request()
    }
}
