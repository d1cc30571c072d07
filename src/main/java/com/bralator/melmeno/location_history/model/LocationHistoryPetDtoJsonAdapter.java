/*
 * Converts between a JSON object with keys id, imageUrl and name and LocationHistoryPetDto in both
 * directions. One String adapter from Moshi serves all three properties, and each of them is
 * required and non-null. fromJson rejects an explicit null as soon as it is read and an absent key
 * after the object ends, then calls the three-argument constructor. toJson writes the keys in the
 * order id, imageUrl, name.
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

import java.io.IOException;

public final class LocationHistoryPetDtoJsonAdapter extends JsonAdapter<LocationHistoryPetDto> {
   private final Options options;
   /**
    * One delegate is enough because every property is a String; the lookup in the constructor
    * names "id", but the adapter also handles imageUrl and name.
    */
   private final JsonAdapter<String> stringAdapter;

   public LocationHistoryPetDtoJsonAdapter(Moshi moshi) {
      super();
      Options options = Options.of("id", "imageUrl", "name");
      this.options = options;
      JsonAdapter adapter = moshi.adapter(String.class, SetsKt.emptySet(), "id");
      this.stringAdapter = adapter;
   }

   @Override
   public LocationHistoryPetDto fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      String id = null;
      String imageUrl = null;
      String name = null;

      while(reader.hasNext()) {
         JsonDataException exception;
         switch (reader.selectName(this.options)) {
            // Keys not in the table are skipped along with their values.
            case -1:
               reader.skipName();
               reader.skipValue();
               break;
            case 0:
               id = this.stringAdapter.fromJson(reader);
               // An explicit JSON null for a required string fails here, before the rest of the
               // object is read.
               if (id == null) {
                  exception = Util.unexpectedNull("id", "id", reader);
                  throw exception;
               }
               break;
            case 1:
               imageUrl = this.stringAdapter.fromJson(reader);
               if (imageUrl == null) {
                  exception = Util.unexpectedNull("imageUrl", "imageUrl", reader);
                  throw exception;
               }
               break;
            case 2:
               name = this.stringAdapter.fromJson(reader);
               if (name == null) {
                  exception = Util.unexpectedNull("name", "name", reader);
                  throw exception;
               }
         }
      }

      reader.endObject();
      JsonDataException exception;
      // Absence is checked in the order id, imageUrl, name, so only the first missing key is
      // reported.
      if (id == null) {
         exception = Util.missingProperty("id", "id", reader);
         throw exception;
      } else if (imageUrl == null) {
         exception = Util.missingProperty("imageUrl", "imageUrl", reader);
         throw exception;
      } else if (name == null) {
         exception = Util.missingProperty("name", "name", reader);
         throw exception;
      } else {
         return new LocationHistoryPetDto(id, imageUrl, name);
      }
   }

   @Override
   public void toJson(JsonWriter writer, LocationHistoryPetDto value_) throws IOException {
      if (value_ == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         // Each getter's value goes through the shared String delegate in table order.
         writer.beginObject();
         writer.name("id");
         this.stringAdapter.toJson(writer, value_.getId());
         writer.name("imageUrl");
         this.stringAdapter.toJson(writer, value_.getImageUrl());
         writer.name("name");
         this.stringAdapter.toJson(writer, value_.getName());
         writer.endObject();
      }
   }

   @Override
   public String toString() {
      // Capacity 43 is the exact result length: 20 for GeneratedJsonAdapter, 2 for the parentheses
      // and 21 for the class name.
      StringBuilder builder = new StringBuilder(43);
      builder.append("GeneratedJsonAdapter").append('(');
      builder.append("LocationHistoryPetDto");
      builder.append(')');
      String result = builder.toString();
      return result;
   }
}
