/*
 * Converts InviteWarningScreenDto to and from a JSON object with eight properties using Moshi. The
 * constructor resolves five delegate adapters once, and properties of the same type share one
 * adapter. fromJson collects properties in any order into locals, skips unknown names and requires
 * externalInvite and pet. The three texts, user and both buttons stay null when absent. toJson
 * writes all eight names in a fixed order and delegates nested objects to their own adapters.
 */
package com.bralator.melmeno.invites.dto;

import com.bralator.common.models.SmallPet;
import com.bralator.common.models.SmallUser;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

public final class InviteWarningScreenDtoJsonAdapter extends JsonAdapter<InviteWarningScreenDto> {
   private final JsonReader.Options options;
   /**
    * Shared by screenTitle, title and message.
    */
   private final JsonAdapter<String> nullableStringAdapter;
   /**
    * Both createInviteDtoAdapter and smallPetAdapter back required properties, and their non-null
    * rule is enforced in fromJson.
    */
   private final JsonAdapter<CreateInviteDto> createInviteDtoAdapter;
   private final JsonAdapter<SmallPet> smallPetAdapter;
   private final JsonAdapter<SmallUser> nullableSmallUserAdapter;
   /**
    * One adapter serves both button1 and button2 because they have the same type.
    */
   private final JsonAdapter<WarningScreenActionDto> nullableWarningScreenActionDtoAdapter;

   public InviteWarningScreenDtoJsonAdapter(Moshi moshi) {
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      // The position of each name here is the case number fromJson switches on: screenTitle is 0
      // and button2 is 7.
      JsonReader.Options options = JsonReader.Options.of("screenTitle", "title", "message", "externalInvite", "pet", "user", "button1", "button2");
      Intrinsics.checkNotNullExpressionValue(options, "of(...)");
      this.options = options;
      JsonAdapter adapter = moshi.adapter(String.class, SetsKt.emptySet(), "screenTitle");
      Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
      this.nullableStringAdapter = adapter;
      adapter = moshi.adapter(CreateInviteDto.class, SetsKt.emptySet(), "externalInvite");
      Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
      this.createInviteDtoAdapter = adapter;
      adapter = moshi.adapter(SmallPet.class, SetsKt.emptySet(), "pet");
      Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
      this.smallPetAdapter = adapter;
      adapter = moshi.adapter(SmallUser.class, SetsKt.emptySet(), "user");
      Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
      this.nullableSmallUserAdapter = adapter;
      // The field name button1 labels error messages, but the adapter is keyed by type and is
      // reused for button2.
      adapter = moshi.adapter(WarningScreenActionDto.class, SetsKt.emptySet(), "button1");
      Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
      this.nullableWarningScreenActionDtoAdapter = adapter;
   }

   @Override
   public InviteWarningScreenDto fromJson(JsonReader reader) throws IOException {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      String screenTitle = null;
      String title = null;
      String message = null;
      CreateInviteDto externalInvite = null;
      SmallPet pet = null;
      SmallUser user = null;
      WarningScreenActionDto button1 = null;
      WarningScreenActionDto button2 = null;

      while(reader.hasNext()) {
         switch(reader.selectName(this.options)) {
         // Unknown names are skipped together with their values, so extra properties in the JSON
         // are ignored rather than failing the read.
         case -1:
            reader.skipName();
            reader.skipValue();
            break;
         case 0:
            screenTitle = this.nullableStringAdapter.fromJson(reader);
            break;
         case 1:
            title = this.nullableStringAdapter.fromJson(reader);
            break;
         case 2:
            message = this.nullableStringAdapter.fromJson(reader);
            break;
         case 3:
            externalInvite = this.createInviteDtoAdapter.fromJson(reader);
            // An explicit null for externalInvite fails at once with the reader's path, while an
            // absent one is caught after the loop.
            if (externalInvite == null) {
               JsonDataException error = Util.unexpectedNull("externalInvite", "externalInvite", reader);
               Intrinsics.checkNotNullExpressionValue(error, "unexpectedNull(...)");
               throw error;
            }
            break;
         case 4:
            pet = this.smallPetAdapter.fromJson(reader);
            // A JSON null for pet is rejected the same way.
            if (pet == null) {
               JsonDataException error = Util.unexpectedNull("pet", "pet", reader);
               Intrinsics.checkNotNullExpressionValue(error, "unexpectedNull(...)");
               throw error;
            }
            break;
         case 5:
            // user, button1 and button2 accept JSON null, and a later duplicate key overwrites an
            // earlier value, including with null.
            user = this.nullableSmallUserAdapter.fromJson(reader);
            break;
         case 6:
            button1 = this.nullableWarningScreenActionDtoAdapter.fromJson(reader);
            break;
         case 7:
            button2 = this.nullableWarningScreenActionDtoAdapter.fromJson(reader);
         }
      }

      reader.endObject();
      // Required properties are checked in the order externalInvite then pet. So {"title":"t"}
      // reports externalInvite as absent, even though pet is absent too.
      if (externalInvite == null) {
         JsonDataException error = Util.missingProperty("externalInvite", "externalInvite", reader);
         Intrinsics.checkNotNullExpressionValue(error, "missingProperty(...)");
         throw error;
      }

      if (pet == null) {
         JsonDataException error = Util.missingProperty("pet", "pet", reader);
         Intrinsics.checkNotNullExpressionValue(error, "missingProperty(...)");
         throw error;
      }

      // By this point externalInvite and pet are non-null, so the constructor's null checks on
      // them pass.
      return new InviteWarningScreenDto(screenTitle, title, message, externalInvite, pet, user, button1, button2);
   }

   @Override
   public void toJson(JsonWriter writer, InviteWarningScreenDto value_) throws IOException {
      Intrinsics.checkNotNullParameter(writer, "writer");
      // Throws on a null DTO instead of writing JSON null; wrapping with nullSafe() is how null is
      // allowed.
      if (value_ == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         // Names are written in the same fixed order as the options list, and nullable values are
         // passed to their adapters as null.
         writer.beginObject();
         writer.name("screenTitle");
         this.nullableStringAdapter.toJson(writer, value_.getScreenTitle());
         writer.name("title");
         this.nullableStringAdapter.toJson(writer, value_.getTitle());
         writer.name("message");
         this.nullableStringAdapter.toJson(writer, value_.getMessage());
         writer.name("externalInvite");
         this.createInviteDtoAdapter.toJson(writer, value_.getExternalInvite());
         writer.name("pet");
         this.smallPetAdapter.toJson(writer, value_.getPet());
         writer.name("user");
         this.nullableSmallUserAdapter.toJson(writer, value_.getUser());
         writer.name("button1");
         this.nullableWarningScreenActionDtoAdapter.toJson(writer, value_.getButton1());
         writer.name("button2");
         this.nullableWarningScreenActionDtoAdapter.toJson(writer, value_.getButton2());
         writer.endObject();
      }
   }

    @Override
    public String toString() {
        // Capacity 44 is the exact result length: 21 for the prefix, 22 for InviteWarningScreenDto
        // and 1 for the parenthesis.
        String name = new StringBuilder(44).append("GeneratedJsonAdapter(").append("InviteWarningScreenDto").append(')')
                .toString();
        Intrinsics.checkNotNullExpressionValue(name, "toString(...)");
        return name;
    }
}
