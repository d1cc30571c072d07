/*
 * Converts a ten-field pet-parent notification JSON object to and from PetParentNotificationDto.
 * The constructor fetches one Moshi adapter per field type, and fromJson collects each field into
 * a local. fromJson rejects an explicit null in a required field as soon as it is read, and after
 * the object closes it rejects any required field that never appeared. Six fields are required
 * (dismissed, id, relation, status, ts, type), and four may be null or absent (inviteId,
 * invitedUser, petInfo, petOwner). toJson writes all ten names in a fixed order, emitting null for
 * the optional ones when they are unset.
 */
package com.bralator.melmeno.notification.dto;

import com.bralator.melmeno.invites.dto.InviteStatus;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

import java.io.IOException;

public final class PetParentNotificationDtoJsonAdapter extends JsonAdapter<PetParentNotificationDto> {
    private final JsonReader.Options options;
    private final JsonAdapter<Boolean> booleanAdapter;
    private final JsonAdapter<String> stringAdapter;
    /**
     * Both string adapters come from the same String request; id is required and inviteId optional
     * only because fromJson checks id for null and leaves inviteId unchecked.
     */
    private final JsonAdapter<String> nullableStringAdapter;
    /**
     * Shared by invitedUser and petOwner, which both hold PushUserDetailsDto values.
     */
    private final JsonAdapter<PushUserDetailsDto> nullablePushUserDetailsDtoAdapter;
    private final JsonAdapter<PushPetDetailsDto> nullablePushPetDetailsDtoAdapter;
    private final JsonAdapter<GuardianNotificationRelation> guardianNotificationRelationAdapter;
    /**
     * InviteStatus comes from the invites package and is reused here for the status field.
     */
    private final JsonAdapter<InviteStatus> inviteStatusAdapter;
    private final JsonAdapter<Long> longAdapter;
    private final JsonAdapter<PetParentNotificationSubtype> petParentNotificationSubtypeAdapter;

    public PetParentNotificationDtoJsonAdapter(Moshi moshi) {
        super();
        // Names are listed alphabetically, and each position is the case label in fromJson, so the
        // switch must be renumbered if this list changes.
        JsonReader.Options options = JsonReader.Options.of("dismissed", "id", "inviteId", "invitedUser", "petInfo", "petOwner", "relation", "status", "ts", "type");
        this.options = options;
        JsonAdapter adapter = moshi.adapter(Boolean.TYPE, SetsKt.emptySet(), "dismissed");
        this.booleanAdapter = adapter;
        JsonAdapter adapter1 = moshi.adapter(String.class, SetsKt.emptySet(), "id");
        this.stringAdapter = adapter1;
        JsonAdapter adapter2 = moshi.adapter(String.class, SetsKt.emptySet(), "inviteId");
        this.nullableStringAdapter = adapter2;
        JsonAdapter adapter3 = moshi.adapter(PushUserDetailsDto.class, SetsKt.emptySet(), "invitedUser");
        this.nullablePushUserDetailsDtoAdapter = adapter3;
        JsonAdapter adapter4 = moshi.adapter(PushPetDetailsDto.class, SetsKt.emptySet(), "petInfo");
        this.nullablePushPetDetailsDtoAdapter = adapter4;
        JsonAdapter adapter5 = moshi.adapter(GuardianNotificationRelation.class, SetsKt.emptySet(), "relation");
        this.guardianNotificationRelationAdapter = adapter5;
        JsonAdapter adapter6 = moshi.adapter(InviteStatus.class, SetsKt.emptySet(), "status");
        this.inviteStatusAdapter = adapter6;
        JsonAdapter adapter7 = moshi.adapter(Long.TYPE, SetsKt.emptySet(), "ts");
        this.longAdapter = adapter7;
        JsonAdapter adapter8 = moshi.adapter(PetParentNotificationSubtype.class, SetsKt.emptySet(), "type");
        this.petParentNotificationSubtypeAdapter = adapter8;
    }

