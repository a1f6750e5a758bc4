/*
 * Runs a recharge screen that loads the account balance and the recharge options from the server,
 * shows them in two stacked two-column grids, lets the user pick a preset or type a custom amount,
 * and then opens a payment popup. initEvent sets up the views, registers with EventBus and calls
 * getData. getData's success callback fills both grids and attaches the item and pay click
 * handlers. A custom amount reaches the screen only through an EventBus event stored in baseMoney.
 * A successful payment calls getData again, and onDestroy unregisters from EventBus.
 */
package com.norrorel.modulemain.mine.activity.meal

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.en.httputil.helper.RxHelper
import com.en.httputil.helper.RxHttpObserver
import com.en.httputil.manager.HttpManager
import com.en.libcommon.action.StatusAction
import com.en.libcommon.provider.AgreementUtils
import com.en.libcommon.singleClick
import com.en.libcommon.web.WebViewActivity
import com.en.libcommon.widget.HintLayout
import com.veltarix.lib_comm_pay.pop_pay.PayStorePopup
import com.norrorel.modulemain.ApiServicer
import com.norrorel.modulemain.R
import com.norrorel.modulemain.mine.adapter.MealTopAdapter
import com.norrorel.modulemain.mine.adapter.MealTopBGAdapter
import com.norrorel.modulemain.mine.entity.EventBusHxbTopModel
import com.norrorel.modulemain.mine.entity.MealVipEntity
import com.xx.baseuilibrary.mvp.BaseMvpViewActivity
import com.xx.baseuilibrary.util.setWidthHeight

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MealTopCentreActivity : BaseMvpViewActivity(), StatusAction {

    /**
     * Draws the recharge option cells, while adapterBG draws each cell's selection background from
     * a 0 or 1 flag at the same position.
     */
    private val adapter: MealTopAdapter by lazy { MealTopAdapter() }
    private val adapterBG: MealTopBGAdapter by lazy { MealTopBGAdapter() }
    private var money = "0" // 充值金额
    /**
     * Holds an all-zero template, one entry per cell, used to reset the selection flags before one
     * cell is marked.
     */
    private val dataInit = arrayListOf<Int>()
    /**
     * Stays -1 until a cell is tapped, and the pay handler refuses to continue while it is -1.
     */
    private var index = -1
    /**
     * Holds the typed custom amount; it is set only by onEventHxbTop and emptied whenever the
     * custom cell is tapped.
     */
    private var baseMoney = ""

    override fun getActivityLayoutId() = R.layout.activity_meal_top_centre_activity

    override fun initData() {}

    @SuppressLint("SetTextI18n")
    override fun initEvent() {
        val titleView = findViewById<TextView>(R.id.tv_tab_title)
        titleView.text = "充值中心"

        findViewById<LinearLayout>(R.id.ll_title_bar).setBackgroundColor(Color.WHITE)
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        BarUtils.setStatusBarLightMode(this, true)
        setWidthHeight(
            findViewById(R.id.view_status_bar),
            ScreenUtils.getScreenWidth(),
            BarUtils.getStatusBarHeight()
        )
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }

        // Registers so that onEventHxbTop can receive custom amounts; the matching unregister is
        // in onDestroy.
        EventBus.getDefault().register(this)

        // Both grids use two spans, so position i in the background grid lines up under position i
        // in the item grid.
        findViewById<RecyclerView>(R.id.vip_top_rcy).layoutManager =
            GridLayoutManager(this, 2)
        findViewById<RecyclerView>(R.id.vip_top_rcy_bg).layoutManager =
            GridLayoutManager(this, 2)
        findViewById<RecyclerView>(R.id.vip_top_rcy).adapter = adapter
        findViewById<RecyclerView>(R.id.vip_top_rcy_bg).adapter = adapterBG

        showLoading()
        getData()

        findViewById<LinearLayout>(R.id.txt_agreement).singleClick {
            // Looks up the agreement by these keys and opens the result in a web page titled as
            // the recharge agreement.
            AgreementUtils.getInstance().getAgreement("1", "sh_coin_agreement") {
                WebViewActivity.start(this, "充值协议", it)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun getData() {
        HttpManager.getInstance()
            .createApi(ApiServicer::class.java)
            .mealVipTopList()
            .compose(RxHelper.io_main())
            .subscribe(object : RxHttpObserver<MealVipEntity>() {
                override fun onCompleted(msg: String?, entity: MealVipEntity?) {
                    findViewById<TextView>(R.id.txt_price).text =
                        "账户余额：${entity!!.balance}"
                    findViewById<TextView>(R.id.txt_no).text =
                        "NO.${entity.id_num}"
                    // With an empty option list the pay button stays hidden and no click handlers
                    // are attached.
                    if (entity.recharge_setting_list.size > 0) {
                        findViewById<TextView>(R.id.txt_pay).visibility = View.VISIBLE
                        dataInit.clear()
                        val dataBG = arrayListOf<Int>()
                        val list = entity.recharge_setting_list
                        // Appends a blank bean as the last cell, which acts as the custom-amount
                        // cell; three presets become four cells, and the custom cell sits at index
                        // 3.
                        list.add(MealVipEntity.RechargeSettingListBean())
                        list.forEach {
                            dataBG.add(0)
                        }
                        dataInit.addAll(dataBG)
                        adapter.setNewData(list)
                        adapterBG.setNewData(dataBG)
                        // Each tap saves the position in index and then marks that cell; the last
                        // position is handled as custom entry.
                        adapter.setOnItemClickListener { adapter, view, i ->
                            index = i
                            if (i != dataBG.size - 1) {
                                // If the custom cell was selected before, rebinding the list
                                // replaces the direct view changes made to that cell below.
                                if (dataBG[dataBG.size - 1] == 1) {
                                    adapter.setNewData(list)
                                }
                                dataBG.clear()
                                dataBG.addAll(dataInit)
                                // Resets the flags from dataInit and marks only the tapped cell;
                                // tapping index 1 of four cells gives [0,1,0,0].
                                dataBG[i] = 1
                                adapterBG.setNewData(dataBG)
                            } else {
                                dataBG.clear()
                                dataBG.addAll(dataInit)
                                dataBG[i] = 1
                                adapterBG.setNewData(dataBG)

                                // Clears any earlier custom amount, so paying requires a new
                                // EventBus event after this tap.
                                baseMoney = ""
                                view.findViewById<EditText>(R.id.top_more).setText("")
                                view.findViewById<EditText>(R.id.top_more).visibility = View.VISIBLE
                                view.findViewById<TextView>(R.id.txt_tip).visibility = View.GONE
                                view.findViewById<TextView>(R.id.txt_more).visibility = View.GONE
                                view.findViewById<TextView>(R.id.txt_money).visibility = View.GONE

                                // Makes the edit field focusable, focuses it and asks the input
                                // method service to show the keyboard for it.
                                view.findViewById<EditText>(R.id.top_more).isFocusable = true
                                view.findViewById<EditText>(R.id.top_more).isFocusableInTouchMode = true
                                view.findViewById<EditText>(R.id.top_more).requestFocus()
                                (view.findViewById<EditText>(R.id.top_more).context
                                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                                    .showSoftInput(view.findViewById<EditText>(R.id.top_more),
                                        view.findViewById<EditText>(R.id.top_more).text.length)
                            }
                        }

                        // This handler is attached again after every successful load and reads the
                        // latest index, list and dataBG.
                        findViewById<TextView>(R.id.txt_pay).singleClick {
                            // pay
                            if (index == -1) {
                                ToastUtils.showShort("请选择充值金额")
                                return@singleClick
                            }

                            val map = hashMapOf<String, String>()
                            // The custom cell pays baseMoney and stops with a toast while it is
                            // empty; a preset cell sends its id and its recharge_coin as the
                            // amount.
                            if (index == dataBG.size - 1) {
                                money = baseMoney
                                if (money.isEmpty()) {
                                    ToastUtils.showShort("请输入充值金额")
                                    return@singleClick
                                }
                            } else {
                                map["shop_recharge_id"] = list[index].id.toString()
                                money = list[index].recharge_coin
                            }
                            // The amount, the fixed type and the fixed shop_id are the parameters
                            // handed to PayStorePopup.
                            map["money"] = money
                            map["type"] = "12"
                            map["shop_id"] = "1"
                            // The success callback reloads the data so that the balance and the
                            // options are refreshed.
                            PayStorePopup(mContext, map) {
                                showToast("充值成功")
                                showLoading()
                                getData()
                            }.showPayPopup()
                        }
                    }
                }

                override fun onError(error: String?, code: String?) {
                    // Shows the error in the hint layout, with getData as the retry action.
                    showError(error!!) { getData() }
                }

                // Ties the loading and complete states to the request lifecycle reported by
                // RxHttpObserver.
                override fun onLoadingStart() {
                    showLoading()
                }

                override fun onLoadingFinish() {
                    showComplete()
                }

            })
    }

    /**
     * Stores the amount exactly as received; it is read only when pay is tapped on the custom
     * cell.
     */
    @Subscribe
    fun onEventHxbTop(eventBusHxbTopModel: EventBusHxbTopModel) {
        baseMoney = eventBusHxbTopModel.money
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Supplies the HintLayout that StatusAction's loading, error and complete states use.
     */
    override fun getHintLayout(): HintLayout {
        return findViewById(R.id.hint_layout)
    }

    companion object {
        /**
         * Starts the screen with no extras, because all of its data comes from getData.
         */
        fun starter(context: Context) {
            Intent(context, MealTopCentreActivity::class.java).apply {
                context.startActivity(this)
            }
        }
    }
}
