/*
 * Holds a returned integer id with its fee kept as text.
 */
package com.norrorel.modulemain.mine.entity

data class HxbUpResultEntity ( //乐横扫开单返回

        var id:Int,
        var fee:String
)
