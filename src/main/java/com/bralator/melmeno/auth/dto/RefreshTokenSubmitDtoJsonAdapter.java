/*
 * Reads and writes RefreshTokenSubmitDto as a JSON object with the single string property
 * refreshToken. fromJson skips every other name and rejects both an explicit null and an absent
 * refreshToken. toJson writes the one property. The string adapter is fetched once at construction
 * and reused on every call.
 */
package com.bralator.melmeno.auth.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

public final class RefreshTokenSubmitDtoJsonAdapter extends JsonAdapter<RefreshTokenSubmitDto> {
   /**
    * With one entry, selectName can only return 0 for refreshToken or -1 for any other name.
    */
   private final JsonReader.Options options;
   private final JsonAdapter<String> stringAdapter;

   public RefreshTokenSubmitDtoJsonAdapter(Moshi moshi) {
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      JsonReader.Options of = JsonReader.Options.of("refreshToken");
      Intrinsics.checkNotNullExpressionValue(of, "of(...)");
      this.options = of;
      // An empty qualifier set gives the standard String adapter.
      JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "refreshToken");
      Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
      this.stringAdapter = adapter;
   }

   @Override
   public RefreshTokenSubmitDto fromJson(JsonReader reader) throws IOException {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      String refreshToken = null;
      // If refreshToken occurs more than once, the last occurrence is kept.
      while (reader.hasNext()) {
         int index = reader.selectName(this.options);
         // Every other property, whatever its value type, is skipped.
         if (index == -1) {
            reader.skipName();
            reader.skipValue();
         } else if (index == 0) {
            refreshToken = this.stringAdapter.fromJson(reader);
            // A JSON null here throws immediately, so {"refreshToken":null} never reaches the
            // missing-property check.
            if (refreshToken == null) {
               JsonDataException exception = Util.unexpectedNull("refreshToken", "refreshToken", reader);
               Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
               throw exception;
            }
         }
      }
      reader.endObject();
      // Presence is checked only after endObject; {} and {"other":1} both end in the
      // missing-property exception.
      if (refreshToken != null) {
         return new RefreshTokenSubmitDto(refreshToken);
      }
      JsonDataException exception = Util.missingProperty("refreshToken", "refreshToken", reader);
      Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
      throw exception;
   }

   @Override
   public void toJson(JsonWriter writer, RefreshTokenSubmitDto value_) throws IOException {
      Intrinsics.checkNotNullParameter(writer, "writer");
      // A null DTO throws instead of being written; nullSafe has to wrap the adapter for that.
      Boolean bool = value_ != null;
      if (bool.booleanValue()) {
         writer.beginObject();
         writer.name("refreshToken");
         this.stringAdapter.toJson(writer, value_.getRefreshToken());
         writer.endObject();
         return;
      }
      if (bool == false) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      }
   }

   @Override
   public String toString() {
      // 43 equals 21 prefix characters, 21 for the type name and the closing parenthesis.
      StringBuilder sb = new StringBuilder(43);
      sb.append("GeneratedJsonAdapter(");
      sb.append("RefreshTokenSubmitDto");
      sb.append(')');
      String string = sb.toString();
      Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
      return string;
   }
}
