package com.norrorel.modulemain.mine.entity

/**
 * Posted by VipTopAdapter while the user types a custom top-up amount.
 */
class EventBusVipTopModel(var money: String = "")
