/*
 * Shows a meal pre-order screen that works in one of two modes, chosen by whether an appointment
 * id was passed in. With no id it loads the shop's appointment settings and tables, lets the user
 * pick items and a table, and shows a live price. With an id it loads the existing appointment
 * read-only, and the bottom button cancels it. Data arrives through the shared ViewModel's
 * LiveData into the two adapters, and each quantity change in the meal list asks the ViewModel for
 * a new price. commit() turns the adapter rows, the table choice and mOtherData into a goods list,
 * then submits it with or without payment parameters.
 */
package com.norrorel.modulegroup.pre_order

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NumberUtils
import com.en.libcommon.showToast
import com.en.libcommon.singleClick
import com.en.libcommon.mvvm.BaseFragment
import com.google.gson.Gson
import com.norrorel.modulegroup.R
import com.norrorel.modulegroup.adapter.MealNowAdapter
import com.norrorel.modulegroup.adapter.TableInfoAdapter
import com.norrorel.modulegroup.bean.AppointmentDetailsBean
import com.norrorel.modulegroup.bean.AppointmentSettingBean
import com.norrorel.modulegroup.bean.AppointmentSettingGoodsDetailsBean
import com.norrorel.modulegroup.bean.Data
import com.norrorel.modulegroup.bean.HttpPostGoodsDetails
import com.norrorel.modulegroup.bean.HttpPostGoodsDetailsData
import com.norrorel.modulegroup.bean.OutPackageProducts
import com.norrorel.modulegroup.bean.ShopTableBean
import com.xx.baseuilibrary.view.decoration.SpacesItemDecoration
import kotlinx.android.synthetic.main.fragment_pre_order_now.*

class PreOrderNowFragment : BaseFragment() {

    // Scoped to the host activity, so the same instance and LiveData are shared with the activity
    // and any sibling fragments.
    val mViewModel: PreOrderViewModel by activityViewModels()
    // Latest extra category carried by commitDetailsBean; commit() deducts its items from the
    // user's selection and appends it as a category of its own.
    private var mOtherData: AppointmentSettingGoodsDetailsBean? = null
    private val mealAdapter: MealNowAdapter by lazy { MealNowAdapter(mContext) }
    private val tableInfoAdapter: TableInfoAdapter by lazy { TableInfoAdapter() }

    // Holds "0" until commitDetailsBean first emits, so a commit made before any price arrives
    // takes the zero-price path.
    private var buyPrice = "0"

    // Each argument is read lazily from the bundle built by getInstance and is null when the key
    // was not set.
    private val shopId: String? by lazy { arguments?.getString("shopId") }
    private val goodsId: String? by lazy { arguments?.getString("goodsId") }
    private val orderId: String? by lazy { arguments?.getString("orderId") }
    internal val appointmentId: String? by lazy { arguments?.getString("appointmentId") }
    private val shopName: String? by lazy { arguments?.getString("shopName") }

