/*
 * Converts LocationHistoryDayDto to and from a JSON object with the keys id, startDayUtc and
 * lostThisDay. id and startDayUtc are required and non-null; lostThisDay is optional and may be
 * null. fromJson records in a bit mask whether lostThisDay was present. If it was, the
 * three-argument constructor is called directly. If not, the DTO's default-argument constructor is
 * called through reflection so the class's own default for lostThisDay applies. That constructor
 * is looked up on first need and cached in a volatile field that later calls share.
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

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.lang.reflect.Constructor;

public final class LocationHistoryDayDtoJsonAdapter extends JsonAdapter<LocationHistoryDayDto> {

   private final Options options;

   private final JsonAdapter<String> stringAdapter;

   private final JsonAdapter<Long> longAdapter;

   private final JsonAdapter<Boolean> nullableBooleanAdapter;

   /**
    * Filled lazily on the first read that lacks lostThisDay. The field is volatile so other
    * threads see the stored reference. A race only makes two threads look up and store equal
    * constructors.
    */
   private volatile Constructor<LocationHistoryDayDto> constructorRef;

   public LocationHistoryDayDtoJsonAdapter(Moshi moshi) {
      Intrinsics.checkNotNullParameter(moshi, "moshi");

      Options selectOptions = Options.of("id", "startDayUtc", "lostThisDay");
      Intrinsics.checkNotNullExpressionValue(selectOptions, "of(...)");
      this.options = selectOptions;

      JsonAdapter stringJsonAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "id");
      Intrinsics.checkNotNullExpressionValue(stringJsonAdapter, "adapter(...)");
      this.stringAdapter = stringJsonAdapter;

      // Long.TYPE asks Moshi for the primitive long adapter. Its result is still boxed, which is
      // why the read below can be compared to null.
      JsonAdapter longJsonAdapter = moshi.adapter(Long.TYPE, SetsKt.emptySet(), "startDayUtc");
      Intrinsics.checkNotNullExpressionValue(longJsonAdapter, "adapter(...)");
      this.longAdapter = longJsonAdapter;

      JsonAdapter booleanJsonAdapter = moshi.adapter(Boolean.class, SetsKt.emptySet(), "lostThisDay");
      Intrinsics.checkNotNullExpressionValue(booleanJsonAdapter, "adapter(...)");
      this.nullableBooleanAdapter = booleanJsonAdapter;
   }

   @Override
   public LocationHistoryDayDto fromJson(JsonReader jsonReader) throws IOException {
      Intrinsics.checkNotNullParameter(jsonReader, "reader");
      jsonReader.beginObject();
      // Cleared bits mark defaultable parameters that were read; -5 means lostThisDay was present
      int mask = -1;
      Boolean lostThisDay = null;
      String id = null;
      Long startDayUtc = null;
      while (jsonReader.hasNext()) {
         int index = jsonReader.selectName(this.options);
         // The options order gives 0 id, 1 startDayUtc, 2 lostThisDay. This if chain tests those
         // indexes, so changing the order means changing both.
         if (index != -1) {
            if (index != 0) {
               if (index == 1) {
                  startDayUtc = this.longAdapter.fromJson(jsonReader);
                  if (startDayUtc == null) {
                     JsonDataException error = Util.unexpectedNull("startDayUtc", "startDayUtc", jsonReader);
                     Intrinsics.checkNotNullExpressionValue(error, "unexpectedNull(...)");
                     throw error;
                  }
               } else if (index == 2) {
                  lostThisDay = this.nullableBooleanAdapter.fromJson(jsonReader);
                  // -5 has every bit set except the one worth 4 (bit 2), which belongs to the
                  // third constructor parameter; for example, -1 & -5 = -5. An explicit JSON null
                  // also clears the bit, so null is passed through instead of the default.
                  mask &= -5;
               }
            } else {
               id = this.stringAdapter.fromJson(jsonReader);
               if (id == null) {
                  JsonDataException error = Util.unexpectedNull("id", "id", jsonReader);
                  Intrinsics.checkNotNullExpressionValue(error, "unexpectedNull(...)");
                  throw error;
               }
            }
         } else {
            // An unknown key has its name and value skipped together so the loop resumes at the
            // next key.
            jsonReader.skipName();
            jsonReader.skipValue();
         }
      }
      jsonReader.endObject();
      // Required fields are checked after the loop, id before startDayUtc, so a body missing both
      // reports only id.
      if (mask == -5) {
         if (id == null) {
            JsonDataException error = Util.missingProperty("id", "id", jsonReader);
            Intrinsics.checkNotNullExpressionValue(error, "missingProperty(...)");
            throw error;
         } else if (startDayUtc != null) {
            return new LocationHistoryDayDto(id, startDayUtc.longValue(), lostThisDay);
         } else {
            JsonDataException error = Util.missingProperty("startDayUtc", "startDayUtc", jsonReader);
            Intrinsics.checkNotNullExpressionValue(error, "missingProperty(...)");
            throw error;
         }
      } else {
         try {
            Constructor<LocationHistoryDayDto> constructor = this.constructorRef;
            if (constructor == null) {
               // The parameters are the three fields, then an int mask, then the marker class that
               // the default-argument constructor takes last.
               Constructor<LocationHistoryDayDto> declaredConstructor = LocationHistoryDayDto.class.getDeclaredConstructor(String.class, Long.TYPE, Boolean.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
               this.constructorRef = declaredConstructor;
               Intrinsics.checkNotNullExpressionValue(declaredConstructor, "also(...)");
               constructor = declaredConstructor;
            }

            if (id != null) {
               if (startDayUtc != null) {
                  // Example: {"id":"a","startDayUtc":0} leaves mask at -1, so bit 2 is still set
                  // and the constructor substitutes its default for the null lostThisDay. The
                  // final null fills the marker slot.
                  LocationHistoryDayDto newInstance = constructor.newInstance(new Object[]{id, startDayUtc.longValue(), lostThisDay, mask, null});
                  Intrinsics.checkNotNullExpressionValue(newInstance, "newInstance(...)");
                  return newInstance;
               }
               // These JsonDataExceptions are not ReflectiveOperationExceptions, so they pass
               // through the catch below unchanged.
               JsonDataException error = Util.missingProperty("startDayUtc", "startDayUtc", jsonReader);
               Intrinsics.checkNotNullExpressionValue(error, "missingProperty(...)");
               throw error;
            }
            JsonDataException error = Util.missingProperty("id", "id", jsonReader);
            Intrinsics.checkNotNullExpressionValue(error, "missingProperty(...)");
            throw error;
         } catch (ReflectiveOperationException e) {
            // A failed constructor lookup or call is rethrown as is, without wrapping, even though
            // fromJson declares only IOException.
            throw sneakyThrow(e);
         }
      }
   }

   @Override
   public void toJson(JsonWriter jsonWriter, LocationHistoryDayDto locationHistoryDayDto) throws IOException {
      Intrinsics.checkNotNullParameter(jsonWriter, "writer");
      // A null DTO falls to the else branch and throws. Otherwise all three keys are written in a
      // fixed order, and a null lostThisDay is passed to the Boolean adapter rather than omitted.
      if (locationHistoryDayDto != null) {
         jsonWriter.beginObject();
         jsonWriter.name("id");
         this.stringAdapter.toJson(jsonWriter, locationHistoryDayDto.getId());
         jsonWriter.name("startDayUtc");
         this.longAdapter.toJson(jsonWriter, locationHistoryDayDto.getStartDayUtc());
         jsonWriter.name("lostThisDay");
         this.nullableBooleanAdapter.toJson(jsonWriter, locationHistoryDayDto.getLostThisDay());
         jsonWriter.endObject();
      } else {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      }
   }

   @Override
   public String toString() {
      // Capacity 43 is the exact result length: 21 for "GeneratedJsonAdapter(", 21 for the class
      // name and 1 for ")".
      StringBuilder sb = new StringBuilder(43);
      sb.append("GeneratedJsonAdapter(");
      sb.append("LocationHistoryDayDto");
      sb.append(')');
      String result = sb.toString();
      Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
      return result;
   }

   // Rethrows a checked exception unchanged without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
