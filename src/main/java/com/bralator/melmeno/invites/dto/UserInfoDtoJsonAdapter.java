/*
 * Converts between UserInfoDto and a JSON object with eight keys: following, guardian, id,
 * imageUrl, name, pets, phone and superscout. Six are required: the three booleans, id, name and
 * pets. imageUrl and phone may be null or absent. fromJson reads keys in any order into nullable
 * locals and throws as soon as a required key holds JSON null. After the object closes, it checks
 * the required keys in a fixed order, unboxes the booleans and builds the DTO. toJson writes all
 * eight keys in the order of the options table.
 */
package com.bralator.melmeno.invites.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class UserInfoDtoJsonAdapter extends JsonAdapter<UserInfoDto> {
   private final JsonReader.Options options;
   /**
    * Requested for the primitive boolean type (Boolean.TYPE) and shared by following, guardian and
    * superscout. Its results are still stored in boxed Boolean locals, so a key that never appears
    * stays null and can be detected.
    */
   private final JsonAdapter<Boolean> booleanAdapter;
   /**
    * Used for id and name. These fields are required only because fromJson null-checks what this
    * adapter returns.
    */
   private final JsonAdapter<String> stringAdapter;
   /**
    * Used for imageUrl and phone, whose null results are kept.
    */
   private final JsonAdapter<String> nullableStringAdapter;
   /**
    * Adapter for List<UserPetInfoDto>. Each element is handed to the UserPetInfoDto adapter, and
    * the list itself must be present and non-null.
    */
   private final JsonAdapter<List<UserPetInfoDto>> listOfUserPetInfoDtoAdapter;

   public UserInfoDtoJsonAdapter(Moshi moshi) {
      super();
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      // Keys are in alphabetical order. A key's index in this table is its case number in
      // fromJson, so adding a key means renumbering the switch.
      JsonReader.Options selectOptions = JsonReader.Options.of(new String[]{"following", "guardian", "id", "imageUrl", "name", "pets", "phone", "superscout"});
      Intrinsics.checkNotNullExpressionValue(selectOptions, "of(...)");
      this.options = selectOptions;
      Set emptySet1 = SetsKt.emptySet();
      JsonAdapter adapter = moshi.adapter(Boolean.TYPE, emptySet1, "following");
      Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
      this.booleanAdapter = adapter;
      emptySet1 = SetsKt.emptySet();
      adapter = moshi.adapter(String.class, emptySet1, "id");
      Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
      this.stringAdapter = adapter;
      emptySet1 = SetsKt.emptySet();
      adapter = moshi.adapter(String.class, emptySet1, "imageUrl");
      Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
      this.nullableStringAdapter = adapter;
      Class rawType = List.class;
      Type elementType = (Type)UserPetInfoDto.class;
      emptySet1 = SetsKt.emptySet();
      adapter = moshi.adapter(Types.newParameterizedType(rawType, elementType), emptySet1, "pets");
      Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
      this.listOfUserPetInfoDtoAdapter = adapter;
   }

   @Override
   public UserInfoDto fromJson(JsonReader reader) throws IOException {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      // The booleans start as boxed nulls rather than false, so an absent key can be told apart
      // from a false value.
      Boolean following = null;
      Boolean guardian = null;
      String id = null;
      String imageUrl = null;
      String name = null;
      List pets = null;
      String phone = null;
      Boolean superscout = null;

      while (reader.hasNext()) {
         // -1 means a key that is not in options. Its name and value are both skipped, so extra
         // keys do not stop parsing. A repeated key keeps its last value.
         switch(reader.selectName(this.options)) {
         case -1:
            reader.skipName();
            reader.skipValue();
            break;
         case 0:
            following = (Boolean)this.booleanAdapter.fromJson(reader);
            // Each required key is null-checked the moment it is read. So {"following":null} fails
            // here with unexpectedNull before any later key is looked at.
            if (following == null) {
               JsonDataException exception = Util.unexpectedNull("following", "following", reader);
               Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
               throw exception;
            }
            break;
         case 1:
            guardian = (Boolean)this.booleanAdapter.fromJson(reader);
            if (guardian == null) {
               JsonDataException exception = Util.unexpectedNull("guardian", "guardian", reader);
               Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
               throw exception;
            }
            break;
         case 2:
            id = (String)this.stringAdapter.fromJson(reader);
            if (id == null) {
               JsonDataException exception = Util.unexpectedNull("id", "id", reader);
               Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
               throw exception;
            }
            break;
         case 3:
            imageUrl = (String)this.nullableStringAdapter.fromJson(reader);
            break;
         case 4:
            name = (String)this.stringAdapter.fromJson(reader);
            if (name == null) {
               JsonDataException exception = Util.unexpectedNull("name", "name", reader);
               Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
               throw exception;
            }
            break;
         case 5:
            pets = (List)this.listOfUserPetInfoDtoAdapter.fromJson(reader);
            // An empty array is accepted; only a JSON null list is rejected.
            if (pets == null) {
               JsonDataException exception = Util.unexpectedNull("pets", "pets", reader);
               Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
               throw exception;
            }
            break;
         case 6:
            phone = (String)this.nullableStringAdapter.fromJson(reader);
            break;
         case 7:
            superscout = (Boolean)this.booleanAdapter.fromJson(reader);
            if (superscout == null) {
               JsonDataException exception = Util.unexpectedNull("superscout", "superscout", reader);
               Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
               throw exception;
            }
         }
      }

      reader.endObject();
      Boolean checkedFollowing = following;
      // Required keys are checked in the order following, guardian, id, name, pets, superscout,
      // and the exception names the first one missing. For example, {"id":"u1","name":"A"} reports
      // following.
      if (following == null) {
         JsonDataException exception = Util.missingProperty("following", "following", reader);
         Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
         throw exception;
      } else {
         // Unboxing happens only after the null check above, so it cannot throw here.
         boolean followingValue = checkedFollowing;
         Boolean checkedGuardian = guardian;
         if (guardian == null) {
            JsonDataException exception = Util.missingProperty("guardian", "guardian", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
            throw exception;
         } else {
            boolean guardianValue = checkedGuardian;
            String checkedId = id;
            if (id == null) {
               JsonDataException exception = Util.missingProperty("id", "id", reader);
               Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
               throw exception;
            } else {
               String checkedName = name;
               if (name == null) {
                  JsonDataException exception = Util.missingProperty("name", "name", reader);
                  Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
                  throw exception;
               } else {
                  List checkedPets = pets;
                  if (pets == null) {
                     JsonDataException exception = Util.missingProperty("pets", "pets", reader);
                     Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
                     throw exception;
                  } else {
                     Boolean checkedSuperscout = superscout;
                     if (superscout == null) {
                        JsonDataException exception = Util.missingProperty("superscout", "superscout", reader);
                        Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
                        throw exception;
                     } else {
                        boolean superscoutValue = checkedSuperscout;
                        // imageUrl and phone pass through without checks and may be null.
                        return new UserInfoDto(followingValue, guardianValue, checkedId, imageUrl, checkedName, checkedPets, phone, superscoutValue);
                     }
                  }
               }
            }
         }
      }
   }

   @Override
   public void toJson(JsonWriter writer, UserInfoDto value) throws IOException {
      Intrinsics.checkNotNullParameter(writer, "writer");
      // A null DTO throws here instead of being written as JSON null. The message points callers
      // to nullSafe().
      if (value == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         // Keys are written in the same order as options. Whether a null imageUrl or phone is
         // emitted or dropped depends on the writer's serializeNulls setting.
         writer.name("following");
         this.booleanAdapter.toJson(writer, value.getFollowing());
         writer.name("guardian");
         this.booleanAdapter.toJson(writer, value.getGuardian());
         writer.name("id");
         this.stringAdapter.toJson(writer, value.getId());
         writer.name("imageUrl");
         this.nullableStringAdapter.toJson(writer, value.getImageUrl());
         writer.name("name");
         this.stringAdapter.toJson(writer, value.getName());
         writer.name("pets");
         this.listOfUserPetInfoDtoAdapter.toJson(writer, value.getPets());
         writer.name("phone");
         this.nullableStringAdapter.toJson(writer, value.getPhone());
         writer.name("superscout");
         this.booleanAdapter.toJson(writer, value.getSuperscout());
         writer.endObject();
      }
   }

   @Override
   public String toString() {
      // 33 = 21 for "GeneratedJsonAdapter(" + 11 for "UserInfoDto" + 1 for ")".
      StringBuilder builder = (new StringBuilder(33)).append("GeneratedJsonAdapter(");
      builder = builder.append("UserInfoDto");
      String result = builder.append(')').toString();
      Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
      return result;
   }
}
