/*
 * Holds a read-only icon, name and price with a mutable check flag.
 */
package com.norrorel.modulemain.mine.entity

data class Level (
        val icon: String,
        val name: String,
        val price: Double,
        var check:Boolean
)
