/*
 * Converts LocationHistoryFeatureGeometryDto to and from a JSON object with a string type and a
 * coordinates array read into a Double[]. Both keys are required and non-null. Reading throws a
 * JsonDataException otherwise and skips unknown keys. Nothing here checks the type value or the
 * number of coordinates, so any string and any array length, including an empty array, is
 * accepted.
 */
package com.bralator.melmeno.location_history.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

public final class LocationHistoryFeatureGeometryDtoJsonAdapter extends JsonAdapter<LocationHistoryFeatureGeometryDto> {

   private final Options options;

   private final JsonAdapter<String> stringAdapter;

   private final JsonAdapter<Double[]> arrayOfDoubleAdapter;

   public LocationHistoryFeatureGeometryDtoJsonAdapter(Moshi moshi) {
      Intrinsics.checkNotNullParameter(moshi, "moshi");

      // Index 0 is type and index 1 is coordinates.
      Options selectOptions = Options.of("type", "coordinates");
      Intrinsics.checkNotNullExpressionValue(selectOptions, "of(...)");
      this.options = selectOptions;

      JsonAdapter stringJsonAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "type");
      Intrinsics.checkNotNullExpressionValue(stringJsonAdapter, "adapter(...)");
      this.stringAdapter = stringJsonAdapter;

      // Types.arrayOf(Double.class) requests an adapter for a boxed Double array, which is read
      // from and written as a JSON array.
      JsonAdapter coordinatesJsonAdapter = moshi.adapter(Types.arrayOf(Double.class), SetsKt.emptySet(), "coordinates");
      Intrinsics.checkNotNullExpressionValue(coordinatesJsonAdapter, "adapter(...)");
      this.arrayOfDoubleAdapter = coordinatesJsonAdapter;
   }

   @Override
   public LocationHistoryFeatureGeometryDto fromJson(JsonReader jsonReader) throws IOException {
      Intrinsics.checkNotNullParameter(jsonReader, "reader");
      jsonReader.beginObject();
      String type = null;
      Double[] coordinates = null;
      while (jsonReader.hasNext()) {
         int index = jsonReader.selectName(this.options);
         if (index != -1) {
            // Index 1 reads coordinates, index 0 reads type, and -1 goes to the skip branch below.
            if (index != 0) {
               if (index == 1) {
                  coordinates = this.arrayOfDoubleAdapter.fromJson(jsonReader);
                  // Only a JSON null for the whole array is rejected here; the element values are
                  // left to the array adapter.
                  if (coordinates == null) {
                     JsonDataException error = Util.unexpectedNull("coordinates", "coordinates", jsonReader);
                     Intrinsics.checkNotNullExpressionValue(error, "unexpectedNull(...)");
                     throw error;
                  }
               }
            } else {
               type = this.stringAdapter.fromJson(jsonReader);
               if (type == null) {
                  JsonDataException error = Util.unexpectedNull("type", "type", jsonReader);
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
      // type is checked first, so {"coordinates":[1,2]} reports type as missing.
      if (type == null) {
         JsonDataException error = Util.missingProperty("type", "type", jsonReader);
         Intrinsics.checkNotNullExpressionValue(error, "missingProperty(...)");
         throw error;
      } else if (coordinates != null) {
         return new LocationHistoryFeatureGeometryDto(type, coordinates);
      } else {
         JsonDataException error = Util.missingProperty("coordinates", "coordinates", jsonReader);
         Intrinsics.checkNotNullExpressionValue(error, "missingProperty(...)");
         throw error;
      }
   }

   @Override
   public void toJson(JsonWriter jsonWriter, LocationHistoryFeatureGeometryDto locationHistoryFeatureGeometryDto) throws IOException {
      Intrinsics.checkNotNullParameter(jsonWriter, "writer");
      // A null DTO falls to the else branch and throws. Keys are written type first, then
      // coordinates.
      if (locationHistoryFeatureGeometryDto != null) {
         jsonWriter.beginObject();
         jsonWriter.name("type");
         this.stringAdapter.toJson(jsonWriter, locationHistoryFeatureGeometryDto.getType());
         jsonWriter.name("coordinates");
         this.arrayOfDoubleAdapter.toJson(jsonWriter, locationHistoryFeatureGeometryDto.getCoordinates());
         jsonWriter.endObject();
      } else {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      }
   }

   @Override
   public String toString() {
      // Capacity 55 is the exact result length: 21 for "GeneratedJsonAdapter(", 33 for the class
      // name and 1 for ")".
      StringBuilder sb = new StringBuilder(55);
      sb.append("GeneratedJsonAdapter(");
      sb.append("LocationHistoryFeatureGeometryDto");
      sb.append(')');
      String result = sb.toString();
      Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
      return result;
   }
}
