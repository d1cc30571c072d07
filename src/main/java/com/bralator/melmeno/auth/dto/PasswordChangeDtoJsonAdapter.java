/*
 * Converts PasswordChangeDto to and from a JSON object with the string properties newPassword and
 * oldPassword. fromJson collects the values in a single pass over the object. It throws a
 * JsonDataException for an explicit null at once, and for a missing property after the object
 * ends. toJson writes newPassword, then oldPassword. One string adapter from Moshi handles both
 * fields, and the adapter holds no per-call state.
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

public final class PasswordChangeDtoJsonAdapter extends JsonAdapter<PasswordChangeDto> {
   /**
    * selectName returns 0 for newPassword, 1 for oldPassword and -1 otherwise, following the order
    * given here.
    */
   private final JsonReader.Options options;
   private final JsonAdapter<String> stringAdapter;

   public PasswordChangeDtoJsonAdapter(Moshi moshi) {
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      JsonReader.Options of = JsonReader.Options.of("newPassword", "oldPassword");
      Intrinsics.checkNotNullExpressionValue(of, "of(...)");
      this.options = of;
      // The empty annotation set yields the standard String adapter, shared by both password
      // fields.
      JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "newPassword");
      Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
      this.stringAdapter = adapter;
   }

   @Override
   public PasswordChangeDto fromJson(JsonReader reader) throws IOException {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      String newPassword = null;
      String oldPassword = null;
      // Either key may come first; a key that appears twice keeps its last value.
      while (reader.hasNext()) {
         int index = reader.selectName(this.options);
         // Names outside the table are skipped together with their values, so added fields do not
         // break reading.
         if (index == -1) {
            reader.skipName();
            reader.skipValue();
         } else if (index != 0) {
            if (index == 1) {
               oldPassword = this.stringAdapter.fromJson(reader);
               // A null oldPassword stops parsing immediately; only a property that is truly
               // absent reaches the checks after the loop.
               if (oldPassword == null) {
                  JsonDataException exception = Util.unexpectedNull("oldPassword", "oldPassword", reader);
                  Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
                  throw exception;
               }
            }
         } else {
            newPassword = this.stringAdapter.fromJson(reader);
            if (newPassword == null) {
               JsonDataException exception = Util.unexpectedNull("newPassword", "newPassword", reader);
               Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
               throw exception;
            }
         }
      }
      reader.endObject();
      // newPassword is verified before oldPassword, so an empty object reports newPassword, and
      // {"newPassword":"n"} reports oldPassword.
      if (newPassword == null) {
         JsonDataException exception = Util.missingProperty("newPassword", "newPassword", reader);
         Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
         throw exception;
      }
      if (oldPassword != null) {
         // The constructor takes newPassword first, matching the options order rather than any
         // order in the input.
         return new PasswordChangeDto(newPassword, oldPassword);
      }
      JsonDataException exception = Util.missingProperty("oldPassword", "oldPassword", reader);
      Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
      throw exception;
   }

   @Override
   public void toJson(JsonWriter writer, PasswordChangeDto value_) throws IOException {
      Intrinsics.checkNotNullParameter(writer, "writer");
      // Passing null throws instead of writing null; nullSafe is needed to allow it.
      Boolean bool = value_ != null;
      if (bool.booleanValue()) {
         writer.beginObject();
         writer.name("newPassword");
         this.stringAdapter.toJson(writer, value_.getNewPassword());
         writer.name("oldPassword");
         this.stringAdapter.toJson(writer, value_.getOldPassword());
         writer.endObject();
         return;
      }
      if (bool == false) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      }
   }

   @Override
   public String toString() {
      // 39 is the exact length: 21 prefix characters, 17 for the type name and 1 closing
      // parenthesis.
      StringBuilder sb = new StringBuilder(39);
      sb.append("GeneratedJsonAdapter(");
      sb.append("PasswordChangeDto");
      sb.append(')');
      String string = sb.toString();
      Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
      return string;
   }
}
