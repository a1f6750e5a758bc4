/*
 * Shows the recommended goods of one shop, identified by the "shopId" extra, and lets the user
 * toggle a like on each item or open the item images in a viewer. The class overrides hooks of
 * BaseActivity: initView builds the list, initData loads it through GroupShopDetailsViewModel,
 * viewModelListener turns request states into page or dialog feedback, and viewListener wires the
 * clicks. The goods list LiveData fills the adapter. A separate list-state stream switches the
 * llContent area between loading, empty, error and content views. A second state stream drives a
 * loading dialog and toasts for like requests.
 */
package com.norrorel.modulegroup.shop_details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.en.libcommon.mvvm.BaseActivity
import com.en.libcommon.mvvm.ErrorState
import com.en.libcommon.mvvm.FinishState
import com.en.libcommon.mvvm.LoadState
import com.en.libcommon.mvvm.SuccessEmptyState
import com.en.libcommon.mvvm.SuccessState
import com.en.libcommon.showToast
import com.en.libcommon.singleClick
import com.gyf.immersionbar.ImmersionBar
import com.wanglu.photoviewerlibrary.ImageWatcherActivity
import com.norrorel.modulegroup.R
import com.norrorel.modulegroup.home.adapter.ShopDetailsRecommendGoodsListAdapter
import com.xx.baseuilibrary.view.decoration.SpacesItemDecoration

/**
 * 推荐商品列表
 */
class GroupRecommendGoodsActivity : BaseActivity() {
    private val mRecommendGoodsListAdapter: ShopDetailsRecommendGoodsListAdapter by lazy {
        ShopDetailsRecommendGoodsListAdapter()
    }
    private val mViewModel: GroupShopDetailsViewModel by lazy {
        ViewModelProvider(this).get(GroupShopDetailsViewModel::class.java)
    }
    /**
     * Read lazily from the extra that startActivity puts in, so it is null if the activity is
     * started without that extra.
     */
    private val shopId by lazy { intent.getStringExtra("shopId") }

    override fun layoutResID(): Int {
        return R.layout.activity_recomment_goods
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .keyboardEnable(false)
            .statusBarColor(R.color.color_ffffff)
            .autoDarkModeEnable(true)
            .init()
    }

    override fun initView() {
        findViewById<TextView>(R.id.tv_tab_title).text = "推荐商品"
        // A vertical list backed by the shared adapter, with spacing and background color supplied
        // by SpacesItemDecoration.
        with(findViewById<RecyclerView>(R.id.recyclerView)) {
            layoutManager = LinearLayoutManager(this@GroupRecommendGoodsActivity)
            adapter = mRecommendGoodsListAdapter

            addItemDecoration(
                SpacesItemDecoration(
                    ConvertUtils.dp2px(16f),
                    ConvertUtils.dp2px(10f),
                    resources.getColor(R.color.color_f9f9f9)
                )
            )
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        goodsList()
    }

    /**
     * The error view's retry calls this again with the default stateCarried, which is passed
     * straight to the view model. Each emission replaces the whole adapter data.
     */
    private fun goodsList(stateCarried: Boolean = true) {
        mViewModel.goodsPraiseList(shopId, stateCarried = stateCarried).observe(this, Observer {
            mRecommendGoodsListAdapter.setNewData(it)
        })
    }

    override fun viewModelListener() {
        // Maps the list request state onto the llContent area, and the error view offers a retry
        // that reloads the list.
        mViewModel.goodsPraiseListStateAction.observe(this, Observer {
            when (it) {
                LoadState -> {
                    showLoadingView(findViewById<LinearLayout>(R.id.llContent))
                }
                SuccessEmptyState -> {
                    showLoadingEmptyView(findViewById<LinearLayout>(R.id.llContent))
                }
                is ErrorState -> {
                    showLoadingErrorView(findViewById<LinearLayout>(R.id.llContent)) {
                        goodsList()
                    }
                }
                SuccessState -> {
                    showContentView(findViewById<LinearLayout>(R.id.llContent))
                }
            }
        })

        // Like requests show a dialog on LoadState and hide it on FinishState, while errors only
        // show a toast with the message.
        mViewModel.goodsPraiseStateAction.observe(this, Observer {
            when (it) {
                LoadState -> {
                    showLoadingDialog()
                }
                is ErrorState -> {
                    showToast(it.errorMsg)
                }
                FinishState -> {
                    dismissLoadingDialog()
                }
            }
        })
    }

    override fun viewListener() {
        findViewById<ImageView>(R.id.iv_back).singleClick {
            finish()
        }

        mRecommendGoodsListAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.rlLike) {
                // On each emission the row's like state flips locally. For example, is_praise 0
                // with praise_num 5 becomes 1 and 6. Any non-zero is_praise is treated as liked
                // and drops back to 0, and a null praise_num stays null.
                mViewModel.goodsPraise(mRecommendGoodsListAdapter.data[position].id!!.toString()).observe(this, Observer {
                    val recommendGoods = mRecommendGoodsListAdapter.data[position]
                    if (recommendGoods.is_praise == 0) {
                        recommendGoods.is_praise = 1
                        recommendGoods.praise_num = recommendGoods.praise_num?.plus(1)

                    } else {
                        recommendGoods.is_praise = 0
                        recommendGoods.praise_num = recommendGoods.praise_num?.minus(1)
                    }
                    // Only the tapped row is redrawn, so the list keeps its scroll position.
                    mRecommendGoodsListAdapter.notifyItemChanged(position)
                })
            } else if (view.id == R.id.ivImage) {
                // Passes every item's goods_image, in list order, and opens the viewer at the
                // tapped position.
                ImageWatcherActivity.startWatcher(
                    this,
                    mRecommendGoodsListAdapter.data.map { it.goods_image } as ArrayList<String>,
                    position
                )
            }
        }
    }

    companion object {
        /**
         * Entry point that stores shopId under the same key the lazy shopId field reads.
         */
        fun startActivity(context: Context, shopId: String) {
            val intent = Intent(context, GroupRecommendGoodsActivity::class.java)
            intent.putExtra("shopId", shopId)
            context.startActivity(intent)
        }

    }
}
