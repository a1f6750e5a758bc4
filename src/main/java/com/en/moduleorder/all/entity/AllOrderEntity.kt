/*
 * Gson builds each row through OrderedInfoDeserializer, named by @JsonAdapter, instead of by
 * reflection.
 */
package com.en.moduleorder.all.entity

import com.en.moduleorder.OrderedInfoDeserializer
import com.google.gson.annotations.JsonAdapter

/**
 * One row of the user's mixed order list (CustomUser/allOrder): type says which order entity
 * data holds (1 takeout, 2 mall, 3 group buy, 6 global buy, 7 market, 10 agent shop, 11 meal).
 */
@JsonAdapter(OrderedInfoDeserializer::class)
class AllOrderEntity {
    var type: Int = 0
    var order_bn: String = ""
    var create_time: String = ""
    var deleted: Int = 0
    var id: String = ""
    var custom_uid: String = ""
    /**
     * Typed Any so one property can hold any of the order entities that type names; null by
     * default.
     */
    var data: Any? = null
}
