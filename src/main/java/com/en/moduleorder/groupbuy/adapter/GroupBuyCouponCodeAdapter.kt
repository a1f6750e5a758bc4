/*
 * Binds each coupon code row: it shows the code's 1-based position and its text, then draws a
 * barcode and a QR code for the code, sized to the image views' measured widths. Both widths are
 * cached in fields shared by all rows. While a cached width is still 0, drawing waits in a posted
 * task until layout has given the view a width. Later bindings reuse the cached width at once.
 */
package com.en.moduleorder.groupbuy.adapter

import android.widget.ImageView
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.bean.CouponCodeEntity
import com.en.moduleorder.R
import com.lib.qrcode.QrCodeHelper
import com.xx.baseuilibrary.util.loadImage
import com.xx.baseuilibrary.util.setWidthHeight

/**
 * 团购券码列表
 */
class GroupBuyCouponCodeAdapter : BaseQuickAdapter<CouponCodeEntity, BaseViewHolder>(R.layout.item_coupon_code) {

    private var barCodeW = 0
    private var qrCodeW = 0
    override fun convert(helper: BaseViewHolder?, item: CouponCodeEntity?) {
        // indexOf returns the first equal entry, so positions start at 1; if two entries are
        // equal, both rows show the first one's number.
        val index = data.indexOf(item)
        val ivBarCode = helper!!.getView<ImageView>(R.id.iv_barcode)
        val ivQrCode = helper.getView<ImageView>(R.id.iv_qrcode)
        helper.setText(R.id.tv_code_index, "券码${index + 1}：")
            .setText(R.id.tv_code_no, item!!.verify_code)
        if (barCodeW == 0) {
            // 首次绑定时视图尚未测量，等布局完成后再按实际宽度生成条码
            ivBarCode.post {
                barCodeW = ivBarCode.width
                val bitmap = QrCodeHelper.creatBarcode(item.verify_code, barCodeW, ConvertUtils.dp2px(60f))
                ivBarCode.loadImage(bitmap)
            }
        } else {
            // The barcode width comes from the cache and its height is fixed at 60dp converted to
            // pixels.
            val bitmap = QrCodeHelper.creatBarcode(item.verify_code, barCodeW, ConvertUtils.dp2px(60f))
            ivBarCode.loadImage(bitmap)
        }

        // Like the barcode, any row bound before the first posted task runs still sees 0 and posts
        // its own task.
        if (qrCodeW == 0) {
            ivQrCode.post {
                qrCodeW = ivQrCode.width
                val bitmap = QrCodeHelper.createQrCode(item.verify_code, qrCodeW, qrCodeW, null)
                ivQrCode.loadImage(bitmap)
            }
        } else {
            // On reuse, the QR view is made square at the cached width before the square bitmap of
            // the same side is loaded.
            ivQrCode.setWidthHeight(qrCodeW, qrCodeW)
            val bitmap = QrCodeHelper.createQrCode(item.verify_code, qrCodeW, qrCodeW, null)
            ivQrCode.loadImage(bitmap)
        }
    }
}
