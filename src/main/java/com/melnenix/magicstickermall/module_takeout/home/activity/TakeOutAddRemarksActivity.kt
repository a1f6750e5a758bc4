/*
 * Lets the user edit an order remark and returns it to the calling screen. start() opens the
 * screen for a result with the current remark, which prefills the text box. Tapping one of the
 * preset tags from TakeOutAddRemarksEntity.createList() appends that tag's text to the box, and a
 * counter tracks the length against 50. "完成" sends back the trimmed text under REMARK with
 * RESULT_OK, but only when it is not blank. The presenter's loadData and setData do nothing, and
 * initData shows the content straight away.
 */
package com.melnenix.magicstickermall.module_takeout.home.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.LinearLayout

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.google.android.flexbox.FlexboxLayoutManager
import com.melnenix.magicstickermall.module_takeout.R
import com.melnenix.magicstickermall.module_takeout.home.adapter.TakeOutAddRemarksAdapter
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeOutAddRemarksEntity
import com.melnenix.magicstickermall.module_takeout.home.mvp.contract.TakeOutAddRemarksContract
import com.melnenix.magicstickermall.module_takeout.home.mvp.presenter.TakeOutAddRemarksPresenter
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadActivity
import com.xx.baseuilibrary.util.setWidthHeight
import kotlinx.android.synthetic.main.activity_take_out_add_remarks.*

class TakeOutAddRemarksActivity : BaseMvpLoadActivity<LinearLayout, List<TakeOutAddRemarksEntity>, TakeOutAddRemarksContract.Model, TakeOutAddRemarksContract.View, TakeOutAddRemarksPresenter>(), TakeOutAddRemarksContract.View {

    private lateinit var mTakeOutAddRemarksAdapter: TakeOutAddRemarksAdapter

    /**
     * 初始化Presenter
     */
    override fun createPresenter(): TakeOutAddRemarksPresenter {
        return TakeOutAddRemarksPresenter()
    }

    override fun getActivityLayoutId(): Int {
        return R.layout.activity_take_out_add_remarks
    }

    // This is a getter, so it reads the intent again on each access. It may be null when no
    // "remark" extra was passed.
    private val mRemark get() = intent.getStringExtra("remark")

    override fun initView() {
        super.initView()

        BarUtils.setStatusBarLightMode(window, false)
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)

        view_status_bar.setBackgroundResource(R.drawable.shape_theme_bg)
        // The status bar is made transparent with light mode off, so this spacer is sized to the
        // status bar height to let the themed background show beneath it.
        view_status_bar.setWidthHeight(ScreenUtils.getScreenWidth(), BarUtils.getStatusBarHeight())

        rl_del_bar.setBackgroundResource(R.drawable.shape_theme_bg)
        iv_back.setImageResource(R.drawable.icon__eturnone)
        iv_back.setOnClickListener { this.finish() }
        tv_tab_title.text = "添加备注"
        tv_tab_title.setTextColor(Color.WHITE)

        tv_right.text = "完成"
        tv_right.setTextColor(Color.WHITE)
        tv_right.visibility = View.VISIBLE


        ed_remark.setText(mRemark)

        // Flexbox wraps the tag chips into as many rows as they need instead of using one fixed
        // column.
        recyclerView.layoutManager = FlexboxLayoutManager(mContext)


        mTakeOutAddRemarksAdapter = TakeOutAddRemarksAdapter(R.layout.item_take_out_add_marks, TakeOutAddRemarksEntity.createList())
        recyclerView.adapter = mTakeOutAddRemarksAdapter



    }

    override fun initData() {
        super.initData()

        showContent()
    }

    override fun initEvent() {

        tv_right.setOnClickListener {
            val remark = ed_remark.text.toString()
            // When the remark is blank after trimming, the tap does nothing and the screen stays
            // open. The value returned is the trimmed text.
            if (!TextUtils.isEmpty(remark.trim())) {
                val intent = Intent()
                intent.putExtra(REMARK, ed_remark.text.toString().trim())
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }

        mTakeOutAddRemarksAdapter.setOnItemClickListener { _, _, position ->
            val datas = mTakeOutAddRemarksAdapter.data
            // Each tap marks the tag as checked and appends its remark_tag to the current text
            // with no separator. Tapping the same tag twice appends it twice.
            val entity = datas[position].apply {
                isCheck = true
            }
            if (entity.isCheck) {
                ed_remark.setText(ed_remark.text.toString() + datas[position].remark_tag)
            }
            // Setting the same list again refreshes the adapter so the checked state is redrawn.
            mTakeOutAddRemarksAdapter.setNewData(datas)
        }

        ed_remark.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // The counter shows the current length over 50, for example "少辣" gives "2/50". Cleared
            // or null text shows "0/50".
            override fun afterTextChanged(s: Editable?) {
                if (TextUtils.isEmpty(s)) {
                    tv_num.text = "0/50"
                } else {
                    tv_num.text = s.toString().length.toString() + "/50"
                }
            }
        })

    }

    override fun loadData(refresh: Boolean) {

    }

    override fun setData(data: List<TakeOutAddRemarksEntity>?) {

    }

    companion object {
        /**
         * start() uses this code, so the caller's onActivityResult should match it and then read
         * the REMARK extra.
         */
        val REQUEST_CODE = 10001
        var REMARK = "remark"
        /**
         * The context is cast to Activity, so passing an application or service context throws a
         * ClassCastException.
         */
        fun start(context: Context, remark: String) {
            (context as Activity).startActivityForResult(Intent(context, TakeOutAddRemarksActivity::class.java).putExtra("remark", remark), REQUEST_CODE)
        }
    }
}
