/*
 * Converts InviteDetailsDto to and from a JSON object with nine properties using Moshi. The
 * constructor resolves one delegate adapter per property type once, and fromJson and toJson reuse
 * those adapters on every call. fromJson reads properties in any order into local variables and
 * skips unknown names. It builds the object only after checking that id, status, relation and
 * canEdit were all present and non-null. toJson writes all nine names in a fixed order.
 */
package com.bralator.melmeno.invites.dto;

import com.bralator.common.models.SmallUser;
import com.bralator.melmeno.social.dto.UserDetailsDto;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

public final class InviteDetailsDtoJsonAdapter extends JsonAdapter<InviteDetailsDto> {
   /**
    * Property names in the order whose index selectName returns. The case numbers in fromJson
    * depend on this order, so reordering the names here means renumbering those cases.
    */
   private final JsonReader.Options options;
   private final JsonAdapter<String> nullableStringAdapter;
   /**
    * Same String lookup as nullableStringAdapter. The rule that id may not be null comes from the
    * checks in fromJson, not from this adapter.
    */
   private final JsonAdapter<String> stringAdapter;
   private final JsonAdapter<UserDetailsDto> nullableUserDetailsDtoAdapter;
   private final JsonAdapter<SmallUser> nullableSmallUserAdapter;
   private final JsonAdapter<PetDetailsDto> nullablePetDetailsDtoAdapter;
   private final JsonAdapter<InviteStatus> inviteStatusAdapter;
   private final JsonAdapter<InvitePetRelation> invitePetRelationAdapter;
   private final JsonAdapter<Boolean> booleanAdapter;

   public InviteDetailsDtoJsonAdapter(Moshi moshi) {
      // Every delegate is resolved here, so a type Moshi cannot handle fails when this adapter is
      // constructed rather than on the first read.
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      JsonReader.Options options = JsonReader.Options.of("contact", "contactName", "id", "invitedUser", "invitingUser", "pet", "status", "relation", "canEdit");
      Intrinsics.checkNotNullExpressionValue(options, "of(...)");
      this.options = options;
      // The third argument labels the property in Moshi's error messages. The lookup itself is by
      // type, with no qualifier annotations.
      JsonAdapter adapter = moshi.adapter(String.class, SetsKt.emptySet(), "contact");
      Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
      this.nullableStringAdapter = adapter;
      adapter = moshi.adapter(String.class, SetsKt.emptySet(), "id");
      Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
      this.stringAdapter = adapter;
      adapter = moshi.adapter(UserDetailsDto.class, SetsKt.emptySet(), "invitedUser");
      Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
      this.nullableUserDetailsDtoAdapter = adapter;
      adapter = moshi.adapter(SmallUser.class, SetsKt.emptySet(), "invitingUser");
      Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
      this.nullableSmallUserAdapter = adapter;
      adapter = moshi.adapter(PetDetailsDto.class, SetsKt.emptySet(), "pet");
      Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
      this.nullablePetDetailsDtoAdapter = adapter;
      adapter = moshi.adapter(InviteStatus.class, SetsKt.emptySet(), "status");
      Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
      this.inviteStatusAdapter = adapter;
      adapter = moshi.adapter(InvitePetRelation.class, SetsKt.emptySet(), "relation");
      Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
      this.invitePetRelationAdapter = adapter;
      adapter = moshi.adapter(Boolean.TYPE, SetsKt.emptySet(), "canEdit");
      Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
      this.booleanAdapter = adapter;
   }

