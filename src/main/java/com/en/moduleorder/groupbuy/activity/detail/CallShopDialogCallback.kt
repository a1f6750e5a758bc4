package com.en.moduleorder.groupbuy.activity.detail

import com.blankj.utilcode.util.PhoneUtils

class CallShopDialogCallback(private val permissionCallback: CallShopPermissionCallback) :
    (Int) -> Unit {

    // A result of 1 from the dialog places the call to the shop
    override fun invoke(result: Int) {
        if (result == 1) {
            // Requires the order detail to be loaded already; a null bean throws here.
            PhoneUtils.call(permissionCallback.activity.mOrderDetailBean!!.contact_information)
        }
    }
}
