/*
 * Converts SocialPushContentDto to and from JSON with Moshi, handing the action enum and the
 * nested pet, post and user objects to adapters Moshi supplies for those types. fromJson reads the
 * eight known keys in any order, skips any others and stores the latest value of each in a local.
 * After the object closes it demands action, dismissed, id, ts and user, so commentId, pet and
 * post are the only fields that may be missing or null. toJson writes all eight keys in the key
 * table's alphabetical order.
 */
package com.bralator.melmeno.notification.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

public final class SocialPushContentDtoJsonAdapter extends JsonAdapter<SocialPushContentDto> {

    private final JsonReader.Options options;
    private final JsonAdapter<SocialPushContentAction> socialPushContentActionAdapter;
    private final JsonAdapter<String> nullableStringAdapter;
    private final JsonAdapter<Boolean> booleanAdapter;
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<PushPetDetailsDto> nullablePushPetDetailsDtoAdapter;
    private final JsonAdapter<SocialPushPostDetailsDto> nullableSocialPushPostDetailsDtoAdapter;
    private final JsonAdapter<Long> longAdapter;
    private final JsonAdapter<PushUserDetailsDto> pushUserDetailsDtoAdapter;

    public SocialPushContentDtoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        
        // selectName indexes into this table: action 0, commentId 1, dismissed 2, id 3, pet 4,
        // post 5, ts 6, user 7, the same numbers the switch in fromJson uses.
        JsonReader.Options of = JsonReader.Options.of("action", "commentId", "dismissed", "id", "pet", "post", "ts", "user");
        Intrinsics.checkNotNullExpressionValue(of, "of(...)");
        this.options = of;
        
        // Which action strings are accepted depends on how Moshi resolves SocialPushContentAction;
        // this class adds only the null and presence checks on top.
        JsonAdapter adapter = moshi.adapter(SocialPushContentAction.class, SetsKt.emptySet(), "action");
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        this.socialPushContentActionAdapter = adapter;

        JsonAdapter adapter2 = moshi.adapter(String.class, SetsKt.emptySet(), "commentId");
        Intrinsics.checkNotNullExpressionValue(adapter2, "adapter(...)");
        this.nullableStringAdapter = adapter2;

        JsonAdapter adapter3 = moshi.adapter(Boolean.TYPE, SetsKt.emptySet(), "dismissed");
        Intrinsics.checkNotNullExpressionValue(adapter3, "adapter(...)");
        this.booleanAdapter = adapter3;

        JsonAdapter adapter4 = moshi.adapter(String.class, SetsKt.emptySet(), "id");
        Intrinsics.checkNotNullExpressionValue(adapter4, "adapter(...)");
        this.stringAdapter = adapter4;

        // Nested DTOs are parsed by whatever adapter Moshi resolves for their class, so that
        // adapter's own required-field rules apply inside pet, post and user.
        JsonAdapter adapter5 = moshi.adapter(PushPetDetailsDto.class, SetsKt.emptySet(), "pet");
        Intrinsics.checkNotNullExpressionValue(adapter5, "adapter(...)");
        this.nullablePushPetDetailsDtoAdapter = adapter5;

        JsonAdapter adapter6 = moshi.adapter(SocialPushPostDetailsDto.class, SetsKt.emptySet(), "post");
        Intrinsics.checkNotNullExpressionValue(adapter6, "adapter(...)");
        this.nullableSocialPushPostDetailsDtoAdapter = adapter6;

        JsonAdapter adapter7 = moshi.adapter(Long.TYPE, SetsKt.emptySet(), "ts");
        Intrinsics.checkNotNullExpressionValue(adapter7, "adapter(...)");
        this.longAdapter = adapter7;

