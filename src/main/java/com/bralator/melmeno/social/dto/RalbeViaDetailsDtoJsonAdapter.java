/*
 * Converts RalbeViaDetailsDto to and from a JSON object with the keys email, phone, countryCode,
 * shareContact and successfullyFound, using Moshi. Two delegates do all the work: one string
 * adapter shared by the three text keys, and one boxed Boolean adapter shared by the two flags.
 * fromJson gathers the values into locals and returns a DTO once the object closes, raising no
 * missing-property error. toJson writes all five keys in table order.
 */
package com.bralator.melmeno.social.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import kotlin.collections.SetsKt;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reads and writes RalbeViaDetailsDto with every property optional: an absent key and an explicit
 * JSON null both leave the field null.
 */
public final class RalbeViaDetailsDtoJsonAdapter extends JsonAdapter<RalbeViaDetailsDto> {
   /**
    * Array order sets the selectName indices: 0 email, 1 phone, 2 countryCode, 3 shareContact, 4
    * successfullyFound.
    */
   private final JsonReader.Options options;
   private final JsonAdapter<String> nullableStringAdapter;
   /**
    * Boolean.class requests Moshi's boxed Boolean adapter, which reads JSON null as null. The
    * primitive Boolean.TYPE adapter, by contrast, needs the explicit null checks seen for
    * forceSubmit in NewPostDtoJsonAdapter.
    */
   private final JsonAdapter<Boolean> nullableBooleanAdapter;

   public RalbeViaDetailsDtoJsonAdapter(Moshi moshi) {
      super();
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      JsonReader.Options options = JsonReader.Options.of(new String[]{"email", "phone", "countryCode", "shareContact", "successfullyFound"});
      Intrinsics.checkNotNullExpressionValue(options, "of(...)");
      this.options = options;
      JsonAdapter adapter = moshi.adapter(String.class, SetsKt.emptySet(), "email");
      Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
      this.nullableStringAdapter = adapter;
      adapter = moshi.adapter(Boolean.class, SetsKt.emptySet(), "shareContact");
      Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
      this.nullableBooleanAdapter = adapter;
   }

   /**
    * An empty object {} yields a DTO with all five fields null, and a repeated key keeps the last
    * value read. A value of the wrong JSON type, such as "shareContact":"yes", makes the delegate
    * throw a JsonDataException, which leaves this method without building a DTO.
    */
   @Override
   public RalbeViaDetailsDto fromJson(JsonReader reader) throws IOException {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      String email = null;
      String phone = null;
      String countryCode = null;
      Boolean shareContact = null;
      Boolean successfullyFound = null;

      while(reader.hasNext()) {
         switch (reader.selectName(this.options)) {
            case -1:
               // Unknown property: skip its name and value.
               reader.skipName();
               reader.skipValue();
               break;
            case 0:
               email = this.nullableStringAdapter.fromJson(reader);
               break;
            case 1:
               phone = this.nullableStringAdapter.fromJson(reader);
               break;
            case 2:
               countryCode = this.nullableStringAdapter.fromJson(reader);
               break;
            case 3:
               shareContact = this.nullableBooleanAdapter.fromJson(reader);
               break;
            case 4:
               successfullyFound = this.nullableBooleanAdapter.fromJson(reader);
         }
      }

      reader.endObject();
      // Reached for any well-formed object, because no key is checked for presence.
      return new RalbeViaDetailsDto(email, phone, countryCode, shareContact, successfullyFound);
   }

   /**
    * Writes all five keys in table order through the two shared delegates. A null DTO throws
    * instead of being written as JSON null.
    */
   @Override
   public void toJson(JsonWriter writer, RalbeViaDetailsDto value_) throws IOException {
      Intrinsics.checkNotNullParameter(writer, "writer");
      if (value_ == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("email");
         this.nullableStringAdapter.toJson(writer, value_.getEmail());
         writer.name("phone");
         this.nullableStringAdapter.toJson(writer, value_.getPhone());
         writer.name("countryCode");
         this.nullableStringAdapter.toJson(writer, value_.getCountryCode());
         writer.name("shareContact");
         this.nullableBooleanAdapter.toJson(writer, value_.getShareContact());
         writer.name("successfullyFound");
         this.nullableBooleanAdapter.toJson(writer, value_.getSuccessfullyFound());
         writer.endObject();
      }
   }

   @Override
   public String toString() {
      // Capacity 39 = 21 for "GeneratedJsonAdapter(" + 17 for "RalbeViaDetailsDto" + 1 for ")".
      String result = (new StringBuilder(39)).append("GeneratedJsonAdapter(").append("RalbeViaDetailsDto").append(')').toString();
      Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
      return result;
   }
}
