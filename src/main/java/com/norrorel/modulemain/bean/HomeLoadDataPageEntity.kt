/*
 * Carries one page number, which defaults to 1 when none is given.
 */
package com.norrorel.modulemain.bean

class HomeLoadDataPageEntity(val page: Int = 1)
