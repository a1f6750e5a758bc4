/*
 * Carries a shop id, an integer, type and sub code id, all non-nullable.
 */
package com.norrorel.modulemain.home.entity

data class NewQrCodePayEntity(
    var shop_id:String,
    var i:Int,
    var type:String,
    var sub_code_id:String,

    )
