/*
 * Converts between JSON objects and DiscoverRequestDto, which carries a required int size and an
 * optional token string. Reading matches keys by index, skips unknown ones and enforces size after
 * the object closes. Writing emits size and then token.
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
 * JsonAdapter for [DiscoverRequestDto].
 */
public final class DiscoverRequestDtoJsonAdapter extends JsonAdapter<DiscoverRequestDto> {
   // This class is not publicly subclassable.

   private final JsonReader.Options options;

   /**
    * size is required, so a null result from this adapter fails in fromJson.
    */
   private final JsonAdapter<Integer> intAdapter;

   /**
    * token may be absent or null; either way the constructor receives null.
    */
   private final JsonAdapter<String> nullableStringAdapter;

   public DiscoverRequestDtoJsonAdapter(Moshi moshi) {
      super();
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      // size is index 0 and token is index 1, matching the switch in fromJson.
      JsonReader.Options selectOptions = JsonReader.Options.of("size", "token");
      Intrinsics.checkNotNullExpressionValue(selectOptions, "of(...)");
      this.options = selectOptions;
      JsonAdapter adapter = moshi.adapter(int.class, SetsKt.emptySet(), "size");
      Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
      this.intAdapter = adapter;
      adapter = moshi.adapter(String.class, SetsKt.emptySet(), "token");
      Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
      this.nullableStringAdapter = adapter;
   }

   /**
    * Reads one object; a repeated key keeps the last value, and a JSON null for size fails
    * immediately with unexpectedNull.
    */
   @Override
   public DiscoverRequestDto fromJson(JsonReader reader) {
      // Wrapping in Throwable and rethrow lets an IOException from the reader escape without a
      // throws clause.
      try {
         Intrinsics.checkNotNullParameter(reader, "reader");
         reader.beginObject();
         Integer size = null;
         String token = null;

         while(reader.hasNext()) {
            int index = reader.selectName(this.options);
            switch (index) {
               case -1:
                  reader.skipName();
                  reader.skipValue();
                  break;
               case 0:
                  size = this.intAdapter.fromJson(reader);
                  if (size == null) {
                     JsonDataException error = Util.unexpectedNull("size", "size", reader);
                     Intrinsics.checkNotNullExpressionValue(error, "unexpectedNull(...)");
                     throw error;
                  }
                  break;
               case 1:
                  // This is the last case, so it needs no break, and a null token is stored as is.
                  token = this.nullableStringAdapter.fromJson(reader);
            }
         }

         reader.endObject();
         DiscoverRequestDto result;
         // Only size is checked here; for example {"token":"x"} reaches this point with size null
         // and throws missingProperty for size, while {"size":20} gives a result whose token is
         // null.
         if (size != null) {
            // Unboxed only after the null check, so a missing size yields a JsonDataException
            // rather than a NullPointerException.
            int sizeValue = size;
            result = new DiscoverRequestDto(sizeValue, token);
            return result;
         } else {
            JsonDataException error = Util.missingProperty("size", "size", reader);
            Intrinsics.checkNotNullExpressionValue(error, "missingProperty(...)");
            throw error;
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   /**
    * Writes both names on every call, handing a null token to the nullable adapter; a null value_
    * is refused with a NullPointerException.
    */
   @Override
   public void toJson(JsonWriter writer, DiscoverRequestDto value_) throws IOException {
      Intrinsics.checkNotNullParameter(writer, "writer");
      if (value_ != null) {
         writer.beginObject();
         writer.name("size");
         this.intAdapter.toJson(writer, Integer.valueOf(value_.getSize()));
         writer.name("token");
         this.nullableStringAdapter.toJson(writer, value_.getToken());
         writer.endObject();
      } else {
         StringBuilder message = (new StringBuilder(33)).append("value_ was null! Wrap in ");
         message.append(".nullSafe() to write nullable values.");
         throw new NullPointerException(message.toString());
      }
   }

   @Override
   public String toString() {
      // 40 is the exact result length: 21 for "GeneratedJsonAdapter(", 18 for "DiscoverRequestDto"
      // and 1 for the closing parenthesis.
      StringBuilder builder = new StringBuilder(40);
      builder.append("GeneratedJsonAdapter(");
      builder.append("DiscoverRequestDto");
      builder.append(')');
      String result = builder.toString();
      Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
      return result;
   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The erased cast throws the original throwable unchanged; the RuntimeException return type
      // exists only so that callers can write throw rethrow(...).
      throw (T) thrown;
   }
}
