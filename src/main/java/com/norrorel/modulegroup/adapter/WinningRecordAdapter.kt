/*
 * Binds one winning record into a list row: cover, title, date, a code line, and views that depend
 * on status and type. A status of 1 shows the QR code plus copy and usage-description actions, and
 * any other status shows its status text instead. Type 11 then hides all of these, and the
 * shop-details link too. The QR bitmap is made after layout so it matches the view's measured
 * size. Click handlers open shop details, an enlarged QR, the clipboard copy or the shop rule.
 */
package com.norrorel.modulegroup.adapter

import android.view.View
import androidx.core.view.isVisible
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.glideLoad
import com.en.libcommon.popup.QrCodeReviewPopup
import com.en.libcommon.singleClick
import com.en.libcommon.util.ExtraUtil
import com.lib.qrcode.QrCodeHelper
import com.lxj.xpopup.XPopup
import com.norrorel.modulegroup.R
import com.norrorel.modulegroup.bean.WinningRecordBean
import com.norrorel.modulegroup.popup.UseDescriptionPopup
import kotlinx.android.synthetic.main.item_winning_record.view.*

class WinningRecordAdapter : BaseQuickAdapter<WinningRecordBean, BaseViewHolder>(R.layout.item_winning_record) {
    override fun convert(helper: BaseViewHolder, item: WinningRecordBean) {
        val itemView = helper.itemView
        itemView.ivImage.glideLoad(item.cover_img)
        itemView.tvTitle.text = item.goods_title
        itemView.tvDate.text = item.join_at_text
        // For example, status 2 shows the labelled verify_code, while status 3 shows remark.
        if (item.total_status == 1 || item.total_status == 2) {//状态1、2显示兑换码，其他状态显示提示语
            itemView.tvCode.text = "兑换码:${item.verify_code}"
        }else{
            itemView.tvCode.text = item.remark
        }
        // Hides the code line when the chosen text is null or empty, such as a missing remark.
        if (itemView.tvCode.text.isNullOrEmpty()){
            itemView.tvCode.visibility = View.GONE
        }else{
            itemView.tvCode.visibility = View.VISIBLE
        }
        itemView.tv_sub_title.text = item.ordering_msg

        //显示二维码
        itemView.ivQrCode.post {
            // post runs after layout, so the size is measured; a zero width or height skips QR
            // generation.
            if (itemView.ivQrCode.width > 0 && itemView.ivQrCode.height > 0) {
                itemView.ivQrCode.glideLoad(
                    QrCodeHelper.createQrCode(
                        item.verify_code,
                        itemView.ivQrCode.width,
                        itemView.ivQrCode.height,
                        null
                    )
                )
            }
        }


        // Status 2 still shows the code text above, but gets the total_status_text label rather
        // than the QR and its actions.
        itemView.tvuseDescription.isVisible =  item.total_status ==1
        itemView.tvcopyCode.isVisible = item.total_status ==1
        itemView.ivQrCode.isVisible = item.total_status ==1
        itemView.tvWrittenOff.isVisible = item.total_status !=1

        if (item.total_status !=1){
            itemView.tvWrittenOff.text = item.total_status_text
        }


        val tvshopDetails = itemView.tv_shop_details
        // Type 11 overrides the status-based visibility set above.
        if (item.type != 11){
            tvshopDetails.visibility = View.VISIBLE
        }else{
            itemView.ivQrCode.isVisible = false
            itemView.tvuseDescription.isVisible = false
            itemView.tvcopyCode.isVisible = false
            itemView.tvWrittenOff.isVisible = false
            tvshopDetails.isVisible = false
        }
        // Opens the shop-details route with this record's shop_id.
        tvshopDetails.singleClick {
            ARouter.getInstance().build("/group/GroupShopDetailsActivity")
                .withString("shopId",item.shop_id).navigation()
        }
        itemView.ivQrCode.singleClick {//二维码放大查看
            XPopup.Builder(mContext)
                .asCustom(QrCodeReviewPopup(mContext,   item.verify_code ?: ""))
                .show()
        }

        itemView.tvcopyCode.singleClick {//复制兑换码
            ExtraUtil.copy2Clipboard(mContext, item.verify_code)
        }

        itemView.tvuseDescription.singleClick {//兑换说明
            XPopup.Builder(mContext)
                .asCustom(UseDescriptionPopup(mContext, item.shop_rule))
                .show()
        }
    }
}
