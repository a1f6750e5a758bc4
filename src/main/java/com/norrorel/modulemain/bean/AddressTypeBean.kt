/*
 * Pairs a non-null title with an integer type value.
 */
package com.norrorel.modulemain.bean

data class AddressTypeBean(
    val title: String,
    val type: Int
)
