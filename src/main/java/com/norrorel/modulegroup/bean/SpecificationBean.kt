/*
 * Holds one specification, its child entries and a selected-child index starting at 0.
 */
package com.norrorel.modulegroup.bean

data class SpecificationBean(
    var children: List<Children>,
    var id: Int?,
    var pid: Int?,
    var specs_name: String?,
    var specs_price: String?,
    var checkChildPosition: Int = 0
)
