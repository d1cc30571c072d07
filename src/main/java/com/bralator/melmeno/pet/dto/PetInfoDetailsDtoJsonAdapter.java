/*
 * Converts JSON objects to and from PetInfoDetailsDto, in which every property is optional and may
 * be null. fromJson collects values into locals and records in a bit mask which of the last seven
 * keys, astroSign through behavior, appeared. When all seven appeared it calls the DTO's
 * constructor directly. Otherwise it calls, through reflection, a constructor that also takes that
 * mask; the reflected constructor is looked up on first need and cached in constructorRef. Any
 * exception from reading or reflection is rethrown unchanged, and toJson writes all fifteen keys.
 */
package com.bralator.melmeno.pet.dto;

import app.pet.AstroSign;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.List;

public final class PetInfoDetailsDtoJsonAdapter extends JsonAdapter<PetInfoDetailsDto> {
   private final JsonReader.Options options;
   /**
    * The adapter is boxed Long, so an absent or null birthday stays null rather than becoming 0.
    */
   private final JsonAdapter<Long> nullableLongAdapter;
   private final JsonAdapter<List<String>> nullableMutableListOfStringAdapter;
   private final JsonAdapter<List<PetColor>> nullableMutableListOfPetColorAdapter;
   private final JsonAdapter<Gender> nullableGenderAdapter;
   /**
    * One adapter serves all five String properties: info, description, personality, acitivity and
    * favouriteFood.
    */
   private final JsonAdapter<String> nullableStringAdapter;
   private final JsonAdapter<Size> nullableSizeAdapter;
   private final JsonAdapter<Integer> nullableIntAdapter;
   private final JsonAdapter<AstroSign> nullableAstrologicalSignAdapter;
   private final JsonAdapter<ActivityLevel> nullableActivityLevelAdapter;
   private final JsonAdapter<PreferredStay> nullablePreferredStayAdapter;
   private final JsonAdapter<List<BehavioralIssueDto>> nullableMutableListOfBehavioralIssueDtoAdapter;
   /**
    * Stays null until the first object that is missing one of the mask-tracked keys. volatile
    * makes a reference stored by one thread visible to others. Concurrent first calls may each
    * look up the constructor and store it, and any stored copy works.
    */
   private volatile Constructor<PetInfoDetailsDto> constructorRef;

   public PetInfoDetailsDtoJsonAdapter(Moshi moshi) {
      super();
      // A key's position here equals its case label in fromJson. "acitivity" at 10 and
      // "activityLevel" at 12 are separate keys.
      JsonReader.Options readerOptions = JsonReader.Options.of("birthday", "breeds", "colors", "gender", "info", "description", "size", "weight", "astroSign", "personality", "acitivity", "favouriteFood", "activityLevel", "preferredStay", "behavior");
      this.options = readerOptions;
      JsonAdapter adapter = moshi.adapter(Long.class, SetsKt.emptySet(), "birthday");
      this.nullableLongAdapter = adapter;
      adapter = moshi.adapter(Types.newParameterizedType(List.class, String.class), SetsKt.emptySet(), "breeds");
      this.nullableMutableListOfStringAdapter = adapter;
      adapter = moshi.adapter(Types.newParameterizedType(List.class, PetColor.class), SetsKt.emptySet(), "colors");
      this.nullableMutableListOfPetColorAdapter = adapter;
      adapter = moshi.adapter(Gender.class, SetsKt.emptySet(), "gender");
      this.nullableGenderAdapter = adapter;
      adapter = moshi.adapter(String.class, SetsKt.emptySet(), "info");
      this.nullableStringAdapter = adapter;
      adapter = moshi.adapter(Size.class, SetsKt.emptySet(), "size");
      this.nullableSizeAdapter = adapter;
      adapter = moshi.adapter(Integer.class, SetsKt.emptySet(), "weight");
      this.nullableIntAdapter = adapter;
      adapter = moshi.adapter(AstroSign.class, SetsKt.emptySet(), "astroSign");
      this.nullableAstrologicalSignAdapter = adapter;
      adapter = moshi.adapter(ActivityLevel.class, SetsKt.emptySet(), "activityLevel");
      this.nullableActivityLevelAdapter = adapter;
      adapter = moshi.adapter(PreferredStay.class, SetsKt.emptySet(), "preferredStay");
      this.nullablePreferredStayAdapter = adapter;
      adapter = moshi.adapter(Types.newParameterizedType(List.class, BehavioralIssueDto.class), SetsKt.emptySet(), "behavior");
      this.nullableMutableListOfBehavioralIssueDtoAdapter = adapter;
   }

