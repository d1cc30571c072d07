/*
 * Converts PostOperationDto, which holds one optional viewLikes flag, to and from JSON with Moshi.
 * fromJson never fails on a missing or null key, and toJson always writes the key.
 */
package com.bralator.melmeno.social.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import kotlin.collections.SetsKt;

import java.io.IOException;

public final class PostOperationDtoJsonAdapter extends JsonAdapter<PostOperationDto> {
   private final JsonReader.Options options;
   /**
    * This is the boxed Boolean adapter, so a JSON null becomes a null viewLikes instead of an
    * error.
    */
   private final JsonAdapter<Boolean> nullableBooleanAdapter;

   public PostOperationDtoJsonAdapter(Moshi moshi) {
      super();
      JsonReader.Options names = JsonReader.Options.of(new String[]{"viewLikes"});
      this.options = names;
      JsonAdapter adapter = moshi.adapter(Boolean.class, SetsKt.emptySet(), "viewLikes");
      this.nullableBooleanAdapter = adapter;
   }

   @Override
   public PostOperationDto fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      Boolean viewLikes = null;

      // Unknown keys are skipped, and a repeated viewLikes key keeps the last value. An empty
      // object {} yields PostOperationDto(null).
      while(reader.hasNext()) {
         switch (reader.selectName(this.options)) {
            case -1:
               reader.skipName();
               reader.skipValue();
               break;
            case 0:
               viewLikes = this.nullableBooleanAdapter.fromJson(reader);
         }
      }

      reader.endObject();
      return new PostOperationDto(viewLikes);
   }

   @Override
   public void toJson(JsonWriter writer, PostOperationDto value_) throws IOException {
      if (value_ == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("viewLikes");
         this.nullableBooleanAdapter.toJson(writer, value_.getViewLikes());
         writer.endObject();
      }
   }

   @Override
   public String toString() {
      // 38 = 21 for "GeneratedJsonAdapter(" + 16 for "PostOperationDto" + 1 for ')'.
      StringBuilder builder = (new StringBuilder(38)).append("GeneratedJsonAdapter(");
      String result = builder.append("PostOperationDto").append(')').toString();
      return result;
   }
}
