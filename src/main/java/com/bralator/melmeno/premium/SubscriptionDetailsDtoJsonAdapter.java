/*
 * Reads and writes SubscriptionDetailsDto as a JSON object whose only recognised key, "android",
 * holds a nested subscription object. The nested value is parsed by the
 * NestedSubscriptionDetailsDto adapter that Moshi supplies, so that adapter's required-field and
 * default rules apply inside. This adapter only requires "android" to be present and non-null, and
 * it skips all other keys.
 */
package com.bralator.melmeno.premium;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionDetailsDtoJsonAdapter extends JsonAdapter<SubscriptionDetailsDto> {
   private final JsonReader.Options options;
   private final JsonAdapter<NestedSubscriptionDetailsDto> nestedSubscriptionDetailsDtoAdapter;

   public SubscriptionDetailsDtoJsonAdapter(Moshi moshi) {
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      // "android" is the single name, so selectName returns only 0 or -1.
      this.options = JsonReader.Options.of("android");
      JsonAdapter<NestedSubscriptionDetailsDto> nestedSubscriptionDetailsDtoAdapter = moshi.adapter(
            NestedSubscriptionDetailsDto.class, SetsKt.emptySet(), "android");
      Intrinsics.checkNotNullExpressionValue(nestedSubscriptionDetailsDtoAdapter, "adapter(...)");
      this.nestedSubscriptionDetailsDtoAdapter = nestedSubscriptionDetailsDtoAdapter;
   }

   @Override
   public SubscriptionDetailsDto fromJson(JsonReader reader) throws IOException {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      NestedSubscriptionDetailsDto android = null;

      while(reader.hasNext()) {
         switch(reader.selectName(this.options)) {
            case -1:
               reader.skipName();
               reader.skipValue();
               break;
            case 0:
               // If "android" repeats, each occurrence is fully parsed and the last one wins.
               android = this.nestedSubscriptionDetailsDtoAdapter.fromJson(reader);
               // A literal null fails here with unexpectedNull, while an absent key fails after
               // the loop with missingProperty.
               if (android == null) {
                  JsonDataException exception = Util.unexpectedNull("android", "android", reader);
                  Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
                  throw exception;
               }
         }
      }

      reader.endObject();
      if (android == null) {
         JsonDataException exception = Util.missingProperty("android", "android", reader);
         Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
         throw exception;
      } else {
         // The nested DTO reaching this point is non-null and has already passed its own
         // required-field checks.
         return new SubscriptionDetailsDto(android);
      }
   }

   @Override
   public void toJson(JsonWriter writer, SubscriptionDetailsDto value_) throws IOException {
      Intrinsics.checkNotNullParameter(writer, "writer");
      // A null DTO is rejected; writing null needs the nullSafe() wrapper.
      if (value_ == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("android");
         // The nested object is written in full by its own adapter, inside the "android" key.
         this.nestedSubscriptionDetailsDtoAdapter.toJson(writer, value_.getAndroid());
         writer.endObject();
      }
   }

   @Override
   public String toString() {
      return "GeneratedJsonAdapter(SubscriptionDetailsDto)";
   }
}
