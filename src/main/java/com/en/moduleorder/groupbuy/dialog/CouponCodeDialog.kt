/*
 * Shows a centered dialog that renders the given code as both a barcode and a QR code, with the
 * dialog as wide as the screen minus 40dp.
 */
package com.en.moduleorder.groupbuy.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.en.libcommon.dialog.BaseDialog
import com.en.moduleorder.R
import com.lib.qrcode.QrCodeHelper
import com.xx.baseuilibrary.util.loadImage

/**
 *优惠码二维码弹框
 */
class CouponCodeDialog(context: Context, var code:String): BaseDialog(context){
    init {

        val contentView = LayoutInflater.from(context).inflate(R.layout.dialog_coupon_code,null)
        setContentView(contentView)
        window?.setGravity(Gravity.CENTER)
        val lp = window?.attributes
        lp?.width = ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(40f)
        window?.attributes = lp
        val ivBarCode = contentView.findViewById<ImageView>(R.id.iv_barcode)
        val ivQrCode = contentView.findViewById<ImageView>(R.id.iv_qrcode)
        // Drawing is posted so it runs after layout, once the ImageView width is measured, since
        // that width can be zero before then. The barcode is as wide as its view and 60dp tall.
        ivBarCode.post {

            val bitmap = QrCodeHelper.creatBarcode(code,ivBarCode.width,ConvertUtils.dp2px(60f))
            ivBarCode.loadImage(bitmap)
        }
        ivQrCode.post {
            // The QR code is square, using the view's width for both sides.
            ivQrCode.loadImage(QrCodeHelper.createQrCode(code,ivQrCode.width,ivQrCode.width,null))
        }
    }

}
