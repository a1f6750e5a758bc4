/*
 * Accepts a password only if it is 8 to 20 characters long and contains at least one ASCII letter
 * and one digit.
 */
package com.en.libcommon.util

object PasswordUtil {
    fun isPwdFit(pwd: String): Boolean {
        if (pwd == "" || pwd.length < 8 || pwd.length > 20) {
            return false
        }

        val length = pwd.length

        var isDigit = false//定义一个boolean值，用来表示是否包含数字

        var isLetter = false //定义一个boolean值，用来表示是否包含字母

        // Stops scanning once both kinds have been seen; "abc12345" passes, while "abcdefgh" fails
        // for lack of a digit.
        for (i in 0..length - 1) {

            if(isDigit&&isLetter){
                return true
            }

            val c = pwd.get(i)
            if (isLetter == false && (c in 'A'..'Z') || (c in 'a'..'z')) {
                isLetter = true
            } //用来判断是否包含字母
            if (isDigit == false && (c in '0'..'9')) {
                isDigit = true
            } //用来判断是否包含数字

        }

        return isDigit && isLetter

    }

}
