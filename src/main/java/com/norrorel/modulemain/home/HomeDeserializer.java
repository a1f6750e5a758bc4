/*
 * Turns one JSON object from the home feed into the matching BaseHomeEntity subclass. It reads the
 * numeric module_type and passes the whole object to a plain Gson for that class. Registered as a
 * Gson JsonDeserializer, it runs once for each element deserialized as BaseHomeEntity.
 */
package com.norrorel.modulemain.home;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.norrorel.modulemain.home.entity.BaseHomeEntity;
import com.norrorel.modulemain.home.entity.HomeAdGroupEntity;
import com.norrorel.modulemain.home.entity.HomeAdMallEntity;
import com.norrorel.modulemain.home.entity.HomeAdTakeoutEntity;
import com.norrorel.modulemain.home.entity.HomeGroupGoodsEntity;
import com.norrorel.modulemain.home.entity.HomeMallGoodsEntity;
import com.norrorel.modulemain.home.entity.HomeTakeoutShopEntity;

import java.lang.reflect.Type;

public class HomeDeserializer implements JsonDeserializer<BaseHomeEntity> {
    @Override
    public BaseHomeEntity deserialize(JsonElement json,
                                      Type typeOfT,
                                      JsonDeserializationContext context)
            throws JsonParseException {
        JsonObject jsonObject = json.getAsJsonObject();
        // The element must be a JSON object holding module_type, because getAsJsonObject throws
        // for anything else and a missing field leaves jsonElement null before getAsInt.
        JsonElement jsonElement = jsonObject.get("module_type");
        int module_type = jsonElement.getAsInt();
        switch (module_type){
            case 1:
                // A fresh Gson has no adapters registered, so it fills the concrete class by
                // reflection, including module_type inherited from BaseHomeEntity, without calling
                // back into this deserializer.
                return new Gson().fromJson(json, HomeTakeoutShopEntity.class);
            case 2:
                return new Gson().fromJson(json, HomeMallGoodsEntity.class);
            case 3:
                return new Gson().fromJson(json, HomeGroupGoodsEntity.class);
            case 4:
                return new Gson().fromJson(json, HomeAdTakeoutEntity.class);
            case 5:
                return new Gson().fromJson(json, HomeAdMallEntity.class);
            case 6:
                return new Gson().fromJson(json, HomeAdGroupEntity.class);
            default:
                break;
        }
        // Any other value, such as 0 or 7, falls through to here, so the caller receives a null
        // entry.
        return null;
    }
}
