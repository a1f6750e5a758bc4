/*
 * Lists the goods of one order so that each can be reviewed. initData injects orderId through
 * ARouter, then goodsData asks ReviewGoodsViewModel for the order details and either fills
 * SelectOrderCommitAdapter or shows an empty view whose tap reloads. The view model's state
 * LiveData separately switches the content area between loading, content, empty and error views,
 * and the last two retry goodsData. An EventBus RefreshData event also reloads the list, and an
 * item's commit button opens one of two review screens.
 */
package com.norrorel.modulebuyabroad.mvvm.order.review_goods

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.en.libcommon.bean.AbroadEvent
import com.en.libcommon.mvvm.BaseActivity
import com.en.libcommon.mvvm.ErrorState
import com.en.libcommon.mvvm.LoadState
import com.en.libcommon.mvvm.SuccessEmptyState
import com.en.libcommon.mvvm.SuccessState
import com.en.libcommon.singleClick
import com.gyf.immersionbar.ImmersionBar
import com.norrorel.modulebuyabroad.R
import com.norrorel.modulebuyabroad.adapter.SelectOrderCommitAdapter
import org.greenrobot.eventbus.Subscribe

/**
 * Describe:选择评价
 */
@Route(path = "/buyAbroad/SelectPostReviewGoodsActivity")
class SelectPostReviewGoodsActivity : BaseActivity() {

    /**
     * Assigned by the ARouter injector from the "orderId" extra, and null until initData runs that
     * injection.
     */
    @JvmField
    var orderId: String? = null

    /**
     * Created on first use and scoped to this activity by ViewModelProvider, so it survives
     * configuration changes.
     */
    private val mViewModel: ReviewGoodsViewModel by lazy { ViewModelProvider(this).get(ReviewGoodsViewModel::class.java) }

    private val adapter: SelectOrderCommitAdapter by lazy {
        SelectOrderCommitAdapter()
    }

    override fun isRegisterEventBus(): Boolean {
        return true
    }

    override fun layoutResID(): Int {
        return R.layout.activity_select_order_goods_comment
    }

    override fun initView() {
        val tvTitle = findViewById<TextView>(R.id.tv_tab_title)
        tvTitle.text = "评价商品"
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter

    }

    /**
     * Each AbroadEvent.RefreshData posted on EventBus reloads the goods list.
     */
    @Subscribe
    fun refreshData(refreshData: AbroadEvent.RefreshData) {
        goodsData()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Injection must come before goodsData, because goodsData reads orderId.
        ARouter.getInstance().inject(this)
        goodsData()
    }

    private fun goodsData() {
        // orderId!! throws if no extra was passed, and toInt throws NumberFormatException for
        // non-numeric text such as "A12".
        mViewModel.orderDetails(orderId!!.toInt()).observe(this) {
            // A null result and an empty goods list both count as empty.
            if (it?.goods.isNullOrEmpty()) {
                showLoadingEmptyView(findViewById<LinearLayout>(R.id.llContentView)) {
                    //列表空布局点击 ,重新加载
                    goodsData()
                }
            } else {
                adapter.setNewData(it?.goods)
            }
        }
    }

    override fun viewListener() {
        //返回
        findViewById<ImageView>(R.id.iv_back).singleClick { finish() }

        // Only taps on tvCommit act. The button's tag, read as an integer, picks the target: 0
        // opens the post-review screen with the order id, goods id and goods. Any other value
        // opens the review-comment screen with only the goods.
        adapter.setOnItemChildClickListener { _, view, i ->
            if (view.id == R.id.tvCommit) {
                //按钮点击
                if (view.tag.toString().toInt() == 0) {
                    // goodsId is passed as the text of the item's id, and the whole item goes
                    // along as a Parcelable.
                    ARouter.getInstance()
                        .build("/buyAbroad/PostReviewGoodsActivity")
                        .withString("orderId", orderId)
                        .withString("goodsId", adapter.data[i].id!!.toString())
                        .withParcelable("goods", adapter.data[i])
                        .navigation()
                } else {
                    ARouter.getInstance()
                        .build("/buyAbroad/ReviewCommentActivity")
                        .withParcelable("goods", adapter.data[i])
                        .navigation()
                }
            }
        }

    }


    override fun viewModelListener() {
        // Each state swaps what llContentView shows, apart from the goods list filled in
        // goodsData.
        mViewModel.mStateLiveData.observe(this) {
            when (it) {
                is LoadState -> {//加载中
                    showLoadingView(findViewById<LinearLayout>(R.id.llContentView))
                }
                is SuccessState -> {//加载成功
                    showContentView(findViewById<LinearLayout>(R.id.llContentView))
                }
                is SuccessEmptyState -> {//空布局加载
                    showLoadingEmptyView(findViewById<LinearLayout>(R.id.llContentView)) { goodsData() }
                }
                is ErrorState -> {////加载错误、重新加载
                    showLoadingErrorView(findViewById<LinearLayout>(R.id.llContentView)) { goodsData() }
                }
            }
        }
    }

    override fun initImmersionBar() {
        // Gives white status and navigation bars, keeps content out from under the system bars,
        // turns automatic dark-mode adaptation on and leaves keyboard handling off.
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .keyboardEnable(false)
            .statusBarColor(R.color.color_ffffff)
            .navigationBarColor(R.color.color_ffffff)
            .autoDarkModeEnable(true)
            .init()
    }


}
