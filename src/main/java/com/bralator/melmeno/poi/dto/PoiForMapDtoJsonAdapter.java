/*
 * Reads and writes the compact map form of a point of interest as a JSON object with coordinates,
 * id, category id and a PoiType. fromJson walks the keys through a name table, delegates each
 * value to an adapter resolved from Moshi in the constructor, rejects explicit nulls, and then
 * requires all four fields before building the DTO. toJson mirrors this, writing the four keys in
 * table order. Unknown keys are skipped.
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

public final class PoiForMapDtoJsonAdapter extends JsonAdapter<PoiForMapDto> {
   private final Options options;
   private final JsonAdapter<CoordinatesDto> coordinatesDtoAdapter;
   private final JsonAdapter<String> stringAdapter;
   private final JsonAdapter<Integer> intAdapter;
   /**
    * Delegate for the enum field; the string in the JSON is turned into a PoiType constant by the
    * adapter Moshi supplies for that class.
    */
   private final JsonAdapter<PoiType> poiTypeAdapter;

   public PoiForMapDtoJsonAdapter(Moshi moshi) {
      super();
      // Positions 0 to 3 in this table must match the switch cases in fromJson.
      Options readerOptions = Options.of("coordinates", "id", "poiCategoryId", "poiType");
      this.options = readerOptions;
      JsonAdapter adapter = moshi.adapter(CoordinatesDto.class, SetsKt.emptySet(), "coordinates");
      this.coordinatesDtoAdapter = adapter;
      adapter = moshi.adapter(String.class, SetsKt.emptySet(), "id");
      this.stringAdapter = adapter;
      adapter = moshi.adapter(Integer.TYPE, SetsKt.emptySet(), "poiCategoryId");
      this.intAdapter = adapter;
      adapter = moshi.adapter(PoiType.class, SetsKt.emptySet(), "poiType");
      this.poiTypeAdapter = adapter;
   }

   @Override
   public PoiForMapDto fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      // Null holders mark "not seen yet"; a repeated key simply overwrites the earlier value.
      CoordinatesDto coordinates = null;
      String id = null;
      Integer poiCategoryId = null;
      PoiType poiType = null;

      while(reader.hasNext()) {
         // For example "id" selects case 1 and "poiType" selects case 3; any other key gives -1
         // and is skipped with its value.
         switch(reader.selectName(this.options)) {
         case -1:
            // unknown property: skip its name and value
            reader.skipName();
            reader.skipValue();
            break;
         case 0:
            coordinates = this.coordinatesDtoAdapter.fromJson(reader);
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
            // An explicit null poiType fails here with the field name and path instead of falling
            // through to the missing-property error below.
            poiType = this.poiTypeAdapter.fromJson(reader);
            if (poiType == null) {
               JsonDataException exception = Util.unexpectedNull("poiType", "poiType", reader);
               throw exception;
            }
         }
      }

      reader.endObject();
      // Checks run coordinates, id, poiCategoryId, poiType, so an empty object {} reports
      // coordinates as the missing property.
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
         // Safe unboxing point: poiCategoryId is known to be non-null here.
         int poiCategoryIdValue = (int)poiCategoryId;
         if (poiType == null) {
            JsonDataException exception = Util.missingProperty("poiType", "poiType", reader);
            throw exception;
         } else {
            return new PoiForMapDto(coordinates, id, poiCategoryIdValue, poiType);
         }
      }
   }

   @Override
   public void toJson(JsonWriter writer, PoiForMapDto value_) throws IOException {
      if (value_ == null) {
         // Writing a null DTO throws; wrap this adapter with nullSafe() to emit JSON null instead.
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("coordinates");
         this.coordinatesDtoAdapter.toJson(writer, value_.getCoordinates());
         writer.name("id");
         this.stringAdapter.toJson(writer, value_.getId());
         writer.name("poiCategoryId");
         this.intAdapter.toJson(writer, value_.getPoiCategoryId());
         writer.name("poiType");
         this.poiTypeAdapter.toJson(writer, value_.getPoiType());
         writer.endObject();
      }
   }

   @Override
   public String toString() {
      // Capacity 34 is the exact label length: 21 for the prefix, 12 for PoiForMapDto, 1 for the
      // parenthesis.
      return (new StringBuilder(34)).append("GeneratedJsonAdapter(").append("PoiForMapDto").append(')').toString();
   }
}
