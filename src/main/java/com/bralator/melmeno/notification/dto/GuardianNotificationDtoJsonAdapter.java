/*
 * Converts GuardianNotificationDto to and from JSON objects with Moshi. The constructor resolves
 * one delegate adapter per field type from the Moshi instance, once. fromJson collects each
 * recognised key into a local and rejects null in required fields as they arrive. After the object
 * closes, it checks that every required field was present, then calls the DTO constructor. toJson
 * writes the same nine keys back in a fixed order. dismissed, id, relation, status and ts are
 * required; inviteId, invitedUser, petInfo and petOwner may be null or absent.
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

public final class GuardianNotificationDtoJsonAdapter extends JsonAdapter<GuardianNotificationDto> {

    /**
     * Key table for selectName. Its positions 0 to 8 are the case labels in fromJson, so
     * reordering the names means renumbering the cases.
     */
    private final JsonReader.Options options;
    private final JsonAdapter<Boolean> booleanAdapter;
    /**
     * stringAdapter and nullableStringAdapter are requested in the same way. id is kept non-null
     * only by the checks in fromJson, not by the adapter itself.
     */
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<String> nullableStringAdapter;
    /**
     * Shared by invitedUser and petOwner, which are both PushUserDetailsDto.
     */
    private final JsonAdapter<PushUserDetailsDto> nullablePushUserDetailsDtoAdapter;
    private final JsonAdapter<PushPetDetailsDto> nullablePushPetDetailsDtoAdapter;
    private final JsonAdapter<GuardianNotificationRelation> guardianNotificationRelationAdapter;
    private final JsonAdapter<InviteStatus> inviteStatusAdapter;
    private final JsonAdapter<Long> longAdapter;


    public GuardianNotificationDtoJsonAdapter(final Moshi moshi) {
        final JsonReader.Options of = JsonReader.Options.of(
                "dismissed",
                "id",
                "inviteId",
                "invitedUser",
                "petInfo",
                "petOwner",
                "relation",
                "status",
                "ts"
        );
        this.options = of;

        // Boolean.TYPE and Long.TYPE ask for the primitive boolean and long adapters. The last
        // argument is the field name Moshi reports if no adapter can be found.
        JsonAdapter<Boolean> adapter = moshi.adapter(
                Boolean.TYPE,
                SetsKt.emptySet(),
                "dismissed"
        );
        this.booleanAdapter = adapter;

        JsonAdapter<String> adapter2 = moshi.adapter(
                String.class,
                SetsKt.emptySet(),
                "id"
        );
        this.stringAdapter = adapter2;

        JsonAdapter<String> adapter3 = moshi.adapter(
                String.class,
                SetsKt.emptySet(),
                "inviteId"
        );
        this.nullableStringAdapter = adapter3;

        JsonAdapter<PushUserDetailsDto> adapter4 = moshi.adapter(
                PushUserDetailsDto.class,
                SetsKt.emptySet(),
                "invitedUser"
        );
        this.nullablePushUserDetailsDtoAdapter = adapter4;

        JsonAdapter<PushPetDetailsDto> adapter5 = moshi.adapter(
                PushPetDetailsDto.class,
                SetsKt.emptySet(),
                "petInfo"
        );
        this.nullablePushPetDetailsDtoAdapter = adapter5;

        JsonAdapter<GuardianNotificationRelation> adapter6 = moshi.adapter(
                GuardianNotificationRelation.class,
                SetsKt.emptySet(),
                "relation"
        );
        this.guardianNotificationRelationAdapter = adapter6;

        JsonAdapter<InviteStatus> adapter7 = moshi.adapter(
                InviteStatus.class,
                SetsKt.emptySet(),
                "status"
        );
        this.inviteStatusAdapter = adapter7;

        JsonAdapter<Long> adapter8 = moshi.adapter(
                Long.TYPE,
                SetsKt.emptySet(),
                "ts"
        );
        this.longAdapter = adapter8;
    }

    @Override
    public String toString() {
        // Produces the label GeneratedJsonAdapter(GuardianNotificationDto) when the adapter is
        // printed.
        final String sb = "GeneratedJsonAdapter(" + "GuardianNotificationDto" + ')';
        return sb;
    }

    @Override
    public GuardianNotificationDto fromJson(final JsonReader reader) throws IOException {
        // Locals start as null, so after the loop a null means the key never appeared. A repeated
        // key simply overwrites the earlier value.
        reader.beginObject();
        Boolean bool = null;
        String string = null;
        PushUserDetailsDto push_user_dto = null;
        PushPetDetailsDto pet_dto = null;
        PushUserDetailsDto push_user_dto_2 = null;
        GuardianNotificationRelation guardian_relation = null;
        InviteStatus status = null;
        String invite_id = null;
        Long sent_at_ms = null;

        while (reader.hasNext()) {
            // selectName returns the key's position in options, or -1 for a key not listed there.
            switch (reader.selectName(this.options)) {
                case -1:
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // input do not fail parsing.
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    if ((bool = this.booleanAdapter.fromJson(reader)) == null) {
                        final JsonDataException unexpectedNull = Util.unexpectedNull(
                                "dismissed",
                                "dismissed",
                                reader
                        );
                        throw unexpectedNull;
                    }
                    break;
                case 1:
                    // The id key is stored in invite_id, which becomes the constructor's id
                    // argument. A JSON null fails at once with unexpectedNull.
                    if ((invite_id = this.stringAdapter.fromJson(reader)) == null) {
                        final JsonDataException unexpectedNull2 = Util.unexpectedNull("id", "id", reader);
                        throw unexpectedNull2;
                    }
                    break;
                case 2:
                    // inviteId is optional: a JSON null or a missing key leaves string null, and
                    // string becomes the constructor's inviteId.
                    string = this.nullableStringAdapter.fromJson(reader);
                    break;
                case 3:
                    // The three nested objects accept null and get no presence check after the
                    // loop.
                    push_user_dto = this.nullablePushUserDetailsDtoAdapter.fromJson(reader);
                    break;
                case 4:
                    pet_dto = this.nullablePushPetDetailsDtoAdapter.fromJson(reader);
                    break;
                case 5:
                    // petOwner reuses the invitedUser adapter, and its result goes to the
                    // constructor's sixth parameter.
                    push_user_dto_2 = this.nullablePushUserDetailsDtoAdapter.fromJson(reader);
                    break;
                case 6:
                    // A relation given as JSON null fails here with unexpectedNull. A name that
                    // matches no constant fails inside the enum adapter.
                    guardian_relation = this.guardianNotificationRelationAdapter.fromJson(reader);
                    if (guardian_relation == null) {
                        final JsonDataException unexpectedNull3 = Util.unexpectedNull(
                                "relation",
                                "relation",
                                reader
                        );
                        throw unexpectedNull3;
                    }
                    break;
                case 7:
                    status = this.inviteStatusAdapter.fromJson(reader);
                    if (status == null) {
                        final JsonDataException unexpectedNull4 = Util.unexpectedNull("status", "status", reader);
                        throw unexpectedNull4;
                    }
                    break;
                case 8:
                    if ((sent_at_ms = this.longAdapter.fromJson(reader)) == null) {
                        final JsonDataException unexpectedNull5 = Util.unexpectedNull("ts", "ts", reader);
                        throw unexpectedNull5;
                    }
                    break;
            }
        }

        // Null values were already rejected inside the loop, so a required local that is still
        // null here was never present, and missingProperty is thrown. For example, an object with
        // id, relation, status and ts but no dismissed fails on dismissed before the others are
        // checked.
        reader.endObject();
        if (bool == null) {
            final JsonDataException missingProperty = Util.missingProperty("dismissed", "dismissed", reader);
            throw missingProperty;
        }
        // Unboxing happens only after the null check, so it cannot throw.
        final boolean booleanValue = bool;
        if (invite_id == null) {
            final JsonDataException missingProperty2 = Util.missingProperty("id", "id", reader);
            throw missingProperty2;
        }
        if (guardian_relation == null) {
            final JsonDataException missingProperty3 = Util.missingProperty("relation", "relation", reader);
            throw missingProperty3;
        }
        if (status == null) {
            final JsonDataException missingProperty4 = Util.missingProperty("status", "status", reader);
            throw missingProperty4;
        }
        if (sent_at_ms == null) {
            final JsonDataException missingProperty5 = Util.missingProperty("ts", "ts", reader);
            throw missingProperty5;
        }
        final long longValue = sent_at_ms;

        // Arguments follow the constructor's order: invite_id is the id, string the inviteId,
        // push_user_dto the invited user and push_user_dto_2 the pet owner.
        return new GuardianNotificationDto(booleanValue, invite_id, string, push_user_dto, pet_dto, push_user_dto_2, guardian_relation, status, longValue);
    }

    @Override
    public void toJson(final JsonWriter jsonWriter, final GuardianNotificationDto n) throws IOException {
        if (n == null) {
            // A null DTO is refused here; wrapping the adapter with nullSafe() writes JSON null
            // instead.
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            // Every key is written in the same order as options. The optional fields are handed to
            // their adapters even when they are null.
            jsonWriter.beginObject();
            jsonWriter.name("dismissed");
            this.booleanAdapter.toJson(jsonWriter, n.getDismissed());
            jsonWriter.name("id");
            this.stringAdapter.toJson(jsonWriter, n.getId());
            jsonWriter.name("inviteId");
            this.nullableStringAdapter.toJson(jsonWriter, n.getInviteId());
            jsonWriter.name("invitedUser");
            this.nullablePushUserDetailsDtoAdapter.toJson(jsonWriter, n.getInvitedUser());
            jsonWriter.name("petInfo");
            this.nullablePushPetDetailsDtoAdapter.toJson(jsonWriter, n.getPetInfo());
            jsonWriter.name("petOwner");
            this.nullablePushUserDetailsDtoAdapter.toJson(jsonWriter, n.getPetOwner());
            jsonWriter.name("relation");
            this.guardianNotificationRelationAdapter.toJson(jsonWriter, n.getRelation());
            jsonWriter.name("status");
            this.inviteStatusAdapter.toJson(jsonWriter, n.getStatus());
            jsonWriter.name("ts");
            this.longAdapter.toJson(jsonWriter, n.getTs());
            jsonWriter.endObject();
        }
    }
}
