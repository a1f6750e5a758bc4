/*
 * Customer service screen: it loads a list of common problems for a problem type taken from the
 * launching intent and offers an online-service web page and a phone call. initData calls
 * loadData, which hands the request to the presenter, and setData renders the returned list into
 * rv1 and then calls showContent. Only when the type is 15 does setData also fill rv2 with three
 * fixed categories, each opening CommonProblemsActivity. The phone button first asks for the call
 * permission, then fetches the platform contact, then asks for confirmation before dialing.
 */
package com.norrorel.modulemain.mine.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.PhoneUtils
import com.en.libcommon.dialog.TipDialog
import com.en.libcommon.util.ICallBack
import com.en.libcommon.util.MyAppUtils
import com.en.libcommon.web.RefreshWebViewActivity
import com.norrorel.modulemain.R
import com.norrorel.modulemain.mine.activity.wallet.CommonProblemsActivity
import com.norrorel.modulemain.mine.adapter.CommonProblemsAdapter
import com.norrorel.modulemain.mine.entity.CommonProblemsEntity
import com.norrorel.modulemain.mine.mvp.contract.CommonProblemsContract
import com.norrorel.modulemain.mine.mvp.presenter.CommonProblemsPresenter
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadActivity

@Route(path = "/main/callCenterActivity")
class CallCenterActivity :
    BaseMvpLoadActivity<NestedScrollView, List<CommonProblemsEntity>?, CommonProblemsContract.Model, CommonProblemsContract.View, CommonProblemsPresenter>(),
    CommonProblemsContract.View {

    /**
     * Created on first use in setData; it holds the problem list for rv1, and its data also backs
     * the rv1 click handler.
     */
    private val mProblemAdapter by lazy {
        CommonProblemsAdapter()
    }

    override fun createPresenter(): CommonProblemsPresenter {
        return CommonProblemsPresenter()
    }

    /** 问题分类 */
    private val mProblemSortsAdapter by lazy {
        // A second instance of the same adapter class, kept separate so that rv2's fixed category
        // list does not replace rv1's data.
        CommonProblemsAdapter()
    }

    override fun getActivityLayoutId(): Int {
        return R.layout.activity_call_center
    }

    private val mProblemType: Int
        get() {
            // Read again from the intent on every access; when no extra was passed the value is
            // 15, which makes the category list show.
            return intent.getIntExtra("problemType", 15)
        }

    companion object {
        fun starter(context: Context, problemType: Int) {
            context.startActivity(Intent(context, CallCenterActivity::class.java).putExtra("problemType", problemType))
        }
    }

    override fun initView() {
        super.initView()
        val mTvTitle = findViewById<TextView>(R.id.tv_tab_title)
        mTvTitle.text = "客服中心"

        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.setStatusBarColor(this, Color.WHITE)
        // Pushes the title bar down by the status bar height so that it is not drawn under the
        // white light-mode status bar.
        BarUtils.addMarginTopEqualStatusBarHeight((findViewById<LinearLayout>(R.id.ll_title_bar)))
    }

    override fun initData() {
        super.initData()
        loadData(true)
    }

    override fun initEvent() {

        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }

        findViewById<LinearLayout>(R.id.ll_online).setOnClickListener {
            var url =
                getString(R.string.online_service_url)
            RefreshWebViewActivity.start(mContext, url)
        }

        findViewById<LinearLayout>(R.id.ll_phone).setOnClickListener {
            call()
        }

    }

    override fun loadData(refresh: Boolean) {
        // The first argument is always "1"; the problem type is passed as its decimal string, such
        // as "15".
        presenter.loadData("1", mProblemType.toString(), refresh)
    }

    private fun getProblemSorts(): ArrayList<CommonProblemsEntity> {
        val entities = ArrayList<CommonProblemsEntity>()
        // The ids are numeric strings because the rv2 click handler parses position_type with
        // toInt; a non-numeric id would throw there.
        entities.add(CommonProblemsEntity(3.toString(), "商城"))
        entities.add(CommonProblemsEntity(2.toString(), "团购"))
        entities.add(CommonProblemsEntity(4.toString(), "到店付"))
        return entities
    }

    override fun setData(data: List<CommonProblemsEntity>?) {
        // 设置常见问题
        findViewById<RecyclerView>(R.id.rv1).layoutManager = object : LinearLayoutManager(mContext) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        mProblemAdapter.bindToRecyclerView(findViewById(R.id.rv1))
        mProblemAdapter.setNewData(data)
        // Index i reads the adapter's current data, so the title and content shown are those of
        // the tapped item.
        mProblemAdapter.setOnItemClickListener { _, _, i ->
            RefreshWebViewActivity.start(
                mContext,
                mProblemAdapter.data[i].title,
                mProblemAdapter.data[i].content
            )
        }
        // With the default type 15 both lists show; any other type hides the category header and
        // list.
        if (mProblemType == 15) {

            // 设置问题分类
            findViewById<RecyclerView>(R.id.rv2).layoutManager = object : LinearLayoutManager(mContext) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            mProblemSortsAdapter.bindToRecyclerView(findViewById(R.id.rv2))
            mProblemSortsAdapter.setNewData(getProblemSorts())
            mProblemSortsAdapter.setOnItemClickListener { _, _, i ->
                CommonProblemsActivity.starter(mContext, mProblemSortsAdapter.data[i].position_type.toInt())
            }

        } else {
            findViewById<TextView>(R.id.tv_problem_sort).visibility = View.GONE
            findViewById<RecyclerView>(R.id.rv2).visibility = View.GONE
        }

        // Switches the load view from its loading state to the content.
        showContent()
    }

    private fun call() {
        // If a rationale is needed, shouldRequest.again(true) asks for the permission again
        // instead of giving up.
        PermissionUtils.permission("android.permission.CALL_PHONE").callback(object : PermissionUtils.SimpleCallback {
            override fun onGranted() {
                // The loading dialog stays until getPlatformContact reports success or failure,
                // and both branches dismiss it.
                showLoadingDialog()
                MyAppUtils.getPlatformContact(object : ICallBack {
                    override fun onSuccess() {
                        dismissLoadingDialog()
                        TipDialog(
                            mContext,
                            "是否电话联系客服？",
                            "我再想想",
                            "呼叫"
                        ) { position ->
                            if (position == 1) {
                                // Dials only when the dialog reports position 1; any other
                                // position just closes it.
                                PhoneUtils.call(MyAppUtils.platformPhone)
                            }
                        }.show()
                    }

                    override fun onFail(code: Int, message: String) {
                        dismissLoadingDialog()
                        // The failure message from getPlatformContact is shown as is, with no
                        // retry.
                        showToast(message)
                    }
                })
            }

            override fun onDenied() {
                showToast("权限被拒绝，拨打失败")
            }
        }).rationale { _, shouldRequest -> shouldRequest.again(true) }.request()
    }

}
