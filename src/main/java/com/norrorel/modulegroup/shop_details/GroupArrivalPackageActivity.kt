/*
 * Displays a list of package vouchers handed over by the caller and opens the goods details screen
 * for a tapped entry. The companion startActivity stores the list as a serializable intent extra
 * under the key adapterData. The lazy adapterData property reads it back, and the adapter is built
 * from it the first time initView touches it. initView then chooses the empty or content view from
 * that list, and viewListener wires up back navigation and item taps.
 */
package com.norrorel.modulegroup.shop_details

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.en.libcommon.mvvm.BaseActivity
import com.en.libcommon.singleClick
import com.gyf.immersionbar.ImmersionBar
import com.norrorel.modulegroup.R
import com.norrorel.modulegroup.home.activity.GroupGoodsDetailsActivity
import com.norrorel.modulegroup.home.adapter.GroupShopDiscountAdapter
import com.norrorel.modulegroup.home.entity.GoodsPackageListBean
import com.xx.baseuilibrary.view.decoration.SpacesItemDecoration
import java.io.Serializable

class GroupArrivalPackageActivity : BaseActivity() {
    override fun layoutResID(): Int = R.layout.activity_voucher

    /**
     * Reads the extra lazily, so it is resolved only once the adapter is first needed. The key
     * must match the one written in startActivity.
     */
    private val adapterData by lazy { intent.getSerializableExtra("adapterData") as List<GoodsPackageListBean> }
    private val mArrivalPackagerAdapter by lazy { GroupShopDiscountAdapter(adapterData) }


    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .keyboardEnable(false)
            .statusBarColor(R.color.color_ffffff)
            .autoDarkModeEnable(true)
            .init()
    }

    override fun initView() {
        this.findViewById<TextView>(R.id.tv_tab_title).text = "套餐券"
        this.findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(this@GroupArrivalPackageActivity)
            adapter = mArrivalPackagerAdapter
            addItemDecoration(
                SpacesItemDecoration(
                    ConvertUtils.dp2px(16f),
                    ConvertUtils.dp2px(10f),
                    this.resources.getColor(R.color.color_f9f9f9)
                )
            )
            // startActivity turns a null list into an empty one, so this branch normally sees a
            // zero-length list rather than null.
            if (adapterData.isNullOrEmpty()) {
                showLoadingEmptyView(this)
            }else{
                showContentView(this)
            }
        }
    }

    override fun viewListener() {
        this.findViewById<ImageView>(R.id.iv_back).singleClick {
            finish()
        }
        // The tapped item's shop_id and id must both be non-null, because the !! operators throw
        // otherwise.
        mArrivalPackagerAdapter.setOnItemClickListener { _, _, position ->
            GroupGoodsDetailsActivity.start(this,
                mArrivalPackagerAdapter.data[position].shop_id!!,
                mArrivalPackagerAdapter.data[position].id!!)
        }
    }

    companion object {
        fun startActivity(context: Context, data: List<GoodsPackageListBean>?) {
            context.startActivity(Intent(context, GroupArrivalPackageActivity::class.java).apply {
                putExtra("adapterData", (if (data.isNullOrEmpty()) emptyList() else data) as Serializable)
            })
        }
    }
}
