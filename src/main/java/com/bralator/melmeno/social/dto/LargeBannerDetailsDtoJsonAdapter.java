/*
 * Converts LargeBannerDetailsDto to and from a JSON object with an id string, a numeric timestamp
 * and a bannerType read as LargeBannerType. Each field goes through a Moshi adapter that the
 * constructor looks up once. toJson emits id, timestamp and bannerType in that fixed order.
 * fromJson consumes the keys in any order and skips unrecognised names along with their values. It
 * rejects explicit nulls and absent keys with JsonDataException, then hands the unboxed timestamp
 * to the three-argument constructor.
 */
package com.bralator.melmeno.social.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

import java.io.IOException;

public final class LargeBannerDetailsDtoJsonAdapter extends JsonAdapter<LargeBannerDetailsDto> {
   private final JsonReader.Options options;
   private final JsonAdapter<String> stringAdapter;
   private final JsonAdapter<Long> longAdapter;
   private final JsonAdapter<LargeBannerType> largeBannerTypeAdapter;

   public LargeBannerDetailsDtoJsonAdapter(Moshi moshi) {
      super();
      // Option indexes are id 0, timestamp 1, bannerType 2, matching the branches in fromJson.
      JsonReader.Options names = JsonReader.Options.of(new String[]{"id", "timestamp", "bannerType"});
      this.options = names;
      JsonAdapter adapter = moshi.adapter(String.class, SetsKt.emptySet(), "id");
      this.stringAdapter = adapter;
      adapter = moshi.adapter(Long.TYPE, SetsKt.emptySet(), "timestamp");
      this.longAdapter = adapter;
      adapter = moshi.adapter(LargeBannerType.class, SetsKt.emptySet(), "bannerType");
      this.largeBannerTypeAdapter = adapter;
   }

   @Override
   public void toJson(JsonWriter writer, LargeBannerDetailsDto value_) throws IOException {
      if (value_ == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("id");
         this.stringAdapter.toJson(writer, value_.getId());
         writer.name("timestamp");
         this.longAdapter.toJson(writer, value_.getTimestamp());
         writer.name("bannerType");
         this.largeBannerTypeAdapter.toJson(writer, value_.getBannerType());
         writer.endObject();
      }
   }

   @Override
   public String toString() {
      // 43 = 21 prefix characters + 21 for LargeBannerDetailsDto + 1 for the parenthesis.
      StringBuilder builder = new StringBuilder(43);
      builder.append("GeneratedJsonAdapter(");
      builder.append("LargeBannerDetailsDto");
      builder.append(')');
      String text = builder.toString();
      return text;
   }

   @Override
   public LargeBannerDetailsDto fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      String id = null;
      Long timestamp = null;
      LargeBannerType bannerType = null;

      while(reader.hasNext()) {
         // An unknown key such as "color" gives -1 and is skipped. A known key that appears twice
         // keeps its last value.
         int index = reader.selectName(this.options);
         if (index != -1) {
            if (index != 0) {
               if (index != 1) {
                  if (index == 2) {
                     // The result is assigned first and then checked, so a JSON null here throws
                     // unexpectedNull naming bannerType before the loop continues.
                     bannerType = this.largeBannerTypeAdapter.fromJson(reader);
                     if (bannerType == null) {
                        JsonDataException nullError = Util.unexpectedNull("bannerType", "bannerType", reader);
                        throw nullError;
                     }
                  }
                  continue;
               }

               // Reading into a temporary keeps timestamp null until a non-null value has been
               // confirmed.
               Long timestampValue = this.longAdapter.fromJson(reader);
               if (timestampValue == null) {
                  JsonDataException nullError = Util.unexpectedNull("timestamp", "timestamp", reader);
                  throw nullError;
               }

               timestamp = timestampValue;
            } else {
               id = this.stringAdapter.fromJson(reader);
               if (id == null) {
                  JsonDataException nullError = Util.unexpectedNull("id", "id", reader);
                  throw nullError;
               }
            }
         } else {
            // Unknown name: skip it together with its value.
            reader.skipName();
            reader.skipValue();
         }
      }

      // The object is closed before the presence checks, so the reader has consumed the whole
      // object by the time a missing-property error is thrown. The checks run in the order id,
      // timestamp, bannerType.
      reader.endObject();
      if (id == null) {
         JsonDataException missingError = Util.missingProperty("id", "id", reader);
         throw missingError;
      }

      if (timestamp == null) {
         JsonDataException missingError = Util.missingProperty("timestamp", "timestamp", reader);
         throw missingError;
      }

      // Unboxing comes after the timestamp null check, so it cannot throw a NullPointerException.
      long timestampValue = timestamp;
      if (bannerType == null) {
         JsonDataException missingError = Util.missingProperty("bannerType", "bannerType", reader);
         throw missingError;
      }

      return new LargeBannerDetailsDto(id, timestampValue, bannerType);
   }
}
