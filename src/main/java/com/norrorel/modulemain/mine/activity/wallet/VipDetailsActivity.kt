/*
 * Shows one store membership card, taken from the JSON "data" extra sent by the list screen. Each
 * onResume shows a loading dialog and asks VipDetailsPresenter for details by the entry's shop_id.
 * The getVipDetails callback hides the dialog, fills in the image, title, balance and card number,
 * and then sets the three buttons. Two buttons open OutRecordActivity with type 2 or type 1, and
 * the third opens VipTopActivity.
 */
package com.norrorel.modulemain.mine.activity.wallet

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.en.libcommon.singleClick
import com.norrorel.modulemain.R
import com.norrorel.modulemain.mine.entity.StoreVipEntity
import com.norrorel.modulemain.mine.entity.VipDetailsEntity
import com.norrorel.modulemain.mine.mvp.contract.VipDetailsContract
import com.norrorel.modulemain.mine.mvp.presenter.VipDetailsPresenter
import com.xx.baseuilibrary.mvp.BaseMvpActivity
import com.xx.baseuilibrary.util.setWidthHeight
import kotlinx.android.synthetic.main.activity_vip_details.*

class VipDetailsActivity :
    BaseMvpActivity<VipDetailsContract.Model, VipDetailsContract.View, VipDetailsContract.Presenter>(),
    VipDetailsContract.View {

    override fun getActivityLayoutId(): Int = R.layout.activity_vip_details

    override fun initData() {
        tv_tab_title.text = "会员卡"

        ll_title_bar.setBackgroundColor(Color.WHITE)

        BarUtils.setStatusBarColor(this, 0)
        BarUtils.setStatusBarLightMode(this, true)

        view_status_bar.setWidthHeight(
            ScreenUtils.getScreenWidth(),
            BarUtils.getStatusBarHeight()
        )
    }

    // Fetches on every resume, so the balance is reloaded when the user returns from the record or
    // top-up screens.
    override fun onResume() {
        super.onResume()
        showLoadingDialog()
        // The entry must carry a shop_id, or the !! throws before any request is sent.
        presenter.getVipDetails(data.shop_id!!)
    }

    override fun initEvent() {
        iv_back.setOnClickListener {
            finish()
        }
    }

    override fun createPresenter(): VipDetailsContract.Presenter = VipDetailsPresenter()

    // Not cached: each read parses the intent extra again, so every use in the click handlers
    // builds a new StoreVipEntity.
    private val data: StoreVipEntity
        get() {
            return GsonUtils.fromJson(intent.getStringExtra("data"), StoreVipEntity::class.java)
        }

    @SuppressLint("SetTextI18n")
    override fun getVipDetails(list: VipDetailsEntity) {
        dismissLoadingDialog()

        Glide.with(this).load(list.shop_cover_image).into(vip_details_photo)
        vip_details_name.text = list.shop_title
        vip_details_wallet.text = "余额: ${list.coin_amount}"
        // The card number shown is the id from the details response, not the id of the list entry.
        vip_details_number.text = "卡号: ${list.id}"

        // The listeners are set again on each callback and replace the earlier ones. Both record
        // buttons pass the shop id and the balance just loaded, and differ only in type.
        vip_details_out_record.singleClick {
            startActivity(
                Intent(this, OutRecordActivity::class.java)
                    .putExtra("type", 2)
                    .putExtra("id", data.shop_id!!)
                    .putExtra("money", list.coin_amount)
            )
        }
        vip_details_top_record.singleClick {
            startActivity(
                Intent(this, OutRecordActivity::class.java)
                    .putExtra("type", 1)
                    .putExtra("id", data.shop_id!!)
                    .putExtra("money", list.coin_amount)
            )
        }
        // Sends both the list entry's shop_id and its own id, which can differ from the details id
        // shown as the card number.
        vip_details_top.singleClick {
            startActivity(
                Intent(this, VipTopActivity::class.java).putExtra(
                    "shopId",
                    data.shop_id!!
                ).putExtra("id", data.id!!)
            )
        }
    }
}
