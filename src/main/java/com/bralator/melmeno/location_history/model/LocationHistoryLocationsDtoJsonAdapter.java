/*
 * Converts between a JSON object with keys features and type and LocationHistoryLocationsDto. The
 * features value is read and written as a list of LocationHistoryFeatureDto by a list adapter that
 * Moshi builds from a parameterized List type, so each element goes through the adapter Moshi
 * holds for that element class. Both keys are required and neither may be null; unknown keys are
 * skipped.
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

import java.io.IOException;
import java.util.List;

public final class LocationHistoryLocationsDtoJsonAdapter extends JsonAdapter<LocationHistoryLocationsDto> {
   private final Options options;
   private final JsonAdapter<List<LocationHistoryFeatureDto>> listOfLocationHistoryFeatureDtoAdapter;
   private final JsonAdapter<String> stringAdapter;

   public LocationHistoryLocationsDtoJsonAdapter(Moshi moshi) {
      super();
      Options options = Options.of("features", "type");
      this.options = options;
      // Types.newParameterizedType keeps the element type of List<LocationHistoryFeatureDto>,
      // which the raw List.class would lose, so Moshi can choose an element adapter.
      JsonAdapter adapter = moshi.adapter(Types.newParameterizedType(List.class, LocationHistoryFeatureDto.class), SetsKt.emptySet(), "features");
      this.listOfLocationHistoryFeatureDtoAdapter = adapter;
      adapter = moshi.adapter(String.class, SetsKt.emptySet(), "type");
      this.stringAdapter = adapter;
   }

   @Override
   public LocationHistoryLocationsDto fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      // Both locals stay null until their key appears; a repeated key replaces the earlier value.
      List<LocationHistoryFeatureDto> features = null;
      String type = null;

      while(reader.hasNext()) {
         JsonDataException exception;
         switch (reader.selectName(this.options)) {
            case -1:
               reader.skipName();
               reader.skipValue();
               break;
            case 0:
               features = this.listOfLocationHistoryFeatureDtoAdapter.fromJson(reader);
               // An empty JSON array gives an empty list and passes; only a JSON null is rejected
               // here.
               if (features == null) {
                  exception = Util.unexpectedNull("features", "features", reader);
                  throw exception;
               }
               break;
            case 1:
               type = this.stringAdapter.fromJson(reader);
               if (type == null) {
                  exception = Util.unexpectedNull("type", "type", reader);
                  throw exception;
               }
         }
      }

      reader.endObject();
      JsonDataException exception;
      // Absence is checked for features before type, so when both are missing the error names
      // features.
      if (features == null) {
         exception = Util.missingProperty("features", "features", reader);
         throw exception;
      } else if (type == null) {
         exception = Util.missingProperty("type", "type", reader);
         throw exception;
      } else {
         return new LocationHistoryLocationsDto(features, type);
      }
   }

   @Override
   public void toJson(JsonWriter writer, LocationHistoryLocationsDto value_) throws IOException {
      if (value_ == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("features");
         // The list is written through the same parameterized delegate, so each element is
         // serialized by its element adapter.
         this.listOfLocationHistoryFeatureDtoAdapter.toJson(writer, value_.getFeatures());
         writer.name("type");
         this.stringAdapter.toJson(writer, value_.getType());
         writer.endObject();
      }
   }

   @Override
   public String toString() {
      // Capacity 49 is the exact result length: 20 for GeneratedJsonAdapter, 2 for the parentheses
      // and 27 for the class name.
      StringBuilder builder = new StringBuilder(49);
      builder.append("GeneratedJsonAdapter").append('(');
      builder.append("LocationHistoryLocationsDto");
      builder.append(')');
      String result = builder.toString();
      return result;
   }
}
