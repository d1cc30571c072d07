/*
 * Converts PhoneDto to and from a JSON object with two string properties, countryPrefix and
 * phoneNumber. fromJson gathers both values in one pass and builds the DTO only after the closing
 * brace, once both are known to be present. toJson writes them back in the same order. The values
 * are taken as plain strings with no format check, so an empty string is accepted. One shared
 * string adapter does all value conversion.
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

public final class PhoneDtoJsonAdapter extends JsonAdapter<PhoneDto> {
   /**
    * The index from selectName follows this list: 0 is countryPrefix, 1 is phoneNumber and -1 is
    * anything else.
    */
   private final JsonReader.Options options;
   private final JsonAdapter<String> stringAdapter;

   public PhoneDtoJsonAdapter(Moshi moshi) {
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      JsonReader.Options of = JsonReader.Options.of("countryPrefix", "phoneNumber");
      Intrinsics.checkNotNullExpressionValue(of, "of(...)");
      this.options = of;
      // With no qualifier annotations, Moshi returns its plain String adapter, which both
      // properties share.
      JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "countryPrefix");
      Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
      this.stringAdapter = adapter;
   }

   @Override
   public PhoneDto fromJson(JsonReader reader) throws IOException {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      String countryPrefix = null;
      String phoneNumber = null;
      // Order in the input does not matter, and when a key is repeated the last value read is
      // kept.
      while (reader.hasNext()) {
         int index = reader.selectName(this.options);
         // Unlisted properties are skipped along with their full values.
         if (index == -1) {
            reader.skipName();
            reader.skipValue();
         } else if (index != 0) {
            if (index == 1) {
               phoneNumber = this.stringAdapter.fromJson(reader);
               // An explicit null phoneNumber throws at once, separate from the missing-property
               // case checked later.
               if (phoneNumber == null) {
                  JsonDataException exception = Util.unexpectedNull("phoneNumber", "phoneNumber", reader);
                  Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
                  throw exception;
               }
            }
         } else {
            countryPrefix = this.stringAdapter.fromJson(reader);
            if (countryPrefix == null) {
               JsonDataException exception = Util.unexpectedNull("countryPrefix", "countryPrefix", reader);
               Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
               throw exception;
            }
         }
      }
      reader.endObject();
      // countryPrefix is checked first, so {"phoneNumber":"1"} fails on countryPrefix, and an
      // object with only countryPrefix fails below on phoneNumber.
      if (countryPrefix == null) {
         JsonDataException exception = Util.missingProperty("countryPrefix", "countryPrefix", reader);
         Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
         throw exception;
      }
      if (phoneNumber != null) {
         return new PhoneDto(countryPrefix, phoneNumber);
      }
      JsonDataException exception = Util.missingProperty("phoneNumber", "phoneNumber", reader);
      Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
      throw exception;
   }

   @Override
   public void toJson(JsonWriter writer, PhoneDto value_) throws IOException {
      Intrinsics.checkNotNullParameter(writer, "writer");
      // A null PhoneDto throws; to emit JSON null, this adapter has to be wrapped with nullSafe.
      Boolean bool = value_ != null;
      if (bool.booleanValue()) {
         writer.beginObject();
         writer.name("countryPrefix");
         this.stringAdapter.toJson(writer, value_.getCountryPrefix());
         writer.name("phoneNumber");
         this.stringAdapter.toJson(writer, value_.getPhoneNumber());
         writer.endObject();
         return;
      }
      if (bool == false) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      }
   }

   @Override
   public String toString() {
      // 30 is the exact output length: 21 prefix characters, 8 for the type name and 1 closing
      // parenthesis.
      StringBuilder sb = new StringBuilder(30);
      sb.append("GeneratedJsonAdapter(");
      sb.append("PhoneDto");
      sb.append(')');
      String string = sb.toString();
      Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
      return string;
   }
}
