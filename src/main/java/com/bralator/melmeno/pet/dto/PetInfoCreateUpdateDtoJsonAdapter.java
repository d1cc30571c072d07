/*
 * Converts JSON objects to and from PetInfoCreateUpdateDto using Moshi. The constructor asks Moshi
 * once for a delegate adapter per property type, and fromJson and toJson reuse those adapters on
 * every call. fromJson accepts keys in any order, matches each one against options by position,
 * and keeps the values in locals. Once the object is closed, it checks that every property except
 * info was present and then calls the DTO constructor. toJson writes all ten keys in a fixed
 * order.
 */
package com.bralator.melmeno.pet.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

import java.io.IOException;
import java.util.List;

public final class PetInfoCreateUpdateDtoJsonAdapter extends JsonAdapter<PetInfoCreateUpdateDto> {
   /**
    * A key's position in this list is the index that selectName returns, and fromJson's case
    * labels depend on it. Inserting or reordering a name means renumbering those cases.
    */
   private final JsonReader.Options options;
   /**
    * Both name and imageId read and write through this adapter, and both reject null.
    */
   private final JsonAdapter<String> stringAdapter;
   private final JsonAdapter<PetType> petTypeAdapter;
   private final JsonAdapter<Gender> genderAdapter;
   private final JsonAdapter<Integer> intAdapter;
   private final JsonAdapter<List<String>> listOfStringAdapter;
   private final JsonAdapter<List<PetColor>> listOfPetColorAdapter;
   private final JsonAdapter<Size> sizeAdapter;
   private final JsonAdapter<Long> longAdapter;
   /**
    * Resolved for String just like stringAdapter. Only the info path leaves a null from it
    * unchecked.
    */
   private final JsonAdapter<String> nullableStringAdapter;

   public PetInfoCreateUpdateDtoJsonAdapter(Moshi moshi) {
      super();
      // imageId is the tenth name but has no adapter request of its own; case 9 reads it with
      // stringAdapter.
      JsonReader.Options readerOptions = JsonReader.Options.of("name", "petType", "gender", "weight", "breeds", "colors", "size", "birthday", "info", "imageId");
      this.options = readerOptions;
      JsonAdapter adapter = moshi.adapter(String.class, SetsKt.emptySet(), "name");
      this.stringAdapter = adapter;
      adapter = moshi.adapter(PetType.class, SetsKt.emptySet(), "petType");
      this.petTypeAdapter = adapter;
      adapter = moshi.adapter(Gender.class, SetsKt.emptySet(), "gender");
      this.genderAdapter = adapter;
      // Integer.TYPE asks for the primitive int adapter, matching the int weight the constructor
      // takes.
      adapter = moshi.adapter(Integer.TYPE, SetsKt.emptySet(), "weight");
      this.intAdapter = adapter;
      adapter = moshi.adapter(Types.newParameterizedType(List.class, String.class), SetsKt.emptySet(), "breeds");
      this.listOfStringAdapter = adapter;
      adapter = moshi.adapter(Types.newParameterizedType(List.class, PetColor.class), SetsKt.emptySet(), "colors");
      this.listOfPetColorAdapter = adapter;
      adapter = moshi.adapter(Size.class, SetsKt.emptySet(), "size");
      this.sizeAdapter = adapter;
      // Long.TYPE requests the primitive long adapter in the same way, for the constructor's long
      // birthday.
      adapter = moshi.adapter(Long.TYPE, SetsKt.emptySet(), "birthday");
      this.longAdapter = adapter;
      adapter = moshi.adapter(String.class, SetsKt.emptySet(), "info");
      this.nullableStringAdapter = adapter;
   }

   @Override
   public String toString() {
      // The capacity of 44 is 21 characters for "GeneratedJsonAdapter(", 22 for the class name and
      // 1 for ")". The full string fits without the builder growing.
      StringBuilder builder = (new StringBuilder(44)).append("GeneratedJsonAdapter(");
      String result = builder.append("PetInfoCreateUpdateDto").append(')').toString();
      return result;
   }

