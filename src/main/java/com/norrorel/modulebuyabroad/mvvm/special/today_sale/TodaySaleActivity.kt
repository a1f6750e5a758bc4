/*
 * Shows a paged list of sale goods under a cover image, with pull-to-refresh, load-more, sharing
 * and navigation to goods details. requestData asks the view model for one page and observes the
 * LiveData it returns: page 1 replaces the adapter's data, and later pages are appended. Refresh
 * and load-more both go through requestData. A separate observer on the view model's state
 * LiveData switches between the loading, error, empty and content views and ends the refresh
 * animation.
 */
package com.norrorel.modulebuyabroad.mvvm.special.today_sale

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
import com.norrorel.modulebuyabroad.adapter.TodaySaleAdapter
import com.norrorel.modulebuyabroad.util.Util
import com.xx.baseuilibrary.view.decoration.SpacesItemDecoration
import kotlinx.android.synthetic.main.activity_today_sale.*

/**
 *  特卖专场
 */
@Route(path = "/buyAbroad/TodaySaleActivity")
class TodaySaleActivity:BaseActivity() {

    private val mViewModel:TodaySaleViewModel by lazy {
        ViewModelProvider(this).get(TodaySaleViewModel::class.java)
    }

    // Last page that came back with a non-null list; load-more asks for mPage + 1. It only moves
    // forward on success, so if mPage is 2 and page 3 returns a null list, the next load-more
    // requests page 3 again.
    private var mPage = 1

    override fun initData(savedInstanceState: Bundle?) {
       requestData()
    }

    override fun initView() {
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(SpacesItemDecoration(0, ConvertUtils.dp2px(5.0f),resources.getColor(R.color.color_fafafa)))
    }

    // Each call observes the LiveData returned for that one request. The cover image is reloaded
    // from every response, and a null list on a later page leaves the adapter unchanged.
    private fun requestData(page:Int = 1){
        mViewModel.todaySale(page).observe(this, Observer {
            if (it != null) {
                if (it.list != null){
                    mPage = page
                }

                ivBg.glideLoad(it.cover_img)

                // Page 1, which includes pull-to-refresh, replaces the whole list, so items from
                // earlier pages are dropped.
                if (page == 1) {
                    adapter.setNewData(it.list)
                } else {
                    it.list?.let {
                        adapter.addData(it)
                    }
                }
            }
        })
    }


    val adapter:TodaySaleAdapter by lazy {
        TodaySaleAdapter()
    }

    override fun viewListener() {
        ivBack.singleClick{
            finish()
        }

        ivShare.singleClick{
           // The first lambda closes the screen, and the second opens the share dialog with a
           // fixed title, text and applet path.
           Util.isLogin("/buyAbroad/TodaySaleActivity", {
                finish()
            },{
                com.en.libcommon.ShareUtil.showShareDiaLog(
                    this,61,
                    "特卖专场",
                    "刚刚在示例商城发现了一个不错的商品, 赶快来看看吧!", ShareUtil.assemblyWxAppletsPath("pages/home/goods/index?type=0")
                ) {
                    // A callback value of 1 is treated as a failed share.
                    if (it == 1) {
                        showToast("分享失败")
                    }
                }
            })
        }

        // The goods id is read from the clicked row's adapter data and passed to the detail screen
        // as a string.
        adapter.setOnItemClickListener { _, _, position ->
            ARouter.getInstance()
                    .build("/buyAbroad/AbroadGoodsDetailActivity")
                    .withString("goodsId",adapter.data[position].goods_id.toString())
                    .navigation()
        }

        smartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                requestData(mPage + 1)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                requestData(1)
            }
        })

    }

    override fun viewModelListener() {
        mViewModel.mStateLiveData.observe(this, Observer {
            // The loading, error and empty views replace the screen only while the adapter holds
            // no data. Once items are shown, an error shows just a toast, so the existing list
            // stays visible.
            when(it){
                is LoadState->{
                    //请求开始
                    if (adapter.data.isNullOrEmpty()) {
                        contentView.showLoadingView()
                    }
                }
                is ErrorState->{
                    //请求失败
                    if (adapter.data.isNullOrEmpty()) {
                        // Retrying from the error or empty view reloads page 1.
                        contentView.showLoadingErrorView {
                            requestData()
                        }
                    } else {
                        showToast(it.errorMsg)
                    }
                }
                is SuccessState->{
                    contentView.showContentView()
                }
                is SuccessEmptyState->{
                    if (adapter.data.isNullOrEmpty()) {
                        contentView.showLoadingEmptyView {
                            requestData()
                        }
                    }
                }
                is FinishState->{
                  // Stops the refresh or load-more indicator once a request finishes.
                  smartRefreshLayout.finishRefreshLoad()
                }
            }
        })
    }

    override fun layoutResID():Int =  R.layout.activity_today_sale

    override fun initImmersionBar() {
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarAlpha(0.0f)
                .autoDarkModeEnable(true)
                .init()
    }

}
