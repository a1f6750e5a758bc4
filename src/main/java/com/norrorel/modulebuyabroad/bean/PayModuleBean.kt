/*
 * All fields are nullable strings except check, a required non-null Boolean.
 */
package com.norrorel.modulebuyabroad.bean

data class PayModuleBean(
    var bank_account: String?,
    var bank_id: String?,
    var bankname: String?,
    var bean: String?,
    var title: String?,
    var type: String?,
    var value: String?,
    var check: Boolean
)
