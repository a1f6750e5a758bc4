/*
 * Pairs a nullable total count with a nullable list of consumption entries.
 */
package com.norrorel.modulemain.bean

data class ConsumptionBean(
    var count:Double?,
    var list:List<ConsumptionListBean>?
)
