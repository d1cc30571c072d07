/*
 * Maps a point-of-interest search request to and from a JSON object holding three coordinate
 * values, an int radius and a list of int category ids. The constructor prepares the key table and
 * three delegates: one coordinates adapter shared by all three coordinate fields, one int adapter
 * and one list adapter. fromJson routes each known key to its delegate, rejects explicit nulls at
 * once, and after the object closes requires every field, reporting the first missing one. toJson
 * writes all five keys in table order.
 */
package com.bralator.melmeno.poi.dto;

import com.bralator.melmeno.backend.dto.CoordinatesDto;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

import java.io.IOException;
import java.util.List;

public final class PoiSearchParamsDtoJsonAdapter extends JsonAdapter<PoiSearchParamsDto> {
   private final Options options;
   /**
    * Shared by southWestCoordinates, northEastCoordinates and middlePointCoordinates; the label
    * used at lookup does not tie it to the first field.
    */
   private final JsonAdapter<CoordinatesDto> coordinatesDtoAdapter;
   private final JsonAdapter<Integer> intAdapter;
   /**
    * The element type is boxed Integer because a generic type argument cannot be primitive.
    */
   private final JsonAdapter<List<Integer>> listOfIntAdapter;

   public PoiSearchParamsDtoJsonAdapter(Moshi moshi) {
      super();
      // Index order here fixes the switch cases below: 0 to 2 are the coordinates, 3 is radius, 4
      // is filteredPoiCategories.
      Options readerOptions = Options.of("southWestCoordinates", "northEastCoordinates", "middlePointCoordinates", "radius", "filteredPoiCategories");
      this.options = readerOptions;
      JsonAdapter adapter = moshi.adapter(CoordinatesDto.class, SetsKt.emptySet(), "southWestCoordinates");
      this.coordinatesDtoAdapter = adapter;
      adapter = moshi.adapter(Integer.TYPE, SetsKt.emptySet(), "radius");
      this.intAdapter = adapter;
      // Types.newParameterizedType describes List<Integer> at runtime so Moshi can resolve an
      // adapter for the full generic type, not a raw List.
      adapter = moshi.adapter(Types.newParameterizedType(List.class, Integer.class), SetsKt.emptySet(), "filteredPoiCategories");
      this.listOfIntAdapter = adapter;
   }

   @Override
   public PoiSearchParamsDto fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      // Each holder stays null until its key is read, which is how missing fields are detected
      // after the loop.
      Integer radius = null;
      CoordinatesDto southWestCoordinates = null;
      CoordinatesDto northEastCoordinates = null;
      CoordinatesDto middlePointCoordinates = null;
      List<Integer> filteredPoiCategories = null;

      while(reader.hasNext()) {
         // For example "radius" selects case 3 and "filteredPoiCategories" selects case 4;
         // unmatched keys yield -1.
         switch(reader.selectName(this.options)) {
         case -1:
            // unknown property: skip its name and value
            reader.skipName();
            reader.skipValue();
            break;
         case 0:
            // All three coordinate cases go through the same delegate; only the target variable
            // and error field name differ.
            southWestCoordinates = this.coordinatesDtoAdapter.fromJson(reader);
            if (southWestCoordinates == null) {
               JsonDataException exception = Util.unexpectedNull("southWestCoordinates", "southWestCoordinates", reader);
               throw exception;
            }
            break;
         case 1:
            northEastCoordinates = this.coordinatesDtoAdapter.fromJson(reader);
            if (northEastCoordinates == null) {
               JsonDataException exception = Util.unexpectedNull("northEastCoordinates", "northEastCoordinates", reader);
               throw exception;
            }
            break;
         case 2:
            middlePointCoordinates = this.coordinatesDtoAdapter.fromJson(reader);
            if (middlePointCoordinates == null) {
               JsonDataException exception = Util.unexpectedNull("middlePointCoordinates", "middlePointCoordinates", reader);
               throw exception;
            }
            break;
         case 3:
            radius = this.intAdapter.fromJson(reader);
            if (radius == null) {
               JsonDataException exception = Util.unexpectedNull("radius", "radius", reader);
               throw exception;
            }
            break;
         case 4:
            // An empty JSON array is accepted, since only a null list is rejected.
            filteredPoiCategories = this.listOfIntAdapter.fromJson(reader);
            if (filteredPoiCategories == null) {
               JsonDataException exception = Util.unexpectedNull("filteredPoiCategories", "filteredPoiCategories", reader);
               throw exception;
            }
         }
      }

      reader.endObject();
      // Missing fields are reported one at a time in this order, so input lacking both radius and
      // northEastCoordinates reports northEastCoordinates.
      if (southWestCoordinates == null) {
         JsonDataException exception = Util.missingProperty("southWestCoordinates", "southWestCoordinates", reader);
         throw exception;
      } else if (northEastCoordinates == null) {
         JsonDataException exception = Util.missingProperty("northEastCoordinates", "northEastCoordinates", reader);
         throw exception;
      } else if (middlePointCoordinates == null) {
         JsonDataException exception = Util.missingProperty("middlePointCoordinates", "middlePointCoordinates", reader);
         throw exception;
      } else if (radius == null) {
         JsonDataException exception = Util.missingProperty("radius", "radius", reader);
         throw exception;
      } else {
         // radius is unboxed only after its null check, giving the primitive int the constructor
         // takes.
         int radiusValue = (int)radius;
         if (filteredPoiCategories == null) {
            JsonDataException exception = Util.missingProperty("filteredPoiCategories", "filteredPoiCategories", reader);
            throw exception;
         } else {
            // The list read from JSON is passed to the constructor as returned by the delegate.
            return new PoiSearchParamsDto(southWestCoordinates, northEastCoordinates, middlePointCoordinates, radiusValue, filteredPoiCategories);
         }
      }
   }

   @Override
   public void toJson(JsonWriter writer, PoiSearchParamsDto value_) throws IOException {
      // A null argument throws; use nullSafe() to write JSON null.
      if (value_ == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         // Output key order follows the options table, with the three coordinates written through
         // the shared delegate.
         writer.beginObject();
         writer.name("southWestCoordinates");
         this.coordinatesDtoAdapter.toJson(writer, value_.getSouthWestCoordinates());
         writer.name("northEastCoordinates");
         this.coordinatesDtoAdapter.toJson(writer, value_.getNorthEastCoordinates());
         writer.name("middlePointCoordinates");
         this.coordinatesDtoAdapter.toJson(writer, value_.getMiddlePointCoordinates());
         writer.name("radius");
         this.intAdapter.toJson(writer, value_.getRadius());
         writer.name("filteredPoiCategories");
         this.listOfIntAdapter.toJson(writer, value_.getFilteredPoiCategories());
         writer.endObject();
      }
   }

   @Override
   public String toString() {
      // Capacity 40 is 21 for the prefix, 18 for PoiSearchParamsDto and 1 for the parenthesis.
      return (new StringBuilder(40)).append("GeneratedJsonAdapter(").append("PoiSearchParamsDto").append(')').toString();
   }
}
