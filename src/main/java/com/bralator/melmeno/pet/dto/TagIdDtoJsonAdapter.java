/*
 * Converts JSON objects holding integer major and minor keys to TagIdDto and back, using one Moshi
 * int adapter for both values. fromJson accepts the keys in any order and skips unknown ones. It
 * fails on a JSON null at once and on a key still missing once the object is closed. toJson
 * rejects a null value and writes major then minor.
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

public final class TagIdDtoJsonAdapter extends JsonAdapter<TagIdDto> {
   private final JsonReader.Options options;
   /**
    * Looked up once with Integer.TYPE and shared by both major and minor.
    */
   private final JsonAdapter<Integer> intAdapter;

   public TagIdDtoJsonAdapter(Moshi moshi) {
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      // Index 0 is major and index 1 is minor; these positions are the case labels in fromJson.
      JsonReader.Options options = JsonReader.Options.of("major", "minor");
      Intrinsics.checkNotNullExpressionValue(options, "of(...)");
      this.options = options;
      JsonAdapter adapter = moshi.adapter(Integer.TYPE, SetsKt.emptySet(), "major");
      Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
      this.intAdapter = adapter;
   }

   @Override
   public TagIdDto fromJson(JsonReader reader) {
      try {
         Intrinsics.checkNotNullParameter(reader, "reader");
         reader.beginObject();
         // Boxed so that null can mean "key not seen yet"; with primitive int a real 0 could not
         // be told apart from an absent key.
         Integer major = null;
         Integer minor = null;

         while(reader.hasNext()) {
            int index = reader.selectName(this.options);
            switch (index) {
               // Unknown key: name and value are both skipped so reading resumes at the next name.
               case -1:
                  reader.skipName();
                  reader.skipValue();
                  break;
               case 0:
                  // A repeated major key overwrites the earlier value; an explicit null fails
                  // immediately.
                  major = this.intAdapter.fromJson(reader);
                  if (major == null) {
                     JsonDataException exception = Util.unexpectedNull("major", "major", reader);
                     Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
                     throw exception;
                  }
                  break;
               case 1:
                  minor = this.intAdapter.fromJson(reader);
                  if (minor == null) {
                     JsonDataException exception = Util.unexpectedNull("minor", "minor", reader);
                     Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
                     throw exception;
                  }
            }
         }

         // The object is closed before presence is checked, so missing keys are reported only
         // after all keys were read.
         reader.endObject();
         int majorValue;
         // major is checked before minor, so an object lacking both reports major.
         if (major == null) {
            JsonDataException exception = Util.missingProperty("major", "major", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
            throw exception;
         } else {
            // Unboxing happens only after the null check, so it cannot throw NullPointerException.
            majorValue = major;
            if (minor == null) {
               JsonDataException exception = Util.missingProperty("minor", "minor", reader);
               Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
               throw exception;
            } else {
               int minorValue = minor;
               return new TagIdDto(majorValue, minorValue);
            }
         }
      } catch (Throwable throwable) {
         // Passes IOException and JsonDataException on unchanged despite the missing throws
         // clause.
         throw sneakyThrow(throwable);
      }
   }

   @Override
   public void toJson(JsonWriter writer, TagIdDto value) throws IOException {
      Intrinsics.checkNotNullParameter(writer, "writer");
      // A null value is refused instead of written as JSON null; wrap with nullSafe() to allow it.
      if (value == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("major");
         this.intAdapter.toJson(writer, value.getMajor());
         writer.name("minor");
         this.intAdapter.toJson(writer, value.getMinor());
         writer.endObject();
      }
   }

   @Override
   public String toString() {
      // Capacity 30 is exact: 21 characters of "GeneratedJsonAdapter(", 8 of "TagIdDto" and the
      // closing parenthesis.
      String sb = (new StringBuilder(30)).append("GeneratedJsonAdapter(").append("TagIdDto").append(')').toString();
      Intrinsics.checkNotNullExpressionValue(sb, "toString(...)");
      return sb;
   }

   // Rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The erased cast rethrows the original throwable itself; the return type only serves "throw
      // sneakyThrow(...)".
      throw (T) thrown;
   }
}
