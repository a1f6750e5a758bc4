/*
 * Integer view-type keys that separate cart rows from guess-like rows.
 */
package com.norrorel.modulebuyabroad.bean

object CartGuessLikeItemType {

    const val CartDataType = 1

    const val GuessDataType = 2
}
