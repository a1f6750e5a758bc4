/*
 * Holds one mutable string-to-string map; data-class equality compares the map's entries.
 */
package com.norrorel.modulemain

data class SendUnionCode (
        var map: HashMap<String, String>
)
