/*
 * Converts PostsRequestDto, a required id plus an optional token, to and from JSON with Moshi.
 * fromJson rejects an id that is null or absent but accepts a missing or null token. toJson writes
 * id and then token.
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

public final class PostsRequestDtoJsonAdapter extends JsonAdapter<PostsRequestDto> {
   private final JsonReader.Options options;
   /**
    * Both String adapters come from the same String lookup. The check that id is non-null is done
    * in fromJson, not by the adapter.
    */
   private final JsonAdapter<String> stringAdapter;
   private final JsonAdapter<String> nullableStringAdapter;

   public PostsRequestDtoJsonAdapter(Moshi moshi) {
      super();
      JsonReader.Options names = JsonReader.Options.of(new String[]{"id", "token"});
      this.options = names;
      JsonAdapter adapter = moshi.adapter(String.class, SetsKt.emptySet(), "id");
      this.stringAdapter = adapter;
      adapter = moshi.adapter(String.class, SetsKt.emptySet(), "token");
      this.nullableStringAdapter = adapter;
   }

   @Override
   public PostsRequestDto fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      String id = null;
      String token = null;

      // Unknown keys are skipped, and a repeated key keeps its last value.
      while(reader.hasNext()) {
         switch (reader.selectName(this.options)) {
            case -1:
               reader.skipName();
               reader.skipValue();
               break;
            case 0:
               id = this.stringAdapter.fromJson(reader);
               // {"id":null} fails here with unexpectedNull. {"token":"x"} with no id gets through
               // the loop and fails at the missingProperty check below.
               if (id == null) {
                  JsonDataException error = Util.unexpectedNull("id", "id", reader);
                  throw error;
               }
               break;
            case 1:
               token = this.nullableStringAdapter.fromJson(reader);
         }
      }

      reader.endObject();
      if (id == null) {
         JsonDataException error = Util.missingProperty("id", "id", reader);
         throw error;
      } else {
         return new PostsRequestDto(id, token);
      }
   }

   @Override
   public void toJson(JsonWriter writer, PostsRequestDto value_) throws IOException {
      if (value_ == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("id");
         this.stringAdapter.toJson(writer, value_.getId());
         writer.name("token");
         this.nullableStringAdapter.toJson(writer, value_.getToken());
         writer.endObject();
      }
   }

   @Override
   public String toString() {
      // 37 = 21 for "GeneratedJsonAdapter(" + 15 for "PostsRequestDto" + 1 for ')'.
      StringBuilder builder = (new StringBuilder(37)).append("GeneratedJsonAdapter(");
      String result = builder.append("PostsRequestDto").append(')').toString();
      return result;
   }
}
