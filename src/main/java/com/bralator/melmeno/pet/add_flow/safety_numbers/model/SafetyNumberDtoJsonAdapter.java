/*
 * Converts a SafetyNumberDto to and from a JSON object with the keys "value" and "disabled" using
 * Moshi. The constructor takes one adapter per field type from the Moshi instance and builds a
 * name table. fromJson streams the object and matches each key against that table, and toJson
 * writes both keys in a fixed order. "value" may be null or absent, while "disabled" must be
 * present and non-null.
 */
package com.bralator.melmeno.pet.add_flow.safety_numbers.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.util.Collections;

public final class SafetyNumberDtoJsonAdapter extends com.squareup.moshi.JsonAdapter<SafetyNumberDto> {
   /**
    * Key table for selectName; positions 0 and 1 must match the branches in fromJson, so
    * reordering the names in Options.of means reordering those branches too.
    */
   private final JsonReader.Options options;

   private final com.squareup.moshi.JsonAdapter<String> nullableStringAdapter;

   private final com.squareup.moshi.JsonAdapter<Boolean> booleanAdapter;

   public SafetyNumberDtoJsonAdapter(Moshi moshi) {
      JsonReader.Options opts = JsonReader.Options.of("value", "disabled");
      this.options = opts;
      com.squareup.moshi.JsonAdapter<String> adapter = moshi.adapter(String.class, Collections.emptySet(), "value");
      this.nullableStringAdapter = adapter;
      // Boolean.TYPE asks Moshi for the primitive boolean adapter, matching the DTO's boolean
      // field.
      com.squareup.moshi.JsonAdapter<Boolean> adapter1 = moshi.adapter(Boolean.TYPE, Collections.emptySet(), "disabled");
      this.booleanAdapter = adapter1;
   }

   @Override
   public SafetyNumberDto fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      String value_ = null;
      Boolean disabled = null;

      while (reader.hasNext()) {
         int idx = reader.selectName(options);
         // selectName returns -1 for a key not in the table, such as "extra" in
         // {"extra":1,"disabled":true}; the name and its whole value are both skipped so the
         // reader stays aligned.
         if (idx == -1) {
            reader.skipName();
            reader.skipValue();
         } else if (idx == 0) {
            value_ = nullableStringAdapter.fromJson(reader);
         } else if (idx == 1) {
            disabled = booleanAdapter.fromJson(reader);
            if (disabled == null) {
               throw Util.unexpectedNull("disabled", "disabled", reader);
            }
         }
      }

      reader.endObject();

      // A "disabled" key that never appeared leaves the local null, which is reported as a missing
      // property rather than as the unexpected null raised above for an explicit JSON null.
      if (disabled == null) {
         throw Util.missingProperty("disabled", "disabled", reader);
      }

      return new SafetyNumberDto(value_, disabled.booleanValue());
   }

   @Override
   public void toJson(JsonWriter writer, SafetyNumberDto value_) throws IOException {
      if (value_ == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("value");
         nullableStringAdapter.toJson(writer, value_.getValue());
         writer.name("disabled");
         booleanAdapter.toJson(writer, Boolean.valueOf(value_.getDisabled()));
         writer.endObject();
      }
   }

   @Override
   public String toString() {
      String description = "GeneratedJsonAdapter(SafetyNumberDto)";
      return description;
   }
}
