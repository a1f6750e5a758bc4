/*
 * Wraps one nullable url string; data-class equality compares only that url.
 */
package com.norrorel.modulebuyabroad.bean

data class ImageUploadBean(
        var url: String?
)
