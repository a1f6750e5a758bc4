/*
 * Immutable value holder: title, text and URL are required, while imageUrl may be null.
 */
package com.en.libcommon.provider

data class ShareEntity(val title: String, val text: String, val shareUrl: String, val imageUrl: String?)
