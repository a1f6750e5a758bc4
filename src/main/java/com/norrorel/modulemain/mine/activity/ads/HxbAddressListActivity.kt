/*
 * Shows the user's delivery addresses in a list and lets them add, edit, delete or pick one. The
 * list is fetched through the presenter on every resume, so it refreshes after the edit screen
 * closes. The integer "type" from the launching intent goes to both the presenter's load and the
 * edit screen. Results come back through the contract's view callbacks, which fill the adapter or
 * reload after a deletion.
 */
package com.norrorel.modulemain.mine.activity.ads

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.en.libcommon.popup.BaseCenterPopup
import com.en.libcommon.singleClick
import com.lxj.xpopup.XPopup
import com.norrorel.modulemain.R
import com.norrorel.modulemain.mine.adapter.HxbAddressAdapter
import com.norrorel.modulemain.mine.entity.AddressEntity
import com.norrorel.modulemain.mine.mvp.contract.HxbAddressListContract
import com.norrorel.modulemain.mine.mvp.presenter.HxbAddressListPresenter
import com.xx.baseuilibrary.mvp.BaseMvpActivity
import com.xx.baseuilibrary.util.setWidthHeight
import java.io.Serializable

class HxbAddressListActivity : BaseMvpActivity<HxbAddressListContract.Model, HxbAddressListContract.View,
        HxbAddressListContract.Presenter>(), HxbAddressListContract.View {

    /**
     * Created lazily on first access in initData and shared by every click callback and data
     * callback below.
     */
    val mAdapter: HxbAddressAdapter by lazy {
        HxbAddressAdapter()
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        findViewById<TextView>(R.id.tv_tab_title).text = "收货地址管理"
        findViewById<LinearLayout>(R.id.ll_title_bar).setBackgroundColor(Color.WHITE)
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        BarUtils.setStatusBarLightMode(this, true)
        findViewById<View>(R.id.view_status_bar).setWidthHeight(ScreenUtils.getScreenWidth(), BarUtils.getStatusBarHeight())
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }

        findViewById<RecyclerView>(R.id.rcy).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rcy).adapter = mAdapter
        findViewById<AppCompatButton>(R.id.txt_insert).singleClick {
            // No address is passed, so the edit screen opens for a new entry; the list picks it up
            // when onResume reloads.
            startActivity(Intent(this, HxbAddressEditActivity::class.java).putExtra("type", type))
        }
        // Picking an address returns it to the caller with result code 2
        mAdapter.setOnItemClickListener { _, _, position ->
            setResult(2, Intent().putExtra("data", mAdapter.data[position] as Serializable))
            finish()
        }
        mAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.img_edit) {
                // Edited data appears after returning, because onResume fetches the list again.
                HxbAddressEditActivity.start(this, mAdapter.data[position], type)
            } else if (view.id == R.id.img_delete) {
                XPopup.Builder(this).asCustom(
                    BaseCenterPopup(this, "温馨提示", "确定删除吗？") {
                        // The position is captured at tap time and read again only when the user
                        // confirms; the id is sent as a string.
                        presenter.getDel((mAdapter.data[position] as AddressEntity).id.toString())
                    }
                ).show()
            }
        }
        // Shown by the adapter whenever setNewData receives an empty list.
        mAdapter.setEmptyView(View.inflate(this, R.layout.view_empty_normal, null))
    }

    override fun onResume() {
        // Loading here rather than in initData keeps the list current after any return to this
        // screen.
        presenter.getAddressData(type)
        super.onResume()
    }

    /**
     * Reads the intent on every access; a missing extra gives 8.
     */
    val type: Int
        get() = intent.getIntExtra("type", 8)

    override fun initEvent() {

    }

    override fun getActivityLayoutId(): Int {
        return R.layout.activity_hxb_address_list
    }

    override fun createPresenter(): HxbAddressListContract.Presenter {
        return HxbAddressListPresenter()
    }

    override fun getAddressData(list: List<AddressEntity>) {
        // The loading overlay stays visible until the first list arrives.
        findViewById<LinearLayout>(R.id.view_loading).visibility = View.GONE
        mAdapter.setNewData(list)
    }

    override fun getDelAddressSuccess() {
        showToast("删除成功")
        // Reloading after deletion drops the removed entry from the list.
        presenter.getAddressData(type)
    }

}
