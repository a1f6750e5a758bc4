/*
 * Wraps a home-list item whose module_type doubles as the multi-item adapter's view type; Gson
 * builds it through HomeNewDeserializer, leaving data untyped.
 */
package com.norrorel.modulemain.home.entity

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.JsonAdapter
import com.norrorel.modulemain.home.HomeNewDeserializer

@JsonAdapter(HomeNewDeserializer::class)
data class HomeEntity(var module_type:Int, var data: Any) : MultiItemEntity {
    override fun getItemType(): Int {
        return module_type
    }

}