    companion object {
        fun getInstance(
            shopName: String?,
            shopId: String?,
            goodsId: String?,
            orderId: String?,
            appointmentId: String?
        ): PreOrderNowFragment {
            val preOrderNowFragment = PreOrderNowFragment()
            val bundle = Bundle()
            bundle.putString("shopName", shopName)
            bundle.putString("shopId", shopId)
            bundle.putString("goodsId", goodsId)
            bundle.putString("orderId", orderId)
            bundle.putString("appointmentId", appointmentId)
            preOrderNowFragment.arguments = bundle
            return preOrderNowFragment
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // An empty or null appointmentId means a new booking; any other value means an existing
        // appointment is being viewed.
        if (appointmentId.isNullOrEmpty()) {
            appointmentSetting()
            tableInfo()
            tvPosition.visibility = View.GONE
            recyclerViewPosition.visibility = View.VISIBLE
            // Span count 1 with horizontal orientation lays the tables out as a single scrolling
            // row.
            recyclerViewPosition.layoutManager =
                GridLayoutManager(mContext, 1, GridLayoutManager.HORIZONTAL, false)
            recyclerViewPosition.adapter = tableInfoAdapter
        } else {
            appointmentDetails()
            // In view mode the meal list cannot be edited and the price row is hidden.
            mealAdapter.isShowAddSubButton = false
            tvPosition.visibility = View.VISIBLE
            recyclerViewPosition.visibility = View.GONE
            rlPrice.visibility = View.GONE
        }
    }

    private fun tableInfo() {
        // A missing shopId is sent as an empty string; after the list arrives the first table is
        // preselected, so commit() uses it unless the user picks another.
        mViewModel.shopTableInfo(shopId ?: "")
            .observe(this, object : Observer<ShopTableBean> {
                override fun onChanged(t: ShopTableBean?) {
                    tableInfoAdapter.setNewData(t?.list)
                    tableInfoAdapter.changeCheck(0)
                }
            })
    }

    private fun appointmentDetails() {
        // Reached only when appointmentId is non-empty, so the !! holds here; a null response or
        // package_selection would throw inside the observer.
        mViewModel.appointmentDetail(appointmentId!!)
            .observe(this, object : Observer<AppointmentDetailsBean> {
                override fun onChanged(t: AppointmentDetailsBean?) {
                    mViewModel.dataCollation(t!!.package_selection!!)
                    mViewModel.activityAppointmentDetails.value = t
                }
            })
    }

    private fun appointmentSetting() {
        // New-booking mode needs both shopId and goodsId arguments; if either is null this throws.
        mViewModel.appointmentSetting(shopId!!, goodsId!!)
            .observe(this, object : Observer<AppointmentSettingBean> {
                override fun onChanged(t: AppointmentSettingBean?) {
                    mViewModel.dataCollation(t?.goods_detail!!)
                    mViewModel.appointmentSettingPerson(t)
                    mViewModel.activityAppointmentSetting.value = t
                }
            })
    }

    override fun viewModelListener() {
        mViewModel.finalData.observe(this,
            object : Observer<MutableList<AppointmentSettingGoodsDetailsBean>> {
                override fun onChanged(t: MutableList<AppointmentSettingGoodsDetailsBean>?) {
                    // Expects finalData to hold an ArrayList, because the cast fails for any other
                    // list type.
                    mealAdapter.setData(t as ArrayList<AppointmentSettingGoodsDetailsBean>)
                }
            })

        mViewModel.commitDetailsBean.observe(this, object : Observer<OutPackageProducts> {
            override fun onChanged(t: OutPackageProducts?) {
                // The total is formatted to two fraction digits, so an allPrice of 12.5 is shown
                // as 12.50.
                buyPrice = NumberUtils.format(t!!.allPrice.toFloat(), 2, true)
                tvAllPrice.text = "￥$buyPrice"

                // A positive total puts the price on a pay-and-confirm label; zero shows a plain
                // confirm-use label.
                if (buyPrice.toFloat() > 0) {
                    tvPreBuy.text = "￥$buyPrice 确认买单"
                } else {
                    tvPreBuy.text = "确定使用"
                }
                mOtherData = t.appointmentSettingGoodsDetailsBean
            }
        })

        mViewModel.activityAppointmentDetails.observe(this,
            object : Observer<AppointmentDetailsBean> {
                override fun onChanged(t: AppointmentDetailsBean?) {
                    // For type 1 the desk name is shown and the button is hidden; any other type
                    // shows the booking location and turns the button into the cancel action.
                    if (t!!.type?.toInt() == 1) {
                        tvPosition.text = t.desk_name
                        tvPreBuy.visibility = View.GONE
                    } else {
                        tvPosition.text = t.booking_location
                        tvPreBuy.text = "取消预约"
                    }
                }
            })
    }


    override fun viewListener() {
        // Only taps on rbText change the selected table; other child clicks are ignored.
        tableInfoAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.rbText -> {
                    tableInfoAdapter.changeCheck(position)
                }
                else -> {
                }
            }
        }
        // Every quantity change recalculates over the whole adapter list, and the result comes
        // back through commitDetailsBean.
        mealAdapter.calculatePrice = {
            mViewModel.calculatePrice(mealAdapter.data)
        }

