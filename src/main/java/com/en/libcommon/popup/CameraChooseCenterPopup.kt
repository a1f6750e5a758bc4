/*
 * Offers a centered choice between taking a photo and picking one from the album, and hands each
 * tap to a callback the caller assigns.
 */
package com.en.libcommon.popup

import android.content.Context
import android.widget.TextView
import com.en.libcommon.R
import com.en.libcommon.singleClick
import com.lxj.xpopup.core.CenterPopupView

class CameraChooseCenterPopup( context: Context) :
    CenterPopupView(context){
    override fun getImplLayoutId(): Int = R.layout.popup_camera_choose

    lateinit var camera: () -> Unit
    lateinit var photoAlbum: () -> Unit

    override fun onCreate() {
        super.onCreate()

        // The isInitialized check makes a tap do nothing, instead of throwing, when the callback
        // was never assigned.
        findViewById<TextView>(R.id.tvPhotoAlbum).singleClick {
            if (::photoAlbum.isInitialized) {
                photoAlbum.invoke()
            }
        }

        findViewById<TextView>(R.id.tvCamera).singleClick {
            if (::camera.isInitialized) {
                camera.invoke()
            }
        }
    }
}
