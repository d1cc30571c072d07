/*
 * Converts MentionDetailsDto to and from a JSON object with the keys id, displayName, imageUrl,
 * badgeUrl and type, using Moshi. The constructor builds the key table and the delegate adapters
 * once, and both directions reuse them. fromJson matches each key against the table, keeps the
 * values in locals, and builds the DTO only after the object has closed. toJson writes all five
 * keys in table order. id, displayName and type must be present and non-null, while the two image
 * fields may be absent or null.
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

import kotlin.jvm.internal.Intrinsics;

public final class MentionDetailsDtoJsonAdapter extends JsonAdapter<MentionDetailsDto> {
   /**
    * Key table whose array order sets the indices selectName returns: 0 id, 1 displayName, 2
    * imageUrl, 3 badgeUrl, 4 type. If the array is reordered without renumbering the switch cases
    * in fromJson, values go into the wrong fields.
    */
   private final JsonReader.Options options;
   private final JsonAdapter<String> stringAdapter;
   /**
    * Requested exactly like stringAdapter. The split between required and optional strings is
    * enforced only by the null checks in fromJson, not by the delegate.
    */
   private final JsonAdapter<String> nullableStringAdapter;
   private final JsonAdapter<MentionType> mentionTypeAdapter;

   public MentionDetailsDtoJsonAdapter(Moshi moshi) {
      super();
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      JsonReader.Options options = JsonReader.Options.of(new String[]{"id", "displayName", "imageUrl", "badgeUrl", "type"});
      Intrinsics.checkNotNullExpressionValue(options, "of(...)");
      this.options = options;
      JsonAdapter adapter = moshi.adapter(String.class, SetsKt.emptySet(), "id");
      Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
      this.stringAdapter = adapter;
      adapter = moshi.adapter(String.class, SetsKt.emptySet(), "imageUrl");
      Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
      this.nullableStringAdapter = adapter;
      adapter = moshi.adapter(MentionType.class, SetsKt.emptySet(), "type");
      Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
      this.mentionTypeAdapter = adapter;
   }

   /**
    * Each required field is checked in two places. An explicit JSON null throws unexpectedNull at
    * its key, while an absent key leaves the local null and is caught by missingProperty after the
    * object ends. A repeated key overwrites the earlier value, so {"id":"a","id":"b"} gives id
    * "b", and a later null for id throws even after a valid one.
    */
   @Override
   public MentionDetailsDto fromJson(JsonReader reader) throws IOException {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      String id = null;
      String displayName = null;
      String imageUrl = null;
      String badgeUrl = null;
      MentionType type = null;

      while(reader.hasNext()) {
         switch (reader.selectName(this.options)) {
            case -1:
               // Unknown property: skip its name and value.
               reader.skipName();
               reader.skipValue();
               break;
            case 0:
               id = (String)this.stringAdapter.fromJson(reader);
               if (id == null) {
                  JsonDataException error = Util.unexpectedNull("id", "id", reader);
                  Intrinsics.checkNotNullExpressionValue(error, "unexpectedNull(...)");
                  throw error;
               }
               break;
            case 1:
               displayName = (String)this.stringAdapter.fromJson(reader);
               if (displayName == null) {
                  JsonDataException error = Util.unexpectedNull("displayName", "displayName", reader);
                  Intrinsics.checkNotNullExpressionValue(error, "unexpectedNull(...)");
                  throw error;
               }
               break;
            case 2:
               imageUrl = (String)this.nullableStringAdapter.fromJson(reader);
               break;
            case 3:
               badgeUrl = (String)this.nullableStringAdapter.fromJson(reader);
               break;
            case 4:
               type = (MentionType)this.mentionTypeAdapter.fromJson(reader);
               if (type == null) {
                  JsonDataException error = Util.unexpectedNull("type", "type", reader);
                  Intrinsics.checkNotNullExpressionValue(error, "unexpectedNull(...)");
                  throw error;
               }
         }
      }

      // The object must be fully consumed before the missing-key checks run. The checks go in the
      // order id, displayName, type, so when several keys are absent only id is reported.
      reader.endObject();
      if (id == null) {
         JsonDataException error = Util.missingProperty("id", "id", reader);
         Intrinsics.checkNotNullExpressionValue(error, "missingProperty(...)");
         throw error;
      } else if (displayName == null) {
         JsonDataException error = Util.missingProperty("displayName", "displayName", reader);
         Intrinsics.checkNotNullExpressionValue(error, "missingProperty(...)");
         throw error;
      } else if (type == null) {
         JsonDataException error = Util.missingProperty("type", "type", reader);
         Intrinsics.checkNotNullExpressionValue(error, "missingProperty(...)");
         throw error;
      } else {
         // imageUrl and badgeUrl reach the constructor as null whenever their keys were absent or
         // null.
         return new MentionDetailsDto(id, displayName, imageUrl, badgeUrl, type);
      }
   }

   /**
    * Writes each field through the delegate chosen for its type, in the same order as the options
    * table. No null checks on id, displayName or type are made on this path.
    */
   @Override
   public void toJson(JsonWriter writer, MentionDetailsDto value_) throws IOException {
      Intrinsics.checkNotNullParameter(writer, "writer");
      if (value_ == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("id");
         this.stringAdapter.toJson(writer, value_.getId());
         writer.name("displayName");
         this.stringAdapter.toJson(writer, value_.getDisplayName());
         writer.name("imageUrl");
         this.nullableStringAdapter.toJson(writer, value_.getImageUrl());
         writer.name("badgeUrl");
         this.nullableStringAdapter.toJson(writer, value_.getBadgeUrl());
         writer.name("type");
         this.mentionTypeAdapter.toJson(writer, value_.getType());
         writer.endObject();
      }
   }

   @Override
   public String toString() {
      // The capacity of 39 is 21 for "GeneratedJsonAdapter(", plus 17 for "MentionDetailsDto",
      // plus 1 for ")", so the builder never has to grow.
      String result = (new StringBuilder(39)).append("GeneratedJsonAdapter(").append("MentionDetailsDto").append(')').toString();
      Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
      return result;
   }
}
