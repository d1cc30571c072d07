/*
 * Converts MessageContentDetailsDto to and from a JSON object with the keys id, message and
 * mentions, using Moshi. The constructor resolves three delegates, one of which is a list adapter
 * for MentionDetailsDto elements. fromJson gathers the values into locals and builds the DTO once
 * the object ends, and toJson writes the three keys in table order. Only id is required and
 * non-null; message and mentions may be absent or null.
 */
package com.bralator.melmeno.social.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

import java.io.IOException;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MessageContentDetailsDtoJsonAdapter extends JsonAdapter<MessageContentDetailsDto> {
   /**
    * Array order sets the selectName indices: 0 id, 1 message, 2 mentions. These must match the
    * case labels in fromJson.
    */
   private final JsonReader.Options options;
   private final JsonAdapter<String> stringAdapter;
   /**
    * Requested the same way as stringAdapter. Only the missing null check on message in fromJson
    * makes this field optional.
    */
   private final JsonAdapter<String> nullableStringAdapter;
   private final JsonAdapter<List<MentionDetailsDto>> nullableListOfMentionDetailsDtoAdapter;

   public MessageContentDetailsDtoJsonAdapter(Moshi moshi) {
      super();
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      JsonReader.Options options = JsonReader.Options.of(new String[]{"id", "message", "mentions"});
      Intrinsics.checkNotNullExpressionValue(options, "of(...)");
      this.options = options;
      JsonAdapter adapter = moshi.adapter(String.class, SetsKt.emptySet(), "id");
      Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
      this.stringAdapter = adapter;
      adapter = moshi.adapter(String.class, SetsKt.emptySet(), "message");
      Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
      this.nullableStringAdapter = adapter;
      // Types.newParameterizedType keeps the element type, so Moshi resolves a list adapter whose
      // elements go through its MentionDetailsDto adapter. A plain List.class would drop that
      // element type.
      adapter = moshi.adapter(Types.newParameterizedType(List.class, MentionDetailsDto.class), SetsKt.emptySet(), "mentions");
      Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
      this.nullableListOfMentionDetailsDtoAdapter = adapter;
   }

   /**
    * For message and mentions, an absent key and an explicit null both leave the field null. An
    * empty array yields an empty list, which is distinct from null. A repeated key keeps the last
    * value read. A JsonDataException raised while reading any mention element propagates out of
    * this method unchanged.
    */
   @Override
   public MessageContentDetailsDto fromJson(JsonReader reader) throws IOException {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      String id = null;
      String message = null;
      List<MentionDetailsDto> mentions = null;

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
               message = (String)this.nullableStringAdapter.fromJson(reader);
               break;
            case 2:
               mentions = (List)this.nullableListOfMentionDetailsDtoAdapter.fromJson(reader);
         }
      }

      reader.endObject();
      // Only id is checked after the object has closed. If the id key never appeared,
      // missingProperty reports it here.
      if (id == null) {
         JsonDataException error = Util.missingProperty("id", "id", reader);
         Intrinsics.checkNotNullExpressionValue(error, "missingProperty(...)");
         throw error;
      } else {
         return new MessageContentDetailsDto(id, message, mentions);
      }
   }

   /**
    * Writes the three keys in table order, with mentions serialized element by element through the
    * list delegate. A null DTO is rejected rather than written as JSON null.
    */
   @Override
   public void toJson(JsonWriter writer, MessageContentDetailsDto value_) throws IOException {
      Intrinsics.checkNotNullParameter(writer, "writer");
      if (value_ == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("id");
         this.stringAdapter.toJson(writer, value_.getId());
         writer.name("message");
         this.nullableStringAdapter.toJson(writer, value_.getMessage());
         writer.name("mentions");
         this.nullableListOfMentionDetailsDtoAdapter.toJson(writer, value_.getMentions());
         writer.endObject();
      }
   }

   @Override
   public String toString() {
      // The capacity of 46 is 21 for "GeneratedJsonAdapter(", plus 24 for
      // "MessageContentDetailsDto", plus 1 for ")".
      String result = (new StringBuilder(46)).append("GeneratedJsonAdapter(").append("MessageContentDetailsDto").append(')').toString();
      Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
      return result;
   }
}
