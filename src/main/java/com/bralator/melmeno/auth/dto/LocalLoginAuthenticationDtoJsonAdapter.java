/*
 * Maps LocalLoginAuthenticationDto to and from a JSON object holding the string properties login
 * and password. fromJson reads names through a prebuilt options table and keeps each recognised
 * value in a local. It builds the DTO only after the object is closed and both values are present.
 * toJson writes login, then password. A single string adapter from Moshi serves both properties,
 * and nothing is kept between calls.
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

public final class LocalLoginAuthenticationDtoJsonAdapter extends JsonAdapter<LocalLoginAuthenticationDto> {
   /**
    * A name's position in this table is the index that selectName returns: 0 for login, 1 for
    * password, and -1 for anything else.
    */
   private final JsonReader.Options options;
   private final JsonAdapter<String> stringAdapter;

   public LocalLoginAuthenticationDtoJsonAdapter(Moshi moshi) {
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      JsonReader.Options of = JsonReader.Options.of("login", "password");
      Intrinsics.checkNotNullExpressionValue(of, "of(...)");
      this.options = of;
      // Because the annotation set is empty, the ordinary String adapter is returned, and one
      // instance is shared by both properties.
      JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "login");
      Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
      this.stringAdapter = adapter;
   }

   @Override
   public LocalLoginAuthenticationDto fromJson(JsonReader reader) throws IOException {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      String login = null;
      String password = null;
      // Properties may come in any order; if a name repeats, the last value wins.
      while (reader.hasNext()) {
         int index = reader.selectName(this.options);
         // An unrecognised name is dropped along with its entire value, so extra fields in the
         // payload are tolerated.
         if (index == -1) {
            reader.skipName();
            reader.skipValue();
         } else if (index != 0) {
            if (index == 1) {
               password = this.stringAdapter.fromJson(reader);
               // A password that is present but null throws immediately, which is distinct from
               // the missing-property error raised after the loop.
               if (password == null) {
                  JsonDataException exception = Util.unexpectedNull("password", "password", reader);
                  Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
                  throw exception;
               }
            }
         } else {
            login = this.stringAdapter.fromJson(reader);
            if (login == null) {
               JsonDataException exception = Util.unexpectedNull("login", "login", reader);
               Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
               throw exception;
            }
         }
      }
      reader.endObject();
      // Required properties are checked in constructor order, so {"password":"p"} fails on login,
      // and {} reports login as well.
      if (login == null) {
         JsonDataException exception = Util.missingProperty("login", "login", reader);
         Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
         throw exception;
      }
      if (password != null) {
         return new LocalLoginAuthenticationDto(login, password);
      }
      JsonDataException exception = Util.missingProperty("password", "password", reader);
      Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
      throw exception;
   }

   @Override
   public void toJson(JsonWriter writer, LocalLoginAuthenticationDto value_) throws IOException {
      Intrinsics.checkNotNullParameter(writer, "writer");
      // Null input throws instead of producing JSON null; wrapping with nullSafe is needed to
      // write null.
      Boolean bool = value_ != null;
      if (bool.booleanValue()) {
         writer.beginObject();
         writer.name("login");
         this.stringAdapter.toJson(writer, value_.getLogin());
         writer.name("password");
         this.stringAdapter.toJson(writer, value_.getPassword());
         writer.endObject();
         return;
      }
      if (bool == false) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      }
   }

   @Override
   public String toString() {
      // 49 is 21 prefix characters plus 27 for the type name plus the closing parenthesis, so the
      // builder never has to grow.
      StringBuilder sb = new StringBuilder(49);
      sb.append("GeneratedJsonAdapter(");
      sb.append("LocalLoginAuthenticationDto");
      sb.append(')');
      String string = sb.toString();
      Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
      return string;
   }
}
