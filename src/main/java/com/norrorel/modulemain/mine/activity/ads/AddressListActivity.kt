/*
 * Shows a paged list of addresses of one type and keeps it in sync with the server through
 * AddressPresenter. Callers open it with start, which passes an isChoose flag and an adsType
 * (default 1) and waits for a result under REQUEST_CODE. The list reloads from scratch on every
 * onResume and whenever the presenter reports success. A long press offers "set default" or
 * "delete". In choose mode a tap returns the tapped entry and closes the screen, and the add
 * button opens an editor chosen by adsType.
 */
package com.norrorel.modulemain.mine.activity.ads

import com.alibaba.android.arouter.facade.annotation.Route
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.widget.Button

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.dialog.TipDialog
import com.norrorel.modulemain.R
import com.norrorel.modulemain.mine.adapter.AddressAdapter
import com.norrorel.modulemain.mine.entity.AddressEntity
import com.norrorel.modulemain.mine.mvp.contract.AddressContract
import com.norrorel.modulemain.mine.mvp.presenter.AddressPresenter
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadListActivity

import java.io.Serializable

@Route(path = "/main/addressListActivity", extras = 1)
class AddressListActivity :
    BaseMvpLoadListActivity<AddressEntity, AddressContract.Model, AddressContract.View, AddressPresenter>(),
    AddressContract.View {
    /**
     * Gives the presenter the adsType extra, which falls back to 1 when the launcher passed none.
     */
    override fun getAddressType(): Int {
        return getAdsType()
    }

    override fun openLoadMore(): Boolean {
        return true
    }

    override fun getActivityLayoutId(): Int {
        return R.layout.activity_address_list
    }

    companion object {
        const val REQUEST_CODE = 100
        /**
         * Starts the screen for a result under REQUEST_CODE, so the calling activity's
         * onActivityResult receives any address chosen here.
         */
        fun start(activity: Activity, isChoose:Boolean,adsType:Int = 1){
            ARouter.getInstance().build("/main/addressListActivity")
                .withBoolean("isChoose",isChoose)
                .withInt("adsType",adsType)
                .navigation(activity, REQUEST_CODE)
        }
    }


    private fun isChoose(): Boolean {
        return intent.getBooleanExtra("isChoose",false)
    }
    private fun getAdsType(): Int {
        return intent.getIntExtra("adsType",1)
    }

    override fun createAdapter(): BaseQuickAdapter<AddressEntity, BaseViewHolder> {
        return AddressAdapter(getAdsType())
    }

    override fun createPresenter() = AddressPresenter()

    override fun getRecyclerViewLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(mContext)
    }

    override fun loadListData(isRefresh: Boolean) {
        // Passes the base class's current page counter to the presenter as a string, together with
        // the refresh flag.
        presenter.loadData(mPage.toString(),isRefresh)
    }

    override fun initData() {
        super.initData()
    }

    override fun initView() {
        super.initView()

        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.setStatusBarColor(this, Color.WHITE)
        // Pushes the title bar below the status bar, which is now white with dark icons.
        BarUtils.addMarginTopEqualStatusBarHeight(titleBar)
        setTitle("收货地址管理")
    }

    override fun initEvent() {
        super.initEvent()
        mAdapter.setOnItemLongClickListener { adapter, view, i ->
            TipDialog(mContext,"您可以选择","设为默认","删除地址"){
               // Option index 0 makes the long-pressed address the default, and any other index
               // deletes it, both by its address_id.
               if(it == 0){
                   presenter.setDefault((mAdapter.data[i] as AddressEntity).address_id.toString())
               }else{
                   presenter.del((mAdapter.data[i] as AddressEntity).address_id.toString())
               }
            }.show()
            true
        }

        // The tap listener is only registered in choose mode, so in plain management mode tapping
        // a row does nothing.
        if (isChoose()) {
            mAdapter.setOnItemClickListener { adapter, view, i ->
                val intent = Intent()
                // The cast needs AddressEntity to implement Serializable. The caller reads the
                // chosen entry back from the "data" extra.
                intent.putExtra("data",mAdapter.data[i] as Serializable)
                setResult(RESULT_OK,intent)
                finish()
            }
        }
        // Open the edit screen matching the address type
        findViewById<Button>(R.id.btn_add).setOnClickListener {
            // Only types 1, 2 and 7 have an editor. With any other adsType the add button does
            // nothing.
            when(getAdsType())
            {
                1->{
                    TakeoutAddressEditActivity.start(mContext,null)
                }
                2->{
                    MallAddressEditActivity.start(mContext,null)
                }
                7->{
                    JDAddressEditActivity.start(mContext,null)
                }
            }
        }
    }
    /**
     * Does nothing here. Returning from an editor already triggers a full reload in onResume.
     */
    override fun onAddSuccess(entity: AddressEntity?) {

    }
    /**
     * Reloads with refresh true after the presenter reports success, so the list shows the
     * server's current state.
     */
    override fun onSuccess() {
        loadData(true)
    }

    /**
     * Also runs on first display, so the list loads when the screen opens and again after
     * returning from an editor.
     */
    override fun onResume() {
        super.onResume()
        loadData(true)
    }


}