   @Override
   public String toString() {
      StringBuilder builder = (new StringBuilder(39)).append("GeneratedJsonAdapter(");
      String result = builder.append("PetInfoDetailsDto").append(')').toString();
      return result;
   }

   @Override
   public PetInfoDetailsDto fromJson(JsonReader reader) throws IOException {
      // The try covers the whole body, so IOException, JsonDataException and reflection exceptions
      // all reach rethrow.
      try {
         reader.beginObject();
         // Bits 8 to 14 of mask0 match the keys at options positions 8 to 14. They start set,
         // because -1 has all bits on, and each is cleared once its key is read. Bits 0 to 7 never
         // change; the first eight properties are simply null when absent.
         int mask0 = -1;
         Long birthday = null;
         List breeds = null;
         List colors = null;
         Gender gender = null;
         String info = null;
         String description = null;
         Size size = null;
         Integer weight = null;
         AstroSign astroSign = null;
         String personality = null;
         String acitivity = null;
         String favouriteFood = null;
         ActivityLevel activityLevel = null;
         PreferredStay preferredStay = null;
         List behavior = null;

         while(reader.hasNext()) {
            // No key is required and no null is rejected. A repeated key overwrites the earlier
            // value, and its bit stays cleared.
            switch (reader.selectName(this.options)) {
               case -1:
                  reader.skipName();
                  reader.skipValue();
                  break;
               case 0:
                  birthday = this.nullableLongAdapter.fromJson(reader);
                  break;
               case 1:
                  breeds = this.nullableMutableListOfStringAdapter.fromJson(reader);
                  break;
               case 2:
                  colors = this.nullableMutableListOfPetColorAdapter.fromJson(reader);
                  break;
               case 3:
                  gender = this.nullableGenderAdapter.fromJson(reader);
                  break;
               case 4:
                  info = this.nullableStringAdapter.fromJson(reader);
                  break;
               case 5:
                  description = this.nullableStringAdapter.fromJson(reader);
                  break;
               case 6:
                  size = this.nullableSizeAdapter.fromJson(reader);
                  break;
               case 7:
                  weight = this.nullableIntAdapter.fromJson(reader);
                  break;
               case 8:
                  astroSign = this.nullableAstrologicalSignAdapter.fromJson(reader);
                  // -257 is ~256, so this clears bit 8. The bit is cleared even when the value
                  // read is null, so an explicit null reaches the constructor as null rather than
                  // being replaced by a default.
                  mask0 &= -257;
                  break;
               case 9:
                  personality = this.nullableStringAdapter.fromJson(reader);
                  mask0 &= -513;
                  break;
               case 10:
                  acitivity = this.nullableStringAdapter.fromJson(reader);
                  mask0 &= -1025;
                  break;
               case 11:
                  favouriteFood = this.nullableStringAdapter.fromJson(reader);
                  mask0 &= -2049;
                  break;
               case 12:
                  activityLevel = this.nullableActivityLevelAdapter.fromJson(reader);
                  mask0 &= -4097;
                  break;
               case 13:
                  preferredStay = this.nullablePreferredStayAdapter.fromJson(reader);
                  mask0 &= -8193;
                  break;
               case 14:
                  behavior = this.nullableMutableListOfBehavioralIssueDtoAdapter.fromJson(reader);
                  // -16385 is ~16384, which clears bit 14, the last tracked bit.
                  mask0 &= -16385;
            }
         }

         reader.endObject();
         // Every property with a default value was present: use the primary constructor.
         if (mask0 == -32513) {
            return new PetInfoDetailsDto(birthday, breeds, colors, gender, info, description, size, weight, astroSign, personality, acitivity, favouriteFood, activityLevel, preferredStay, behavior);
         }

         // Otherwise let the synthetic defaults constructor fill in the missing values from the mask.
         Constructor<PetInfoDetailsDto> localConstructor = this.constructorRef;
         if (localConstructor == null) {
            // The lookup needs the fifteen property types in declaration order, then int for the
            // mask, then the marker type. If this list does not match the DTO's declared
            // constructor exactly, getDeclaredConstructor throws NoSuchMethodException, which
            // rethrow passes on.
            localConstructor = PetInfoDetailsDto.class.getDeclaredConstructor(Long.class, List.class, List.class, Gender.class, String.class, String.class, Size.class, Integer.class, AstroSign.class, String.class, String.class, String.class, ActivityLevel.class, PreferredStay.class, List.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
            this.constructorRef = localConstructor;
         }

         // mask0 is passed as it stands, and the trailing null fills the marker parameter slot.
         PetInfoDetailsDto created = localConstructor.newInstance(birthday, breeds, colors, gender, info, description, size, weight, astroSign, personality, acitivity, favouriteFood, activityLevel, preferredStay, behavior, mask0, null);
         return created;
      } catch (Throwable thrown) {
         // rethrow never returns; writing throw here only tells the compiler this path ends.
         // Exceptions raised inside the constructor arrive wrapped in InvocationTargetException
         // and are not unwrapped.
         throw rethrow(thrown);
      }
   }

   // Rethrows any exception, including checked reflection exceptions, unchanged.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // Generic casts are erased at run time, so this cast never fails. At the call site T is
      // inferred as RuntimeException, which lets checked exceptions pass without being declared.
      throw (T) thrown;
   }

