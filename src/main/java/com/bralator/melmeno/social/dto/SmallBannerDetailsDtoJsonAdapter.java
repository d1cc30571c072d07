/*
 * Converts SmallBannerDetailsDto to and from JSON with Moshi; its id string, long timestamp and
 * SmallBannerType are all required and non-null. fromJson collects values by key and ignores
 * unknown keys. It then checks presence in the order id, timestamp, bannerType and builds the DTO.
 * toJson writes the same three keys in that order.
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

public final class SmallBannerDetailsDtoJsonAdapter extends JsonAdapter<SmallBannerDetailsDto> {
   private final JsonReader.Options options;
   private final JsonAdapter<String> stringAdapter;
   /**
    * This is the adapter for primitive long, so the DTO receives an unboxed timestamp.
    */
   private final JsonAdapter<Long> longAdapter;
   /**
    * The adapter Moshi supplies for SmallBannerType maps the enum values. A name it cannot map
    * fails inside that adapter, and the error propagates out of fromJson.
    */
   private final JsonAdapter<SmallBannerType> smallBannerTypeAdapter;

   public SmallBannerDetailsDtoJsonAdapter(Moshi moshi) {
      super();
      JsonReader.Options names = JsonReader.Options.of(new String[]{"id", "timestamp", "bannerType"});
      this.options = names;
      JsonAdapter adapter = moshi.adapter(String.class, SetsKt.emptySet(), "id");
      this.stringAdapter = adapter;
      adapter = moshi.adapter(Long.TYPE, SetsKt.emptySet(), "timestamp");
      this.longAdapter = adapter;
      adapter = moshi.adapter(SmallBannerType.class, SetsKt.emptySet(), "bannerType");
      this.smallBannerTypeAdapter = adapter;
   }

   @Override
   public SmallBannerDetailsDto fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      String id = null;
      Long timestamp = null;
      SmallBannerType bannerType = null;

      while(reader.hasNext()) {
         // An explicit null for any of the three keys fails at once with unexpectedNull. Case 2
         // has no break, which is harmless because it is the last case.
         switch (reader.selectName(this.options)) {
            case -1:
               reader.skipName();
               reader.skipValue();
               break;
            case 0:
               id = this.stringAdapter.fromJson(reader);
               if (id == null) {
                  JsonDataException error = Util.unexpectedNull("id", "id", reader);
                  throw error;
               }
               break;
            case 1:
               timestamp = this.longAdapter.fromJson(reader);
               if (timestamp == null) {
                  JsonDataException error = Util.unexpectedNull("timestamp", "timestamp", reader);
                  throw error;
               }
               break;
            case 2:
               bannerType = this.smallBannerTypeAdapter.fromJson(reader);
               if (bannerType == null) {
                  JsonDataException error = Util.unexpectedNull("bannerType", "bannerType", reader);
                  throw error;
               }
         }
      }

      reader.endObject();
      // Presence is checked after endObject. For example, {"id":"a","bannerType":"WRITE_POST"}
      // fails on timestamp, and {"id":"a"} also fails on timestamp before bannerType is reached.
      if (id == null) {
         JsonDataException error = Util.missingProperty("id", "id", reader);
         throw error;
      } else if (timestamp == null) {
         JsonDataException error = Util.missingProperty("timestamp", "timestamp", reader);
         throw error;
      } else {
         // Unboxing happens only after the null check, so it cannot throw NullPointerException.
         long timestampValue = timestamp;
         if (bannerType == null) {
            JsonDataException error = Util.missingProperty("bannerType", "bannerType", reader);
            throw error;
         } else {
            return new SmallBannerDetailsDto(id, timestampValue, bannerType);
         }
      }
   }

   @Override
   public void toJson(JsonWriter writer, SmallBannerDetailsDto value_) throws IOException {
      if (value_ == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("id");
         this.stringAdapter.toJson(writer, value_.getId());
         writer.name("timestamp");
         this.longAdapter.toJson(writer, value_.getTimestamp());
         writer.name("bannerType");
         this.smallBannerTypeAdapter.toJson(writer, value_.getBannerType());
         writer.endObject();
      }
   }

   @Override
   public String toString() {
      // 43 = 21 for "GeneratedJsonAdapter(" + 21 for "SmallBannerDetailsDto" + 1 for ')'.
      StringBuilder builder = (new StringBuilder(43)).append("GeneratedJsonAdapter(");
      String result = builder.append("SmallBannerDetailsDto").append(')').toString();
      return result;
   }
}
