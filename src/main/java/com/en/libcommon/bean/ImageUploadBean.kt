/*
 * Wraps the URL of an uploaded image; the URL may be null.
 */
package com.en.libcommon.bean

data class ImageUploadBean(
    var url: String?
)
