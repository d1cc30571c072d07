/*
 * Converts between JSON objects and CommentDto instances, whose only required property is message,
 * while imageId, videoId and urlPreview may be absent or null. fromJson matches keys by index
 * against a four-name table, ignores unknown keys and builds the result only after the object
 * closes. toJson writes the same four names in the same order.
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

/**
 * JsonAdapter for [CommentDto].
 */
public final class CommentDtoJsonAdapter extends JsonAdapter<CommentDto> {
   // This class is not publicly subclassable.

   private final JsonReader.Options options;

   /**
    * Used only for message, where a null result is an error.
    */
   private final JsonAdapter<String> stringAdapter;

   /**
    * Looked up for the same String type as stringAdapter but used for imageId and videoId, whose
    * nulls are kept.
    */
   private final JsonAdapter<String> nullableStringAdapter;

   private final JsonAdapter<UrlPreviewDto> nullableUrlPreviewDtoAdapter;

   public CommentDtoJsonAdapter(Moshi moshi) {
      super();
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      // The index order must match the switch in fromJson: message is 0, imageId 1, videoId 2 and
      // urlPreview 3.
      JsonReader.Options selectOptions = JsonReader.Options.of("message", "imageId", "videoId", "urlPreview");
      Intrinsics.checkNotNullExpressionValue(selectOptions, "of(...)");
      this.options = selectOptions;
      JsonAdapter adapter = moshi.adapter(String.class, SetsKt.emptySet(), "message");
      Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
      this.stringAdapter = adapter;
      adapter = moshi.adapter(String.class, SetsKt.emptySet(), "imageId");
      Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
      this.nullableStringAdapter = adapter;
      adapter = moshi.adapter(UrlPreviewDto.class, SetsKt.emptySet(), "urlPreview");
      Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
      this.nullableUrlPreviewDtoAdapter = adapter;
   }

   /**
    * Reads one object, and a repeated key overwrites its earlier value. An explicit null for
    * message fails at once, while an absent message fails only after endObject.
    */
   @Override
   public CommentDto fromJson(JsonReader reader) {
      // Catching Throwable and passing it to rethrow lets an IOException from the reader escape,
      // although the method declares none.
      try {
         Intrinsics.checkNotNullParameter(reader, "reader");
         reader.beginObject();
         String message = null;
         String imageId = null;
         String videoId = null;
         UrlPreviewDto urlPreview = null;

         while(reader.hasNext()) {
            int index = reader.selectName(this.options);
            switch (index) {
               case -1:
                  // Both the unknown name and its value, including any nested structure, are
                  // skipped, so extra properties are ignored.
                  reader.skipName();
                  reader.skipValue();
                  break;
               case 0:
                  message = this.stringAdapter.fromJson(reader);
                  if (message == null) {
                     JsonDataException error = Util.unexpectedNull("message", "message", reader);
                     Intrinsics.checkNotNullExpressionValue(error, "unexpectedNull(...)");
                     throw error;
                  }
                  break;
               case 1:
                  // imageId and videoId share one adapter and are stored without checks, so either
                  // may be null in the result.
                  imageId = this.nullableStringAdapter.fromJson(reader);
                  break;
               case 2:
                  videoId = this.nullableStringAdapter.fromJson(reader);
                  break;
               case 3:
                  urlPreview = this.nullableUrlPreviewDtoAdapter.fromJson(reader);
            }
         }

         reader.endObject();
         // message is the only property checked here; for example {"imageId":"a"} ends the loop
         // with message still null and throws missingProperty for message.
         if (message != null) {
            CommentDto result = new CommentDto(message, imageId, videoId, urlPreview);
            return result;
         } else {
            JsonDataException error = Util.missingProperty("message", "message", reader);
            Intrinsics.checkNotNullExpressionValue(error, "missingProperty(...)");
            throw error;
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   @Override
   public void toJson(JsonWriter writer, CommentDto value_) throws IOException {
      Intrinsics.checkNotNullParameter(writer, "writer");
      // A null value_ is rejected with a NullPointerException instead of being written as JSON
      // null.
      if (value_ != null) {
         writer.beginObject();
         writer.name("message");
         this.stringAdapter.toJson(writer, value_.getMessage());
         writer.name("imageId");
         this.nullableStringAdapter.toJson(writer, value_.getImageId());
         writer.name("videoId");
         this.nullableStringAdapter.toJson(writer, value_.getVideoId());
         writer.name("urlPreview");
         this.nullableUrlPreviewDtoAdapter.toJson(writer, value_.getUrlPreview());
         writer.endObject();
      } else {
         StringBuilder message = (new StringBuilder(33)).append("value_ was null! Wrap in ");
         message.append(".nullSafe() to write nullable values.");
         throw new NullPointerException(message.toString());
      }
   }

   @Override
   public String toString() {
      // 32 matches the result length: 21 for "GeneratedJsonAdapter(", 10 for "CommentDto" and 1
      // for the closing parenthesis.
      StringBuilder builder = new StringBuilder(32);
      builder.append("GeneratedJsonAdapter(");
      builder.append("CommentDto");
      builder.append(')');
      String result = builder.toString();
      Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
      return result;
   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The erased cast throws the original throwable untouched; nothing is ever returned.
      throw (T) thrown;
   }
}
