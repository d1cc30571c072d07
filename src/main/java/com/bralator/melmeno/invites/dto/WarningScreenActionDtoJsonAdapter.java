/*
 * Converts WarningScreenActionDto to and from JSON objects with the keys "type", "buttonText" and
 * "existingInviteId". The constructor asks the given Moshi instance for one adapter per field.
 * fromJson matches each key by index against the options list and skips unknown keys. It requires
 * type and buttonText to be present and non-null, while existingInviteId may be absent or null.
 * toJson always writes all three keys in that fixed order.
 */
package com.bralator.melmeno.invites.dto;

import app.pet.action.PetParentAction;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

import java.io.IOException;

 public final class WarningScreenActionDtoJsonAdapter extends JsonAdapter<WarningScreenActionDto> {
     private final JsonReader.Options options;
     private final JsonAdapter<String> stringAdapter;
     private final JsonAdapter<String> nullableStringAdapter;
     private final JsonAdapter<PetParentAction> warningScreenActionTypeAdapter;

     public WarningScreenActionDtoJsonAdapter(Moshi moshi) {
         // The option order fixes the indexes selectName returns: 0 for type, 1 for buttonText and
         // 2 for existingInviteId.
         JsonReader.Options readerOptions = JsonReader.Options.of("type", "buttonText", "existingInviteId");
         this.options = readerOptions;
         JsonAdapter<PetParentAction> typeAdapter = moshi.adapter(PetParentAction.class, SetsKt.emptySet(), "type");
         this.warningScreenActionTypeAdapter = typeAdapter;
         // Both string fields get an adapter for the same String type; only the null checks in
         // fromJson treat them differently.
         JsonAdapter<String> buttonTextAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "buttonText");
         this.stringAdapter = buttonTextAdapter;
         JsonAdapter<String> existingInviteIdAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "existingInviteId");
         this.nullableStringAdapter = existingInviteIdAdapter;
     }

     @Override
     public final WarningScreenActionDto fromJson(JsonReader reader) throws IOException {
         reader.beginObject();
         PetParentAction type = null;
         String buttonText = null;
         String existingInviteId = null;
         while (reader.hasNext()) {
             // An index of -1 means the key is not in the options; both its name and value are
             // skipped, so extra fields are ignored.
             int index = reader.selectName(this.options);
             if (index == -1) {
                 reader.skipName();
                 reader.skipValue();
             } else if (index == 0) {
                 type = this.warningScreenActionTypeAdapter.fromJson(reader);
                 // An explicit JSON null for type fails at once, with the field name and reader
                 // path in the exception.
                 if (type == null) {
                     JsonDataException unexpectedType = Util.unexpectedNull("type", "type", reader);
                     throw unexpectedType;
                 }
             } else if (index == 1) {
                 buttonText = this.stringAdapter.fromJson(reader);
                 if (buttonText == null) {
                     JsonDataException unexpectedButtonText = Util.unexpectedNull("buttonText", "buttonText", reader);
                     throw unexpectedButtonText;
                 }
             } else if (index == 2) {
                 // No null check here, so an explicit null and an absent key both leave
                 // existingInviteId null.
                 existingInviteId = this.nullableStringAdapter.fromJson(reader);
             }
         }
         reader.endObject();
         // Once the object has ended, a still-null required field means its key never appeared.
         // For example, {"buttonText":"OK"} fails here with a missing "type" error.
         if (type == null) {
             JsonDataException missingType = Util.missingProperty("type", "type", reader);
             throw missingType;
         }
         if (buttonText != null) {
             return new WarningScreenActionDto(type, buttonText, existingInviteId);
         }
         JsonDataException missingButtonText = Util.missingProperty("buttonText", "buttonText", reader);
         throw missingButtonText;
     }

     @Override
     public final void toJson(JsonWriter writer, WarningScreenActionDto warningScreenActionDto) throws IOException {
         // A null DTO is rejected instead of being written as JSON null.
         if (warningScreenActionDto == null) {
             throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
         }
         writer.beginObject();
         writer.name("type");
         this.warningScreenActionTypeAdapter.toJson(writer, warningScreenActionDto.getType());
         writer.name("buttonText");
         this.stringAdapter.toJson(writer, warningScreenActionDto.getButtonText());
         writer.name("existingInviteId");
         this.nullableStringAdapter.toJson(writer, warningScreenActionDto.getExistingInviteId());
         writer.endObject();
     }

     public final String toString() {
         // The capacity 44 exactly fits the result "GeneratedJsonAdapter(WarningScreenActionDto)":
         // 21 + 22 + 1 characters.
         return new StringBuilder(44).append("GeneratedJsonAdapter(").append("WarningScreenActionDto").append(')').toString();
     }
 }
