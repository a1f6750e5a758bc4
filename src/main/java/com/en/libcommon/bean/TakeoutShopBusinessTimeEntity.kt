/*
 * Opening-window record, Serializable; the day fields default to 0, outside the 1 to 7 range.
 */
package com.en.libcommon.bean

import java.io.Serializable

/**
 * One opening window of a takeout shop: start_time to end_time ("HH:mm"), every day when
 * every_day is 1, else from start_day to end_day (Monday = 1 … Sunday = 7).
 */
class TakeoutShopBusinessTimeEntity : Serializable {
    var start_time: String? = null
    var end_time: String? = null
    var every_day: Int = 0
    var start_day: Int = 0
    var end_day: Int = 0
}
