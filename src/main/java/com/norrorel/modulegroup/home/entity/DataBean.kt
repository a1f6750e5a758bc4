/*
 * Serializable row holding nullable title, num, unit and price strings.
 */
package com.norrorel.modulegroup.home.entity

import java.io.Serializable

data class DataBean(
        var title: String?,
        var num: String?,
        var unit: String?,
        var price: String?
) : Serializable
