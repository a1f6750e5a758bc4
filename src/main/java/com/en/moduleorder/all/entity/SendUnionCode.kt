/*
 * Mutable holder wrapping a single string-to-string map; equality compares that map.
 */
package com.en.moduleorder.all.entity

import java.util.HashMap

data class SendUnionCode(
    var map: HashMap<String, String>
)
