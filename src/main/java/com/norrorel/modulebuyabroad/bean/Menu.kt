/*
 * Pairs a nullable cover string with a nullable title; either may be absent.
 */
package com.norrorel.modulebuyabroad.bean

data class Menu(
    var cover: String?,
    var title: String?
)
