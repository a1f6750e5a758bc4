/*
 * Shows an order confirmation screen for cart items. The user can change the quantity and the
 * delivery address, then create the order and go on to payment. Routing injection fills cartIds,
 * sceneId, addressId and goodsId. confirmOrder then loads the order preview, which fills the
 * address block, the goods list and the price rows. A quantity change re-adds the goods to get a
 * new cart id and reloads the preview. An address picked from the address list redraws the address
 * block, and a refresh event reloads. An addressId of "0" or empty shows the select-address
 * prompt, and "0" also blocks submission.
 */
package com.norrorel.modulebuyabroad.mvvm.order.confirm_order

import com.alibaba.android.arouter.facade.annotation.Route
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.NumberUtils
import com.en.libcommon.bean.AbroadEvent
import com.en.libcommon.mvvm.BaseActivity
import com.en.libcommon.mvvm.ErrorState
import com.en.libcommon.mvvm.FinishState
import com.en.libcommon.mvvm.LoadState
import com.en.libcommon.mvvm.SuccessEmptyState
import com.en.libcommon.mvvm.SuccessState
import com.en.libcommon.util.PayUtil
import com.en.libcommon.widget.CartBuyNumberBtnView
import com.en.libcommon.widget.UrlDecodeEditText
import com.en.libcommon.showToast
import com.en.libcommon.singleClick
import com.gyf.immersionbar.ImmersionBar
import com.veltarix.lib_comm_pay.view_pay.PayActivity
import com.norrorel.modulebuyabroad.R
import com.norrorel.modulebuyabroad.adapter.ConfirmOrderGoodsAdapter
import com.norrorel.modulebuyabroad.bean.AbroadAddressListBean
import com.norrorel.modulebuyabroad.bean.ConfirmOrderBean
import com.norrorel.modulebuyabroad.util.AbroadConstant
import com.xx.baseuilibrary.view.decoration.SpacesItemDecoration

import org.greenrobot.eventbus.Subscribe

@Route(path = "/buyAbroad/ConfirmOrderActivity")
class ConfirmOrderActivity : BaseActivity() {
    @JvmField
    var cartIds: String? = null

    @JvmField
    var sceneId: String? = null

    @JvmField
    var addressId: String? = null

    @JvmField
    var goodsId: String? = null

    /**
     * Created on first use, so the ViewModel is only requested once the activity exists.
     */
    private val mViewModel by lazy { ViewModelProvider(this).get(ConfirmOrderViewModel::class.java) }
    private val adapter  by lazy { ConfirmOrderGoodsAdapter() }
    override fun layoutResID(): Int = R.layout.activity_confirm_order

    override fun initData(savedInstanceState: Bundle?) {
        // Runs before confirmOrder because the request reads addressId and cartIds, which this
        // injection sets.
        ARouter.getInstance().inject(this)
        confirmOrder()
    }

    private fun confirmOrder(){
      // cartIds must be non-null here or the !! throws. addressId may be null.
      mViewModel.confirmOrder(addressId,cartIds!!,"").observe(this) {
        it?.let {
          // Uses the first address with selected == 1. If none is selected it uses the first
          // address, and if the list is null or empty it passes null, which leaves the address
          // views as they were.
          val splitList = it.user_address?.filter {
                it.selected == 1
          }
          if (!splitList.isNullOrEmpty()){
            initAddressTab(splitList[0])
          }else{
            initAddressTab(it.user_address?.getOrNull(0))
          }
          // Only a single-line cart sets goodsId, and changeCartNumber passes that goodsId to
          // addCart.
          if (it.data!!.cart!!.size == 1){
            goodsId = it.data!!.cart!![0].goods_id!!.toString()
          }
          adapter.setNewData(it.data?.cart)
          initOtherView(it)
        }
      }
    }

    @Subscribe
    fun refreshAddress(confirmRefresh: AbroadEvent.ConfirmRefresh){
      // Resets to the "no address" value before reloading, so the address comes from the new
      // response and not the old id.
      addressId = "0"
      confirmOrder()
    }

