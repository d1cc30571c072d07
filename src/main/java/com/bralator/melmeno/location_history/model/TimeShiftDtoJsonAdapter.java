/*
 * Converts between a JSON object with the single key shiftSeconds and TimeShiftDto. fromJson
 * tracks in mask0 whether shiftSeconds was present. If it was, fromJson calls the one-int
 * constructor directly. Otherwise it finds a constructor taking the value, a mask and a marker,
 * caches it in constructorRef, and calls it so that the class's default applies. toJson always
 * writes the key.
 */
package com.bralator.melmeno.location_history.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

import java.io.IOException;
import java.lang.reflect.Constructor;

public final class TimeShiftDtoJsonAdapter extends JsonAdapter<TimeShiftDto> {
   private final Options options;
   private final JsonAdapter<Integer> intAdapter;
   /**
    * Looked up on the first read without shiftSeconds and reused afterwards; volatile so other
    * threads see the cached constructor, and a race only repeats the same lookup.
    */
   private volatile Constructor<TimeShiftDto> constructorRef;

   public TimeShiftDtoJsonAdapter(Moshi moshi) {
      super();
      Options options = Options.of("shiftSeconds");
      this.options = options;
      JsonAdapter adapter = moshi.adapter(Integer.TYPE, SetsKt.emptySet(), "shiftSeconds");
      this.intAdapter = adapter;
   }

   @Override
   public TimeShiftDto fromJson(JsonReader reader) throws IOException {
      try {
         // Starts at 0 as the placeholder argument for the defaulting path, where bit 0 of mask0
         // is still set.
         Integer shiftSeconds = 0;
         reader.beginObject();
         // Only bit 0, the place of shiftSeconds, is ever cleared, so mask0 ends as -1 when the
         // key is absent or -2 when it is present.
         int mask0 = -1;

         while(reader.hasNext()) {
            switch (reader.selectName(this.options)) {
               case -1:
                  reader.skipName();
                  reader.skipValue();
                  break;
               case 0:
                  shiftSeconds = this.intAdapter.fromJson(reader);
                  // A JSON null fails here instead of being treated as an absent key.
                  if (shiftSeconds == null) {
                     JsonDataException exception = Util.unexpectedNull("shiftSeconds", "shiftSeconds", reader);
                     throw exception;
                  }

                  // -1 & -2 gives -2, marking the value as read; a repeated key clears the same
                  // bit again and the last value wins.
                  mask0 &= -2;
            }
         }

         reader.endObject();
         // "shiftSeconds" has a default value; when it was absent, the synthetic constructor fills it in.
         if (mask0 == -2) {
            // shiftSeconds cannot be null here, because the null check runs before the bit is
            // cleared.
            return new TimeShiftDto(shiftSeconds.intValue());
         } else {
            Constructor<TimeShiftDto> constructor = this.constructorRef;
            if (constructor == null) {
               // The signature is the int value, an int mask and a marker parameter, in that
               // order.
               constructor = TimeShiftDto.class.getDeclaredConstructor(Integer.TYPE, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
               this.constructorRef = constructor;
            }

            // Passes the placeholder 0, mask0 (-1 on this path) and null for the marker.
            return constructor.newInstance(shiftSeconds, mask0, null);
         }
      } catch (Throwable thrown) {
         // JsonDataException and the checked reflective exceptions propagate unchanged, without
         // being declared or wrapped.
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public void toJson(JsonWriter writer, TimeShiftDto value_) throws IOException {
      if (value_ == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("shiftSeconds");
         this.intAdapter.toJson(writer, value_.getShiftSeconds());
         writer.endObject();
      }
   }

   @Override
   public String toString() {
      // Capacity 34 is the exact result length: 20 for GeneratedJsonAdapter, 2 for the parentheses
      // and 12 for the class name.
      StringBuilder builder = new StringBuilder(34);
      builder.append("GeneratedJsonAdapter").append('(');
      builder.append("TimeShiftDto");
      builder.append(')');
      String result = builder.toString();
      return result;
   }

   // Rethrows any exception unchanged without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
