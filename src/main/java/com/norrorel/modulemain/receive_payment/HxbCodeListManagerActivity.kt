/*
 * Lists named payment codes and lets the user open, rename, delete or add them. initData sets up
 * the title bar, attaches the adapter and its click listeners, then asks the presenter for the
 * list. The presenter answers through getCodeList, which replaces the rows. Edits and deletes call
 * the presenter and also change the adapter's rows right away. Adds change nothing locally; the
 * list is reloaded when saveCodeSuccess is called.
 */
package com.norrorel.modulemain.receive_payment

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.en.libcommon.popup.BaseCenterInputPopup
import com.en.libcommon.popup.BaseCenterPopup
import com.en.libcommon.singleClick
import com.lxj.xpopup.XPopup
import com.norrorel.modulemain.R
import com.norrorel.modulemain.receive_payment.entity.HxbCodeListManagerEntity
import com.norrorel.modulemain.receive_payment.mvp.contract.HxbCodeListManagerContract
import com.norrorel.modulemain.receive_payment.mvp.presenter.HxbCodeListManagerPresenter
import com.xx.baseuilibrary.mvp.BaseMvpActivity
import com.xx.baseuilibrary.util.setWidthHeight

class HxbCodeListManagerActivity :
    BaseMvpActivity<HxbCodeListManagerContract.Model, HxbCodeListManagerContract.View, HxbCodeListManagerContract.Presenter>(),
    HxbCodeListManagerContract.View {

    /**
     * One adapter, created on first use in initData, holds the rows that every listener below
     * reads by position.
     */
    private val mAdapter: HxbCodeListManagerAdapter by lazy { HxbCodeListManagerAdapter() }

    override fun getActivityLayoutId(): Int {
        return R.layout.activity_hxb_code_list_manager
    }

    override fun createPresenter(): HxbCodeListManagerContract.Presenter {
        return HxbCodeListManagerPresenter()
    }

    override fun initData() {
        findViewById<TextView>(R.id.tv_tab_title).text = "云禾收款码"
        findViewById<LinearLayout>(R.id.ll_title_bar).setBackgroundColor(Color.WHITE)
        BarUtils.setStatusBarColor(this@HxbCodeListManagerActivity, Color.TRANSPARENT)
        BarUtils.setStatusBarLightMode(this@HxbCodeListManagerActivity, true)
        // Gives the spacer view the full screen width and the status bar's height, next to the
        // transparent, light-mode status bar set just above.
        findViewById<View>(R.id.view_status_bar).setWidthHeight(ScreenUtils.getScreenWidth(), BarUtils.getStatusBarHeight())
        findViewById<ImageView>(R.id.iv_back).singleClick {
            finish()
        }

        // The layout manager and adapter are attached before getCodeList is requested on the last
        // line of initData, so the adapter already exists when the result arrives.
        findViewById<RecyclerView>(R.id.rcy).layoutManager = LinearLayoutManager(this@HxbCodeListManagerActivity)
        findViewById<RecyclerView>(R.id.rcy).adapter = mAdapter
        mAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener{
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Opens ReceivePaymentActivity for the tapped row, passing its name as "title" and
                // its breathing_qrcode as "code".
                startActivity(
                    Intent(this@HxbCodeListManagerActivity, ReceivePaymentActivity::class.java)
                    .putExtra("title", mAdapter.data[position].name)
                    .putExtra("code", mAdapter.data[position].breathing_qrcode))
            }

        })
        // Only txt_edit and txt_delete reach this listener, because those are the two ids the
        // adapter registers in convert.
        mAdapter.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                when (view.id) {
                    R.id.txt_edit -> {
                        XPopup.Builder(this@HxbCodeListManagerActivity).asCustom(
                            BaseCenterInputPopup(
                                this@HxbCodeListManagerActivity,
                                "编辑云禾收款码",
                                "收款码名称：", "请输入收款码名称",
                                mAdapter.data[position].name
                            ) { name ->
                                if (mAdapter.data[position].name != name) {
                                    // Renaming to the same name does nothing. A name already held
                                    // by any row is rejected with a toast. For example, with rows
                                    // "A" and "B", renaming "A" to "B" is refused, and renaming it
                                    // to "C" goes through.
                                    val find = mAdapter.data.find { it.name == name }
                                    if (find == null) {
                                        // Sends the row id and new name to the presenter, then
                                        // sets the name locally and redraws at once, without
                                        // waiting for a reply.
                                        presenter.update(mAdapter.data[position].id, name)
                                        mAdapter.data[position].name = name
                                        mAdapter.notifyDataSetChanged()
                                    } else {
                                        showToast("云禾收款码不能重复")
                                    }
                                }
                            }
                        )
                            .show()
                    }
                    R.id.txt_delete -> {
                        XPopup.Builder(this@HxbCodeListManagerActivity).asCustom(
                            BaseCenterPopup(this@HxbCodeListManagerActivity,
                                "温馨提示", "是否删除该收款码？") {
                                // Removes the row locally without waiting for the server. position is
                                // the position captured when the delete button was tapped.
                                presenter.del(mAdapter.data[position].id)
                                mAdapter.data.removeAt(position)
                                mAdapter.notifyDataSetChanged()
                            })
                            .show()
                    }
                }
            }

        })
        // The new name goes only to presenter.add. The list changes when saveCodeSuccess reloads
        // it.
        findViewById<TextView>(R.id.txt_save).singleClick {
            XPopup.Builder(this@HxbCodeListManagerActivity).asCustom(BaseCenterInputPopup(this@HxbCodeListManagerActivity,
                "新增云禾收款码", "收款码名称：", "请输入收款码名称") {
                presenter.add(it)
            })
                .show()
        }

        presenter.getCodeList()
    }

    override fun initEvent() {
    }

    /**
     * Reloads the whole list from the presenter rather than inserting the new row locally.
     */
    override fun saveCodeSuccess() {
        presenter.getCodeList()
    }

    /**
     * Replaces all rows with the given list. An empty list clears the screen.
     */
    override fun getCodeList(data: List<HxbCodeListManagerEntity>) {
        mAdapter.setNewData(data)
    }
}