    private fun initOtherView(confirmOrderBean: ConfirmOrderBean){
      // With more than one cart line the quantity row is hidden, so quantity can only be changed
      // for a single item. The !! requires the cart list to be present.
      if (confirmOrderBean.data?.cart?.size!! >1){
        findViewById<RelativeLayout>(R.id.rlNumber).visibility = View.GONE
      }
      // The quantity button starts at order_num and has no practical upper limit.
      findViewById<CartBuyNumberBtnView>(R.id.cartBuyNumberBtn).initNumberValue(confirmOrderBean.data?.order_num?.toInt(),Int.MAX_VALUE)
      // A null fee formats as 0, so for example 12.5 shows as "12.50". Unlike the other price
      // rows, this one has no currency sign.
      findViewById<TextView>(R.id.tv_total_price).text = NumberUtils.format(confirmOrderBean.total_pay_fee?.toFloat()?:0f,2,true)
      findViewById<TextView>(R.id.tvTaxationFee).text = "￥"+ NumberUtils.format(confirmOrderBean.data?.taxation_fee?.toFloat()?:0f,2,true)
      findViewById<UrlDecodeEditText>(R.id.ed_remark).setText(confirmOrderBean.data?.remark)
      findViewById<TextView>(R.id.tv_freight).text = "￥"+ NumberUtils.format(confirmOrderBean.data?.delivery_price?.toFloat()?:0f,2,true)
      // A non-zero delivery price hides tvText. Nothing in this class makes it visible again on a
      // later reload.
      if (confirmOrderBean.data?.delivery_price != 0){
        findViewById<TextView>(R.id.tvText).visibility = View.GONE

      }
      findViewById<TextView>(R.id.tvGoodsPrice).text = "￥"+ NumberUtils.format(confirmOrderBean.data?.goods_total_price?.toFloat()?:0f,2,true)
      findViewById<TextView>(R.id.tvGoodsCouponPrice).text = confirmOrderBean.data?.discount_price
    }

