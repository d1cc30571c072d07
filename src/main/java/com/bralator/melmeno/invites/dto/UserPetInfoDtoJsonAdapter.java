/*
 * Converts between UserPetInfoDto and a JSON object with the keys id, imageUrl and name. id and
 * name are required strings; imageUrl may be null or absent. The constructor fetches the string
 * adapters from Moshi once. fromJson reads keys in any order and throws at once on a JSON null for
 * id or name. After the object closes, it throws if either key was never seen, checking id first.
 * toJson writes the three keys in options order.
 */
package com.bralator.melmeno.invites.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

import java.io.IOException;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class UserPetInfoDtoJsonAdapter extends JsonAdapter<UserPetInfoDto> {
   private final JsonReader.Options options;
   /**
    * Used for id and name. It is requested with the same String.class type and no annotations as
    * nullableStringAdapter, so the non-null rule comes from the checks in fromJson.
    */
   private final JsonAdapter<String> stringAdapter;
   private final JsonAdapter<String> nullableStringAdapter;

   public UserPetInfoDtoJsonAdapter(Moshi moshi) {
      super();
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      JsonReader.Options selectOptions = JsonReader.Options.of(new String[]{"id", "imageUrl", "name"});
      Intrinsics.checkNotNullExpressionValue(selectOptions, "of(...)");
      this.options = selectOptions;
      Set emptySet1 = SetsKt.emptySet();
      JsonAdapter adapter = moshi.adapter(String.class, emptySet1, "id");
      Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
      this.stringAdapter = adapter;
      emptySet1 = SetsKt.emptySet();
      adapter = moshi.adapter(String.class, emptySet1, "imageUrl");
      Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
      this.nullableStringAdapter = adapter;
   }

   @Override
   public UserPetInfoDto fromJson(JsonReader reader) throws IOException {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      String id = null;
      String imageUrl = null;
      String name = null;

      while (reader.hasNext()) {
         // 0 is id, 1 is imageUrl and 2 is name, matching options. -1 skips an unlisted key's name
         // and value, and a repeated key keeps its last value.
         switch(reader.selectName(this.options)) {
         case -1:
            reader.skipName();
            reader.skipValue();
            break;
         case 0:
            id = (String)this.stringAdapter.fromJson(reader);
            // A present null fails here with unexpectedNull. An absent key instead reaches
            // missingProperty below.
            if (id == null) {
               JsonDataException exception = Util.unexpectedNull("id", "id", reader);
               Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
               throw exception;
            }
            break;
         case 1:
            imageUrl = (String)this.nullableStringAdapter.fromJson(reader);
            break;
         case 2:
            name = (String)this.stringAdapter.fromJson(reader);
            if (name == null) {
               JsonDataException exception = Util.unexpectedNull("name", "name", reader);
               Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
               throw exception;
            }
         }
      }

      reader.endObject();
      String checkedId = id;
      // id is checked before name, so {"imageUrl":"x"} reports id as missing.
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
            // Both checked values are non-null here, so the constructor's own checks on id and
            // name pass.
            return new UserPetInfoDto(checkedId, imageUrl, checkedName);
         }
      }
   }

   @Override
   public void toJson(JsonWriter writer, UserPetInfoDto value) throws IOException {
      Intrinsics.checkNotNullParameter(writer, "writer");
      // A null DTO throws here instead of being written as JSON null. The message points callers
      // to nullSafe().
      if (value == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("id");
         this.stringAdapter.toJson(writer, value.getId());
         writer.name("imageUrl");
         this.nullableStringAdapter.toJson(writer, value.getImageUrl());
         writer.name("name");
         this.stringAdapter.toJson(writer, value.getName());
         writer.endObject();
      }
   }

   @Override
   public String toString() {
      // 36 = 21 for "GeneratedJsonAdapter(" + 14 for "UserPetInfoDto" + 1 for ")".
      StringBuilder builder = (new StringBuilder(36)).append("GeneratedJsonAdapter(");
      builder = builder.append("UserPetInfoDto");
      String result = builder.append(')').toString();
      Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
      return result;
   }
}