        // user is looked up like pet and post, but fromJson treats it as required and non-null,
        // while those two stay optional.
        JsonAdapter adapter8 = moshi.adapter(PushUserDetailsDto.class, SetsKt.emptySet(), "user");
        Intrinsics.checkNotNullExpressionValue(adapter8, "adapter(...)");
        this.pushUserDetailsDtoAdapter = adapter8;
    }

    @Override
    public SocialPushContentDto fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // A local still null after the loop means its key was absent; for the optional keys it may
        // also mean an explicit JSON null.
        SocialPushContentAction socialPushContentAction = null;
        String str = null;
        Boolean bool = null;
        String str2 = null;
        PushPetDetailsDto pushPetDetailsDto = null;
        SocialPushPostDetailsDto socialPushPostDetailsDto = null;
        Long l = null;
        PushUserDetailsDto pushUserDetailsDto = null;
        
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                case -1:
                    // Unrecognised keys are skipped along with their whole value, including any
                    // nested object or array.
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    socialPushContentAction = this.socialPushContentActionAdapter.fromJson(reader);
                    // A JSON null for action fails here at once; an action string with no matching
                    // constant is left to the enum adapter.
                    if (socialPushContentAction == null) {
                        JsonDataException unexpectedNull = Util.unexpectedNull("action", "action", reader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(...)");
                        throw unexpectedNull;
                    }
                    break;
                case 1:
                    str = this.nullableStringAdapter.fromJson(reader);
                    break;
                case 2:
                    bool = this.booleanAdapter.fromJson(reader);
                    if (bool == null) {
                        JsonDataException unexpectedNull2 = Util.unexpectedNull("dismissed", "dismissed", reader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull2, "unexpectedNull(...)");
                        throw unexpectedNull2;
                    }
                    break;
                case 3:
                    str2 = this.stringAdapter.fromJson(reader);
                    if (str2 == null) {
                        JsonDataException unexpectedNull3 = Util.unexpectedNull("id", "id", reader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull3, "unexpectedNull(...)");
                        throw unexpectedNull3;
                    }
                    break;
                case 4:
                    // pet and post accept JSON null and keep it, so {"pet":null} gives a DTO with
                    // a null pet.
                    pushPetDetailsDto = this.nullablePushPetDetailsDtoAdapter.fromJson(reader);
                    break;
                case 5:
                    socialPushPostDetailsDto = this.nullableSocialPushPostDetailsDtoAdapter.fromJson(reader);
                    break;
                case 6:
                    l = this.longAdapter.fromJson(reader);
                    if (l == null) {
                        JsonDataException unexpectedNull4 = Util.unexpectedNull("ts", "ts", reader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull4, "unexpectedNull(...)");
                        throw unexpectedNull4;
                    }
                    break;
                case 7:
                    // Unlike pet and post, a null user is refused the moment it is read.
                    pushUserDetailsDto = this.pushUserDetailsDtoAdapter.fromJson(reader);
                    if (pushUserDetailsDto == null) {
                        JsonDataException unexpectedNull5 = Util.unexpectedNull("user", "user", reader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull5, "unexpectedNull(...)");
                        throw unexpectedNull5;
                    }
                    break;
            }
        }
        
        reader.endObject();
        // Presence is checked in the order action, dismissed, id, ts, user, so an empty object {}
        // is reported as missing action.
        if (socialPushContentAction == null) {
            JsonDataException missingProperty = Util.missingProperty("action", "action", reader);
            Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(...)");
            throw missingProperty;
        }
        if (bool == null) {
            JsonDataException missingProperty2 = Util.missingProperty("dismissed", "dismissed", reader);
            Intrinsics.checkNotNullExpressionValue(missingProperty2, "missingProperty(...)");
            throw missingProperty2;
        }
        // Unboxing waits until dismissed is known to be non-null, and the same holds for ts below.
        boolean booleanValue = bool.booleanValue();
        if (str2 == null) {
            JsonDataException missingProperty3 = Util.missingProperty("id", "id", reader);
            Intrinsics.checkNotNullExpressionValue(missingProperty3, "missingProperty(...)");
            throw missingProperty3;
        } else if (l == null) {
            JsonDataException missingProperty4 = Util.missingProperty("ts", "ts", reader);
            Intrinsics.checkNotNullExpressionValue(missingProperty4, "missingProperty(...)");
            throw missingProperty4;
        } else {
            long longValue = l.longValue();
            // Example:
            // {"action":"NEW_FOLLOWER","dismissed":false,"id":"n1","ts":5,"user":{"id":"u","name":"x"}}
            // passes every check here and yields a DTO whose commentId, pet and post are null.
            if (pushUserDetailsDto != null) {
                // Arguments follow the key table's order, with the unboxed dismissed and ts values
                // in their slots.
                return new SocialPushContentDto(socialPushContentAction, str, booleanValue, str2, pushPetDetailsDto, socialPushPostDetailsDto, longValue, pushUserDetailsDto);
            }
            JsonDataException missingProperty5 = Util.missingProperty("user", "user", reader);
            Intrinsics.checkNotNullExpressionValue(missingProperty5, "missingProperty(...)");
            throw missingProperty5;
        }
    }

    @Override
    public void toJson(JsonWriter writer, SocialPushContentDto value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (value == null) {
            // A null DTO throws instead of being written as JSON null; wrap this adapter with
            // nullSafe() for that.
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("action");
        // Every key is named even when its value is null; with serializeNulls off, the writer
        // drops nulls such as commentId, pet and post along with their names.
        this.socialPushContentActionAdapter.toJson(writer, value.getAction());
        writer.name("commentId");
        this.nullableStringAdapter.toJson(writer, value.getCommentId());
        writer.name("dismissed");
        this.booleanAdapter.toJson(writer, Boolean.valueOf(value.getDismissed()));
        writer.name("id");
        this.stringAdapter.toJson(writer, value.getId());
        writer.name("pet");
        this.nullablePushPetDetailsDtoAdapter.toJson(writer, value.getPet());
        writer.name("post");
        this.nullableSocialPushPostDetailsDtoAdapter.toJson(writer, value.getPost());
        writer.name("ts");
        this.longAdapter.toJson(writer, Long.valueOf(value.getTs()));
        writer.name("user");
        this.pushUserDetailsDtoAdapter.toJson(writer, value.getUser());
        writer.endObject();
    }

    @Override
    public String toString() {
        // Capacity 42 matches the appended text: the 21-character prefix, the 20-character class
        // name and the closing parenthesis.
        StringBuilder sb = new StringBuilder(42);
        sb.append("GeneratedJsonAdapter(");
        sb.append("SocialPushContentDto");
        sb.append(')');
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "toString(...)");
        return sb2;
    }
}
