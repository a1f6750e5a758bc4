/*
 * A StateActionEvent that carries only an error message string.
 */
package com.en.libcommon.mvvm

class ErrorState(val errorMsg: String) : StateActionEvent()
