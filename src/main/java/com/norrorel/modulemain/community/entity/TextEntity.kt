/*
 * Holds one row's text and whether that row is checked; both fields can be changed.
 */
package com.norrorel.modulemain.community.entity

data class TextEntity(var txt:String,var isCheck:Boolean) {
}