        // In view mode a successful cancel shows a toast and closes the host, which must be a
        // PreOrderActivity for the cast to work.
        tvPreBuy.singleClick {
            if (appointmentId.isNullOrEmpty()) {
                commit()
            } else {
                mViewModel.cancelAppointment(appointmentId!!)
                    .observe(this, object : Observer<Any> {
                        override fun onChanged(t: Any?) {
                            showToast("取消预约成功")
                            (mContext as PreOrderActivity).finish()
                        }
                    })
            }
        }
    }

    internal fun commit() {
        // Builds a copy of the selection. Each category with xCheckY keeps only items whose count
        // is positive and is dropped if none remain; other categories are copied whole. The Gson
        // round trip gives separate objects, so the count changes below do not alter the adapter
        // rows.
        val cloneData = ArrayList<AppointmentSettingGoodsDetailsBean>()
        mealAdapter.data.forEach { bean ->
            if (bean.xCheckY != null) {
                val option = ArrayList<Data>()
                bean.data.forEach { option2 ->
                    if (option2.count > 0) {
                        Gson().fromJson(
                            Gson().toJson(option2),
                            Data::class.java
                        ).apply {
                            option.add(
                                this
                            )
                        }
                    }
                }
                if (option.isNotEmpty()) {
                    cloneData.add(
                        AppointmentSettingGoodsDetailsBean(
                            bean.category_title,
                            option,
                            bean.xCheckY
                        )
                    )
                }
            } else {
                Gson().fromJson(
                    Gson().toJson(bean),
                    AppointmentSettingGoodsDetailsBean::class.java
                ).apply {
                    cloneData.add(this)
                }
            }
        }

        // The loops walk toList() snapshots, so items and categories can be removed from the real
        // lists while iterating.
        if (mOtherData != null) {
            // Deduct items already covered by mOtherData, dropping categories that become empty
            cloneData.toList().forEach { firstData ->
                firstData.data.toList().forEach { secondData ->
                    mOtherData!!.data.toList().forEach { thirdData ->
                        if (thirdData.title == secondData.title
                            && thirdData.num == secondData.num
                            && thirdData.price == secondData.price
                            && thirdData.unit == secondData.unit
                        ) {
                            // Items match on title, num, price and unit. For example, a selected
                            // count of 3 against 1 in mOtherData leaves 2; equal counts remove the
                            // item; a smaller selected count is left as it is.
                            if (thirdData.count == secondData.count) {
                                firstData.data.remove(secondData)
                            } else {
                                if (secondData.count > thirdData.count)
                                    secondData.count = (secondData.count - thirdData.count)
                            }
                            if (firstData.data.isNullOrEmpty()) {
                                cloneData.remove(firstData)
                            }
                        }
                    }
                }
            }
            // Added after the deductions, so the covered items are sent once, under mOtherData's
            // own category.
            cloneData.add(mOtherData!!)
        }
        LogUtils.e("提交数据", GsonUtils.toJson(cloneData))
        // Checks after the copy is built: each xCheckY category needs at least xCheckY distinct
        // items with a positive count. With xCheckY 2 and one item chosen, a toast is shown and
        // nothing is submitted.
        mealAdapter.data.forEach { bean ->
            if (bean.xCheckY != null) {
                val option = ArrayList<Data>()
                bean.data.forEach { option2 ->
                    if (option2.count > 0) {
                        option.add(option2)
                    }
                }
                if (option.size < bean.xCheckY!!) {
                    showToast("请选择套餐商品")
                    return
                }
            }
        }

        // Every field is turned into a string through a template, so a null field is sent as the
        // text "null".
        val httpPostGoodsDetailsList = ArrayList<HttpPostGoodsDetails>()
        cloneData.forEach { bean ->
            val httpPostGoodsDetailsDataList = ArrayList<HttpPostGoodsDetailsData>()
            bean.data.forEach { dataChild ->
                val httpPostGoodsDetailsData = HttpPostGoodsDetailsData(
                    "${dataChild.num}",
                    "${dataChild.price}",
                    "${dataChild.title}",
                    "${dataChild.unit}",
                    "${dataChild.count}"
                )
                httpPostGoodsDetailsDataList.add(httpPostGoodsDetailsData)
            }
            val httpPostGoodsDetails =
                HttpPostGoodsDetails(bean.category_title ?: "", httpPostGoodsDetailsDataList)
            httpPostGoodsDetailsList.add(httpPostGoodsDetails)
        }

        // Takes the id of the last checked table, or stays empty when no table is checked or the
        // list is empty.
        var tableNumber = ""
        tableInfoAdapter.data.forEach {
            if (it.checked) {
                tableNumber = it.id.toString()
            }
        }
        // A zero total submits at once with "1" and the table number in the fourth argument. Any
        // other total also builds a payment map (type 43, is_appointment 1, the old order id) and
        // passes the table number in the third argument instead.
        if (buyPrice.toFloat() == 0f) {
            mViewModel.userMakeAnAppointmentToActivity(
                Gson().toJson(httpPostGoodsDetailsList), "1", "", tableNumber
            )
        } else {
            val params = HashMap<String, String>()
            LogUtils.e("==================提交页面", shopName)
            params["money"] = buyPrice
            params["payName"] = shopName ?: ""
            params["shop_id"] = shopId ?: ""
            params["type"] = "43"
            params["is_appointment"] = "1"
            params["old_order_id"] = orderId ?: ""
            params["goods_data"] = Gson().toJson(httpPostGoodsDetailsList)
            params["desk_number"] = tableNumber

            mViewModel.userMakeAnAppointmentToActivity(
                Gson().toJson(httpPostGoodsDetailsList), "", tableNumber, "", params
            )
        }

    }

    // The meal list is vertical, with 15dp spacing from SpacesItemDecoration.
    override fun initView() {
        recyclerViewMeal.layoutManager = LinearLayoutManager(mContext)
        recyclerViewMeal.adapter = mealAdapter
        recyclerViewMeal.addItemDecoration(SpacesItemDecoration(0, ConvertUtils.dp2px(15f)))
    }

    override fun resourceId(): Int {
        return R.layout.fragment_pre_order_now
    }

    override fun immersionBarEnabled(): Boolean {
        return false
    }
}
