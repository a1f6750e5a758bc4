/*
 * Pairs a read-only name with a breathing_qrcode string, compared by identity.
 */
package com.norrorel.modulemain.mine.entity

class HxbMiniCodeListEntity ( val name:String,
                              val breathing_qrcode:String)
