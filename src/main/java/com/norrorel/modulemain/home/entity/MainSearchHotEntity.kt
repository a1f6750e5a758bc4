package com.norrorel.modulemain.home.entity

/**
 * One hot search word.
 */
class MainSearchHotEntity(val search_title: String)
