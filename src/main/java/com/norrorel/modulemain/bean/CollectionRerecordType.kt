/*
 * Defines three distinct Int kinds: HEAD is 0, BODY 1, FOOTER 2.
 */
package com.norrorel.modulemain.bean

object CollectionRerecordType{
    const val HEAD:Int = 0x00
    val BODY:Int = HEAD.inc()
    val FOOTER:Int = BODY.inc()
}
