/*
 * Converts FacebookAuthenticationDto to and from a JSON object with two string properties,
 * facebookId and facebookToken. Reading scans the object once and matches each name against a
 * prebuilt options table. Only after the closing brace does it check that both properties arrived.
 * Writing emits both properties in a fixed order. One string adapter, taken from Moshi at
 * construction, serves both properties, and an instance keeps no state between calls.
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

/**
 * JSON adapter for FacebookAuthenticationDto
 */
public final class FacebookAuthenticationDtoJsonAdapter extends JsonAdapter<FacebookAuthenticationDto> {
   /**
    * The order of names here fixes what selectName returns in fromJson: 0 for facebookId, 1 for
    * facebookToken, and -1 for any other name.
    */
   private final JsonReader.Options options;
   private final JsonAdapter<String> stringAdapter;

   public FacebookAuthenticationDtoJsonAdapter(Moshi moshi) {
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      JsonReader.Options of = JsonReader.Options.of("facebookId", "facebookToken");
      Intrinsics.checkNotNullExpressionValue(of, "of(...)");
      this.options = of;
      // No qualifier annotations are requested, so the plain String adapter comes back and is
      // reused for both properties.
      JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "facebookId");
      Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
      this.stringAdapter = adapter;
   }

   @Override
   public FacebookAuthenticationDto fromJson(JsonReader reader) throws IOException {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      String facebookId = null;
      String facebookToken = null;
      // Keys may arrive in any order, and a repeated key overwrites the earlier value, so
      // {"facebookId":"a","facebookId":"b"} ends with "b".
      while (reader.hasNext()) {
         int index = reader.selectName(this.options);
         // An unknown name is skipped together with its whole value, nested objects included, so
         // extra fields do not fail parsing.
         if (index == -1) {
            reader.skipName();
            reader.skipValue();
         } else if (index != 0) {
            if (index == 1) {
               facebookToken = this.stringAdapter.fromJson(reader);
               if (facebookToken == null) {
                  // An explicit JSON null fails at once, before the rest of the object is read,
                  // and is reported apart from a missing property.
                  JsonDataException exception = Util.unexpectedNull("facebookToken", "facebookToken", reader);
                  Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
                  throw exception;
               }
            }
         } else {
            facebookId = this.stringAdapter.fromJson(reader);
            if (facebookId == null) {
               JsonDataException exception = Util.unexpectedNull("facebookId", "facebookId", reader);
               Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
               throw exception;
            }
         }
      }
      reader.endObject();
      // Absence is checked only here, after endObject. For example, {"facebookToken":"t"} finishes
      // the loop and then fails on facebookId, and facebookId is also the one reported when both
      // are missing.
      if (facebookId == null) {
         JsonDataException exception = Util.missingProperty("facebookId", "facebookId", reader);
         Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
         throw exception;
      }
      if (facebookToken != null) {
         return new FacebookAuthenticationDto(facebookId, facebookToken);
      }
      JsonDataException exception = Util.missingProperty("facebookToken", "facebookToken", reader);
      Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
      throw exception;
   }

   @Override
   public void toJson(JsonWriter writer, FacebookAuthenticationDto value_) throws IOException {
      Intrinsics.checkNotNullParameter(writer, "writer");
      // A null value is rejected rather than written as JSON null; callers that need null output
      // must wrap the adapter with nullSafe.
      Boolean bool = value_ != null;
      if (bool.booleanValue()) {
         writer.beginObject();
         writer.name("facebookId");
         this.stringAdapter.toJson(writer, value_.getFacebookId());
         writer.name("facebookToken");
         this.stringAdapter.toJson(writer, value_.getFacebookToken());
         writer.endObject();
         return;
      }
      if (bool == false) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      }
   }

   @Override
   public String toString() {
      // The capacity of 47 is the exact result length: 21 prefix characters, 25 for the type name
      // and 1 closing parenthesis.
      StringBuilder sb = new StringBuilder(47);
      sb.append("GeneratedJsonAdapter(");
      sb.append("FacebookAuthenticationDto");
      sb.append(')');
      String string = sb.toString();
      Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
      return string;
   }
}
