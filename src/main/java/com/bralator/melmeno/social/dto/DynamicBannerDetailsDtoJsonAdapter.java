/*
 * Converts DynamicBannerDetailsDto to and from a JSON object through Moshi. The constructor asks
 * the Moshi instance for one delegate adapter per property type. fromJson matches names against a
 * fixed options table, collects values into locals and builds the DTO only after the whole object
 * is read; it fails when id, subType or timestamp is null or absent. toJson writes all six
 * properties in table order. Instances hold only the options table and the adapters, which no
 * method reassigns after construction.
 */
package com.bralator.melmeno.social.dto;

import com.bralator.melmeno.backend.dto.ImageDetailsDto;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.util.List;

import kotlin.collections.SetsKt;

public final class DynamicBannerDetailsDtoJsonAdapter extends JsonAdapter<DynamicBannerDetailsDto> {
   /**
    * Positions 0 to 5 of this name table are the case labels in fromJson, so reordering the names
    * without renumbering the cases would send values into the wrong fields.
    */
   private final JsonReader.Options options;
   private final JsonAdapter<String> nullableStringAdapter;
   /**
    * Built for the same String type as nullableStringAdapter; the non-null rule for id comes from
    * the check in fromJson, not from this adapter.
    */
   private final JsonAdapter<String> stringAdapter;
   private final JsonAdapter<List<ImageDetailsDto>> nullableListOfImageDetailsDtoAdapter;
   private final JsonAdapter<DynamicBannerSubType> dynamicBannerSubTypeAdapter;
   /**
    * Requested for the primitive long type rather than the boxed Long class.
    */
   private final JsonAdapter<Long> longAdapter;

   public DynamicBannerDetailsDtoJsonAdapter(Moshi moshi) {
      super();
      JsonReader.Options names = JsonReader.Options.of("body", "id", "images", "subType", "timestamp", "title");
      this.options = names;
      JsonAdapter adapter = moshi.adapter(String.class, SetsKt.emptySet(), "body");
      this.nullableStringAdapter = adapter;
      adapter = moshi.adapter(String.class, SetsKt.emptySet(), "id");
      this.stringAdapter = adapter;
      adapter = moshi.adapter(Types.newParameterizedType(List.class, ImageDetailsDto.class), SetsKt.emptySet(), "images");
      this.nullableListOfImageDetailsDtoAdapter = adapter;
      adapter = moshi.adapter(DynamicBannerSubType.class, SetsKt.emptySet(), "subType");
      this.dynamicBannerSubTypeAdapter = adapter;
      adapter = moshi.adapter(Long.TYPE, SetsKt.emptySet(), "timestamp");
      this.longAdapter = adapter;
   }

   /**
    * When a property repeats, the last occurrence wins, because each case overwrites its local. An
    * explicit null for body, images or title leaves that field null, the same as leaving the
    * property out.
    */
   @Override
   public DynamicBannerDetailsDto fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      String body = null;
      String id = null;
      List<ImageDetailsDto> images = null;
      DynamicBannerSubType subType = null;
      Long timestamp = null;
      String title = null;

      while(reader.hasNext()) {
         // selectName returns the index of the matching name in options, or -1 when the name is
         // not in the table.
         switch (reader.selectName(this.options)) {
            case -1:
               // Unknown property: skip its name and value.
               reader.skipName();
               reader.skipValue();
               break;
            case 0:
               body = this.nullableStringAdapter.fromJson(reader);
               break;
            case 1:
               id = this.stringAdapter.fromJson(reader);
               // An explicit "id": null is rejected here with unexpectedNull, while an absent id
               // is reported only after the loop, as a missing property.
               if (id == null) {
                  JsonDataException error = Util.unexpectedNull("id", "id", reader);
                  throw error;
               }
               break;
            case 2:
               images = this.nullableListOfImageDetailsDtoAdapter.fromJson(reader);
               break;
            case 3:
               subType = this.dynamicBannerSubTypeAdapter.fromJson(reader);
               if (subType == null) {
                  JsonDataException error = Util.unexpectedNull("subType", "subType", reader);
                  throw error;
               }
               break;
            case 4:
               timestamp = this.longAdapter.fromJson(reader);
               if (timestamp == null) {
                  JsonDataException error = Util.unexpectedNull("timestamp", "timestamp", reader);
                  throw error;
               }
               break;
            case 5:
               title = this.nullableStringAdapter.fromJson(reader);
         }
      }

      // The required fields are checked after endObject in the order id, subType, timestamp, and
      // only the first failure is reported; for example, {"title":"x"} fails on id even though
      // subType and timestamp are also missing.
      reader.endObject();
      if (id == null) {
         JsonDataException error = Util.missingProperty("id", "id", reader);
         throw error;
      } else if (subType == null) {
         JsonDataException error = Util.missingProperty("subType", "subType", reader);
         throw error;
      } else if (timestamp == null) {
         JsonDataException error = Util.missingProperty("timestamp", "timestamp", reader);
         throw error;
      } else {
         return new DynamicBannerDetailsDto(body, id, images, subType, timestamp, title);
      }
   }

   /**
    * Writes every property, body and title included; a null value becomes JSON null or is dropped,
    * depending on the writer's serializeNulls setting.
    */
   @Override
   public void toJson(JsonWriter writer, DynamicBannerDetailsDto value_) throws IOException {
      // A null DTO is refused here; wrapping this adapter with nullSafe() lets a null be written
      // as JSON null instead.
      if (value_ == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("body");
         this.nullableStringAdapter.toJson(writer, value_.getBody());
         writer.name("id");
         this.stringAdapter.toJson(writer, value_.getId());
         writer.name("images");
         this.nullableListOfImageDetailsDtoAdapter.toJson(writer, value_.getImages());
         writer.name("subType");
         this.dynamicBannerSubTypeAdapter.toJson(writer, value_.getSubType());
         writer.name("timestamp");
         this.longAdapter.toJson(writer, value_.getTimestamp());
         writer.name("title");
         this.nullableStringAdapter.toJson(writer, value_.getTitle());
         writer.endObject();
      }
   }

   @Override
   public String toString() {
      // The capacity of 45 is exactly the result length: a 21-character prefix, the 23-character
      // type name and one closing parenthesis.
      StringBuilder builder = new StringBuilder(45);
      builder.append("GeneratedJsonAdapter(").append("DynamicBannerDetailsDto").append(')');
      String result = builder.toString();
      return result;
   }
}
