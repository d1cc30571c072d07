/*
 * Converts LocationHistoryDto to and from a JSON object with two required keys. history holds a
 * list of LocationHistoryLocationDto, and pet holds a LocationHistoryPetDto. Each value is
 * delegated to an adapter that Moshi supplies at construction, so those adapters decide the shape
 * of the nested data. Reading throws a JsonDataException when either key holds null or is absent,
 * and unknown keys are skipped.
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
import java.util.List;

public final class LocationHistoryDtoJsonAdapter extends JsonAdapter<LocationHistoryDto> {

   private final Options options;

   private final JsonAdapter<List<LocationHistoryLocationDto>> listOfLocationHistoryLocationDtoAdapter;

   private final JsonAdapter<LocationHistoryPetDto> locationHistoryPetDtoAdapter;

   public LocationHistoryDtoJsonAdapter(Moshi moshi) {
      Intrinsics.checkNotNullParameter(moshi, "moshi");

      // Index 0 is history and index 1 is pet; the branches in fromJson depend on this order.
      Options selectOptions = Options.of("history", "pet");
      Intrinsics.checkNotNullExpressionValue(selectOptions, "of(...)");
      this.options = selectOptions;

      // Types.newParameterizedType builds the List<LocationHistoryLocationDto> type, so Moshi
      // returns a list adapter that reads each element with the element type's adapter.
      JsonAdapter historyJsonAdapter = moshi.adapter(
            Types.newParameterizedType(List.class, LocationHistoryLocationDto.class),
            SetsKt.emptySet(),
            "history");
      Intrinsics.checkNotNullExpressionValue(historyJsonAdapter, "adapter(...)");
      this.listOfLocationHistoryLocationDtoAdapter = historyJsonAdapter;

      JsonAdapter petJsonAdapter = moshi.adapter(LocationHistoryPetDto.class, SetsKt.emptySet(), "pet");
      Intrinsics.checkNotNullExpressionValue(petJsonAdapter, "adapter(...)");
      this.locationHistoryPetDtoAdapter = petJsonAdapter;
   }

   @Override
   public LocationHistoryDto fromJson(JsonReader jsonReader) throws IOException {
      Intrinsics.checkNotNullParameter(jsonReader, "reader");
      jsonReader.beginObject();
      List<LocationHistoryLocationDto> list = null;
      LocationHistoryPetDto locationHistoryPetDto = null;
      while (jsonReader.hasNext()) {
         int index = jsonReader.selectName(this.options);
         // Unknown names (-1) fall to the else branch, which skips both the name and its value.
         if (index != -1) {
            if (index != 0) {
               if (index == 1) {
                  locationHistoryPetDto = this.locationHistoryPetDtoAdapter.fromJson(jsonReader);
                  if (locationHistoryPetDto == null) {
                     JsonDataException error = Util.unexpectedNull("pet", "pet", jsonReader);
                     Intrinsics.checkNotNullExpressionValue(error, "unexpectedNull(...)");
                     throw error;
                  }
               }
            } else {
               // Only a JSON null is rejected here. An empty array is accepted and produces an
               // empty list.
               list = this.listOfLocationHistoryLocationDtoAdapter.fromJson(jsonReader);
               if (list == null) {
                  JsonDataException error = Util.unexpectedNull("history", "history", jsonReader);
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
      // Absent keys are reported history first, so a body holding only a valid pet still fails
      // with history named.
      if (list == null) {
         JsonDataException error = Util.missingProperty("history", "history", jsonReader);
         Intrinsics.checkNotNullExpressionValue(error, "missingProperty(...)");
         throw error;
      } else if (locationHistoryPetDto != null) {
         return new LocationHistoryDto(list, locationHistoryPetDto);
      } else {
         JsonDataException error = Util.missingProperty("pet", "pet", jsonReader);
         Intrinsics.checkNotNullExpressionValue(error, "missingProperty(...)");
         throw error;
      }
   }

   @Override
   public void toJson(JsonWriter jsonWriter, LocationHistoryDto locationHistoryDto) throws IOException {
      Intrinsics.checkNotNullParameter(jsonWriter, "writer");
      // A null DTO throws; use nullSafe() for nullable output. Keys are written history first,
      // then pet.
      if (locationHistoryDto != null) {
         jsonWriter.beginObject();
         jsonWriter.name("history");
         this.listOfLocationHistoryLocationDtoAdapter.toJson(jsonWriter, locationHistoryDto.getHistory());
         jsonWriter.name("pet");
         this.locationHistoryPetDtoAdapter.toJson(jsonWriter, locationHistoryDto.getPet());
         jsonWriter.endObject();
      } else {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      }
   }

   @Override
   public String toString() {
      // Capacity 40 is the exact result length: 21 for "GeneratedJsonAdapter(", 18 for the class
      // name and 1 for ")".
      StringBuilder sb = new StringBuilder(40);
      sb.append("GeneratedJsonAdapter(");
      sb.append("LocationHistoryDto");
      sb.append(')');
      String result = sb.toString();
      Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
      return result;
   }
}
