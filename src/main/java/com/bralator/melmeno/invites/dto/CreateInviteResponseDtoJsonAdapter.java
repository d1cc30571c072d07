/*
 * Converts between JSON objects and CreateInviteResponseDto with Moshi. The constructor gets one
 * delegate per nested type. fromJson reads whichever of the three keys appear and builds the DTO
 * after the closing brace. toJson writes all three keys back in table order. No key is required,
 * so any JSON object, even an empty one, parses to a DTO.
 */
package com.bralator.melmeno.invites.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import kotlin.collections.SetsKt;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

public final class CreateInviteResponseDtoJsonAdapter extends JsonAdapter<CreateInviteResponseDto> {
    /**
     * selectName yields 0 for inviteLink, 1 for invite, 2 for warningScreen and -1 for any other
     * key.
     */
    private final JsonReader.Options options;

    /**
     * Each nested DTO is read and written by whatever adapter Moshi supplies for its class; this
     * adapter adds no null check on top.
     */
    private final JsonAdapter<InviteLinkDetailsDto> nullableInviteLinkDetailsDtoAdapter;
    private final JsonAdapter<InviteDetailsDto> nullableInviteDetailsDtoAdapter;
    private final JsonAdapter<InviteWarningScreenDto> nullableInviteWarningScreenDtoAdapter;

    public CreateInviteResponseDtoJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options of = JsonReader.Options.of("inviteLink", "invite", "warningScreen");
        Intrinsics.checkNotNullExpressionValue(of, "of(...)");
        this.options = of;

        JsonAdapter<InviteLinkDetailsDto> adapter = moshi.adapter(InviteLinkDetailsDto.class, SetsKt.emptySet(), "inviteLink");
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        this.nullableInviteLinkDetailsDtoAdapter = adapter;

        JsonAdapter<InviteDetailsDto> adapter2 = moshi.adapter(InviteDetailsDto.class, SetsKt.emptySet(), "invite");
        Intrinsics.checkNotNullExpressionValue(adapter2, "adapter(...)");
        this.nullableInviteDetailsDtoAdapter = adapter2;

        JsonAdapter<InviteWarningScreenDto> adapter3 = moshi.adapter(InviteWarningScreenDto.class, SetsKt.emptySet(), "warningScreen");
        Intrinsics.checkNotNullExpressionValue(adapter3, "adapter(...)");
        this.nullableInviteWarningScreenDtoAdapter = adapter3;
    }

    @Override
    public CreateInviteResponseDto fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();

        // Absent keys and explicit JSON nulls both leave a slot null. A repeated key overwrites
        // its slot, so the last value wins.
        InviteLinkDetailsDto inviteLink = null;
        InviteDetailsDto invite = null;
        InviteWarningScreenDto warningScreen = null;

        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                case -1:
                    // An unknown key is skipped together with its value rather than failing the
                    // parse.
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    inviteLink = this.nullableInviteLinkDetailsDtoAdapter.fromJson(reader);
                    break;
                case 1:
                    invite = this.nullableInviteDetailsDtoAdapter.fromJson(reader);
                    break;
                case 2:
                    warningScreen = this.nullableInviteWarningScreenDtoAdapter.fromJson(reader);
                    break;
            }
        }
        reader.endObject();
        // No missing-property check runs here, so {} yields a DTO whose three getters all return
        // null.
        return new CreateInviteResponseDto(inviteLink, invite, warningScreen);
    }

    @Override
    public void toJson(JsonWriter writer, CreateInviteResponseDto createInviteResponseDto) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null DTO is rejected; callers that need JSON null must wrap the adapter with
        // nullSafe().
        if (createInviteResponseDto == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        // Each key is written even when its part is null. The null goes to the delegate, and
        // whether the key then appears depends on the writer's null handling.
        writer.name("inviteLink");
        this.nullableInviteLinkDetailsDtoAdapter.toJson(writer, createInviteResponseDto.getInviteLink());
        writer.name("invite");
        this.nullableInviteDetailsDtoAdapter.toJson(writer, createInviteResponseDto.getInvite());
        writer.name("warningScreen");
        this.nullableInviteWarningScreenDtoAdapter.toJson(writer, createInviteResponseDto.getWarningScreen());
        writer.endObject();
    }

    @Override
    public String toString() {
        // Capacity 45 is the exact length of the result: a 21-character prefix, the 23-character
        // type name and the closing parenthesis.
        String sb = new StringBuilder(45).append("GeneratedJsonAdapter(").append("CreateInviteResponseDto").append(')').toString();
        Intrinsics.checkNotNullExpressionValue(sb, "toString(...)");
        return sb;
    }
}
