/*
 * Converts objects to JSON with Gson and gives GridLocation its own mapping as an object with
 * mLatitude and mLongitude number members. createGson registers the deserializer and the
 * serializer on one builder, so the resulting Gson uses them for both directions. toJson uses a
 * plain Gson without these adapters, so GridLocation is then serialized from its own fields;
 * toJsonWithDefaults goes through createGson.
 */
package app.geo.json;

import app.location.GridLocation;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

@SuppressWarnings("all")
public class GeoJson {
    private static class LatLngDeserializer implements JsonDeserializer<GridLocation> {
        @Override
        public GridLocation deserialize(JsonElement src, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            JsonObject jObject = src.getAsJsonObject();
            // If a member is missing, getAsJsonPrimitive returns null and this line throws a
            // NullPointerException. A non-object element fails earlier, in getAsJsonObject.
            return new GridLocation(jObject.getAsJsonPrimitive("mLatitude").getAsDouble(), jObject.getAsJsonPrimitive("mLongitude").getAsDouble());
        }
    }

    public static Gson createGson() {
        var builder = new GsonBuilder();
        builder.registerTypeAdapter(GridLocation.class, new LatLngDeserializer());
        builder.registerTypeAdapter(GridLocation.class, new LatLngSerializer());

        return builder.create();
    }

    private static class LatLngSerializer implements JsonSerializer<GridLocation> {
        @Override
        public JsonElement serialize(GridLocation src, Type typeOfSrc, JsonSerializationContext context) {
            JsonObject obj = new JsonObject();
            obj.addProperty("mLatitude", src.getLatitude());
            obj.addProperty("mLongitude", src.getLongitude());
            return obj;
        }
    }

    public static String toJson(Object object) {
        var gson = new Gson();

        return gson.toJson(object);
    }

    /**
     * A new Gson is built on each call, so a GridLocation comes out as an object with mLatitude
     * and mLongitude.
     */
    public static String toJsonWithDefaults(Object object) {
        var gson = createGson();

        return gson.toJson(object);
    }
}
