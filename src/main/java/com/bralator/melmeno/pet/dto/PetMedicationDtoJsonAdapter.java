/*
 * Converts JSON objects to and from PetMedicationDto, which has two required String properties, id
 * and name. Both are read and written through the single String adapter that the constructor gets
 * from Moshi. fromJson rejects an explicit null as soon as it is read. After the object ends, it
 * reports the first missing property, checking id before name.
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

public final class PetMedicationDtoJsonAdapter extends JsonAdapter<PetMedicationDto> {
   private final JsonReader.Options options;
   /**
    * Shared by id and name; no separate adapter is requested for name.
    */
   private final JsonAdapter<String> stringAdapter;

   public PetMedicationDtoJsonAdapter(Moshi moshi) {
      super();
      JsonReader.Options readerOptions = JsonReader.Options.of("id", "name");
      this.options = readerOptions;
      JsonAdapter adapter = moshi.adapter(String.class, SetsKt.emptySet(), "id");
      this.stringAdapter = adapter;
   }

   @Override
   public String toString() {
      StringBuilder builder = (new StringBuilder(38)).append("GeneratedJsonAdapter(");
      String result = builder.append("PetMedicationDto").append(')').toString();
      return result;
   }

   @Override
   public PetMedicationDto fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      String id = null;
      String name = null;

      String readValue;
      while(reader.hasNext()) {
         // 0 means "id", 1 means "name" and -1 means any other key. A repeated key overwrites the
         // earlier value.
         int index = reader.selectName(this.options);
         switch (index) {
            case -1:
               // Unknown keys are skipped together with their whole value.
               reader.skipName();
               reader.skipValue();
               break;
            case 0:
               readValue = this.stringAdapter.fromJson(reader);
               if (readValue == null) {
                  JsonDataException error = Util.unexpectedNull("id", "id", reader);
                  throw error;
               }

               id = readValue;
               break;
            case 1:
               readValue = this.stringAdapter.fromJson(reader);
               if (readValue == null) {
                  JsonDataException error = Util.unexpectedNull("name", "name", reader);
                  throw error;
               }

               name = readValue;
         }
      }

      reader.endObject();
      // An empty object {} fails here on id, even though name is also missing.
      if (id == null) {
         JsonDataException error = Util.missingProperty("id", "id", reader);
         throw error;
      } else if (name == null) {
         JsonDataException error = Util.missingProperty("name", "name", reader);
         throw error;
      } else {
         return new PetMedicationDto(id, name);
      }
   }

   @Override
   public void toJson(JsonWriter writer, PetMedicationDto value_) throws IOException {
      if (value_ == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         // Writes id and then name; fromJson accepts them in either order.
         writer.beginObject();
         writer.name("id");
         this.stringAdapter.toJson(writer, value_.getId());
         writer.name("name");
         this.stringAdapter.toJson(writer, value_.getName());
         writer.endObject();
      }
   }
}
