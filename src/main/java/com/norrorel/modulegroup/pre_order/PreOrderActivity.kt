/*
 * Runs a booking screen where the user picks a party size and either immediate dining or a time
 * from a wheel picker, with two child fragments swapped in one container. Intent extras are
 * injected in initData; initView then chooses an editable layout when appointmentId is empty, or a
 * read-only one filled from existing appointment details. Each value emitted on the view model's
 * httpCommitDataString is passed to commit. commit either opens a payment popup, when a parameter
 * map is present, or calls userMakeAnAppointment. The lazy fragments and the mode checks read the
 * injected fields, so injection has to happen before they are used.
 */
package com.norrorel.modulegroup.pre_order

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.en.libcommon.mvvm.BaseActivity
import com.en.libcommon.mvvm.BaseFragment
import com.en.libcommon.mvvm.ErrorState
import com.en.libcommon.mvvm.FinishState
import com.en.libcommon.mvvm.LoadState
import com.en.libcommon.showToast
import com.en.libcommon.singleClick
import com.en.libcommon.util.TimeUtils
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.veltarix.lib_comm_pay.pop_pay.PayStorePopup
import com.veltarix.lib_comm_pay.result.PayResultPopup
import com.norrorel.modulegroup.GroupActivity
import com.norrorel.modulegroup.R
import com.norrorel.modulegroup.adapter.PersonNumberAdapter
import com.xx.anypay.PayResultSuccess

import java.text.SimpleDateFormat
import java.util.Locale

import org.jaaksi.pickerview.dialog.DefaultPickerDialog
import org.jaaksi.pickerview.picker.TimePicker
import org.jaaksi.pickerview.util.DateUtil
import org.jaaksi.pickerview.widget.DefaultCenterDecoration

@Route(path = "/group/GroupCouponActivity")
class PreOrderActivity : BaseActivity() {
    // Filled from the intent extras by the ARouter injector
    @JvmField
    var shopId: String? = null

    @JvmField
    var goodsId: String? = null

    @JvmField
    var orderId: String? = null

    @JvmField
    var appointmentId: String? = null

    @JvmField
    var shopName: String? = null

