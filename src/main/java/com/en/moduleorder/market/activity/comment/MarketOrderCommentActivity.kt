/*
 * Lets the user review the goods of an order: three star ratings that start at 5, an anonymity
 * toggle, free text with a length counter, and a picture grid. Order id, goods id and image URL
 * arrive as intent extras set by `starter`. Tapping commit sends the ids, the ratings as strings,
 * a "1"/"0" anonymity flag and the trimmed text to the presenter. The presenter can pull the
 * pictures through `getImgs`, and `onSuccess` closes the screen. Picking pictures runs add-tile
 * click, then permission check, then the adapter's selector, then `onActivityResult`, which
 * refills the shared list.
 */
package com.en.moduleorder.market.activity.comment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.en.libcommon.util.ICallBack
import com.en.libcommon.util.MyAppUtils
import com.en.moduleorder.R
import com.en.moduleorder.mall.entity.MallOrderCommentEntity
import com.en.moduleorder.market.mvp.contract.MarketOrderCommentContract
import com.en.moduleorder.market.mvp.presenter.MarketOrderCommentPresenter
import com.wanglu.photoviewerlibrary.ninepic.GridSelectedAdapter
import com.wanglu.photoviewerlibrary.ninepic.OnImgClickListener
import com.xx.baseuilibrary.mvp.BaseMvpActivity
import com.xx.baseuilibrary.util.loadImage
import com.xx.baseuilibrary.util.setWidthHeight
import kotlinx.android.synthetic.main.activity_mall_order_comment.*

import java.util.ArrayList

class MarketOrderCommentActivity : BaseMvpActivity<MarketOrderCommentContract.Model, MarketOrderCommentContract.View, MarketOrderCommentPresenter>(),
    MarketOrderCommentContract.View {
    /**
     * These getters read the intent again on each access. `getStringExtra` gives null when an
     * extra is missing.
     */
    private val mOrderId
            get() = intent.getStringExtra("orderId")
    private val mGoodsId
            get() = intent.getStringExtra("goodsId")
    private val mGoodsImgUrl
            get() = intent.getStringExtra("goodsImgUrl")

    override fun createPresenter(): MarketOrderCommentPresenter = MarketOrderCommentPresenter()

    override fun getActivityLayoutId(): Int = R.layout.activity_mall_order_comment

    override fun initView() {
        super.initView()

        tv_tab_title.text = "发表评价"
        ll_title_bar.setBackgroundColor(Color.WHITE)
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        BarUtils.setStatusBarLightMode(this, true)
        setWidthHeight(view_status_bar, ScreenUtils.getScreenWidth(), BarUtils.getStatusBarHeight())
        iv_img.loadImage(mGoodsImgUrl, radius = 4)
        initImgSelector()
    }

    override fun initData() {
        // Every rating starts at five stars, so a user who never touches the bars submits "5.0"
        // for each.
        start_bar_describe.setStarMark(5.0f)
        start_bar_logistics.setStarMark(5.0f)
        start_bar_service.setStarMark(5.0f)
    }

    override fun initEvent() {
        iv_back.setOnClickListener { finish() }
        et_content.addTextChangedListener(etWatcher)
        tv_hide_name.setOnClickListener {
            // The selected state is the anonymity flag; commit reads it back as "1" when selected
            // and "0" when not.
            tv_hide_name.isSelected = !tv_hide_name.isSelected
        }
        btn_commit.setOnClickListener {
            // Float ratings are sent as text, so a mark of 4.0f becomes "4.0".
            presenter.commit(mOrderId,mGoodsId,
                start_bar_describe.getStarMark().toString(),
                start_bar_logistics.getStarMark().toString(),
                start_bar_service.getStarMark().toString(),
                (if (tv_hide_name.isSelected) "1" else "0"),
                et_content.text.toString().trim())
        }
    }

    /**
     * Returns the same list instance that `onActivityResult` clears and refills, so the presenter
     * sees the latest selection.
     */
    override fun getImgs(): ArrayList<String> = imgListSelect

    override fun onSuccess() {
        finish()
    }

    override fun getCommentSuccess(bean: MallOrderCommentEntity) {
    }

    /**
     * Lazy, so the watcher added in `initEvent` and the one removed in `onDestroy` are the same
     * object.
     */
    private val etWatcher by lazy {
        object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The counter counts the untrimmed text, while commit sends the trimmed text. For
                // example, typing "好评 " shows "3/100".
                if (TextUtils.isEmpty(s)) {
                    tv_content_count.text = "0/100"
                } else {

                    tv_content_count.text = "${s.toString().length}/100"
                }
            }
        }
    }
    private lateinit var gridSelectedAdapter: GridSelectedAdapter
    private val imgListSelect = ArrayList<String>()
    private fun initImgSelector() {
        gridSelectedAdapter = GridSelectedAdapter(this, imgListSelect, 3)
        // A three-column grid with vertical scrolling turned off.
        recyclerView.layoutManager = object : GridLayoutManager(mContext, 3) {
            override fun canScrollVertically(): Boolean = false
        }
        recyclerView.hasFixedSize()
        recyclerView.adapter = gridSelectedAdapter
        gridSelectedAdapter.showSelect = true
        recyclerView.itemAnimator = DefaultItemAnimator()
        gridSelectedAdapter.onAddImgClickListener = object : OnImgClickListener {
            override fun onClick(holder: GridSelectedAdapter.ViewHolder?, index: Int) {
                // Tapping the add tile only asks for permissions; the selector opens from the
                // permission callback.
                checkPermission()
            }
        }
    }

    private fun checkPermission() {
        // If camera/storage permission is granted, the adapter's image selector opens. If it is
        // refused, only a toast is shown and the list stays unchanged.
        MyAppUtils.checkCameraStoragePermission(object : ICallBack {
            override fun onSuccess() {
                gridSelectedAdapter.selectImage()
            }

            override fun onFail(code: Int, message: String?) {
                showToast("权限被拒绝，相关功能将无法使用")
            }
        })
    }

    //选择图片后返回
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled results and results without data return early and keep the current selection.
        if (resultCode != Activity.RESULT_OK || data == null) return
        if (requestCode == GridSelectedAdapter.CHOOSE_IMG_REQUEST_CODE) {
            val select = data.getStringArrayListExtra("select_result")
            // The returned selection replaces the list instead of being appended to it; a null
            // "select_result" leaves the list empty.
            imgListSelect.clear()
            select?.let { imgListSelect.addAll(it) }
            gridSelectedAdapter.notifyDataSetChanged()
        }
    }

    override fun onDestroy() {
        // Detaches the watcher so it no longer updates `tv_content_count` once the activity is
        // torn down.
        et_content.removeTextChangedListener(etWatcher)
        super.onDestroy()
    }

    companion object {
        /**
         * Use this to open the screen, so the extras land under the keys that the getters above
         * read.
         */
        fun starter(context: Context, orderId: String, goodsId: String, goodsImgUrl: String) {
            context.startActivity(Intent(context, MarketOrderCommentActivity::class.java)
                    .putExtra("orderId", orderId)
                    .putExtra("goodsId", goodsId)
                    .putExtra("goodsImgUrl", goodsImgUrl)
            )
        }
    }
}
