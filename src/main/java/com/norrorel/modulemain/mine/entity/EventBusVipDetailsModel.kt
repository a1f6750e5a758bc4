/*
 * Carries a single integer money amount in a mutable data class.
 */
package com.norrorel.modulemain.mine.entity

data class EventBusVipDetailsModel (

        var money:Int
)
