/*
 * Shows a paged list of goods under a cover image, loaded through SellLikeHotCakesViewModel and
 * displayed by SellLikeHotCakesAdapter. requestData fetches one page, and mPage records the last
 * page that returned a list, so load-more asks for the page after it while refresh starts again at
 * page 1. A separate observer on the view model's state LiveData switches between the loading,
 * error, empty and content views, and falls back to toasts once items are already shown. Tapping
 * an item opens the goods detail route, and the share button first goes through a login check.
 */
package com.norrorel.modulebuyabroad.mvvm.special.sell_like_hot_cakes

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ConvertUtils
import com.en.libcommon.finishRefreshLoad
import com.en.libcommon.glideLoad
import com.en.libcommon.mvvm.BaseActivity
import com.en.libcommon.mvvm.ErrorState
import com.en.libcommon.mvvm.FinishState
import com.en.libcommon.mvvm.LoadState
import com.en.libcommon.mvvm.SuccessEmptyState
import com.en.libcommon.mvvm.SuccessState
import com.en.libcommon.showToast
import com.en.libcommon.singleClick
import com.en.libcommon.util.shareutil.ShareUtil
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.norrorel.modulebuyabroad.R
import com.norrorel.modulebuyabroad.adapter.SellLikeHotCakesAdapter
import com.norrorel.modulebuyabroad.util.Util
import com.xx.baseuilibrary.view.decoration.SpacesItemDecoration
import kotlinx.android.synthetic.main.activity_sell_like_hot_cakes.*

@Route(path = "/buyAbroad/SellLikeHotCakesActivity")
class SellLikeHotCakesActivity : BaseActivity() {

    // Created lazily on first access, so requestData and viewModelListener share one view model
    // scoped to this activity.
    private val mViewModel: SellLikeHotCakesViewModel by lazy {
        ViewModelProvider(this).get(SellLikeHotCakesViewModel::class.java)
    }
    // Last page whose response carried a non-null list. Load-more asks for mPage + 1, so a page
    // that fails or has no list is requested again next time.
    private var mPage = 1
    private val adapter by lazy { SellLikeHotCakesAdapter() }

    override fun layoutResID(): Int = R.layout.activity_sell_like_hot_cakes

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .keyboardEnable(false)
            .statusBarAlpha(0f)
            .autoDarkModeEnable(true)
            .init()
    }

    override fun initData(savedInstanceState: Bundle?) {
        requestData()
    }

    override fun initView() {
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(
            SpacesItemDecoration(
                0,
                ConvertUtils.dp2px(5f),
                resources.getColor(R.color.color_fafafa)
            )
        )
    }

    private fun requestData(page: Int = 1) {
        // Each call observes the LiveData returned for that page. The callback updates mPage,
        // reloads the cover and fills the adapter.
        mViewModel.sellLikeHotCakes(page).observe(this, Observer {
            it?.let {
                // mPage follows the requested page only when a list came back. For example, after
                // page 2, load-more requests page 3, and mPage becomes 3 only if that response has
                // a list.
                it.list?.let {
                    mPage = page
                }
                // The cover image is reloaded on every page response, not only on the first one.
                ivBg.glideLoad(it.cover_img)
                // This branches on the requested page: page 1 replaces the list and later pages
                // append to it.
                if (page == 1) {
                    adapter.setNewData(it.list)
                } else {
                    // A null list on a later page leaves the existing items unchanged.
                    it.list?.let { it1 ->
                        adapter.addData(it1)
                    }
                }
            }
        })
    }

    override fun viewListener() {
        // 返回
        ivBack.singleClick {
            finish()
        }

        // 刷新
        smartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                requestData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Asks for the page after the last one that returned a list. For example, mPage 2
                // leads to a request for page 3.
                requestData(mPage + 1)
            }
        })

    }

    override fun viewModelListener() {
        // 分享
        ivShare.singleClick {
            // Util.isLogin gets this route and two lambdas: the first finishes the activity, and
            // the trailing one opens the share dialog.
            Util.isLogin("/buyAbroad/SellLikeHotCakesActivity", {
                finish()
            }) {
                com.en.libcommon.ShareUtil.showShareDiaLog(
                    this,
                    62,
                    "24小时最热榜单",
                    "刚刚在示例商城发现了一个不错的商品, 赶快来看看吧!",
                    ShareUtil.assemblyWxAppletsPath("pages/home/goods/index?type=1")
                ) {
                    // Of the values the dialog callback reports, only 1 shows the share-failed
                    // toast.
                    if (it == 1) {
                        showToast("分享失败")
                    }
                }
            }
        }
        // Opens the goods detail route and passes the tapped item's goods_id as the string extra
        // "goodsId".
        adapter.setOnItemClickListener { _, _, position ->
            ARouter.getInstance()
                .build("/buyAbroad/AbroadGoodsDetailActivity")
                .withString("goodsId", adapter.data[position].goods_id.toString())
                .navigation()
        }
        // 加载状态
        mViewModel.mStateLiveData.observe(this, Observer {
            // The loading, error and empty views replace contentView only while the adapter holds
            // no items. A failing load-more therefore keeps the list visible and shows only a
            // toast.
            when (it) {
                is LoadState -> {
                    if (adapter.data == null || adapter.data.isEmpty()) {
                        showLoadingView(contentView)
                    }
                }
                is ErrorState -> {
                    if (adapter.data == null || adapter.data.isEmpty()) {
                        // Retrying from the error view restarts at page 1.
                        showLoadingErrorView(contentView) {
                            requestData()
                        }
                    } else {
                        showToast(it.errorMsg)
                    }
                }
                is SuccessState -> {
                    showContentView(contentView)
                }
                is SuccessEmptyState -> {
                    if (adapter.data == null || adapter.data.isEmpty()) {
                        showLoadingEmptyView(contentView) {
                            requestData()
                        }
                    }
                }
                is FinishState -> {
                    // Stops the refresh or load-more indicator on smartRefreshLayout.
                    smartRefreshLayout.finishRefreshLoad()
                }
            }
        })
    }

}