    @SuppressLint("SetTextI18n")
    private fun initAddressTab(addressListBean: AbroadAddressListBean?){
        // With a null address the previous views stay, but the prompt and address block visibility
        // are still recomputed.
        if (null != addressListBean){
            // Stores the shown address's id so that submitting the order uses it.
            addressId = addressListBean.id
            findViewById<TextView>(R.id.tv_user_name).text = addressListBean.receiver
            findViewById<TextView>(R.id.tv_user_address).text = addressListBean.province + addressListBean.city+
                    addressListBean.area + addressListBean.town + addressListBean.address
            findViewById<TextView>(R.id.tv_user_phone).text = addressListBean.mobile
            // Hides the default tag for a non-default address. Nothing here shows the tag again.
            if (addressListBean.is_default != 1){
                findViewById<TextView>(R.id.tv_def_flag).visibility = View.GONE
            }
        }
        isCheckAddress()
    }
    private fun isCheckAddress() {
        // "0", null and empty all count as no address chosen. In that case the select prompt shows
        // instead of the address block.
        if (this.addressId == "0" || this.addressId.isNullOrEmpty()) {
            findViewById<TextView>(R.id.tv_select_address).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.rl_address).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.tv_select_address).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.rl_address).visibility = View.VISIBLE
        }
    }
    override fun initView() {
        // Sets the prompt and block visibility before any address data has loaded.
        isCheckAddress()
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(
                SpacesItemDecoration(ConvertUtils.dp2px(5f),
                ConvertUtils.dp2px(5f), resources.getColor(R.color.color_ffffff)))
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter

    }

    override fun viewModelListener() {
      // The full-page loading, empty and error views only appear while the goods list is empty.
      // Once goods are shown, an error only raises a toast. The error view's retry runs
      // confirmOrder again.
      mViewModel.mStateLiveData.observe(this){
        when (it) {
          LoadState -> {
            if (adapter.data.isNullOrEmpty()) {
              showLoadingView(findViewById<NestedScrollView>(R.id.view_content))
            }
          }
          SuccessState -> {
            if (adapter.data.isNullOrEmpty()) {
              showContentView(findViewById<NestedScrollView>(R.id.view_content))
            }
          }
          SuccessEmptyState -> {
            if (adapter.data.isNullOrEmpty()) {
              showLoadingEmptyView(findViewById<NestedScrollView>(R.id.view_content)) {}
            }
          }
          is ErrorState -> {
            if (adapter.data.isNullOrEmpty()) {
              showLoadingErrorView(findViewById<NestedScrollView>(R.id.view_content)) {
                confirmOrder()
              }
            } else {
              showToast(it.errorMsg)
            }
          }
        }
      }

      // Order creation only drives the loading dialog and error toast. Success is handled by the
      // observer in viewListener.
      mViewModel.createOrderState.observe(this){
        when(it){
          LoadState -> {
            showLoadingDialog()
          }
          FinishState -> {
            dismissLoadingDialog()
          }
          is ErrorState -> {
            showToast(it.errorMsg)
          }
        }
      }

      mViewModel.addCartEvent.observe(this){
        when(it){
          LoadState -> {
            showLoadingDialog()
          }
          SuccessState -> {

          }
          FinishState -> {
            dismissLoadingDialog()
          }
          is ErrorState -> {
            showToast(it.errorMsg)
          }
        }
      }
    }

    private fun changeCartNumber(number: Int) {
        // A quantity of zero is rejected before any request is made.
        if (number == 0){
            showToast("购买数量不能为0")
            return
        }
      // For example, tapping plus from 2 calls addCart with 3. The returned cart_id replaces
      // cartIds, and confirmOrder reloads the prices for the new quantity.
      mViewModel.addCart(goodsId, number, 1, sceneId).observe(this) {
        cartIds = it?.cart_id
        confirmOrder()
      }
    }

    override fun viewListener() {
        // Both buttons pass the new total count, not a step, to changeCartNumber.
        findViewById<CartBuyNumberBtnView>(R.id.cartBuyNumberBtn).addClick = { changeCartNumber(it) }
        findViewById<CartBuyNumberBtnView>(R.id.cartBuyNumberBtn).subClick = { changeCartNumber(it) }
        findViewById<ImageView>(R.id.iv_back).singleClick {
            finish()
        }
        findViewById<TextView>(R.id.tv_submit_order).singleClick {
            // Only the "0" value is blocked here. A null addressId is sent as an empty string.
            if (addressId == "0") {
                showToast("请选择收货地址")
                return@singleClick
            }
            mViewModel.createOrder(addressId?:"", cartIds!!, findViewById<UrlDecodeEditText>(R.id.ed_remark).text.toString()).observe(this) {
              // Payment gets the displayed total text, a countdown built from time_limit, and the
              // order id. The activity then finishes, so going back does not return to this
              // confirmation screen.
              PayActivity.start(this,findViewById<TextView>(R.id.tv_total_price).text.toString(),PayUtil.endTimeCountDown(it!!.time_limit!!.toLong()),it.id!!)
              finish()
            }

        }
        // Opens the address list in select mode. The chosen address comes back through
        // onActivityResult with the SELECT_ADDRESS request code.
        findViewById<RelativeLayout>(R.id.rl_select_address).singleClick {
            ARouter.getInstance()
                    .build("/buyAbroad/AddressListActivity")
                    .withBoolean("select",true)
                    .navigation(this,AbroadConstant.SELECT_ADDRESS)
        }
    }

   override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == AbroadConstant.SELECT_ADDRESS) {
            if (null != data) {
                // Expects the picked address under the "addressData" extra and redraws the address
                // block without reloading the order.
                val addressData = data.getParcelableExtra<AbroadAddressListBean>("addressData") as AbroadAddressListBean
                initAddressTab(addressData)
            }
        }

    }
    override fun initImmersionBar() {
        ImmersionBar.with(this).fitsSystemWindows(true).keyboardEnable(true).statusBarColor(R.color.color_ffffff).autoDarkModeEnable(true).init()
    }

    /**
     * Registration is needed for the refreshAddress subscriber to receive ConfirmRefresh events.
     */
    override fun isRegisterEventBus(): Boolean = true
}
