/*
 * Converts between a JSON object and LocationHistoryFeaturePropertiesDto, reading and writing the
 * eleven keys zip, country, city, street, detectedBy, fromTime, toTime, defaultName, upfReport,
 * lost and locationType. The constructor asks the Moshi instance for one delegate adapter per
 * value type, and fromJson and toJson hand each property's value to its delegate. fromJson
 * collects the values into locals and checks that the two required properties, detectedBy and
 * locationType, arrived. It then builds the object with the plain constructor, or, when "lost" was
 * absent, through a constructor found by reflection and cached in constructorRef for later calls.
 */
package com.bralator.melmeno.location_history.model;

import com.bralator.melmeno.pet.dto.UpfReportDto;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

import java.io.IOException;
import java.lang.reflect.Constructor;

public final class LocationHistoryFeaturePropertiesDtoJsonAdapter extends JsonAdapter<LocationHistoryFeaturePropertiesDto> {
   /**
    * Key table whose positions 0 to 10 are the case numbers that selectName returns in fromJson;
    * reordering the names here without changing the switch would put values into the wrong fields.
    */
   private final Options options;
   /**
    * Shared by all seven optional string properties; a JSON null comes back as null and is kept as
    * the property value.
    */
   private final JsonAdapter<String> nullableStringAdapter;
   private final JsonAdapter<DetectedByUserDto> detectedByUserDtoAdapter;
   private final JsonAdapter<UpfReportDto> nullableUpfReportDtoAdapter;
   private final JsonAdapter<Boolean> nullableBooleanAdapter;
   /**
    * Also a String delegate, but locationType is required, so fromJson rejects a null coming from
    * it.
    */
   private final JsonAdapter<String> stringAdapter;
   /**
    * Filled lazily on the first read that lacks "lost" and reused afterwards; volatile so a
    * constructor found on one thread is seen by others, and two threads racing here only repeat
    * the same lookup.
    */
   private volatile Constructor<LocationHistoryFeaturePropertiesDto> constructorRef;

   public LocationHistoryFeaturePropertiesDtoJsonAdapter(Moshi moshi) {
      super();
      Options options = Options.of("zip", "country", "city", "street", "detectedBy", "fromTime", "toTime", "defaultName", "upfReport", "lost", "locationType");
      this.options = options;
      JsonAdapter adapter = moshi.adapter(String.class, SetsKt.emptySet(), "zip");
      this.nullableStringAdapter = adapter;
      adapter = moshi.adapter(DetectedByUserDto.class, SetsKt.emptySet(), "detectedBy");
      this.detectedByUserDtoAdapter = adapter;
      adapter = moshi.adapter(UpfReportDto.class, SetsKt.emptySet(), "upfReport");
      this.nullableUpfReportDtoAdapter = adapter;
      adapter = moshi.adapter(Boolean.class, SetsKt.emptySet(), "lost");
      this.nullableBooleanAdapter = adapter;
      adapter = moshi.adapter(String.class, SetsKt.emptySet(), "locationType");
      this.stringAdapter = adapter;
   }

