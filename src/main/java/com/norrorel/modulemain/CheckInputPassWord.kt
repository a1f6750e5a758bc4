package com.norrorel.modulemain

/**
 * @describe 检测输入密码
 */
class CheckInputPassWord
