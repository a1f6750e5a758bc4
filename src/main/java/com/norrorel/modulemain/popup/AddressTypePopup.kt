/*
 * Shows a dropdown of address types attached under an anchor view. It reports the chosen type and
 * title through the onClick callback, then closes.
 */
package com.norrorel.modulemain.popup

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.en.libcommon.util.dp
import com.lxj.xpopup.core.AttachPopupView
import com.norrorel.modulemain.R
import com.xx.baseuilibrary.view.decoration.SpacesItemDecoration

class AddressTypePopup(context: Context, private val onClick : (type : Int,title : String)-> Unit) : AttachPopupView(context) {

    private val mAdapter by lazy {AddressTypeAdapter()}

    override fun getImplLayoutId(): Int {
        return R.layout.popup_adress_type
    }

    /**
     * Matches the dropdown width to the view it is attached to, so popupInfo.atView must be set
     * when the popup is built.
     */
    override fun getPopupWidth(): Int {
        return popupInfo.atView.width
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter
        findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(SpacesItemDecoration(0f.dp(),1f.dp(),ContextCompat.getColor(context,R.color.color_e6e6e6)))
        // Invokes the callback before dismissing, reading type and title from the adapter's data
        // at the tapped position.
        mAdapter.setOnItemClickListener { _, _, position ->
            onClick(mAdapter.data[position].type,mAdapter.data[position].title)
            dismiss()
        }
    }
}
