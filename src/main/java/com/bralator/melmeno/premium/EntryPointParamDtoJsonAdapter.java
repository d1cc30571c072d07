/*
 * Maps EntryPointParamDto to and from a JSON object with the single key "ENTRY_POINT", passing the
 * enum value to Moshi's adapter for PremiumEntrySource. A missing key or a JSON null yields a DTO
 * holding null, and every other key is skipped. toJson always writes the one key.
 */
package com.bralator.melmeno.premium;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import app.premium.PremiumEntrySource;

import kotlin.collections.SetsKt;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

public final class EntryPointParamDtoJsonAdapter extends JsonAdapter<EntryPointParamDto> {
   private final JsonReader.Options options;
   private final JsonAdapter<PremiumEntrySource> nullablePremiumOfferEntryPointAdapter;

   public EntryPointParamDtoJsonAdapter(Moshi moshi) {
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      // Position 0 in this table is the only case handled in fromJson.
      this.options = JsonReader.Options.of("ENTRY_POINT");
      JsonAdapter<PremiumEntrySource> nullablePremiumOfferEntryPointAdapter = moshi.adapter(
            PremiumEntrySource.class, SetsKt.emptySet(), "ENTRY_POINT");
      Intrinsics.checkNotNullExpressionValue(nullablePremiumOfferEntryPointAdapter, "adapter(...)");
      this.nullablePremiumOfferEntryPointAdapter = nullablePremiumOfferEntryPointAdapter;
   }

   @Override
   public EntryPointParamDto fromJson(JsonReader reader) throws IOException {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      PremiumEntrySource entryPoint = null;

      while(reader.hasNext()) {
         switch(reader.selectName(this.options)) {
            case -1:
               reader.skipName();
               reader.skipValue();
               break;
            case 0:
               // A JSON null is kept as null with no error. If the key repeats, the last value
               // wins.
               entryPoint = this.nullablePremiumOfferEntryPointAdapter.fromJson(reader);
            default:
         }
      }

      reader.endObject();
      return new EntryPointParamDto(entryPoint);
   }

   @Override
   public void toJson(JsonWriter writer, EntryPointParamDto value_) throws IOException {
      Intrinsics.checkNotNullParameter(writer, "writer");
      // A null DTO is rejected; writing null needs the nullSafe() wrapper.
      if (value_ == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("ENTRY_POINT");
         // A null entry point is still handed to the delegate, and the writer's serializeNulls
         // setting decides whether it appears.
         this.nullablePremiumOfferEntryPointAdapter.toJson(writer, value_.getENTRY_POINT());
         writer.endObject();
      }
   }

   @Override
   public String toString() {
      return "GeneratedJsonAdapter(EntryPointParamDto)";
   }
}
