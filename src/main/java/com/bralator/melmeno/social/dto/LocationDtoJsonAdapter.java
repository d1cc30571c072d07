/*
 * Converts LocationDto to and from a JSON object holding a name string and a nested details
 * object. The details object is read and written by the adapter Moshi supplies for
 * LocationDetailsDto. toJson writes details and then name. fromJson takes the keys in any order
 * and skips unknown names with their values. It throws JsonDataException when either field is null
 * in the JSON or missing, and otherwise calls the two-argument constructor.
 */
package com.bralator.melmeno.social.dto;

import com.bralator.melmeno.backend.dto.LocationDetailsDto;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

import java.io.IOException;

public final class LocationDtoJsonAdapter extends JsonAdapter<LocationDto> {
   private final JsonReader.Options options;
   private final JsonAdapter<LocationDetailsDto> locationDetailsDtoAdapter;
   private final JsonAdapter<String> stringAdapter;

   public LocationDtoJsonAdapter(Moshi moshi) {
      super();
      // details is index 0 and name is index 1. fromJson tests for index 1 inside the non-zero
      // branch and treats 0 as details.
      JsonReader.Options names = JsonReader.Options.of(new String[]{"details", "name"});
      this.options = names;
      // The whole nested details value is handed to this delegate, which consumes it from the
      // reader before fromJson resumes the loop.
      JsonAdapter adapter = moshi.adapter(LocationDetailsDto.class, SetsKt.emptySet(), "details");
      this.locationDetailsDtoAdapter = adapter;
      adapter = moshi.adapter(String.class, SetsKt.emptySet(), "name");
      this.stringAdapter = adapter;
   }

   @Override
   public void toJson(JsonWriter writer, LocationDto value_) throws IOException {
      if (value_ == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("details");
         this.locationDetailsDtoAdapter.toJson(writer, value_.getDetails());
         writer.name("name");
         this.stringAdapter.toJson(writer, value_.getName());
         writer.endObject();
      }
   }

   @Override
   public String toString() {
      // 33 = 21 prefix characters + 11 for LocationDto + 1 for the parenthesis.
      StringBuilder builder = new StringBuilder(33);
      builder.append("GeneratedJsonAdapter(");
      builder.append("LocationDto");
      builder.append(')');
      String text = builder.toString();
      return text;
   }

   @Override
   public LocationDto fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      LocationDetailsDto details = null;
      String name = null;

      while(reader.hasNext()) {
         // Each iteration reads one name. For example {"name":"x","details":{...}} selects 1 and
         // then 0, so key order in the JSON does not matter.
         int index = reader.selectName(this.options);
         if (index != -1) {
            if (index != 0) {
               if (index == 1) {
                  name = this.stringAdapter.fromJson(reader);
                  if (name == null) {
                     JsonDataException nullError = Util.unexpectedNull("name", "name", reader);
                     throw nullError;
                  }
               }
            } else {
               details = this.locationDetailsDtoAdapter.fromJson(reader);
               if (details == null) {
                  JsonDataException nullError = Util.unexpectedNull("details", "details", reader);
                  throw nullError;
               }
            }
         } else {
            // Unknown name: skip it together with its value.
            reader.skipName();
            reader.skipValue();
         }
      }

      reader.endObject();
      // These checks follow endObject and test details before name, so an object missing both
      // reports details.
      if (details == null) {
         JsonDataException missingError = Util.missingProperty("details", "details", reader);
         throw missingError;
      }

      if (name == null) {
         JsonDataException missingError = Util.missingProperty("name", "name", reader);
         throw missingError;
      }

      return new LocationDto(details, name);
   }
}
