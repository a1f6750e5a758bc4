/*
 * Gson deserializer that turns one order JSON object into an AllOrderEntity. Header fields are
 * copied from the object's top level, then the numeric "type" picks the entity class that the
 * nested "data" object is parsed into. Header reads run before the try block, so a missing or
 * mistyped header field propagates out of deserialize. Any failure while reading or parsing "data"
 * is printed, and null is returned instead of the entity.
 */
package com.en.moduleorder;

import com.en.moduleorder.abroad.entity.AbroadOrderEntity;
import com.en.moduleorder.all.entity.AllHxbOrderEntity;
import com.en.moduleorder.all.entity.AllMealOrderEntity;
import com.en.moduleorder.all.entity.AllOrderEntity;
import com.en.moduleorder.groupbuy.entity.GroupBuyOrderEntity;
import com.en.moduleorder.mall.entity.MallOrderEntity;
import com.en.moduleorder.market.entity.MarketOrderEntity;
import com.en.moduleorder.takeout.entity.TakeoutOrderEntity;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class OrderedInfoDeserializer implements JsonDeserializer<AllOrderEntity> {

    @Override
    public AllOrderEntity deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        int type = json.getAsJsonObject().get("type").getAsInt();
        AllOrderEntity entity = new AllOrderEntity();
        entity.setType(type);
        entity.setOrder_bn(json.getAsJsonObject().get("order_bn").getAsString());
        entity.setCreate_time(json.getAsJsonObject().get("create_time").getAsString());
        entity.setDeleted(json.getAsJsonObject().get("deleted").getAsInt());
        // id and custom_uid are read as longs and stored as decimal text, so a JSON 1024 becomes
        // "1024" and values beyond the int range are kept.
        entity.setId(String.valueOf(json.getAsJsonObject().get("id").getAsLong()));
        entity.setCustom_uid(String.valueOf(json.getAsJsonObject().get("custom_uid").getAsLong()));
        try {
            // Gson's get returns null for an absent key and JsonNull for an explicit null; both
            // make this line throw, which lands in the catch below.
            JsonObject object = json.getAsJsonObject().get("data").getAsJsonObject();
            if (object != null) {
                // the order type selects the entity class for the "data" payload
                switch (type) {
                    case 1: //外卖
                        // Each branch builds a fresh default Gson, so type adapters registered on
                        // the Gson that invoked this deserializer do not apply to the payload.
                        entity.setData(new Gson().fromJson(object, TakeoutOrderEntity.class));
                        break;
                    case 2: //商城
                        entity.setData(new Gson().fromJson(object, MallOrderEntity.class));
                        break;
                    case 3: //拼团商品
                        entity.setData(new Gson().fromJson(object, GroupBuyOrderEntity.class));
                        break;
                    case 6://海外购
                        entity.setData(new Gson().fromJson(object, AbroadOrderEntity.class));
                        break;
                    case 7://集市
                        entity.setData(new Gson().fromJson(object, MarketOrderEntity.class));
                        break;
                    case 10:
                        entity.setData(new Gson().fromJson(object, AllHxbOrderEntity.class));
                        break;
                    case 11://套餐
                        entity.setData(new Gson().fromJson(object, AllMealOrderEntity.class));
                        break;
                    // Types without a case, for example 4, leave data unset and still return the
                    // header fields.
                    default:
                        break;
                }
            }
            return entity;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
