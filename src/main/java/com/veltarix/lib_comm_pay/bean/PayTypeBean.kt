/*
 * Describes one pay option in a multi-type list. It picks the row layout from value and exposes
 * the selection flag through check as well.
 */
package com.veltarix.lib_comm_pay.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class PayTypeBean(var bank_account: String?, var bank_id: String?, var bankname: String?,
               var bean: String?, var title: String?, var type: String?, var value: String?,
               var isCheck: Boolean, var platform_coupon: PlatformCoupon?) :MultiItemEntity{

    /**
     * value "unionpay" gives type 1; any other value, null included, gives 2.
     */
    override fun getItemType()=if("unionpay"==value){
        1
    }else{
        2
    }

    /**
     * isCheck, in the form check that the pay screen uses.
     */
    var check: Boolean
        get() = isCheck
        /**
         * Both isCheck and check would compile to a setCheck setter, so JvmName renames this one
         * to avoid the JVM clash.
         */
        @JvmName("setCheckValue") set(value) {
            isCheck = value
        }

}
