/*
 * Converts InviteLinkDetailsDto to and from a JSON object with the properties id, inviteLink and
 * message using Moshi. fromJson accepts the properties in any order and skips unknown ones. It
 * builds the object only once id has been seen with a non-null value, while inviteLink and message
 * may be absent or null. toJson writes all three names in a fixed order.
 */
package com.bralator.melmeno.invites.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

public final class InviteLinkDetailsDtoJsonAdapter extends JsonAdapter<InviteLinkDetailsDto> {
   private final JsonReader.Options options;
   private final JsonAdapter<String> stringAdapter;
   /**
    * Serves both inviteLink and message because the two share the String type. Only id is held to
    * non-null, by the checks in fromJson.
    */
   private final JsonAdapter<String> nullableStringAdapter;

   public InviteLinkDetailsDtoJsonAdapter(Moshi moshi) {
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      JsonReader.Options options = JsonReader.Options.of("id", "inviteLink", "message");
      Intrinsics.checkNotNullExpressionValue(options, "of(...)");
      this.options = options;
      JsonAdapter adapter = moshi.adapter(String.class, SetsKt.emptySet(), "id");
      Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
      this.stringAdapter = adapter;
      adapter = moshi.adapter(String.class, SetsKt.emptySet(), "inviteLink");
      Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
      this.nullableStringAdapter = adapter;
   }

   @Override
   public InviteLinkDetailsDto fromJson(JsonReader reader) throws IOException {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      String id = null;
      String inviteLink = null;
      String message = null;

      while(reader.hasNext()) {
         // Index 0, 1 or 2 follows the order of names given to Options.of in the constructor, and
         // -1 marks a name not in that list.
         switch(reader.selectName(this.options)) {
         case -1:
            reader.skipName();
            reader.skipValue();
            break;
         case 0:
            id = this.stringAdapter.fromJson(reader);
            // A JSON null for id fails immediately with the reader's path, whereas an absent id is
            // caught after endObject.
            if (id == null) {
               JsonDataException error = Util.unexpectedNull("id", "id", reader);
               Intrinsics.checkNotNullExpressionValue(error, "unexpectedNull(...)");
               throw error;
            }
            break;
         case 1:
            inviteLink = this.nullableStringAdapter.fromJson(reader);
            break;
         case 2:
            message = this.nullableStringAdapter.fromJson(reader);
         }
      }

      reader.endObject();
      // For {"inviteLink":"x"} the loop finishes with id still null, so this throws a
      // missing-property error instead of building a partial object.
      if (id == null) {
         JsonDataException error = Util.missingProperty("id", "id", reader);
         Intrinsics.checkNotNullExpressionValue(error, "missingProperty(...)");
         throw error;
      } else {
         return new InviteLinkDetailsDto(id, inviteLink, message);
      }
   }

   @Override
   public void toJson(JsonWriter writer, InviteLinkDetailsDto value_) throws IOException {
      Intrinsics.checkNotNullParameter(writer, "writer");
      if (value_ == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("id");
         this.stringAdapter.toJson(writer, value_.getId());
         writer.name("inviteLink");
         this.nullableStringAdapter.toJson(writer, value_.getInviteLink());
         writer.name("message");
         this.nullableStringAdapter.toJson(writer, value_.getMessage());
         writer.endObject();
      }
   }

    @Override
    public String toString() {
        // Capacity 42 equals the result length: 21 for the prefix, 20 for InviteLinkDetailsDto and
        // 1 for the parenthesis.
        String name = new StringBuilder(42).append("GeneratedJsonAdapter(").append("InviteLinkDetailsDto").append(')')
                .toString();
        Intrinsics.checkNotNullExpressionValue(name, "toString(...)");
        return name;
    }
}
