/*
 * Deserializes one HomeEntity by reading the integer module_type and parsing the same JSON object
 * again with a plain Gson into the class for that type. The result is wrapped with its type.
 * Unknown types keep Unit as data. Any exception, such as a non-object element, a missing field or
 * a parse failure, is logged and returns null.
 */
package com.norrorel.modulemain.home

import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.norrorel.modulemain.home.entity.AdGroupGoodsEntity
import com.norrorel.modulemain.home.entity.AdMallGoodsEntity
import com.norrorel.modulemain.home.entity.AdTakeawayShopEntity
import com.norrorel.modulemain.home.entity.GroupGoodsEntity
import com.norrorel.modulemain.home.entity.HomeEntity
import com.norrorel.modulemain.home.entity.MallAbroadGoodsEntity
import com.norrorel.modulemain.home.entity.MallGoodsEntity
import com.norrorel.modulemain.home.entity.MallJdGoodsEntity
import com.norrorel.modulemain.home.entity.NewTakeawyShopEntity
import com.norrorel.modulemain.home.entity.TakeawayShopEntity
import java.lang.reflect.Type

class HomeNewDeserializer : JsonDeserializer<HomeEntity> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): HomeEntity? {
        try {
            // A new plain Gson, so no adapters registered on the caller's Gson apply to the nested
            // parse.
            val gson = Gson()
            // A missing or non-numeric module_type throws here, and the catch below turns that
            // into null.
            val moduleType = json.asJsonObject.get("module_type").asInt
            // unknown module types carry Unit as their data
            var list: Any = Unit


            // For example, module_type 5 parses as AdMallGoodsEntity, while 10 falls through and
            // keeps Unit.
            when (moduleType) {
                1 -> list =
                    gson.fromJson(json, TakeawayShopEntity::class.java)

                2 -> list =
                    gson.fromJson(json, MallGoodsEntity::class.java)

                3 -> list =
                    gson.fromJson(json, GroupGoodsEntity::class.java)

                4 -> list =
                    gson.fromJson(json, AdTakeawayShopEntity::class.java)

                5 -> list =
                    gson.fromJson(json, AdMallGoodsEntity::class.java)

                6 -> list =
                    gson.fromJson(json, AdGroupGoodsEntity::class.java)

                7 -> list =
                    gson.fromJson(json, MallJdGoodsEntity::class.java)

                8 -> list =
                    gson.fromJson(json, MallAbroadGoodsEntity::class.java)
                9 -> list =
                    gson.fromJson(json, NewTakeawyShopEntity::class.java)
            }
            return HomeEntity(moduleType, list)

        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("================================", e.message.toString())
            // The caller gets a null element instead of an exception.
            return null
        }
    }
}
