/*
 * Reads and writes LocalSignUpDto as a JSON object with three string properties: login, name and
 * password. fromJson walks the object once and routes each recognised name by its options index
 * into a local variable. Unknown names are skipped. Once the object is closed, it checks that all
 * three values were seen before calling the constructor. toJson emits the same three properties in
 * the same order. One Moshi string adapter serves every property.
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

public final class LocalSignUpDtoJsonAdapter extends JsonAdapter<LocalSignUpDto> {
   /**
    * Indices follow this order: 0 is login, 1 is name, 2 is password, and -1 is any unlisted name.
    */
   private final JsonReader.Options options;
   private final JsonAdapter<String> stringAdapter;

   public LocalSignUpDtoJsonAdapter(Moshi moshi) {
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      JsonReader.Options of = JsonReader.Options.of("login", "name", "password");
      Intrinsics.checkNotNullExpressionValue(of, "of(...)");
      this.options = of;
      // All three properties are plain strings with no qualifiers, so this single adapter handles
      // each of them.
      JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "login");
      Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
      this.stringAdapter = adapter;
   }

   @Override
   public LocalSignUpDto fromJson(JsonReader reader) throws IOException {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      String login = null;
      String name = null;
      String password = null;
      // Values are taken in whatever order they arrive; a duplicate key replaces the value read
      // earlier.
      while (reader.hasNext()) {
         int index = reader.selectName(this.options);
         // An unknown property is skipped, name and value, even when the value is an array or
         // object.
         if (index == -1) {
            reader.skipName();
            reader.skipValue();
         } else if (index != 0) {
            // The nested tests route index 2 to password, index 1 to name in the else branch, and
            // index 0 to login in the outer else.
            if (index != 1) {
               if (index == 2) {
                  password = this.stringAdapter.fromJson(reader);
                  if (password == null) {
                     JsonDataException exception = Util.unexpectedNull("password", "password", reader);
                     Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
                     throw exception;
                  }
               }
            } else {
               name = this.stringAdapter.fromJson(reader);
               // A JSON null for name fails right away instead of being treated as absent.
               if (name == null) {
                  JsonDataException exception = Util.unexpectedNull("name", "name", reader);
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
      // Missing properties are reported in the order login, name, password. For example,
      // {"login":"a","password":"p"} passes the first check and fails here on name.
      if (login == null) {
         JsonDataException exception = Util.missingProperty("login", "login", reader);
         Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
         throw exception;
      }
      if (name == null) {
         JsonDataException exception = Util.missingProperty("name", "name", reader);
         Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
         throw exception;
      }
      if (password != null) {
         return new LocalSignUpDto(login, name, password);
      }
      JsonDataException exception = Util.missingProperty("password", "password", reader);
      Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
      throw exception;
   }

   @Override
   public void toJson(JsonWriter writer, LocalSignUpDto value_) throws IOException {
      Intrinsics.checkNotNullParameter(writer, "writer");
      // A null DTO is not written as JSON null but throws; nullSafe must wrap this adapter for
      // that case.
      Boolean bool = value_ != null;
      if (bool.booleanValue()) {
         writer.beginObject();
         writer.name("login");
         this.stringAdapter.toJson(writer, value_.getLogin());
         writer.name("name");
         this.stringAdapter.toJson(writer, value_.getName());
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
      // 36 matches the final length: 21 prefix characters, 14 for the type name and 1 closing
      // parenthesis.
      StringBuilder sb = new StringBuilder(36);
      sb.append("GeneratedJsonAdapter(");
      sb.append("LocalSignUpDto");
      sb.append(')');
      String string = sb.toString();
      Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
      return string;
   }
}
