/*
 * Renders one codeString twice, as a barcode and as a QR code, each sized to its own ImageView.
 * Each image is built inside post so that it runs after layout, when the view's width and height
 * are measured rather than zero. QrCodeHelper draws the image at that size and glideLoad displays
 * it. The cancel button only dismisses the dialog.
 */
package com.en.libcommon.popup

import android.content.Context
import android.widget.ImageView
import com.coorchice.library.SuperTextView
import com.en.libcommon.R
import com.en.libcommon.glideLoad
import com.en.libcommon.singleClick
import com.lib.qrcode.QrCodeHelper
import com.lxj.xpopup.core.CenterPopupView

/**
 * 条形码预览图
 */
class QrCodeReviewPopup @JvmOverloads constructor(
    context: Context,
    private val codeString: String,
) : CenterPopupView(context) {
    override fun onCreate() {
        super.onCreate()
        // Without post, width and height could still be zero here, and the generated barcode would
        // have no usable size.
        findViewById<ImageView>(R.id.ivBarCode).post {
            findViewById<ImageView>(R.id.ivBarCode).glideLoad(
                QrCodeHelper.creatBarcode(
                    codeString,
                    findViewById<ImageView>(R.id.ivBarCode).width,
                    findViewById<ImageView>(R.id.ivBarCode).height
                )
            )
        }

        // The QR code follows the same post-then-measure pattern as the barcode, using this view's
        // own dimensions.
        findViewById<ImageView>(R.id.ivQrCode).post {
            findViewById<ImageView>(R.id.ivQrCode).glideLoad(
                QrCodeHelper.createQrCode(codeString, findViewById<ImageView>(R.id.ivQrCode).width, findViewById<ImageView>(R.id.ivQrCode).height, null)
            )
        }
        findViewById<SuperTextView>(R.id.tvCancel).singleClick {
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_qr_code_reviews
    }
}
