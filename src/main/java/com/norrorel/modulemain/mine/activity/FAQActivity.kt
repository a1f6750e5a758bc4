/*
 * Runs a feedback form: the user picks one problem category from a tag list, types a description
 * with a live character counter, enters a name and a contact, and attaches images, then taps
 * commit to call presenter.commit(). As the contract view, the activity supplies the form values
 * through its getters, which trim text fields and map the selected tag index to its label. Picked
 * images come back through onActivityResult into imgListSelect, the same list the image grid
 * adapter displays and getImageUrls returns. commitSuccess closes the screen.
 */
package com.norrorel.modulemain.mine.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager

import com.blankj.utilcode.util.BarUtils
import com.en.libcommon.util.ICallBack
import com.en.libcommon.util.MyAppUtils
import com.google.android.flexbox.FlexboxLayoutManager
import com.wanglu.photoviewerlibrary.ninepic.GridSelectedAdapter
import com.wanglu.photoviewerlibrary.ninepic.OnImgClickListener
import com.norrorel.modulemain.R
import com.norrorel.modulemain.mine.adapter.FaqAdapter
import com.norrorel.modulemain.mine.mvp.contract.FAQContract
import com.norrorel.modulemain.mine.mvp.presenter.FAQPresenter
import com.xx.baseuilibrary.mvp.BaseMvpActivity
import com.xx.baseuilibrary.util.setSpannableString
import kotlinx.android.synthetic.main.activity_faq.*

class FAQActivity : BaseMvpActivity<FAQContract.Model, FAQContract.View, FAQPresenter>(), FAQContract.View {

    private lateinit var gridSelectedAdapter: GridSelectedAdapter

    // Category labels; the adapter's currentSelectIndex points into this list.
    private val mProblemList = arrayListOf<String>(
        "商城问题", "团购问题", "商家问题", "账号问题", "支付问题", "其他问题"
    )

    private val mProblemAdapter by lazy {
        FaqAdapter(mProblemList)
    }

    // Lazy so one instance is both added in initEvent and removed in onDestroy; a fresh instance
    // in either place would not match.
    private val etTextWatcher by lazy {
        object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            /**
             * Counts the raw, untrimmed text, so "ab " shows "3/200" while getProblemContent
             * returns "ab".
             */
            override fun afterTextChanged(s: Editable?) {
                if (TextUtils.isEmpty(s.toString())) {
                    tv_problem_count.text = "0/200"
                } else {
                    tv_problem_count.text = "${s.toString().length}/200"
                }
            }
        }
    }

    // Shared by reference with gridSelectedAdapter and returned by getImageUrls, so it is changed
    // in place rather than reassigned.
    private val imgListSelect = ArrayList<String>()

    override fun getProblemType(): String {
        // An index of -1 means no tag is chosen and yields an empty string; index 2 yields the
        // third label.
        return if (mProblemAdapter.currentSelectIndex == -1) {
            ""
        } else {
            mProblemAdapter.data[mProblemAdapter.currentSelectIndex]
        }
    }

    override fun getProblemContent(): String {
        return et_problem.text.toString().trim()
    }

    override fun getContacts(): String {
        return et_name.text.toString().trim()
    }

    override fun getContactsWay(): String {
        return et_contact.text.toString().trim()
    }

    override fun getImageUrls(): ArrayList<String> {
        return imgListSelect
    }

    override fun createPresenter(): FAQPresenter {
        return FAQPresenter()
    }

    override fun getActivityLayoutId(): Int {
        return R.layout.activity_faq
    }

    override fun initView() {
        super.initView()
        tv_tab_title.text = "问题反馈"
        BarUtils.setStatusBarLightMode(this, true)
        ll_title_bar.setBackgroundColor(Color.WHITE)
        BarUtils.setStatusBarColor(this, Color.WHITE)
        // Pushes the title bar below the status bar so the white bar sits under the light status
        // icons.
        BarUtils.addMarginTopEqualStatusBarHeight(ll_title_bar)
        tv_tip1.setSpannableString("*", Color.parseColor("#F63E3E"))
        tv_tip2.setSpannableString("*", Color.parseColor("#F63E3E"))
        tv_tip3.setSpannableString("*", Color.parseColor("#F63E3E"))

        // Vertical scrolling is turned off so the wrapping tag list lays out at full height inside
        // the page.
        rv_problems.layoutManager = object: FlexboxLayoutManager(mContext){
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        mProblemAdapter.bindToRecyclerView(rv_problems)
        initImgSelector()
    }

    override fun initData() {

    }

    override fun initEvent() {
        iv_back.setOnClickListener {
            finish()
        }
        et_problem.addTextChangedListener(etTextWatcher)
        tv_commit.setOnClickListener {
            presenter.commit()
        }
    }

    private fun initImgSelector() {
        // Receives imgListSelect itself, so later changes to that list show after
        // notifyDataSetChanged.
        gridSelectedAdapter = GridSelectedAdapter(this, imgListSelect, 3)
        rv_imgs.layoutManager = object: GridLayoutManager(mContext, 3) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        rv_imgs.hasFixedSize()
        rv_imgs.adapter = gridSelectedAdapter
        gridSelectedAdapter.setShowSelect(true)
        rv_imgs.itemAnimator = DefaultItemAnimator()
        // Tapping the add cell first checks permissions; the picker opens only from the success
        // callback.
        gridSelectedAdapter.setOnAddImgClickListener(object : OnImgClickListener {
            override fun onClick(holder: GridSelectedAdapter.ViewHolder, position: Int) {
                checkPermission()
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles only a successful picker result with data; other requests fall through to the
        // superclass call.
        if (resultCode == Activity.RESULT_OK
            && data != null
            && requestCode == GridSelectedAdapter.CHOOSE_IMG_REQUEST_CODE) {
            val list = data.getStringArrayListExtra("select_result")
            // Clearing before addAll replaces the old selection instead of appending, and a null
            // extra leaves no images.
            imgListSelect.clear()
            if (list != null) {
                imgListSelect.addAll(list)
            }
            gridSelectedAdapter.notifyDataSetChanged()
        }
    }

    /**
     * 检测权限
     */
    private fun checkPermission() {
        // On grant, opens the adapter's image selector; on denial, only a toast is shown and
        // nothing is selected.
        MyAppUtils.checkCameraStoragePermission(object: ICallBack{
            override fun onSuccess() {
                gridSelectedAdapter.selectImage()
            }

            override fun onFail(code: Int, message: String) {
                showToast("权限被拒绝，相关功能将无法使用")
            }
        })
    }

    // Called after a successful submit; closes the form.
    override fun commitSuccess() {
        finish()
    }

    override fun onDestroy() {
        // Detaches the watcher before the view is torn down so it stops updating the counter.
        et_problem.removeTextChangedListener(etTextWatcher)
        super.onDestroy()
    }

}
