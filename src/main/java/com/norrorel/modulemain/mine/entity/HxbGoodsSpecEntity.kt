/*
 * Pairs a name and num as text; as a plain class, equality is identity.
 */
package com.norrorel.modulemain.mine.entity

class HxbGoodsSpecEntity (

    var name:String,
    var num:String
)
