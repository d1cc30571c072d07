package com.bralator.melmeno.pet.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import dw.a_2;

import ey.m0_2;

import java.io.IOException;

import sy.l_2;

/**
 * Reads and writes TagIdDto as an object with two required int fields, major and minor.
 */
public final class TagIdDtoJsonAdapter extends JsonAdapter<TagIdDto> {
   private final JsonReader.Options options;
   /**
    * Shared by major and minor, since both are ints.
    */
   private final JsonAdapter<Integer> intAdapter;

   public TagIdDtoJsonAdapter(Moshi moshi) {
      l_2.g(moshi, "moshi");
      // Case numbers in fromJson follow these positions: major is 0 and minor is 1.
      JsonReader.Options options = JsonReader.Options.of("major", "minor");
      l_2.f(options, "of(...)");
      this.options = options;
      JsonAdapter adapter = moshi.adapter(Integer.TYPE, m0_2.e(), "major");
      l_2.f(adapter, "adapter(...)");
      this.intAdapter = adapter;
   }

   @Override
   public TagIdDto fromJson(JsonReader reader) {
      try {
         l_2.g(reader, "reader");
         reader.b();
         // Boxed so that null can mean "not seen yet". A missing field is reported after the loop
         // rather than defaulting to 0.
         Integer major = null;
         Integer minor = null;

         while(reader.h()) {
            int index = reader.n0(this.options);
            switch (index) {
               case -1:
                  reader.H0();
                  reader.L0();
                  break;
               case 0:
                  major = this.intAdapter.fromJson(reader);
                  if (major == null) {
                     JsonDataException exception = a_2.v("major", "major", reader);
                     l_2.f(exception, "unexpectedNull(...)");
                     throw exception;
                  }
                  break;
               case 1:
                  minor = this.intAdapter.fromJson(reader);
                  if (minor == null) {
                     JsonDataException exception = a_2.v("minor", "minor", reader);
                     l_2.f(exception, "unexpectedNull(...)");
                     throw exception;
                  }
            }
         }

         reader.e();
         int majorValue;
         // major is checked before minor, so when both are missing only major is reported.
         if (major == null) {
            JsonDataException exception = a_2.n("major", "major", reader);
            l_2.f(exception, "missingProperty(...)");
            throw exception;
         } else {
            majorValue = major;
            if (minor == null) {
               JsonDataException exception = a_2.n("minor", "minor", reader);
               l_2.f(exception, "missingProperty(...)");
               throw exception;
            } else {
               int minorValue = minor;
               return new TagIdDto(majorValue, minorValue);
            }
         }
      } catch (Throwable throwable) {
         // Rethrows any exception unchanged, since fromJson declares no checked exception.
         throw sneakyThrow(throwable);
      }
   }

   @Override
   public void toJson(JsonWriter writer, TagIdDto value) throws IOException {
      l_2.g(writer, "writer");
      // Null is refused here rather than written as JSON null.
      if (value == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.b();
         writer.l("major");
         this.intAdapter.toJson(writer, value.getMajor());
         writer.l("minor");
         this.intAdapter.toJson(writer, value.getMinor());
         writer.f();
      }
   }

   @Override
   public String toString() {
      // Capacity 30 = 21 for "GeneratedJsonAdapter(" + 8 for "TagIdDto" + 1 for ")".
      String sb = (new StringBuilder(30)).append("GeneratedJsonAdapter(").append("TagIdDto").append(')').toString();
      l_2.f(sb, "toString(...)");
      return sb;
   }

   // Rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
