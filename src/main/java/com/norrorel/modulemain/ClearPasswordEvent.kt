package com.norrorel.modulemain

/**
 * @describe 清除支付密码
 */
class ClearPasswordEvent
