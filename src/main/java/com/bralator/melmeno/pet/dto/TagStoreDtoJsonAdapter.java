/*
 * Converts JSON objects with string country and store keys to TagStoreDto and back, sharing one
 * Moshi String adapter for both. Keys may come in any order and unknown ones are skipped. A JSON
 * null for either key fails at once, and a key still absent when the object closes fails with a
 * missing-property error, country checked first. toJson rejects a null value and writes country
 * then store.
 */
package com.bralator.melmeno.pet.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

public final class TagStoreDtoJsonAdapter extends JsonAdapter<TagStoreDto> {
   private final JsonReader.Options options;
   /**
    * Single String adapter, looked up once in the constructor and used for both properties.
    */
   private final JsonAdapter<String> stringAdapter;

   public TagStoreDtoJsonAdapter(Moshi moshi) {
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      // Name positions 0 and 1 are the case labels in fromJson, so the order here must match the
      // switch.
      JsonReader.Options options = JsonReader.Options.of("country", "store");
      Intrinsics.checkNotNullExpressionValue(options, "of(...)");
      this.options = options;
      JsonAdapter adapter = moshi.adapter(String.class, SetsKt.emptySet(), "country");
      Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
      this.stringAdapter = adapter;
   }

   @Override
   public TagStoreDto fromJson(JsonReader reader) {
      try {
         Intrinsics.checkNotNullParameter(reader, "reader");
         reader.beginObject();
         // Null marks a key not seen yet; it is also the value checked after the object closes.
         String country = null;
         String store = null;

         while(reader.hasNext()) {
            int index = reader.selectName(this.options);
            switch (index) {
               // Unknown key: skipping both name and value keeps the reader aligned on the next
               // name.
               case -1:
                  reader.skipName();
                  reader.skipValue();
                  break;
               case 0:
                  // A duplicate country key overwrites the earlier value; a JSON null fails
                  // immediately.
                  country = this.stringAdapter.fromJson(reader);
                  if (country == null) {
                     JsonDataException exception = Util.unexpectedNull("country", "country", reader);
                     Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
                     throw exception;
                  }
                  break;
               case 1:
                  store = this.stringAdapter.fromJson(reader);
                  if (store == null) {
                     JsonDataException exception = Util.unexpectedNull("store", "store", reader);
                     Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
                     throw exception;
                  }
            }
         }

         // Closing the object first means missing keys are reported only after every key has been
         // read.
         reader.endObject();
         // country is checked before store, so an object missing both reports country.
         if (country == null) {
            JsonDataException exception = Util.missingProperty("country", "country", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
            throw exception;
         } else if (store == null) {
            JsonDataException exception = Util.missingProperty("store", "store", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
            throw exception;
         } else {
            return new TagStoreDto(country, store);
         }
      } catch (Throwable throwable) {
         // Rethrows IOException and JsonDataException unchanged even though fromJson declares no
         // checked exceptions.
         throw sneakyThrow(throwable);
      }
   }

   @Override
   public void toJson(JsonWriter writer, TagStoreDto value) throws IOException {
      Intrinsics.checkNotNullParameter(writer, "writer");
      // A null value is refused rather than written as JSON null; use nullSafe() for nullable
      // output.
      if (value == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("country");
         this.stringAdapter.toJson(writer, value.getCountry());
         writer.name("store");
         this.stringAdapter.toJson(writer, value.getStore());
         writer.endObject();
      }
   }

   @Override
   public String toString() {
      // Capacity 33 is exact: 21 characters of "GeneratedJsonAdapter(", 11 of "TagStoreDto" and
      // the closing parenthesis.
      String sb = (new StringBuilder(33)).append("GeneratedJsonAdapter(").append("TagStoreDto").append(')').toString();
      Intrinsics.checkNotNullExpressionValue(sb, "toString(...)");
      return sb;
   }

   // Rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast is erased, so the caught throwable is thrown as it is; the return type only
      // allows "throw sneakyThrow(...)".
      throw (T) thrown;
   }
}
