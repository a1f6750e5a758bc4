/*
 * Shows a pre-order screen in one of two modes, chosen by whether the appointmentId argument is
 * null or empty. In create mode it loads appointment settings through the activity-scoped
 * PreOrderViewModel, fills a horizontal position picker and a meal list from its LiveData, and on
 * the button click sends the chosen items as JSON. In detail mode it loads an existing
 * appointment, shows the booked location as text, hides the meal check boxes, and the button
 * cancels the appointment and then finishes the hosting PreOrderActivity.
 */
package com.norrorel.modulegroup.pre_order

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.en.libcommon.showToast
import com.en.libcommon.singleClick
import com.en.libcommon.mvvm.BaseFragment
import com.google.gson.Gson
import com.norrorel.modulegroup.R
import com.norrorel.modulegroup.adapter.MealAdapter
import com.norrorel.modulegroup.adapter.PersonNumberAdapter
import com.norrorel.modulegroup.bean.AppointmentChildCommitBean
import com.norrorel.modulegroup.bean.AppointmentCommitBean
import com.norrorel.modulegroup.bean.AppointmentSettingGoodsDetailsBean
import com.xx.baseuilibrary.view.decoration.SpacesItemDecoration
import kotlinx.android.synthetic.main.fragment_pre_order_ty_time.*

class PreOrderByTimeFragment : BaseFragment() {

    companion object {
        fun getInstance(shopName: String?, shopId: String?, goodsId: String?, orderId: String?, appointmentId: String?): PreOrderByTimeFragment {
            val fragment = PreOrderByTimeFragment()
            // Each value is stored under the key that the matching lazy property below reads back.
            fragment.arguments = Bundle().also {
                it.putString("shopId", shopId)
                it.putString("goodsId", goodsId)
                it.putString("orderId", orderId)
                it.putString("appointmentId", appointmentId)
            }

            return fragment
        }
    }

    // Because the view model is scoped to the activity, this fragment shares one instance and its
    // LiveData with the hosting activity.
    private val mViewModel: PreOrderViewModel by activityViewModels()

    /**
     * 指定位置
     */
    private val positionAdapter by lazy { PersonNumberAdapter(false) }
    private val mealAdapter by lazy { MealAdapter(mContext) }
    // These are read lazily on first access, so they see the arguments set by getInstance; a
    // missing key gives null.
    private val shopId by lazy { arguments?.getString("shopId") }
    private val goodsId by lazy { arguments?.getString("goodsId") }
    private val orderId by lazy { arguments?.getString("orderId") }
    val appointmentId by lazy { arguments?.getString("appointmentId") }


    override fun resourceId(): Int {
        return R.layout.fragment_pre_order_ty_time
    }

    override fun immersionBarEnabled(): Boolean {
        return false
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // The same null-or-empty test in initView and viewListener picks the button text and the
        // click action, so all three must stay in step.
        if (appointmentId.isNullOrEmpty()) {
            // 创建预约订单

            appointmentSetting()
            tvPosition.visibility = View.GONE
            recyclerViewPosition.visibility = View.VISIBLE
            // A grid with one span running horizontally lays the positions out in a single
            // sideways-scrolling row.
            recyclerViewPosition.layoutManager = GridLayoutManager(mContext, 1, RecyclerView.HORIZONTAL, false)
            recyclerViewPosition.adapter = positionAdapter
        } else {
            // 预约详情
            appointmentDetails()
            tvPosition.visibility = View.VISIBLE
            recyclerViewPosition.visibility = View.GONE
        }
    }

