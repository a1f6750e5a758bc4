/*
 * Wraps one integer type code in an immutable data class, giving value equality and copy.
 */
package com.norrorel.modulegroup

data class MealLegalEvent(
    val type:Int
)