   @Override
   public PetInfoCreateUpdateDto fromJson(JsonReader reader) throws IOException {
      // Every local starts as null, and weight and birthday are boxed, so after the loop a null
      // means the key never appeared. A JSON weight of 0 is therefore still counted as present.
      reader.beginObject();
      String name = null;
      PetType petType = null;
      Gender gender = null;
      Integer weight = null;
      List breeds = null;
      List colors = null;
      Size size = null;
      Long birthday = null;
      String info = null;
      String imageId = null;

      String readValue;
      while(reader.hasNext()) {
         // selectName returns the key's position in options, or -1 if it has none; for example,
         // "gender" gives 2. If a key appears twice, the later value overwrites the earlier one.
         switch (reader.selectName(this.options)) {
            case -1:
               // Unrecognised keys are skipped along with their whole value, including nested
               // objects or arrays, so extra fields do not make parsing fail.
               reader.skipName();
               reader.skipValue();
               break;
            case 0:
               readValue = this.stringAdapter.fromJson(reader);
               // An explicit null for a required key fails here, with the JSON path in the
               // message. A key that is absent is only caught after the loop, by missingProperty.
               if (readValue == null) {
                  JsonDataException error = Util.unexpectedNull("name", "name", reader);
                  throw error;
               }

               name = readValue;
               break;
            case 1:
               petType = this.petTypeAdapter.fromJson(reader);
               if (petType == null) {
                  JsonDataException error = Util.unexpectedNull("petType", "petType", reader);
                  throw error;
               }
               break;
            case 2:
               gender = this.genderAdapter.fromJson(reader);
               if (gender == null) {
                  JsonDataException error = Util.unexpectedNull("gender", "gender", reader);
                  throw error;
               }
               break;
            case 3:
               weight = this.intAdapter.fromJson(reader);
               if (weight == null) {
                  JsonDataException error = Util.unexpectedNull("weight", "weight", reader);
                  throw error;
               }
               break;
            case 4:
               breeds = this.listOfStringAdapter.fromJson(reader);
               if (breeds == null) {
                  JsonDataException error = Util.unexpectedNull("breeds", "breeds", reader);
                  throw error;
               }
               break;
            case 5:
               colors = this.listOfPetColorAdapter.fromJson(reader);
               if (colors == null) {
                  JsonDataException error = Util.unexpectedNull("colors", "colors", reader);
                  throw error;
               }
               break;
            case 6:
               size = this.sizeAdapter.fromJson(reader);
               if (size == null) {
                  JsonDataException error = Util.unexpectedNull("size", "size", reader);
                  throw error;
               }
               break;
            case 7:
               birthday = this.longAdapter.fromJson(reader);
               if (birthday == null) {
                  JsonDataException error = Util.unexpectedNull("birthday", "birthday", reader);
                  throw error;
               }
               break;
            case 8:
               // info is stored without a null check, so an explicit null and a missing key both
               // leave it null.
               info = this.nullableStringAdapter.fromJson(reader);
               break;
            case 9:
               readValue = this.stringAdapter.fromJson(reader);
               if (readValue == null) {
                  JsonDataException error = Util.unexpectedNull("imageId", "imageId", reader);
                  throw error;
               }

               imageId = readValue;
         }
      }

      reader.endObject();
      // The checks run in a fixed order, from name through imageId, so when several keys are
      // missing only the first of them is reported. info is never checked.
      if (name == null) {
         JsonDataException error = Util.missingProperty("name", "name", reader);
         throw error;
      } else if (petType == null) {
         JsonDataException error = Util.missingProperty("petType", "petType", reader);
         throw error;
      } else if (gender == null) {
         JsonDataException error = Util.missingProperty("gender", "gender", reader);
         throw error;
      } else if (weight == null) {
         JsonDataException error = Util.missingProperty("weight", "weight", reader);
         throw error;
      } else {
         // Unboxing happens only after the null check above, so it cannot throw a
         // NullPointerException.
         int weight_ = (int)weight;
         if (breeds == null) {
            JsonDataException error = Util.missingProperty("breeds", "breeds", reader);
            throw error;
         } else if (colors == null) {
            JsonDataException error = Util.missingProperty("colors", "colors", reader);
            throw error;
         } else if (size == null) {
            JsonDataException error = Util.missingProperty("size", "size", reader);
            throw error;
         } else if (birthday == null) {
            JsonDataException error = Util.missingProperty("birthday", "birthday", reader);
            throw error;
         } else {
            long birthday_ = (long)birthday;
            if (imageId == null) {
               JsonDataException error = Util.missingProperty("imageId", "imageId", reader);
               throw error;
            } else {
               // The arguments follow the DTO constructor's parameter order, which differs from
               // nothing else here; reordering them would silently swap same-typed values such as
               // name and imageId.
               return new PetInfoCreateUpdateDto(name, petType, gender, weight_, breeds, colors, size, birthday_, info, imageId);
            }
         }
      }
   }

   @Override
   public void toJson(JsonWriter writer, PetInfoCreateUpdateDto value_) throws IOException {
      if (value_ == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         // Keys are written in the same order as options. Reading does not depend on that order,
         // so output from here parses back through fromJson.
         writer.beginObject();
         writer.name("name");
         this.stringAdapter.toJson(writer, value_.getName());
         writer.name("petType");
         this.petTypeAdapter.toJson(writer, value_.getPetType());
         writer.name("gender");
         this.genderAdapter.toJson(writer, value_.getGender());
         writer.name("weight");
         this.intAdapter.toJson(writer, value_.getWeight());
         writer.name("breeds");
         this.listOfStringAdapter.toJson(writer, value_.getBreeds());
         writer.name("colors");
         this.listOfPetColorAdapter.toJson(writer, value_.getColors());
         writer.name("size");
         this.sizeAdapter.toJson(writer, value_.getSize());
         writer.name("birthday");
         this.longAdapter.toJson(writer, value_.getBirthday());
         writer.name("info");
         // A null info goes through the nullable String adapter as a JSON null. Whether the "info"
         // key then appears at all depends on the writer's serializeNulls setting.
         this.nullableStringAdapter.toJson(writer, value_.getInfo());
         writer.name("imageId");
         // imageId shares stringAdapter with name.
         this.stringAdapter.toJson(writer, value_.getImageId());
         writer.endObject();
      }
   }
}