   @Override
   public void toJson(JsonWriter writer, PetInfoDetailsDto value_) throws IOException {
      if (value_ == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         // All fifteen keys are written in options order. Null values go through the nullable
         // adapters, and the writer's serializeNulls setting decides whether those keys appear.
         writer.beginObject();
         writer.name("birthday");
         this.nullableLongAdapter.toJson(writer, value_.getBirthday());
         writer.name("breeds");
         this.nullableMutableListOfStringAdapter.toJson(writer, value_.getBreeds());
         writer.name("colors");
         this.nullableMutableListOfPetColorAdapter.toJson(writer, value_.getColors());
         writer.name("gender");
         this.nullableGenderAdapter.toJson(writer, value_.getGender());
         writer.name("info");
         this.nullableStringAdapter.toJson(writer, value_.getInfo());
         writer.name("description");
         this.nullableStringAdapter.toJson(writer, value_.getDescription());
         writer.name("size");
         this.nullableSizeAdapter.toJson(writer, value_.getSize());
         writer.name("weight");
         this.nullableIntAdapter.toJson(writer, value_.getWeight());
         writer.name("astroSign");
         this.nullableAstrologicalSignAdapter.toJson(writer, value_.getAstroSign());
         writer.name("personality");
         this.nullableStringAdapter.toJson(writer, value_.getPersonality());
         writer.name("acitivity");
         this.nullableStringAdapter.toJson(writer, value_.getAcitivity());
         writer.name("favouriteFood");
         this.nullableStringAdapter.toJson(writer, value_.getFavouriteFood());
         writer.name("activityLevel");
         this.nullableActivityLevelAdapter.toJson(writer, value_.getActivityLevel());
         writer.name("preferredStay");
         this.nullablePreferredStayAdapter.toJson(writer, value_.getPreferredStay());
         writer.name("behavior");
         this.nullableMutableListOfBehavioralIssueDtoAdapter.toJson(writer, value_.getBehavior());
         writer.endObject();
      }
   }
}
