/*
 * Mutable record pairing a name and integer type with a check flag.
 */
package com.norrorel.modulemain.bean

data class SearchTypeBean(
    var name: String,
    var type: Int,
    var check: Boolean

)
