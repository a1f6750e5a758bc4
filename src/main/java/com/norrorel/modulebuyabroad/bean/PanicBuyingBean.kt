/*
 * Every field, times and status included, is a nullable string.
 */
package com.norrorel.modulebuyabroad.bean

data class PanicBuyingBean(
        var scene_end_time: String?,
        var scene_id: String?,
        var scene_start_time: String?,
        var scene_status: String?,
        var scene_title: String?
)
