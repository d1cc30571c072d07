/*
 * Converts between a JSON object with keys day, locations and locationsCount and
 * LocationHistoryLocationDto. fromJson passes each value to a delegate adapter that the
 * constructor obtains from Moshi. It requires day and locationsCount, lets locations be null or
 * absent, and then calls the three-argument constructor directly. toJson writes the same three
 * keys in the same order.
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

public final class LocationHistoryLocationDtoJsonAdapter extends JsonAdapter<LocationHistoryLocationDto> {
   private final Options options;
   private final JsonAdapter<LocationHistoryDayDto> locationHistoryDayDtoAdapter;
   private final JsonAdapter<LocationHistoryLocationsDto> nullableLocationHistoryLocationsDtoAdapter;
   /**
    * Delegate for locationsCount, looked up for the primitive int type rather than the Integer
    * class.
    */
   private final JsonAdapter<Integer> intAdapter;

   public LocationHistoryLocationDtoJsonAdapter(Moshi moshi) {
      super();
      // Positions 0, 1 and 2 in this table are the case numbers handled by the switch in fromJson.
      Options options = Options.of("day", "locations", "locationsCount");
      this.options = options;
      JsonAdapter adapter = moshi.adapter(LocationHistoryDayDto.class, SetsKt.emptySet(), "day");
      this.locationHistoryDayDtoAdapter = adapter;
      adapter = moshi.adapter(LocationHistoryLocationsDto.class, SetsKt.emptySet(), "locations");
      this.nullableLocationHistoryLocationsDtoAdapter = adapter;
      adapter = moshi.adapter(Integer.TYPE, SetsKt.emptySet(), "locationsCount");
      this.intAdapter = adapter;
   }

   @Override
   public LocationHistoryLocationDto fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      LocationHistoryDayDto day = null;
      LocationHistoryLocationsDto locations = null;
      // Boxed so that null can mean the key never appeared, which a primitive int could not
      // express.
      Integer locationsCount = null;

      while(reader.hasNext()) {
         JsonDataException exception;
         switch (reader.selectName(this.options)) {
            case -1:
               reader.skipName();
               // An unknown key and its full value are skipped, so extra properties do not cause a
               // failure.
               reader.skipValue();
               break;
            case 0:
               day = this.locationHistoryDayDtoAdapter.fromJson(reader);
               // An explicit null for day fails at once; an absent day is caught after the loop.
               if (day == null) {
                  exception = Util.unexpectedNull("day", "day", reader);
                  throw exception;
               }
               break;
            case 1:
               // No null check here: locations may be absent or explicitly null and is then passed
               // to the constructor as null.
               locations = this.nullableLocationHistoryLocationsDtoAdapter.fromJson(reader);
               break;
            case 2:
               locationsCount = this.intAdapter.fromJson(reader);
               if (locationsCount == null) {
                  exception = Util.unexpectedNull("locationsCount", "locationsCount", reader);
                  throw exception;
               }
         }
      }

      reader.endObject();
      JsonDataException exception;
      // Checked in the order day, then locationsCount, so when both are absent only day is
      // reported.
      if (day == null) {
         exception = Util.missingProperty("day", "day", reader);
         throw exception;
      } else if (locationsCount == null) {
         exception = Util.missingProperty("locationsCount", "locationsCount", reader);
         throw exception;
      } else {
         return new LocationHistoryLocationDto(day, locations, locationsCount);
      }
   }

   @Override
   public void toJson(JsonWriter writer, LocationHistoryLocationDto value_) throws IOException {
      if (value_ == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         // Writes all three keys in table order; locations is handed to its delegate even when it
         // is null.
         writer.beginObject();
         writer.name("day");
         this.locationHistoryDayDtoAdapter.toJson(writer, value_.getDay());
         writer.name("locations");
         this.nullableLocationHistoryLocationsDtoAdapter.toJson(writer, value_.getLocations());
         writer.name("locationsCount");
         this.intAdapter.toJson(writer, value_.getLocationsCount());
         writer.endObject();
      }
   }

   @Override
   public String toString() {
      // Capacity 48 is the exact result length: 20 for GeneratedJsonAdapter, 2 for the parentheses
      // and 26 for the class name.
      StringBuilder builder = new StringBuilder(48);
      builder.append("GeneratedJsonAdapter").append('(');
      builder.append("LocationHistoryLocationDto");
      builder.append(')');
      String result = builder.toString();
      return result;
   }
}