    /**
     * Lazy, so the fragment receives the extras as they are at first access; touching it before
     * injection would pass nulls.
     */
    private val preOrderNowFragment: PreOrderNowFragment by lazy {
        PreOrderNowFragment.getInstance(shopName, shopId, goodsId, orderId, appointmentId)
    }
    private val preOrderByTimeFragment: PreOrderByTimeFragment by lazy {
        PreOrderByTimeFragment.getInstance(shopName, shopId, goodsId, orderId, appointmentId)
    }
    private val personNumberAdapter: PersonNumberAdapter by lazy {
        PersonNumberAdapter()
    }
    /**
     * Scoped to this activity through ViewModelProvider(this).
     */
    private val mViewModel: PreOrderViewModel by lazy { ViewModelProvider(this).get(PreOrderViewModel::class.java) }
    /**
     * Fragment currently shown in fragLayout, which showFragment hides before showing another;
     * null until the first call.
     */
    private var mLastFragment: BaseFragment? = null
    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // Sets the five extra fields from the intent through the generated injector.
        ARouter.getInstance().inject(this)
        // An existing appointment hides the merchant time-window subtitle.
        if (!appointmentId.isNullOrEmpty()) {
            findViewById<TextView>(R.id.tvSubTitle).visibility = View.GONE
        }
    }

    private fun commit(
        categoryList: String,
        type: String,
        position: String,
        tableId: String,
        hashMap: HashMap<String, String>? = null
    ) {
        // Type "1" sends an empty begin time; any other type sends the picker button's current
        // label, which the picker listener writes as yyyy-MM-dd HH:mm.
        val beginTime = if (type == "1") {
            ""
        } else {
            findViewById<RadioButton>(R.id.rbTimePicker).text.toString()
        }
        // The last checked item wins, and the value stays empty if nothing is checked.
        var numberS = ""
        val data = personNumberAdapter.data
        data.forEach {
            if (it.checked) {
                numberS = it.text
            }
        }
        // A non-null map selects the paid path. The people count is added to the map, and after
        // payment a result popup offers the order details or a return to GroupActivity.
        if (hashMap != null) {
            hashMap["people_number"] = numberS
            PayStorePopup(this, hashMap, { payPopup ->
                XPopup.Builder(this)
                    .dismissOnBackPressed(false)//按返回键是否关闭弹窗，默认为true
                    .autoFocusEditText(false)
                    .asCustom(
                        PayResultPopup(
                            this,
                            PayResultSuccess,
                            "返回团购",
                            0,
                            {
                                startOrderDetails()
                                false
                            },
                            {
                                startActivity(
                                    Intent(
                                        this,
                                        GroupActivity::class.java
                                    )
                                )
                            }
                        )
                    ).show()
            }).showPayPopup()
        } else {
            // Unpaid path. shopId, orderId and goodsId must have come in as extras, or !! throws
            // NullPointerException.
            mViewModel.userMakeAnAppointment(
                shopId!!,
                orderId!!,
                goodsId!!,
                numberS,
                beginTime,
                position,
                categoryList,
                tableId,
                type
            ).observe(this, Observer {
                // Every emission from the returned LiveData shows a toast and closes the screen.
                showToast("预约成功")
                finish()
            })
        }
    }

    /**
     * Loads the order list and opens the extra-meal page for the first entry only; a null or empty
     * list does nothing. With orders [A, B], it navigates with A's id.
     */
    fun startOrderDetails() {
        mViewModel.orderList().observe(this, Observer {
            if (it.isNullOrEmpty()) {
                return@Observer
            }
            ARouter.getInstance().build("/group/GroupOrderExtraMealActivity")
                .withString("orderId", it[0].id)
                .withString("returnUrl", "/group/GroupActivity")
                .navigation()
        })
    }


    override fun viewModelListener() {
        // Drives the loading dialog for orderList requests such as the one in startOrderDetails.
        mViewModel.orderListState.observe(this, Observer {
            when (it) {
                is LoadState -> {
                    showLoadingDialog()
                }
                is FinishState -> {

                    dismissLoadingDialog()
                }
                is ErrorState -> {
                    showToast(it.errorMsg)
                }
            }
        })
        mViewModel.httpCommitDataString.observe(this, Observer {
            // Passes the package selection, type, position, table id and optional payment map from
            // the view model into commit.
            commit(it.packageSelection, it.type, it.position, it.tableId, it.hashMap)
        })
        mViewModel.activityAppointmentSetting.observe(this, Observer {
            // The second time window is appended only when arrival_start_time1 is non-empty.
            findViewById<TextView>(R.id.tvSubTitle).text =
                if (it.arrival_start_time1.isNullOrEmpty()) {
                    "商家可预约时间:${it.arrival_start_time}-${it.arrival_end_time}"
                } else {
                    "商家可预约时间:${it.arrival_start_time}-${it.arrival_end_time}      ${it.arrival_start_time1}-${it.arrival_end_time1}"
                }
        })
        mViewModel.activityAppointmentDetails.observe(this, Observer {
            findViewById<TextView>(R.id.tvNumber).text = "${it.number_of_people}人"
            findViewById<TextView>(R.id.tvTime).text = if (it.type == 1) {
                "立即用餐"
            } else {
                // arrival_time is in seconds and is scaled to milliseconds, so 3600 becomes
                // 3600000. The !! throws if it is null for a non-immediate type.
                TimeUtils.formatDate(it.arrival_time!! * 1000, "yyyy-MM-dd HH:mm")
            }

        })
        mViewModel.appointmentSettingPersonData.observe(this, Observer {
            // Replaces the party-size options that commit later scans for the checked item.
            personNumberAdapter.setNewData(it)
        })
        mViewModel.mStateLiveData.observe(this, Observer {
            when (it) {
                is LoadState -> {
                    showLoadingDialog()
                }
                is ErrorState -> {
                    showToast(it.errorMsg)
                }
                is FinishState -> {
                    dismissLoadingDialog()
                }
            }
        })
    }


    /**
     * Label for days outside yesterday, today and tomorrow; Locale.CHINA gives Chinese month and
     * weekday text.
     */
    private val mTimePickerDateFormat by lazy {
        SimpleDateFormat("MM月dd日  E", Locale.CHINA)
    }
    /**
     * Built on the first showTimePicker call and reused afterwards, so styling and listeners are
     * set up only once.
     */
    private var mTimePicker: TimePicker? = null

    private fun showTimePicker() {
        if(mTimePicker == null) {
            // These are static defaults on DefaultCenterDecoration, so they apply to pickers
            // created after this point.
            DefaultCenterDecoration.sDefaultLineColor = resources.getColor(R.color.color_f5c400)
            DefaultCenterDecoration.sDefaultMarginRect = Rect(30,0,30,0)
            // 96: mixed date column plus mixed time column
            mTimePicker = TimePicker.Builder(this, 96, TimePicker.OnTimeSelectListener { pickerView, date ->
                pickerView.setSelectedDate(date.time)
                // The chosen time becomes the button label, and commit later reads it as
                // beginTime.
                findViewById<RadioButton>(R.id.rbTimePicker).text = TimeUtils.formatDate(date.time, "yyyy-MM-dd HH:mm")
            })
                .setTimeMinuteOffset(30)//分钟是以30分钟为间隔
                .setSelectedDate(System.currentTimeMillis())
                .setFormatter(object :TimePicker.DefaultFormatter(){
                    override fun format(
                        picker: TimePicker,
                        type: Int,
                        position: Int,
                        value: Long
                    ): CharSequence {
                        // 32: the mixed date column
                        if (type == 32) {
                            // Day difference from now picks a relative label. A value from
                            // tomorrow gives offset 1 and "明天"; an offset of 3 falls back to
                            // mTimePickerDateFormat.
                            val offset: Int =
                                DateUtil.getDayOffset(value, System.currentTimeMillis())
                            val text: CharSequence = when (offset) {
                                -1 -> "昨天"
                                0 -> "今天"
                                1 -> "明天"
                                else -> mTimePickerDateFormat.format(value)
                            }
                            return text
                        }
                        // Columns other than the mixed date column use the default formatting.
                        return super.format(picker, type, position, value)
                    }
                })
                .setInterceptor { view, params ->
                    view.setTextSize(15,15)
                    view.setColor(resources.getColor(R.color.color_f5c400),Color.parseColor("#B7B7B7"))
                }
                .create()
            // The cast assumes the builder's dialog is a DefaultPickerDialog, so its title and
            // confirm button can be styled.
            val dialog = mTimePicker!!.dialog() as DefaultPickerDialog
            val titleView = dialog.titleView
            titleView.hint = "请选择时间"
            titleView.setTextColor(Color.BLACK)
            val btnConfirm = dialog.btnConfirm as TextView
            btnConfirm.setTextColor(resources.getColor(R.color.color_f5c400))

        }

        mTimePicker!!.show()
    }

    override fun viewListener() {
        findViewById<ImageView>(R.id.iv_back).singleClick {
            finish()
        }
        // Going back to immediate resets the time label to the placeholder, so a previously picked
        // time no longer shows.
        findViewById<RadioButton>(R.id.rbImmediately).singleClick {
            showFragment(preOrderNowFragment)
            findViewById<RadioButton>(R.id.rbTimePicker).text = "请选择时间"
        }

        findViewById<RadioButton>(R.id.rbTimePicker).singleClick {
            // Time picking is offered only when booking a new appointment; for an existing one
            // this click does nothing.
            if (appointmentId.isNullOrEmpty()) {
                showTimePicker()
                showFragment(preOrderByTimeFragment)
            }
        }
        personNumberAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.rbText -> {
                    // Selection state is handled by the adapter's changeCheck for the tapped
                    // position.
                    personNumberAdapter.changeCheck(position)
                }
            }
        }
    }

    override fun initView() {
        super.initView()
        // No appointment means editable mode: a party-size grid and the time radio group,
        // defaulting to immediate. Otherwise the plain text views show the stored party size and
        // time.
        if (appointmentId.isNullOrEmpty()) {
            findViewById<TextView>(R.id.tvNumber).visibility = View.GONE
            findViewById<RecyclerView>(R.id.recyclerViewNumber).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.recyclerViewNumber).apply {
                // A span count of 1 with horizontal orientation lays the options out in a single
                // scrolling row.
                layoutManager = GridLayoutManager(this@PreOrderActivity, 1,RecyclerView.HORIZONTAL,false)
                adapter = personNumberAdapter
            }
            findViewById<RadioGroup>(R.id.rgTime).check(R.id.rbImmediately)
            findViewById<TextView>(R.id.tvTime).visibility = View.GONE
            findViewById<RadioGroup>(R.id.rgTime).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.tvNumber).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.recyclerViewNumber).visibility = View.GONE
            findViewById<TextView>(R.id.tvTime).visibility = View.VISIBLE
            findViewById<RadioGroup>(R.id.rgTime).visibility = View.GONE
        }
        // Both modes start on the immediate fragment.
        showFragment(preOrderNowFragment)
    }


    private fun showFragment(fragment: BaseFragment) {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        // A fragment that is already visible is left as is, and the begun transaction is never
        // committed.
        if (fragment.isAdded && !fragment.isHidden) {
            return
        }
        mLastFragment?.let {
            fragmentTransaction.hide(
                it
            )
        }
        // A fragment that was added before is shown again rather than added twice, keeping its
        // state. On first use it is added to fragLayout.
        if (fragment.isAdded && fragment.isHidden) {
            fragmentTransaction.show(fragment)
        } else {
            fragmentTransaction.add(R.id.fragLayout, fragment)
        }
        fragmentTransaction.commit()
        // Recorded so the next switch can hide it.
        mLastFragment = fragment
    }


    override fun initImmersionBar() {
        // Colors the status bar and keeps content below it, with automatic dark-mode icon
        // handling.
        ImmersionBar.with(this)
            .fitsSystemWindows(true)  //使用该属性,必须指定状态栏颜色
            .keyboardEnable(false)
            .statusBarColor(R.color.color_f9f9f9)
            .autoDarkModeEnable(true)
            .init()
    }

    override fun layoutResID(): Int {
        return R.layout.activity_pre_order
    }
}
