/*
 * Holds one order detail row as immutable, non-null Strings, counts and prices included.
 */
package com.norrorel.modulegroup.bean

data class GroupOrderDetailsData(val num:String,
                            val price:String,
                            val title:String,
                            val unit:String,
                            val count:String)
