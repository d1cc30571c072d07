/*
 * Converts between NewInviteDto and a JSON object with the keys contact, petId, userId and
 * relation. petId and relation are required; the other two may be null or absent. The constructor
 * fetches the delegate adapters from Moshi once. fromJson reads keys in any order into locals and
 * rejects a JSON null for a required key as soon as it is read. After the object closes, it checks
 * that both required keys were seen before it builds the DTO. toJson writes the four keys back in
 * the same fixed order.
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

public final class NewInviteDtoJsonAdapter extends JsonAdapter<NewInviteDto> {
   private final JsonReader.Options options;
   /**
    * Used for contact and userId, whose null results are kept as they are.
    */
   private final JsonAdapter<String> nullableStringAdapter;
   /**
    * Requested for the same String.class type, with no annotations, as nullableStringAdapter.
    * petId is required only because fromJson null-checks what this adapter returns.
    */
   private final JsonAdapter<String> stringAdapter;
   private final JsonAdapter<InvitePetRelation> invitePetRelationAdapter;

   public NewInviteDtoJsonAdapter(Moshi moshi) {
      super();
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      JsonReader.Options selectOptions = JsonReader.Options.of(new String[]{"contact", "petId", "userId", "relation"});
      Intrinsics.checkNotNullExpressionValue(selectOptions, "of(...)");
      this.options = selectOptions;
      Set emptySet1 = SetsKt.emptySet();
      JsonAdapter adapter = moshi.adapter(String.class, emptySet1, "contact");
      Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
      this.nullableStringAdapter = adapter;
      emptySet1 = SetsKt.emptySet();
      adapter = moshi.adapter(String.class, emptySet1, "petId");
      Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
      this.stringAdapter = adapter;
      emptySet1 = SetsKt.emptySet();
      adapter = moshi.adapter(InvitePetRelation.class, emptySet1, "relation");
      Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
      this.invitePetRelationAdapter = (JsonAdapter)adapter;
   }

   @Override
   public NewInviteDto fromJson(JsonReader reader) throws IOException {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      String contact = null;
      String petId = null;
      String userId = null;
      InvitePetRelation relation = null;

      while (reader.hasNext()) {
         // Case numbers are positions in options: 0 contact, 1 petId, 2 userId, 3 relation. -1
         // marks an unlisted key, whose name and value are skipped together.
         switch(reader.selectName(this.options)) {
         case -1:
            reader.skipName();
            reader.skipValue();
            break;
         case 0:
            contact = (String)this.nullableStringAdapter.fromJson(reader);
            break;
         case 1:
            petId = (String)this.stringAdapter.fromJson(reader);
            // A present but null petId fails here at once with unexpectedNull. An absent petId is
            // caught after the loop with missingProperty.
            if (petId == null) {
               JsonDataException exception = Util.unexpectedNull("petId", "petId", reader);
               Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
               throw exception;
            }
            break;
         case 2:
            userId = (String)this.nullableStringAdapter.fromJson(reader);
            break;
         case 3:
            relation = (InvitePetRelation)this.invitePetRelationAdapter.fromJson(reader);
            if (relation == null) {
               JsonDataException exception = Util.unexpectedNull("relation", "relation", reader);
               Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
               throw exception;
            }
         }
      }

      reader.endObject();
      String checkedPetId = petId;
      // petId is checked before relation. So an object that lacks both, such as {"contact":"a"},
      // reports petId as the missing property.
      if (petId == null) {
         JsonDataException exception = Util.missingProperty("petId", "petId", reader);
         Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
         throw exception;
      } else {
         InvitePetRelation checkedRelation = relation;
         if (relation == null) {
            JsonDataException exception = Util.missingProperty("relation", "relation", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
            throw exception;
         } else {
            return new NewInviteDto(contact, checkedPetId, userId, checkedRelation);
         }
      }
   }

   @Override
   public void toJson(JsonWriter writer, NewInviteDto value) throws IOException {
      Intrinsics.checkNotNullParameter(writer, "writer");
      // A null DTO is rejected here instead of being written as JSON null. The message points
      // callers to nullSafe().
      if (value == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("contact");
         this.nullableStringAdapter.toJson(writer, value.getContact());
         writer.name("petId");
         this.stringAdapter.toJson(writer, value.getPetId());
         writer.name("userId");
         this.nullableStringAdapter.toJson(writer, value.getUserId());
         writer.name("relation");
         this.invitePetRelationAdapter.toJson(writer, value.getRelation());
         writer.endObject();
      }
   }

   @Override
   public String toString() {
      // 34 = 21 for "GeneratedJsonAdapter(" + 12 for "NewInviteDto" + 1 for ")", so the builder
      // never has to grow.
      StringBuilder builder = (new StringBuilder(34)).append("GeneratedJsonAdapter(");
      builder = builder.append("NewInviteDto");
      String result = builder.append(')').toString();
      Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
      return result;
   }
}
