/*
 * Converts an UpdateSafetyNumberDto to and from a JSON object with optional "microchip" and
 * "license" keys. The constructor fetches a single SafetyNumberDto adapter from Moshi, and because
 * both keys share that type, it serves both, parsing and writing each nested object.
 */
package com.bralator.melmeno.pet.add_flow.safety_numbers.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.util.Collections;

public final class UpdateSafetyNumberDtoJsonAdapter extends com.squareup.moshi.JsonAdapter<UpdateSafetyNumberDto> {
   private final JsonReader.Options options;

   private final com.squareup.moshi.JsonAdapter<SafetyNumberDto> nullableSafetyNumberDtoAdapter;

   public UpdateSafetyNumberDtoJsonAdapter(Moshi moshi) {
      JsonReader.Options opts = JsonReader.Options.of("microchip", "license");
      this.options = opts;
      com.squareup.moshi.JsonAdapter<SafetyNumberDto> adapter = moshi.adapter(SafetyNumberDto.class, Collections.emptySet(), "microchip");
      this.nullableSafetyNumberDtoAdapter = adapter;
   }

   @Override
   public UpdateSafetyNumberDto fromJson(JsonReader reader) throws IOException {
      // Both fields start null, so a missing key gives a null field instead of an error; an input
      // of {} gives an object with both fields null.
      SafetyNumberDto microchip = null;
      SafetyNumberDto license = null;
      reader.beginObject();

      while(reader.hasNext()) {
         int idx = reader.selectName(options);
         // Unknown keys are skipped, name and value together; index 0 is "microchip" and 1 is
         // "license", in the order given to Options.of.
         if (idx == -1) {
            reader.skipName();
            reader.skipValue();
         } else if (idx == 0) {
            microchip = nullableSafetyNumberDtoAdapter.fromJson(reader);
         } else if (idx == 1) {
            license = nullableSafetyNumberDtoAdapter.fromJson(reader);
         }
      }

      reader.endObject();
      return new UpdateSafetyNumberDto(microchip, license);
   }

   @Override
   public void toJson(JsonWriter writer, UpdateSafetyNumberDto value_) throws IOException {
      if (value_ == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         // Keys are written microchip first, then license, with each value passed to the shared
         // adapter.
         writer.name("microchip");
         nullableSafetyNumberDtoAdapter.toJson(writer, value_.getMicrochip());
         writer.name("license");
         nullableSafetyNumberDtoAdapter.toJson(writer, value_.getLicense());
         writer.endObject();
      }
   }

   @Override
   public String toString() {
      String description = "GeneratedJsonAdapter(UpdateSafetyNumberDto)";
      return description;
   }
}
