/*
 * Data holder pairing a list of levels with a list of rights.
 */
package com.norrorel.modulemain.mine.entity

data class UpgradeInfoBean(
    val level_list: List<Level>,
    val rights1: List<Rights1>
)
