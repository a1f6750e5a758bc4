/*
 * Event whose isHide value tells listeners whether to hide the back view.
 */
package com.en.libcommon.bean

data class IsHideBackViewEvent(val isHide:Boolean)
