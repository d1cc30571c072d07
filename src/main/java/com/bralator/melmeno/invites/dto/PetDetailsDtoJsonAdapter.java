/*
 * Converts between PetDetailsDto and a JSON object with the keys petId, petImageUrl and petName,
 * all of them optional strings. One string adapter from Moshi serves all three keys in both
 * directions. fromJson never throws for a missing or null key, so {} yields a DTO whose three
 * values are null.
 */
package com.bralator.melmeno.invites.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import kotlin.collections.SetsKt;

import java.io.IOException;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class PetDetailsDtoJsonAdapter extends JsonAdapter<PetDetailsDto> {
   private final JsonReader.Options options;
   /**
    * Nothing null-checks this adapter's results, which is what leaves every field optional.
    */
   private final JsonAdapter<String> nullableStringAdapter;

   public PetDetailsDtoJsonAdapter(Moshi moshi) {
      super();
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      JsonReader.Options selectOptions = JsonReader.Options.of(new String[]{"petId", "petImageUrl", "petName"});
      Intrinsics.checkNotNullExpressionValue(selectOptions, "of(...)");
      this.options = selectOptions;
      Set emptySet1 = SetsKt.emptySet();
      JsonAdapter adapter = moshi.adapter(String.class, emptySet1, "petId");
      Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
      this.nullableStringAdapter = adapter;
   }

   @Override
   public PetDetailsDto fromJson(JsonReader reader) throws IOException {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      String petId = null;
      String petImageUrl = null;
      String petName = null;

      while (reader.hasNext()) {
         // Indexes follow options: 0 petId, 1 petImageUrl, 2 petName. -1 skips an unlisted key's
         // name and value. A repeated key keeps its last value.
         switch(reader.selectName(this.options)) {
         case -1:
            reader.skipName();
            reader.skipValue();
            break;
         case 0:
            petId = (String)this.nullableStringAdapter.fromJson(reader);
            break;
         case 1:
            petImageUrl = (String)this.nullableStringAdapter.fromJson(reader);
            break;
         case 2:
            petName = (String)this.nullableStringAdapter.fromJson(reader);
         }
      }

      reader.endObject();
      return new PetDetailsDto(petId, petImageUrl, petName);
   }

   @Override
   public void toJson(JsonWriter writer, PetDetailsDto value) throws IOException {
      Intrinsics.checkNotNullParameter(writer, "writer");
      // A null DTO throws here instead of being written as JSON null. The message points callers
      // to nullSafe().
      if (value == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("petId");
         this.nullableStringAdapter.toJson(writer, value.getPetId());
         writer.name("petImageUrl");
         this.nullableStringAdapter.toJson(writer, value.getPetImageUrl());
         writer.name("petName");
         this.nullableStringAdapter.toJson(writer, value.getPetName());
         writer.endObject();
      }
   }

   @Override
   public String toString() {
      // 35 = 21 for "GeneratedJsonAdapter(" + 13 for "PetDetailsDto" + 1 for ")".
      StringBuilder builder = (new StringBuilder(35)).append("GeneratedJsonAdapter(");
      builder = builder.append("PetDetailsDto");
      String result = builder.append(')').toString();
      Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
      return result;
   }
}
