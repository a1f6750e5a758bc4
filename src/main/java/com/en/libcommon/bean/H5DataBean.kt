/*
 * Holds the details of one shared page item, with every field a non-null string.
 */
package com.en.libcommon.bean

data class H5DataBean(
    var context: String,
    var id: String,
    var imageUrl: String,
    var people_limit: String,
    var term_id: String,
    var title: String,
    var type: String,
    var url: String,
    var invite_code: String
)
