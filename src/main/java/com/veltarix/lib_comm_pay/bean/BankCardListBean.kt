package com.veltarix.lib_comm_pay.bean

/**
 * Every field has a default, so an instance can be built with no arguments.
 */
data class BankCardListBean(

    var id: String? = null,
    var custom_uid: Int = 0,
    var card_holder: String? = null,//持卡人
    var bank_account: String? = null,//银行卡号
    var mobile: String? = null,//手机号
    var id_card: String? = null,//身份证
    var agree_id: String? = null,//签约号
    var bankcode: String? = null,//银行卡缩写
    var bankname: String? = null,//银行卡名称
    var bank_type: Int = 0,//银行卡类型
    var is_default: Int = 0,//1是默认
    var deleted: Int = 0,//删除标记
    var url: String? = null,//银行卡显示图标
    var isCheck: Boolean = false,//是否选中
)
