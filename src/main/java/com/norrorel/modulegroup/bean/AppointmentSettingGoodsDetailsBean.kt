/*
 * Groups a list of Data items under a category title.
 */
package com.norrorel.modulegroup.bean

import java.util.ArrayList

/**
 * Only data is non-null; xCheckY defaults to null.
 */
data class AppointmentSettingGoodsDetailsBean (
    var category_title: String?,
    var data: ArrayList<Data>,
    var xCheckY: Int?=null  //选择的位置
){

}
