/*
 * Holds only a nullable, mutable title string.
 */
package com.norrorel.modulebuyabroad.bean

data class Content(var title: String?)
