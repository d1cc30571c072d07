/*
 * Converts a post-details notification object to and from a four-property JSON object using Moshi.
 * The constructor builds the name table and the String adapters once. fromJson matches each
 * property name against that table by index, then checks for required properties. toJson writes
 * the four properties back in a fixed order. Three properties must be present and non-null, while
 * the picture URL may be null or absent.
 */
package com.bralator.melmeno.notification.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

import java.io.IOException;

public final class SocialPushPostDetailsDtoJsonAdapter extends JsonAdapter<SocialPushPostDetailsDto> {
   private final JsonReader.Options options;
   private final JsonAdapter<String> stringAdapter;
   private final JsonAdapter<String> nullableStringAdapter;

   @Override
   public String toString() {
      String description = "GeneratedJsonAdapter(" + "SocialPushPostDetailsDto" + ')';
      return description;
   }

   public SocialPushPostDetailsDtoJsonAdapter(Moshi moshi) {
      super();
      // The order of this table fixes the indexes that selectName returns in fromJson: 0 is id, 1
      // ownerId, 2 ownerName and 3 pictureUrl, so reordering it means renumbering the switch
      // cases.
      JsonReader.Options names = JsonReader.Options.of(new String[]{"id", "ownerId", "ownerName", "pictureUrl"});
      this.options = names;
      // Both adapters come from the same String lookup; whether a property is required is decided
      // only by the null checks in fromJson, not by the adapter.
      JsonAdapter adapter = moshi.adapter(String.class, SetsKt.emptySet(), "id");
      this.stringAdapter = adapter;
      adapter = moshi.adapter(String.class, SetsKt.emptySet(), "pictureUrl");
      this.nullableStringAdapter = adapter;
   }

   @Override
   public SocialPushPostDetailsDto fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      String id = null;
      String ownerId = null;
      String ownerName = null;
      String pictureUrl = null;

      while (reader.hasNext()) {
         // A name that appears twice in the object is read twice, and the later value overwrites
         // the earlier one.
         switch (reader.selectName(this.options)) {
         case -1:
            // Unknown property: skip its name and value.
            reader.skipName();
            reader.skipValue();
            break;
         case 0:
            id = this.stringAdapter.fromJson(reader);
            // An explicit JSON null for a required property fails here, naming the property,
            // before the missing-property checks after the loop are reached.
            if (id == null) {
               JsonDataException exception = Util.unexpectedNull("id", "id", reader);
               throw exception;
            }
            break;
         case 1:
            ownerId = this.stringAdapter.fromJson(reader);
            if (ownerId == null) {
               JsonDataException exception = Util.unexpectedNull("ownerId", "ownerId", reader);
               throw exception;
            }
            break;
         case 2:
            ownerName = this.stringAdapter.fromJson(reader);
            if (ownerName == null) {
               JsonDataException exception = Util.unexpectedNull("ownerName", "ownerName", reader);
               throw exception;
            }
            break;
         case 3:
            // An explicit JSON null and an absent property both leave the picture URL null, so
            // nothing here tells the two apart.
            pictureUrl = this.nullableStringAdapter.fromJson(reader);
         }
      }

      reader.endObject();
      // Missing properties are checked in declaration order, so when id and ownerName are both
      // absent the error names id.
      if (id == null) {
         JsonDataException exception = Util.missingProperty("id", "id", reader);
         throw exception;
      } else if (ownerId == null) {
         JsonDataException exception = Util.missingProperty("ownerId", "ownerId", reader);
         throw exception;
      } else if (ownerName == null) {
         JsonDataException exception = Util.missingProperty("ownerName", "ownerName", reader);
         throw exception;
      } else {
         return new SocialPushPostDetailsDto(id, ownerId, ownerName, pictureUrl);
      }
   }

   @Override
   public void toJson(JsonWriter writer, SocialPushPostDetailsDto value) throws IOException {
      // A null object fails fast instead of being written as a JSON null; callers that need null
      // output must use the nullSafe wrapper that the message mentions.
      if (value == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("id");
         this.stringAdapter.toJson(writer, value.getId());
         writer.name("ownerId");
         this.stringAdapter.toJson(writer, value.getOwnerId());
         writer.name("ownerName");
         this.stringAdapter.toJson(writer, value.getOwnerName());
         writer.name("pictureUrl");
         this.nullableStringAdapter.toJson(writer, value.getPictureUrl());
         writer.endObject();
      }
   }
}
