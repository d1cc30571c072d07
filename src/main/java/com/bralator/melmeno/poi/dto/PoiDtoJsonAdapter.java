/*
 * Converts between JSON objects and PoiDto values using Moshi's streaming reader and writer. The
 * constructor builds a key table and asks the supplied Moshi for one delegate adapter per field
 * type. fromJson matches each key against that table, hands the value to a delegate, then checks
 * that all five fields arrived before building the DTO. toJson writes the same five keys in a
 * fixed order through the same delegates. Unknown keys are skipped, so extra properties in the
 * input do not stop parsing.
 */
package com.bralator.melmeno.poi.dto;

import com.bralator.melmeno.backend.dto.CoordinatesDto;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

import java.io.IOException;

public final class PoiDtoJsonAdapter extends JsonAdapter<PoiDto> {
   /**
    * Key table for selectName: positions 0 to 4 are the switch cases in fromJson, so reordering
    * these names without reordering the cases puts values into the wrong fields.
    */
   private final Options options;
   private final JsonAdapter<CoordinatesDto> coordinatesDtoAdapter;
   /**
    * A single String adapter instance is reused for id, description and name.
    */
   private final JsonAdapter<String> stringAdapter;
   private final JsonAdapter<Integer> intAdapter;

   public PoiDtoJsonAdapter(Moshi moshi) {
      super();
      Options readerOptions = Options.of("coordinates", "id", "poiCategoryId", "description", "name");
      this.options = readerOptions;
      JsonAdapter adapter = moshi.adapter(CoordinatesDto.class, SetsKt.emptySet(), "coordinates");
      this.coordinatesDtoAdapter = adapter;
      adapter = moshi.adapter(String.class, SetsKt.emptySet(), "id");
      this.stringAdapter = adapter;
      adapter = moshi.adapter(Integer.TYPE, SetsKt.emptySet(), "poiCategoryId");
      this.intAdapter = adapter;
   }

   @Override
   public PoiDto fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      // Boxed holders start as null so that, after the loop, null means the key never appeared; a
      // key given twice keeps its last value.
      Integer poiCategoryId = null;
      CoordinatesDto coordinates = null;
      String id = null;
      String description = null;
      String name = null;

      while(reader.hasNext()) {
         // selectName returns the index of the matching name in options, or -1; for example
         // "poiCategoryId" gives 2 and "rating" gives -1.
         switch(reader.selectName(this.options)) {
         case -1:
            // unknown property: skip its name and value
            reader.skipName();
            reader.skipValue();
            break;
         case 0:
            coordinates = this.coordinatesDtoAdapter.fromJson(reader);
            // An explicit JSON null for a required field fails at once with a message naming the
            // field and the reader's path, rather than being treated as absent.
            if (coordinates == null) {
               JsonDataException exception = Util.unexpectedNull("coordinates", "coordinates", reader);
               throw exception;
            }
            break;
         case 1:
            id = this.stringAdapter.fromJson(reader);
            if (id == null) {
               JsonDataException exception = Util.unexpectedNull("id", "id", reader);
               throw exception;
            }
            break;
         case 2:
            poiCategoryId = this.intAdapter.fromJson(reader);
            if (poiCategoryId == null) {
               JsonDataException exception = Util.unexpectedNull("poiCategoryId", "poiCategoryId", reader);
               throw exception;
            }
            break;
         case 3:
            description = this.stringAdapter.fromJson(reader);
            if (description == null) {
               JsonDataException exception = Util.unexpectedNull("description", "description", reader);
               throw exception;
            }
            break;
         case 4:
            name = this.stringAdapter.fromJson(reader);
            if (name == null) {
               JsonDataException exception = Util.unexpectedNull("name", "name", reader);
               throw exception;
            }
         }
      }

      reader.endObject();
      // Required fields are checked in declaration order, so for {"name":"x"} the error names
      // coordinates only, not every missing field.
      if (coordinates == null) {
         JsonDataException exception = Util.missingProperty("coordinates", "coordinates", reader);
         throw exception;
      } else if (id == null) {
         JsonDataException exception = Util.missingProperty("id", "id", reader);
         throw exception;
      } else if (poiCategoryId == null) {
         JsonDataException exception = Util.missingProperty("poiCategoryId", "poiCategoryId", reader);
         throw exception;
      } else {
         // Unboxed only after the null check above, so the DTO receives a primitive int.
         int poiCategoryIdValue = (int)poiCategoryId;
         if (description == null) {
            JsonDataException exception = Util.missingProperty("description", "description", reader);
            throw exception;
         } else if (name == null) {
            JsonDataException exception = Util.missingProperty("name", "name", reader);
            throw exception;
         } else {
            return new PoiDto(coordinates, id, poiCategoryIdValue, description, name);
         }
      }
   }

   @Override
   public void toJson(JsonWriter writer, PoiDto value_) throws IOException {
      if (value_ == null) {
         // A null PoiDto is rejected; callers that need to write null use the nullSafe() wrapper
         // named in the message.
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         // Keys are written in the same order as the options table, each value through the same
         // delegate used when reading.
         writer.beginObject();
         writer.name("coordinates");
         this.coordinatesDtoAdapter.toJson(writer, value_.getCoordinates());
         writer.name("id");
         this.stringAdapter.toJson(writer, value_.getId());
         writer.name("poiCategoryId");
         this.intAdapter.toJson(writer, value_.getPoiCategoryId());
         writer.name("description");
         this.stringAdapter.toJson(writer, value_.getDescription());
         writer.name("name");
         this.stringAdapter.toJson(writer, value_.getName());
         writer.endObject();
      }
   }

   @Override
   public String toString() {
      // Returns the fixed label GeneratedJsonAdapter(PoiDto); the capacity 28 is 21 characters of
      // prefix plus 6 for PoiDto plus 1 for the closing parenthesis.
      return (new StringBuilder(28)).append("GeneratedJsonAdapter(").append("PoiDto").append(')').toString();
   }
}