    @Override
    public PetParentNotificationDto fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        // Required primitives are kept boxed so that null can mean the field has not been seen
        // yet.
        Boolean bool = null;
        Long l = null;
        String str = null;
        String str2 = null;
        PushUserDetailsDto pushUserDetailsDto = null;
        PushPetDetailsDto pushPetDetailsDto = null;
        // pushUserDetailsDto holds invitedUser (case 3) and pushUserDetailsDto2 holds petOwner
        // (case 5); swapping them would cross the two users without any error.
        PushUserDetailsDto pushUserDetailsDto2 = null;
        GuardianNotificationRelation guardianNotificationRelation = null;
        InviteStatus inviteStatus = null;
        PetParentNotificationSubtype petParentNotificationSubtype = null;
        while (reader.hasNext()) {
            // Unknown names and their values are skipped, and a name that repeats overwrites the
            // value read earlier.
            switch (reader.selectName(this.options)) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    bool = this.booleanAdapter.fromJson(reader);
                    // Each required field fails at once on an explicit JSON null, with an error
                    // that names the field and uses the reader to report where it occurred.
                    if (bool == null) {
                        JsonDataException error = Util.unexpectedNull("dismissed", "dismissed", reader);
                        throw error;
                    }
                    break;
                case 1:
                    str = this.stringAdapter.fromJson(reader);
                    if (str == null) {
                        JsonDataException error = Util.unexpectedNull("id", "id", reader);
                        throw error;
                    }
                    break;
                case 2:
                    // Optional fields are stored without a null check, so a JSON null simply
                    // leaves them null.
                    str2 = this.nullableStringAdapter.fromJson(reader);
                    break;
                case 3:
                    pushUserDetailsDto = this.nullablePushUserDetailsDtoAdapter.fromJson(reader);
                    break;
                case 4:
                    pushPetDetailsDto = this.nullablePushPetDetailsDtoAdapter.fromJson(reader);
                    break;
                case 5:
                    pushUserDetailsDto2 = this.nullablePushUserDetailsDtoAdapter.fromJson(reader);
                    break;
                case 6:
                    guardianNotificationRelation = this.guardianNotificationRelationAdapter.fromJson(reader);
                    if (guardianNotificationRelation == null) {
                        JsonDataException error = Util.unexpectedNull("relation", "relation", reader);
                        throw error;
                    }
                    break;
                case 7:
                    inviteStatus = this.inviteStatusAdapter.fromJson(reader);
                    if (inviteStatus == null) {
                        JsonDataException error = Util.unexpectedNull("status", "status", reader);
                        throw error;
                    }
                    break;
                case 8:
                    l = this.longAdapter.fromJson(reader);
                    if (l == null) {
                        JsonDataException error = Util.unexpectedNull("ts", "ts", reader);
                        throw error;
                    }
                    break;
                case 9:
                    petParentNotificationSubtype = this.petParentNotificationSubtypeAdapter.fromJson(reader);
                    if (petParentNotificationSubtype == null) {
                        JsonDataException error = Util.unexpectedNull("type", "type", reader);
                        throw error;
                    }
                    break;
            }
        }
        // endObject runs before the presence checks, so a missing field is reported only after the
        // whole object has been consumed.
        reader.endObject();
        // Missing fields are checked in the order dismissed, id, relation, status, ts, type, and
        // only the first absent one is reported; for example, an object lacking both id and ts
        // fails naming id.
        if (bool == null) {
            JsonDataException error = Util.missingProperty("dismissed", "dismissed", reader);
            throw error;
        }
        // Unboxed only after the null check above, so this cannot throw.
        boolean booleanValue = bool.booleanValue();
        if (str == null) {
            JsonDataException error = Util.missingProperty("id", "id", reader);
            throw error;
        } else if (guardianNotificationRelation == null) {
            JsonDataException error = Util.missingProperty("relation", "relation", reader);
            throw error;
        } else if (inviteStatus == null) {
            JsonDataException error = Util.missingProperty("status", "status", reader);
            throw error;
        } else if (l == null) {
            JsonDataException error = Util.missingProperty("ts", "ts", reader);
            throw error;
        } else {
            long longValue = l.longValue();
            if (petParentNotificationSubtype != null) {
                // Constructor arguments follow the name table's order, with petOwner passed after
                // petInfo.
                return new PetParentNotificationDto(booleanValue, str, str2, pushUserDetailsDto, pushPetDetailsDto, pushUserDetailsDto2, guardianNotificationRelation, inviteStatus, longValue, petParentNotificationSubtype);
            }
            JsonDataException error = Util.missingProperty("type", "type", reader);
            throw error;
        }
    }

    @Override
    public void toJson(JsonWriter writer, PetParentNotificationDto petParentNotificationDto) throws IOException {
        if (petParentNotificationDto != null) {
            writer.beginObject();
            writer.name("dismissed");
            // Primitive getters are boxed to fit the boxed adapters.
            this.booleanAdapter.toJson(writer, Boolean.valueOf(petParentNotificationDto.getDismissed()));
            writer.name("id");
            this.stringAdapter.toJson(writer, petParentNotificationDto.getId());
            writer.name("inviteId");
            // Optional fields are written even when null, so every non-null DTO produces all ten
            // names.
            this.nullableStringAdapter.toJson(writer, petParentNotificationDto.getInviteId());
            writer.name("invitedUser");
            this.nullablePushUserDetailsDtoAdapter.toJson(writer, petParentNotificationDto.getInvitedUser());
            writer.name("petInfo");
            this.nullablePushPetDetailsDtoAdapter.toJson(writer, petParentNotificationDto.getPetInfo());
            writer.name("petOwner");
            this.nullablePushUserDetailsDtoAdapter.toJson(writer, petParentNotificationDto.getPetOwner());
            writer.name("relation");
            this.guardianNotificationRelationAdapter.toJson(writer, petParentNotificationDto.getRelation());
            writer.name("status");
            this.inviteStatusAdapter.toJson(writer, petParentNotificationDto.getStatus());
            writer.name("ts");
            this.longAdapter.toJson(writer, Long.valueOf(petParentNotificationDto.getTs()));
            writer.name("type");
            this.petParentNotificationSubtypeAdapter.toJson(writer, petParentNotificationDto.getType());
            writer.endObject();
            return;
        }
        // A null DTO is refused rather than written as JSON null; wrap the adapter with nullSafe()
        // for that.
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    /**
     * Returns a constant label naming the target type.
     */
    @Override
    public String toString() {
        return "GeneratedJsonAdapter(PetParentNotificationDto)";
    }
}
