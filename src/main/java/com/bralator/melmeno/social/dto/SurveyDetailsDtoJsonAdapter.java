package com.bralator.melmeno.social.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.util.List;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Converts between `SurveyDetailsDto` objects and JSON with fields:
 *       - createdTimestamp
 *       - id
 *       - message
 *       - options
 *       - updatedTimestamp
 *       - user
 * Missing class of the tree (its DTO names no other adapter): written in the style of the generated
 * adapters beside it, for the feed's converter.
 */
public final class SurveyDetailsDtoJsonAdapter extends JsonAdapter<SurveyDetailsDto> {
    private final JsonReader.Options options;
    private final JsonAdapter<Long> longAdapter;
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<MessageContentDetailsDto> nullableMessageContentDetailsDtoAdapter;
    private final JsonAdapter<List<SurveyOptionDetailsDto>> nullableListOfSurveyOptionDetailsDtoAdapter;
    private final JsonAdapter<UserDetailsDto> userDetailsDtoAdapter;

    public SurveyDetailsDtoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("createdTimestamp", "id", "message", "options", "updatedTimestamp", "user");
        this.longAdapter = moshi.adapter(Long.TYPE, SetsKt.emptySet(), "createdTimestamp");
        this.stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "id");
        this.nullableMessageContentDetailsDtoAdapter = moshi.adapter(MessageContentDetailsDto.class, SetsKt.emptySet(), "message");
        this.nullableListOfSurveyOptionDetailsDtoAdapter = moshi.adapter(Types.newParameterizedType(List.class, SurveyOptionDetailsDto.class), SetsKt.emptySet(), "options");
        this.userDetailsDtoAdapter = moshi.adapter(UserDetailsDto.class, SetsKt.emptySet(), "user");
    }

    @Override
    public SurveyDetailsDto fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        Long createdTimestamp = null;
        String id = null;
        MessageContentDetailsDto message = null;
        List<SurveyOptionDetailsDto> options = null;
        Long updatedTimestamp = null;
        UserDetailsDto user = null;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                case 0:
                    createdTimestamp = this.longAdapter.fromJson(reader);
                    if (createdTimestamp == null) {
                        throw Util.unexpectedNull("createdTimestamp", "createdTimestamp", reader);
                    }
                    break;
                case 1:
                    id = this.stringAdapter.fromJson(reader);
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader);
                    }
                    break;
                case 2:
                    message = this.nullableMessageContentDetailsDtoAdapter.fromJson(reader);
                    break;
                case 3:
                    options = this.nullableListOfSurveyOptionDetailsDtoAdapter.fromJson(reader);
                    break;
                case 4:
                    updatedTimestamp = this.longAdapter.fromJson(reader);
                    if (updatedTimestamp == null) {
                        throw Util.unexpectedNull("updatedTimestamp", "updatedTimestamp", reader);
                    }
                    break;
                case 5:
                    user = this.userDetailsDtoAdapter.fromJson(reader);
                    if (user == null) {
                        throw Util.unexpectedNull("user", "user", reader);
                    }
                    break;
                case -1:
                    // Unknown names are skipped with their values
                    reader.skipName();
                    reader.skipValue();
                    break;
                default:
                    break;
            }
        }
        reader.endObject();
        if (createdTimestamp == null) {
            throw Util.missingProperty("createdTimestamp", "createdTimestamp", reader);
        }
        if (id == null) {
            throw Util.missingProperty("id", "id", reader);
        }
        if (updatedTimestamp == null) {
            throw Util.missingProperty("updatedTimestamp", "updatedTimestamp", reader);
        }
        if (user == null) {
            throw Util.missingProperty("user", "user", reader);
        }
        return new SurveyDetailsDto(createdTimestamp, id, message, options, updatedTimestamp, user);
    }

    @Override
    public void toJson(JsonWriter writer, SurveyDetailsDto value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("createdTimestamp");
        this.longAdapter.toJson(writer, value_.getCreatedTimestamp());
        writer.name("id");
        this.stringAdapter.toJson(writer, value_.getId());
        writer.name("message");
        this.nullableMessageContentDetailsDtoAdapter.toJson(writer, value_.getMessage());
        writer.name("options");
        this.nullableListOfSurveyOptionDetailsDtoAdapter.toJson(writer, value_.getOptions());
        writer.name("updatedTimestamp");
        this.longAdapter.toJson(writer, value_.getUpdatedTimestamp());
        writer.name("user");
        this.userDetailsDtoAdapter.toJson(writer, value_.getUser());
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(SurveyDetailsDto)";
    }
}