    override fun viewListener() {
        // Only taps on the rbText child change the selection, and changeCheck receives the tapped
        // index.
        positionAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.rbText)
                positionAdapter.changeCheck(position)
        }
        tvPreBuy.singleClick {

            if (appointmentId.isNullOrEmpty()) {
                commit()
            } else {
                // 取消预约

                mViewModel.cancelAppointment(appointmentId!!).observe(this, Observer {
                    showToast("取消预约成功")
                    (mContext as PreOrderActivity).finish()
                })
            }


        }
    }

    override fun viewModelListener() {
        // appointmentDetails posts to this LiveData, and only the location text is read from it.
        mViewModel.activityAppointmentDetails.observe(this, Observer {

            tvPosition.text = it.booking_location

        })

        mViewModel.appointmentSettingPositionData.observe(this, Observer {
            positionAdapter.setNewData(it)
        })
        mViewModel.finalData.observe(this, Observer {
            // The cast needs the emitted list to be an ArrayList at runtime; otherwise it throws
            // ClassCastException.
            mealAdapter.setData(it as ArrayList<AppointmentSettingGoodsDetailsBean>)
        })
    }

    // Builds one entry per meal category. A category whose title matches digits-选-digits, such as
    // "3选1", contributes only its checked items, and any other category contributes all of its
    // items. category_title, title and unit are asserted non-null.
    fun commit() {
        // 点击预约逻辑
        val bean = mutableListOf<AppointmentCommitBean>()
        mealAdapter.data.forEach {

            val beanChild = mutableListOf<AppointmentChildCommitBean>()
            it.data.forEach { mealBean ->
                if (Regex(".*\\d+选\\d+.*").matches(it.category_title!!)) {
                    if (mealBean.checked) {
                        beanChild.add(
                                AppointmentChildCommitBean(
                                        mealBean.title!!,
                                        mealBean.num.toString(),
                                        mealBean.unit!!,
                                        mealBean.price.toString()
                                ))
                    }
                } else {
                    beanChild.add(
                            AppointmentChildCommitBean(
                                    mealBean.title!!,
                                    mealBean.num.toString(),
                                    mealBean.unit!!,
                                    mealBean.price.toString()
                            ))
                }


            }
            // The check runs per category, so a "3选1" category with nothing checked shows the
            // toast and returns before anything is submitted.
            if (beanChild.isEmpty()) {
                showToast("请选择套餐")
                return
            } else {
                bean.add(
                        AppointmentCommitBean(
                                it.category_title!!,
                                beanChild
                        ))
            }


        }


        // If several positions are checked, the last one in the list wins; if none is checked, the
        // empty string is sent.
        var booking_location = ""
        positionAdapter.data.forEach {

            if (it.checked) {
                booking_location = it.text
            }

        }



        // The category list is serialised to JSON with Gson, and two of the other arguments are
        // passed as empty strings.
        mViewModel.userMakeAnAppointmentToActivity(Gson().toJson(bean),"",booking_location,"")
    }

    private fun appointmentDetails() {
        mViewModel.appointmentDetail(appointmentId!!).observe(this, Observer {
            // The same cast rule applies here. Pushing the result into activityAppointmentDetails
            // lets the observer in viewModelListener fill tvPosition.
            mealAdapter.setData(it!!.package_selection as ArrayList<AppointmentSettingGoodsDetailsBean>)
            mViewModel.activityAppointmentDetails.value = it

        })
    }

    private fun appointmentSetting() {
        // shopId and goodsId must be present in create mode, or !! throws. Responses that are null
        // or have no goods_detail are ignored.
        mViewModel.appointmentSetting(shopId!!, goodsId!!).observe(this, Observer {
            if (it != null && it.goods_detail != null) {
                mViewModel.dataCollation(it.goods_detail!!, 0)
                mViewModel.appointmentSettingPerson(it)
                mViewModel.activityAppointmentSetting.value = it
            }
        })
    }

    override fun initView() {
        if (appointmentId.isNullOrEmpty()) {
            tvPreBuy.text = "立即预约"
        } else {
            tvPreBuy.text = "取消预约"
            // In detail mode the meals are read-only, so their child check boxes are hidden.
            mealAdapter.isShowChildCheck = false
        }
        recyclerViewMeal.layoutManager = LinearLayoutManager(mContext)
        recyclerViewMeal.adapter = mealAdapter
        // The 15dp spacing is converted to pixels before it is passed to the decoration.
        recyclerViewMeal.addItemDecoration(SpacesItemDecoration(0, ConvertUtils.dp2px(15f)))
    }

}
