/*
 * Converts LocationHistoryFeatureDto to and from a JSON object with three required keys: geometry,
 * properties and type. geometry and properties are nested objects handled by the adapters Moshi
 * supplies for LocationHistoryFeatureGeometryDto and LocationHistoryFeaturePropertiesDto, and type
 * is a string. fromJson accepts keys in any order, keeps the last value of a repeated key and
 * skips unknown keys. It throws a JsonDataException for any required key that is null or absent.
 * toJson writes the three keys in a fixed order.
 */
package com.bralator.melmeno.location_history.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

public final class LocationHistoryFeatureDtoJsonAdapter extends JsonAdapter<LocationHistoryFeatureDto> {

   private final Options options;

   private final JsonAdapter<LocationHistoryFeatureGeometryDto> locationHistoryFeatureGeometryDtoAdapter;

   private final JsonAdapter<LocationHistoryFeaturePropertiesDto> locationHistoryFeaturePropertiesDtoAdapter;

   private final JsonAdapter<String> stringAdapter;

   public LocationHistoryFeatureDtoJsonAdapter(Moshi moshi) {
      Intrinsics.checkNotNullParameter(moshi, "moshi");

      // Indexes follow this order: 0 geometry, 1 properties, 2 type.
      Options selectOptions = Options.of("geometry", "properties", "type");
      Intrinsics.checkNotNullExpressionValue(selectOptions, "of(...)");
      this.options = selectOptions;

      // Nested adapters are resolved once, here. If Moshi cannot supply one, the failure surfaces
      // when this adapter is built, not on the first read.
      JsonAdapter geometryJsonAdapter = moshi.adapter(LocationHistoryFeatureGeometryDto.class, SetsKt.emptySet(), "geometry");
      Intrinsics.checkNotNullExpressionValue(geometryJsonAdapter, "adapter(...)");
      this.locationHistoryFeatureGeometryDtoAdapter = geometryJsonAdapter;

      JsonAdapter propertiesJsonAdapter = moshi.adapter(LocationHistoryFeaturePropertiesDto.class, SetsKt.emptySet(), "properties");
      Intrinsics.checkNotNullExpressionValue(propertiesJsonAdapter, "adapter(...)");
      this.locationHistoryFeaturePropertiesDtoAdapter = propertiesJsonAdapter;

      JsonAdapter stringJsonAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "type");
      Intrinsics.checkNotNullExpressionValue(stringJsonAdapter, "adapter(...)");
      this.stringAdapter = stringJsonAdapter;
   }

   @Override
   public LocationHistoryFeatureDto fromJson(JsonReader jsonReader) throws IOException {
      Intrinsics.checkNotNullParameter(jsonReader, "reader");
      jsonReader.beginObject();
      LocationHistoryFeatureGeometryDto geometry = null;
      LocationHistoryFeaturePropertiesDto properties = null;
      String type = null;
      while (jsonReader.hasNext()) {
         int index = jsonReader.selectName(this.options);
         if (index != -1) {
            // The nested ifs decode the index. An index that is neither 0 nor 1 goes on to the
            // test for 2 (type), 1 lands in the properties branch, and 0 lands in the geometry
            // branch.
            if (index != 0) {
               if (index != 1) {
                  if (index == 2) {
                     type = this.stringAdapter.fromJson(jsonReader);
                     if (type == null) {
                        JsonDataException error = Util.unexpectedNull("type", "type", jsonReader);
                        Intrinsics.checkNotNullExpressionValue(error, "unexpectedNull(...)");
                        throw error;
                     }
                  }
               } else {
                  // The nested adapter consumes the whole properties value. A null result is
                  // rejected at once with the key's name instead of waiting for the missing-key
                  // checks after the loop.
                  properties = this.locationHistoryFeaturePropertiesDtoAdapter.fromJson(jsonReader);
                  if (properties == null) {
                     JsonDataException error = Util.unexpectedNull("properties", "properties", jsonReader);
                     Intrinsics.checkNotNullExpressionValue(error, "unexpectedNull(...)");
                     throw error;
                  }
               }
            } else {
               geometry = this.locationHistoryFeatureGeometryDtoAdapter.fromJson(jsonReader);
               if (geometry == null) {
                  JsonDataException error = Util.unexpectedNull("geometry", "geometry", jsonReader);
                  Intrinsics.checkNotNullExpressionValue(error, "unexpectedNull(...)");
                  throw error;
               }
            }
         } else {
            jsonReader.skipName();
            jsonReader.skipValue();
         }
      }
      jsonReader.endObject();
      // Absent keys are checked in the order geometry, properties, type, and only the first
      // missing one is reported. For example, an empty object {} reports geometry.
      if (geometry == null) {
         JsonDataException error = Util.missingProperty("geometry", "geometry", jsonReader);
         Intrinsics.checkNotNullExpressionValue(error, "missingProperty(...)");
         throw error;
      } else if (properties == null) {
         JsonDataException error = Util.missingProperty("properties", "properties", jsonReader);
         Intrinsics.checkNotNullExpressionValue(error, "missingProperty(...)");
         throw error;
      } else if (type != null) {
         return new LocationHistoryFeatureDto(geometry, properties, type);
      } else {
         JsonDataException error = Util.missingProperty("type", "type", jsonReader);
         Intrinsics.checkNotNullExpressionValue(error, "missingProperty(...)");
         throw error;
      }
   }

   @Override
   public void toJson(JsonWriter jsonWriter, LocationHistoryFeatureDto locationHistoryFeatureDto) throws IOException {
      Intrinsics.checkNotNullParameter(jsonWriter, "writer");
      // A null DTO falls to the else branch and throws. Each nested value is written by the same
      // adapter that reads it.
      if (locationHistoryFeatureDto != null) {
         jsonWriter.beginObject();
         jsonWriter.name("geometry");
         this.locationHistoryFeatureGeometryDtoAdapter.toJson(jsonWriter, locationHistoryFeatureDto.getGeometry());
         jsonWriter.name("properties");
         this.locationHistoryFeaturePropertiesDtoAdapter.toJson(jsonWriter, locationHistoryFeatureDto.getProperties());
         jsonWriter.name("type");
         this.stringAdapter.toJson(jsonWriter, locationHistoryFeatureDto.getType());
         jsonWriter.endObject();
      } else {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      }
   }

   @Override
   public String toString() {
      // Capacity 47 is the exact result length: 21 for "GeneratedJsonAdapter(", 25 for the class
      // name and 1 for ")".
      StringBuilder sb = new StringBuilder(47);
      sb.append("GeneratedJsonAdapter(");
      sb.append("LocationHistoryFeatureDto");
      sb.append(')');
      String result = sb.toString();
      Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
      return result;
   }
}