   @Override
   public LocationHistoryFeaturePropertiesDto fromJson(JsonReader reader) throws IOException {
      try {
         reader.beginObject();
         // Parameters still to be defaulted: it starts with every bit set, and only bit 9 (value
         // 512, the place of "lost" among the constructor parameters) is ever cleared.
         int mask0 = -1;
         // Each local stays null until its key is seen; a repeated key overwrites the earlier
         // value.
         String zip = null;
         String country = null;
         String city = null;
         String street = null;
         DetectedByUserDto detectedBy = null;
         String fromTime = null;
         String toTime = null;
         String defaultName = null;
         UpfReportDto upfReport = null;
         Boolean lost = null;
         String locationType = null;

         while(reader.hasNext()) {
            JsonDataException exception;
            switch (reader.selectName(this.options)) {
               case -1:
                  // Keys outside the table are consumed together with their whole value, nested
                  // objects included, so unknown properties are ignored rather than rejected.
                  reader.skipName();
                  reader.skipValue();
                  break;
               case 0:
                  zip = this.nullableStringAdapter.fromJson(reader);
                  break;
               case 1:
                  country = this.nullableStringAdapter.fromJson(reader);
                  break;
               case 2:
                  city = this.nullableStringAdapter.fromJson(reader);
                  break;
               case 3:
                  street = this.nullableStringAdapter.fromJson(reader);
                  break;
               case 4:
                  detectedBy = this.detectedByUserDtoAdapter.fromJson(reader);
                  // An explicit JSON null for a required property fails here with unexpectedNull,
                  // while an absent key is reported after the loop as missingProperty.
                  if (detectedBy == null) {
                     exception = Util.unexpectedNull("detectedBy", "detectedBy", reader);
                     throw exception;
                  }
                  break;
               case 5:
                  fromTime = this.nullableStringAdapter.fromJson(reader);
                  break;
               case 6:
                  toTime = this.nullableStringAdapter.fromJson(reader);
                  break;
               case 7:
                  defaultName = this.nullableStringAdapter.fromJson(reader);
                  break;
               case 8:
                  upfReport = this.nullableUpfReportDtoAdapter.fromJson(reader);
                  break;
               case 9:
                  lost = this.nullableBooleanAdapter.fromJson(reader);
                  // -1 & -513 gives -513, marking "lost" as supplied; this happens even when the
                  // JSON value is null, so an explicit null stays null instead of taking the
                  // default.
                  mask0 &= -513;
                  break;
               case 10:
                  locationType = this.stringAdapter.fromJson(reader);
                  if (locationType == null) {
                     exception = Util.unexpectedNull("locationType", "locationType", reader);
                     throw exception;
                  }
                  break;
               default:
                  break;
            }
         }

         reader.endObject();
         JsonDataException exception;
         // "lost" has a default value; when it was absent, the synthetic constructor fills it in.
         if (mask0 == -513) {
            // Both branches check the required properties in the same order, so when both are
            // absent the error names detectedBy.
            if (detectedBy == null) {
               exception = Util.missingProperty("detectedBy", "detectedBy", reader);
               throw exception;
            } else if (locationType == null) {
               exception = Util.missingProperty("locationType", "locationType", reader);
               throw exception;
            } else {
               return new LocationHistoryFeaturePropertiesDto(zip, country, city, street, detectedBy, fromTime, toTime, defaultName, upfReport, lost, locationType);
            }
         } else {
            // The volatile field is read once into a local so that the null check and the later
            // call use the same reference.
            Constructor<LocationHistoryFeaturePropertiesDto> constructor = this.constructorRef;
            if (constructor == null) {
               // The signature is the eleven property types followed by an int mask and a marker
               // parameter; on this path mask0 is still -1, so bit 9 stays set for "lost".
               constructor = LocationHistoryFeaturePropertiesDto.class.getDeclaredConstructor(String.class, String.class, String.class, String.class, DetectedByUserDto.class, String.class, String.class, String.class, UpfReportDto.class, Boolean.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
               this.constructorRef = constructor;
            }

            if (detectedBy == null) {
               exception = Util.missingProperty("detectedBy", "detectedBy", reader);
               throw exception;
            } else if (locationType == null) {
               exception = Util.missingProperty("locationType", "locationType", reader);
               throw exception;
            } else {
               // Arguments line up with that signature: the eleven values, then mask0, then null
               // for the marker.
               return constructor.newInstance(zip, country, city, street, detectedBy, fromTime, toTime, defaultName, upfReport, lost, locationType, mask0, null);
            }
         }
      } catch (Throwable thrown) {
         // JsonDataException from the checks and the checked reflective exceptions of
         // getDeclaredConstructor and newInstance leave the method as they are, without being
         // wrapped.
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public void toJson(JsonWriter writer, LocationHistoryFeaturePropertiesDto value_) throws IOException {
      if (value_ == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         // Every key is written on each call, optional ones included even when their value is
         // null.
         writer.beginObject();
         writer.name("zip");
         this.nullableStringAdapter.toJson(writer, value_.getZip());
         writer.name("country");
         this.nullableStringAdapter.toJson(writer, value_.getCountry());
         writer.name("city");
         this.nullableStringAdapter.toJson(writer, value_.getCity());
         writer.name("street");
         this.nullableStringAdapter.toJson(writer, value_.getStreet());
         writer.name("detectedBy");
         this.detectedByUserDtoAdapter.toJson(writer, value_.getDetectedBy());
         writer.name("fromTime");
         this.nullableStringAdapter.toJson(writer, value_.getFromTime());
         writer.name("toTime");
         this.nullableStringAdapter.toJson(writer, value_.getToTime());
         writer.name("defaultName");
         this.nullableStringAdapter.toJson(writer, value_.getDefaultName());
         writer.name("upfReport");
         this.nullableUpfReportDtoAdapter.toJson(writer, value_.getUpfReport());
         writer.name("lost");
         this.nullableBooleanAdapter.toJson(writer, value_.getLost());
         writer.name("locationType");
         this.stringAdapter.toJson(writer, value_.getLocationType());
         writer.endObject();
      }
   }

   @Override
   public String toString() {
      // Capacity 57 is the exact length of the result: 20 for GeneratedJsonAdapter, 2 for the
      // parentheses and 35 for the class name.
      StringBuilder builder = new StringBuilder(57);
      builder.append("GeneratedJsonAdapter").append('(');
      builder.append("LocationHistoryFeaturePropertiesDto");
      builder.append(')');
      String result = builder.toString();
      return result;
   }

   // Rethrows any exception unchanged without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
