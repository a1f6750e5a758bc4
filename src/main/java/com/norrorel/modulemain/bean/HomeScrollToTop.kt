/*
 * Carries a single mutable flag, isTop, which is set at construction.
 */
package com.norrorel.modulemain.bean

class HomeScrollToTop(var isTop: Boolean)