   @Override
   public InviteDetailsDto fromJson(JsonReader reader) throws IOException {
      Intrinsics.checkNotNullParameter(reader, "reader");
      // Each local starts null and stays null when its key is absent. A repeated key overwrites
      // the earlier value, so the last occurrence wins.
      reader.beginObject();
      String contact = null;
      String contactName = null;
      String id = null;
      UserDetailsDto invitedUser = null;
      SmallUser invitingUser = null;
      PetDetailsDto pet = null;
      InviteStatus status = null;
      InvitePetRelation relation = null;
      Boolean canEdit = null;

      while(reader.hasNext()) {
         // selectName returns the index of the matched name in options, or -1 for any name not
         // listed.
         switch(reader.selectName(this.options)) {
         case -1:
            // Unknown properties are consumed name and value together, which keeps the reader
            // aligned on the next name and lets JSON with extra properties still parse.
            reader.skipName();
            reader.skipValue();
            break;
         case 0:
            contact = this.nullableStringAdapter.fromJson(reader);
            break;
         case 1:
            contactName = this.nullableStringAdapter.fromJson(reader);
            break;
         case 2:
            id = this.stringAdapter.fromJson(reader);
            // An explicit JSON null for id fails right here with an unexpected-null error carrying
            // the reader's path. An absent id is reported only after the object ends.
            if (id == null) {
               JsonDataException error = Util.unexpectedNull("id", "id", reader);
               Intrinsics.checkNotNullExpressionValue(error, "unexpectedNull(...)");
               throw error;
            }
            break;
         case 3:
            invitedUser = this.nullableUserDetailsDtoAdapter.fromJson(reader);
            break;
         case 4:
            invitingUser = this.nullableSmallUserAdapter.fromJson(reader);
            break;
         case 5:
            pet = this.nullablePetDetailsDtoAdapter.fromJson(reader);
            break;
         case 6:
            status = this.inviteStatusAdapter.fromJson(reader);
            if (status == null) {
               JsonDataException error = Util.unexpectedNull("status", "status", reader);
               Intrinsics.checkNotNullExpressionValue(error, "unexpectedNull(...)");
               throw error;
            }
            break;
         case 7:
            relation = this.invitePetRelationAdapter.fromJson(reader);
            if (relation == null) {
               JsonDataException error = Util.unexpectedNull("relation", "relation", reader);
               Intrinsics.checkNotNullExpressionValue(error, "unexpectedNull(...)");
               throw error;
            }
            break;
         case 8:
            canEdit = this.booleanAdapter.fromJson(reader);
            if (canEdit == null) {
               JsonDataException error = Util.unexpectedNull("canEdit", "canEdit", reader);
               Intrinsics.checkNotNullExpressionValue(error, "unexpectedNull(...)");
               throw error;
            }
         }
      }

      reader.endObject();
      // Only the first absent required property is reported, checked in the order id, status,
      // relation, canEdit. For {"id":"a","canEdit":true} the error names status, even though
      // relation is also absent.
      if (id == null) {
         JsonDataException error = Util.missingProperty("id", "id", reader);
         Intrinsics.checkNotNullExpressionValue(error, "missingProperty(...)");
         throw error;
      } else if (status == null) {
         JsonDataException error = Util.missingProperty("status", "status", reader);
         Intrinsics.checkNotNullExpressionValue(error, "missingProperty(...)");
         throw error;
      } else if (relation == null) {
         JsonDataException error = Util.missingProperty("relation", "relation", reader);
         Intrinsics.checkNotNullExpressionValue(error, "missingProperty(...)");
         throw error;
      } else if (canEdit == null) {
         JsonDataException error = Util.missingProperty("canEdit", "canEdit", reader);
         Intrinsics.checkNotNullExpressionValue(error, "missingProperty(...)");
         throw error;
      } else {
         // contact, contactName, invitedUser, invitingUser and pet pass through as null when they
         // are absent or null in the JSON.
         return new InviteDetailsDto(contact, contactName, id, invitedUser, invitingUser, pet, status, relation, canEdit);
      }
   }

    @Override
    public void toJson(JsonWriter writer, InviteDetailsDto value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null value throws instead of writing JSON null. Callers that need null support must
        // wrap this adapter with nullSafe().
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            // Names are written in a fixed order regardless of input order, and optional values
            // are handed to their adapters even when null.
            writer.beginObject();
            writer.name("contact");
            this.nullableStringAdapter.toJson(writer, value_.getContact());
            writer.name("contactName");
            this.nullableStringAdapter.toJson(writer, value_.getContactName());
            writer.name("id");
            this.stringAdapter.toJson(writer, value_.getId());
            writer.name("invitedUser");
            this.nullableUserDetailsDtoAdapter.toJson(writer, value_.getInvitedUser());
            writer.name("invitingUser");
            this.nullableSmallUserAdapter.toJson(writer, value_.getInvitingUser());
            writer.name("pet");
            this.nullablePetDetailsDtoAdapter.toJson(writer, value_.getPet());
            writer.name("status");
            this.inviteStatusAdapter.toJson(writer, value_.getStatus());
            writer.name("relation");
            this.invitePetRelationAdapter.toJson(writer, value_.getRelation());
            writer.name("canEdit");
            this.booleanAdapter.toJson(writer, value_.getCanEdit());
            writer.endObject();
        }
    }

    @Override
    public String toString() {
        // Capacity 38 is the exact length of the result: 21 characters for the prefix, 16 for
        // InviteDetailsDto and 1 for the closing parenthesis.
        String name = new StringBuilder(38).append("GeneratedJsonAdapter(").append("InviteDetailsDto").append(')')
                .toString();
        Intrinsics.checkNotNullExpressionValue(name, "toString(...)");
        return name;
    }
}
