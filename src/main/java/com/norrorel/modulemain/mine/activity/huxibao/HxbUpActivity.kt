/*
 * Shows an agent upgrade screen: the user's profile comes from the serializable "data" intent
 * extra, and the presenter supplies the upgrade conditions and the package list. Two fields hold
 * the selection, packageId and goodsName. Package taps from the list or from EventBus order events
 * set packageId, while EventBus top events set goodsName. Changing the package clears goodsName.
 * Submitting sends both to the presenter, whose upgrade result opens a payment popup. The activity
 * registers with EventBus in initData and unregisters in onDestroy, so events only reach it in
 * between.
 */
package com.norrorel.modulemain.mine.activity.huxibao

import android.graphics.Color

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.en.libcommon.glideLoad
import com.en.libcommon.action.StatusAction
import com.en.libcommon.widget.HintLayout
import com.veltarix.lib_comm_pay.pop_pay.PayStorePopup
import com.norrorel.modulemain.R
import com.norrorel.modulemain.mine.adapter.HxbUpAdapter
import com.norrorel.modulemain.mine.entity.EventBusHxbOrderModel
import com.norrorel.modulemain.mine.entity.EventBusHxbTopModel
import com.norrorel.modulemain.mine.entity.HuxibaoEntity
import com.norrorel.modulemain.mine.entity.HxbUpEntity
import com.norrorel.modulemain.mine.entity.HxbUpResultEntity
import com.norrorel.modulemain.mine.mvp.contract.HxbUpContract
import com.norrorel.modulemain.mine.mvp.presenter.HxbUpPresenter
import com.xx.baseuilibrary.mvp.BaseMvpActivity
import com.xx.baseuilibrary.util.setWidthHeight

import kotlinx.android.synthetic.main.activity_hxb_up.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class HxbUpActivity : BaseMvpActivity<HxbUpContract.Model, HxbUpContract.View, HxbUpContract.Presenter>(), HxbUpContract.View, StatusAction {
    override fun getActivityLayoutId(): Int = R.layout.activity_hxb_up

    private val mAdapter by lazy { HxbUpAdapter() }

    // Read from the intent on every access
    private val hxbData: HuxibaoEntity
        get() = intent.getSerializableExtra("data") as HuxibaoEntity

    /**
     * Id of the checked package, where 0 means none is chosen; goodsName left empty likewise means
     * no goods are chosen.
     */
    private var packageId = 0
    private var goodsName = ""

    override fun initData() {
        // Registration must happen before any selection event is posted, or that event is never
        // received here.
        EventBus.getDefault().register(this)

        tv_tab_title.text = "代理商升级"
        ll_title_bar.setBackgroundColor(Color.WHITE)
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        BarUtils.setStatusBarLightMode(this, true)
        view_status_bar.setWidthHeight(ScreenUtils.getScreenWidth(), BarUtils.getStatusBarHeight())
        iv_back.setOnClickListener { finish() }

        rcy.layoutManager = LinearLayoutManager(this)
        rcy.adapter = mAdapter

        img_photo.glideLoad(hxbData.avatar,R.mipmap.ic_default_avatar,R.mipmap.ic_default_avatar)
        img_user_lv.glideLoad(hxbData.level_icon)
        txt_lv.text = hxbData.title
        txt_nickname.text = hxbData.reg_name
        txt_invite_code.text = "邀请码：" + hxbData.invite_code
        txt_card_number.text = "NO." + hxbData.id_number

        // The result comes back through getData below, which fills the list. A failure goes to
        // error, whose retry calls this same request again.
        presenter.getData()

        // A package must be chosen first (packageId of 0 means none), then goods. Only when both are
        // set is the upgrade request sent.
        txt_up.setOnClickListener {
            when {
                packageId == 0 -> {
                    showToast("请选择升级代理套餐")
                }
                goodsName.isEmpty() -> {
                    showToast("请选择您所需要的货品")
                }
                else -> {
                    presenter.up(packageId, goodsName)
                }
            }
        }
    }

    @Subscribe
    fun updateGoodsName(event: EventBusHxbTopModel) {
        // The goods name is taken from the event's money field.
        goodsName = event.money
    }

    @Subscribe
    fun updateItem(event: EventBusHxbOrderModel) {
        // event.type is used as a position in the adapter data, so it must be within its bounds.
        // Tapping the package that is already selected changes nothing.
        if (mAdapter.data[event.type].isCheck != 1) {
            packageId = mAdapter.data[event.type].id

            mAdapter.data.map {
                it.isCheck = 0
            }.toMutableList()
            for (index in mAdapter.data.indices) {
                if (mAdapter.data[index].isCheck != 0)
                    mAdapter.data[index].isCheck = 0
            }
            // Every other item was cleared just before, so exactly one package stays checked:
            // after choosing position 2, only item 2 has isCheck 1.
            mAdapter.data[event.type].isCheck = 1

            mAdapter.notifyDataSetChanged()

            // Clearing the goods forces a fresh goods pick after any package change, so the submit
            // check fails until a new top event arrives.
            goodsName = ""
        }
    }

    override fun initEvent() {

    }

    override fun createPresenter(): HxbUpContract.Presenter = HxbUpPresenter()

    override fun getData(data: HxbUpEntity) {
        // The counts are shown exactly as the server strings arrive, with no formatting.
        txt_up1_count_y.text = data.conditions_info.num
        txt_up2_count_y.text = data.conditions_info.amount
        txt_up1_count_n.text = data.conditions_info.over_num
        txt_up2_count_n.text = data.conditions_info.over_amount

        // need_num is spliced into the task text, so a need_num of 5 reads "…（邀请人数5人）".
        txt_up1_remake.text = "任务1：邀请好友成为代理商（邀请人数${data.conditions_info.need_num}人）"
        txt_up2_remake.text = "任务2：团队业绩（累计业绩达到${data.conditions_info.need_amount}元）"

        mAdapter.setNewData(data.data)
        // Taps apply the same single-selection logic as updateItem, using the tapped position in
        // place of event.type.
        mAdapter.setOnItemClickListener { _, _, position ->
            if (mAdapter.data[position].isCheck != 1) {
                packageId = mAdapter.data[position].id

                mAdapter.data.map {
                    it.isCheck = 0
                }.toMutableList()
                for (index in mAdapter.data.indices) {
                    if (mAdapter.data[index].isCheck != 0)
                        mAdapter.data[index].isCheck = 0
                }
                mAdapter.data[position].isCheck = 1

                mAdapter.notifyDataSetChanged()

                goodsName = ""
            }
        }
    }

    override fun upData(data: HxbUpResultEntity) {
        // The payment parameters use a fixed type and shop_id, take the fee from the upgrade
        // result as money, and send the result id as a string under old_order_id.
        val map = HashMap<String, String>()
        map["type"] = "51"
        map["shop_id"] = "1"
        map["money"] = data.fee
        map["old_order_id"] = data.id.toString()
        // The lambda handed to the popup shows the success toast and closes this screen.
        PayStorePopup(this,map){
            showToast("成功升级")
            finish()
        }.showPayPopup()
    }

    override fun loading() {
        showLoading()
    }

    override fun error(error: String) {
        showError(error) {
            presenter.getData()
        }
    }

    override fun complete() {
        showComplete()
    }

    override fun getHintLayout(): HintLayout = hint_layout

    override fun onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching the list and fields of a
        // destroyed activity.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
