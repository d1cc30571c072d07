/*
 * Converts between MelmenoContactDto and a JSON object with the keys contact, status, users,
 * inviteId and canEdit. The constructor asks the supplied Moshi for one delegate adapter per value
 * type and keeps each in a final field, so fromJson and toJson only route each key to its
 * delegate. fromJson reads keys in any order into locals and builds the DTO after the closing
 * brace. It fails with a JsonDataException when status is null or never seen. toJson writes all
 * five keys in a fixed order.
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

/**
 * Maps MelmenoContactDto to a JSON object. Only status is required; every other field may be null
 * or absent.
 */
public final class MelmenoContactDtoJsonAdapter extends JsonAdapter<MelmenoContactDto> {
   /**
    * Key table for selectName. A key's position in this table is its case number in the fromJson
    * switch, so reordering the array means renumbering the cases.
    */
   private final JsonReader.Options options;
   /**
    * Shared by contact and inviteId, which both read and write strings that may be null.
    */
   private final JsonAdapter<String> nullableStringAdapter;
   private final JsonAdapter<InviteStatus> inviteStatusAdapter;
   private final JsonAdapter<List<ContactUserInfoDto>> nullableListOfContactUserInfoDtoAdapter;
   private final JsonAdapter<Boolean> nullableBooleanAdapter;

   public MelmenoContactDtoJsonAdapter(Moshi moshi) {
      super();
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      JsonReader.Options selectOptions = JsonReader.Options.of(new String[]{"contact", "status", "users", "inviteId", "canEdit"});
      Intrinsics.checkNotNullExpressionValue(selectOptions, "of(...)");
      this.options = selectOptions;
      Set emptySet1 = SetsKt.emptySet();
      JsonAdapter adapter = moshi.adapter(String.class, emptySet1, "contact");
      Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
      this.nullableStringAdapter = adapter;
      emptySet1 = SetsKt.emptySet();
      adapter = moshi.adapter(InviteStatus.class, emptySet1, "status");
      Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
      this.inviteStatusAdapter = (JsonAdapter)adapter;
      Class rawType = List.class;
      Type elementType = (Type)ContactUserInfoDto.class;
      emptySet1 = SetsKt.emptySet();
      // Types.newParameterizedType builds the List<ContactUserInfoDto> type, so Moshi returns a
      // list adapter that hands each element to the ContactUserInfoDto adapter.
      adapter = moshi.adapter(Types.newParameterizedType(rawType, elementType), emptySet1, "users");
      Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
      this.nullableListOfContactUserInfoDtoAdapter = adapter;
      emptySet1 = SetsKt.emptySet();
      adapter = moshi.adapter(Boolean.class, emptySet1, "canEdit");
      Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
      this.nullableBooleanAdapter = adapter;
   }

   @Override
   public MelmenoContactDto fromJson(JsonReader reader) throws IOException {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      String contact = null;
      InviteStatus status = null;
      List users = null;
      String inviteId = null;
      Boolean canEdit = null;

      while (reader.hasNext()) {
         // selectName returns the key's index in options, or -1 for a key that is not listed.
         // After -1 the name has not been consumed, so skipName and skipValue both run to step
         // past the whole entry, including any nested object or array. A repeated key overwrites
         // the earlier value.
         switch(reader.selectName(this.options)) {
         case -1:
            reader.skipName();
            reader.skipValue();
            break;
         case 0:
            contact = (String)this.nullableStringAdapter.fromJson(reader);
            break;
         case 1:
            status = (InviteStatus)this.inviteStatusAdapter.fromJson(reader);
            // A JSON null for status fails here with unexpectedNull. This is a different error
            // from the missingProperty raised after the loop when the key never appears.
            if (status == null) {
               JsonDataException exception = Util.unexpectedNull("status", "status", reader);
               Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
               throw exception;
            }
            break;
         case 2:
            users = (List)this.nullableListOfContactUserInfoDtoAdapter.fromJson(reader);
            break;
         case 3:
            inviteId = (String)this.nullableStringAdapter.fromJson(reader);
            break;
         case 4:
            canEdit = (Boolean)this.nullableBooleanAdapter.fromJson(reader);
         }
      }

      reader.endObject();
      InviteStatus checkedStatus = status;
      // status can still be null here only when the key was absent, because a present null has
      // already thrown. For example, {"contact":"x"} fails here.
      if (status == null) {
         JsonDataException exception = Util.missingProperty("status", "status", reader);
         Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
         throw exception;
      } else {
         return new MelmenoContactDto(contact, checkedStatus, users, inviteId, canEdit);
      }
   }

   @Override
   public void toJson(JsonWriter writer, MelmenoContactDto value) throws IOException {
      Intrinsics.checkNotNullParameter(writer, "writer");
      // A null DTO is rejected rather than written as JSON null. Callers who need JSON null must
      // use the nullSafe() wrapper named in the message.
      if (value == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         // Every key is written even when its value is null. Whether such a key then appears as
         // null or is dropped depends on the writer's serializeNulls setting.
         writer.name("contact");
         this.nullableStringAdapter.toJson(writer, value.getContact());
         writer.name("status");
         this.inviteStatusAdapter.toJson(writer, value.getStatus());
         writer.name("users");
         this.nullableListOfContactUserInfoDtoAdapter.toJson(writer, value.getUsers());
         writer.name("inviteId");
         this.nullableStringAdapter.toJson(writer, value.getInviteId());
         writer.name("canEdit");
         this.nullableBooleanAdapter.toJson(writer, value.getCanEdit());
         writer.endObject();
      }
   }

   @Override
   public String toString() {
      // 40 = 21 for "GeneratedJsonAdapter(" + 18 for "MelmenoContactDto" + 1 for ")".
      StringBuilder builder = (new StringBuilder(40)).append("GeneratedJsonAdapter(");
      builder = builder.append("MelmenoContactDto");
      String result = builder.append(')').toString();
      Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
      return result;
   }
}
