/*
 * Converts between JSON objects and ContactUserInfoDto with Moshi. The constructor builds the key
 * table once and gets one delegate adapter per value type from the supplied Moshi instance.
 * fromJson sends each key to a delegate by its index in that table. Only after the closing brace
 * does it check that every required value arrived, and then it builds the DTO. toJson writes all
 * eleven keys back in table order, so a read-then-write round trip keeps the known keys and drops
 * any others.
 */
package com.bralator.melmeno.invites.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

import java.io.IOException;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ContactUserInfoDtoJsonAdapter extends JsonAdapter<ContactUserInfoDto> {
    /**
     * Positions in this table are the case numbers in fromJson: selectName returns 0 for following
     * through 10 for superscout, and -1 for any other key. Reordering these names means
     * renumbering every case.
     */
    private final JsonReader.Options options;

    /**
     * One adapter serves following, guardian and superscout; it is requested for the primitive
     * boolean type.
     */
    private final JsonAdapter<Boolean> booleanAdapter;
    private final JsonAdapter<String> stringAdapter;
    /**
     * Requested with the same type and empty qualifier set as stringAdapter. The only difference
     * is that fromJson rejects null for values read through stringAdapter, while values read
     * through this one may stay null.
     */
    private final JsonAdapter<String> nullableStringAdapter;
    private final JsonAdapter<List<UserPetInfoDto>> listOfUserPetInfoDtoAdapter;
    private final JsonAdapter<InviteStatus> inviteStatusAdapter;

    public ContactUserInfoDtoJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options of = JsonReader.Options.of("following", "guardian", "id", "imageUrl", "badgeUrl", "inviteId", "name", "pets", "phone", "status", "superscout");
        Intrinsics.checkNotNullExpressionValue(of, "of(...)");
        this.options = of;

        // Each delegate is requested with no qualifiers; the trailing string is the property name
        // Moshi uses when it reports a failed lookup.
        JsonAdapter<Boolean> adapter = moshi.adapter(Boolean.TYPE, SetsKt.emptySet(), "following");
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        this.booleanAdapter = adapter;

        JsonAdapter<String> adapter2 = moshi.adapter(String.class, SetsKt.emptySet(), "id");
        Intrinsics.checkNotNullExpressionValue(adapter2, "adapter(...)");
        this.stringAdapter = adapter2;

        JsonAdapter<String> adapter3 = moshi.adapter(String.class, SetsKt.emptySet(), "imageUrl");
        Intrinsics.checkNotNullExpressionValue(adapter3, "adapter(...)");
        this.nullableStringAdapter = adapter3;

        // Keyed on the parameterized type List<UserPetInfoDto>, so each element is read and
        // written by whatever adapter Moshi has for UserPetInfoDto.
        JsonAdapter<List<UserPetInfoDto>> adapter4 = moshi.adapter(Types.newParameterizedType(List.class, UserPetInfoDto.class), SetsKt.emptySet(), "pets");
        Intrinsics.checkNotNullExpressionValue(adapter4, "adapter(...)");
        this.listOfUserPetInfoDtoAdapter = adapter4;

        JsonAdapter<InviteStatus> adapter5 = moshi.adapter(InviteStatus.class, SetsKt.emptySet(), "status");
        Intrinsics.checkNotNullExpressionValue(adapter5, "adapter(...)");
        this.inviteStatusAdapter = adapter5;
    }

    @Override
    public ContactUserInfoDto fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();

        // Each slot starts null, which also marks the value as not seen for the required checks
        // after the loop. A repeated key overwrites its slot, so the last occurrence wins.
        Boolean following = null;
        Boolean guardian = null;
        String id = null;
        String imageUrl = null;
        String badgeUrl = null;
        String inviteId = null;
        String name = null;
        List<UserPetInfoDto> pets = null;
        String phone = null;
        InviteStatus status = null;
        Boolean superscout = null;

        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                case -1:
                    // An unknown key is consumed together with its value, so extra fields are
                    // ignored instead of failing the parse.
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    following = this.booleanAdapter.fromJson(reader);
                    // A required key that is present with JSON null fails here at once, with an
                    // error carrying the reader's position, rather than being reported as missing.
                    if (following == null) {
                        throw Util.unexpectedNull("following", "following", reader);
                    }
                    break;
                case 1:
                    guardian = this.booleanAdapter.fromJson(reader);
                    if (guardian == null) {
                        throw Util.unexpectedNull("guardian", "guardian", reader);
                    }
                    break;
                case 2:
                    id = this.stringAdapter.fromJson(reader);
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader);
                    }
                    break;
                case 3:
                    // imageUrl, badgeUrl, inviteId and phone accept both absence and an explicit
                    // null; either way the DTO receives null.
                    imageUrl = this.nullableStringAdapter.fromJson(reader);
                    break;
                case 4:
                    badgeUrl = this.nullableStringAdapter.fromJson(reader);
                    break;
                case 5:
                    inviteId = this.nullableStringAdapter.fromJson(reader);
                    break;
                case 6:
                    name = this.stringAdapter.fromJson(reader);
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader);
                    }
                    break;
                case 7:
                    pets = this.listOfUserPetInfoDtoAdapter.fromJson(reader);
                    if (pets == null) {
                        throw Util.unexpectedNull("pets", "pets", reader);
                    }
                    break;
                case 8:
                    phone = this.nullableStringAdapter.fromJson(reader);
                    break;
                case 9:
                    status = this.inviteStatusAdapter.fromJson(reader);
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", reader);
                    }
                    break;
                case 10:
                    superscout = this.booleanAdapter.fromJson(reader);
                    if (superscout == null) {
                        throw Util.unexpectedNull("superscout", "superscout", reader);
                    }
                    break;
            }
        }
        reader.endObject();
        // Required keys are checked in a fixed order, so only the first missing one is reported.
        // Example: {"following":true} fails at guardian, and an object lacking both id and status
        // reports only id.
        if (following == null) {
            throw Util.missingProperty("following", "following", reader);
        } else if (guardian == null) {
            throw Util.missingProperty("guardian", "guardian", reader);
        } else if (id == null) {
            throw Util.missingProperty("id", "id", reader);
        } else if (name == null) {
            throw Util.missingProperty("name", "name", reader);
        } else if (pets == null) {
            throw Util.missingProperty("pets", "pets", reader);
        } else if (status == null) {
            throw Util.missingProperty("status", "status", reader);
        } else if (superscout != null) {
            // Reached only when all seven required values are non-null; the four optional strings
            // are passed on as read.
            return new ContactUserInfoDto(following, guardian, id, imageUrl, badgeUrl, inviteId, name, pets, phone, status, superscout);
        } else {
            throw Util.missingProperty("superscout", "superscout", reader);
        }
    }

    @Override
    public void toJson(JsonWriter writer, ContactUserInfoDto contactUserInfoDto) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null DTO is rejected rather than written as JSON null; callers that need null must
        // wrap the adapter with nullSafe(), as the message says.
        if (contactUserInfoDto == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("following");
        // Every key is written, even when its value is null. For the optional strings a null goes
        // to the delegate, and whether the key then appears depends on the writer's null handling.
        this.booleanAdapter.toJson(writer, contactUserInfoDto.getFollowing());
        writer.name("guardian");
        this.booleanAdapter.toJson(writer, contactUserInfoDto.getGuardian());
        writer.name("id");
        this.stringAdapter.toJson(writer, contactUserInfoDto.getId());
        writer.name("imageUrl");
        this.nullableStringAdapter.toJson(writer, contactUserInfoDto.getImageUrl());
        writer.name("badgeUrl");
        this.nullableStringAdapter.toJson(writer, contactUserInfoDto.getBadgeUrl());
        writer.name("inviteId");
        this.nullableStringAdapter.toJson(writer, contactUserInfoDto.getInviteId());
        writer.name("name");
        this.stringAdapter.toJson(writer, contactUserInfoDto.getName());
        writer.name("pets");
        this.listOfUserPetInfoDtoAdapter.toJson(writer, contactUserInfoDto.getPets());
        writer.name("phone");
        this.nullableStringAdapter.toJson(writer, contactUserInfoDto.getPhone());
        writer.name("status");
        this.inviteStatusAdapter.toJson(writer, contactUserInfoDto.getStatus());
        writer.name("superscout");
        this.booleanAdapter.toJson(writer, contactUserInfoDto.getSuperscout());
        writer.endObject();
    }

    @Override
    public String toString() {
        // Capacity 40 is the exact length of the result: a 21-character prefix, the 18-character
        // type name and the closing parenthesis.
        String sb = new StringBuilder(40).append("GeneratedJsonAdapter(").append("ContactUserInfoDto").append(')').toString();
        Intrinsics.checkNotNullExpressionValue(sb, "toString(...)");
        return sb;
    }
}
