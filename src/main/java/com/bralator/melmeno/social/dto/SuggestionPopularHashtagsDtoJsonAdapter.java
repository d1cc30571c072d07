package com.bralator.melmeno.social.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.bralator.melmeno.backend.dto.ImageDetailsDto;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.util.List;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Converts between `SuggestionPopularHashtagsDto` objects and JSON with fields:
 *       - following
 *       - images
 *       - id
 *       - message
 *       - profileImage
 *       - title
 *       - badgeUrl
 * Missing class of the tree (its DTO names no other adapter): written in the style of the generated
 * adapters beside it, for the feed's converter.
 */
public final class SuggestionPopularHashtagsDtoJsonAdapter extends JsonAdapter<SuggestionPopularHashtagsDto> {
    private final JsonReader.Options options;
    private final JsonAdapter<Boolean> booleanAdapter;
    private final JsonAdapter<List<ImageDetailsDto>> listOfImageDetailsDtoAdapter;
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<MessageContentDetailsDto> messageContentDetailsDtoAdapter;
    private final JsonAdapter<ImageDetailsDto> imageDetailsDtoAdapter;
    private final JsonAdapter<String> nullableStringAdapter;

    public SuggestionPopularHashtagsDtoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("following", "images", "id", "message", "profileImage", "title", "badgeUrl");
        this.booleanAdapter = moshi.adapter(Boolean.TYPE, SetsKt.emptySet(), "following");
        this.listOfImageDetailsDtoAdapter = moshi.adapter(Types.newParameterizedType(List.class, ImageDetailsDto.class), SetsKt.emptySet(), "images");
        this.stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "id");
        this.messageContentDetailsDtoAdapter = moshi.adapter(MessageContentDetailsDto.class, SetsKt.emptySet(), "message");
        this.imageDetailsDtoAdapter = moshi.adapter(ImageDetailsDto.class, SetsKt.emptySet(), "profileImage");
        this.nullableStringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "badgeUrl");
    }

    @Override
    public SuggestionPopularHashtagsDto fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        Boolean following = null;
        List<ImageDetailsDto> images = null;
        String id = null;
        MessageContentDetailsDto message = null;
        ImageDetailsDto profileImage = null;
        String title = null;
        String badgeUrl = null;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                case 0:
                    following = this.booleanAdapter.fromJson(reader);
                    if (following == null) {
                        throw Util.unexpectedNull("following", "following", reader);
                    }
                    break;
                case 1:
                    images = this.listOfImageDetailsDtoAdapter.fromJson(reader);
                    if (images == null) {
                        throw Util.unexpectedNull("images", "images", reader);
                    }
                    break;
                case 2:
                    id = this.stringAdapter.fromJson(reader);
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader);
                    }
                    break;
                case 3:
                    message = this.messageContentDetailsDtoAdapter.fromJson(reader);
                    if (message == null) {
                        throw Util.unexpectedNull("message", "message", reader);
                    }
                    break;
                case 4:
                    profileImage = this.imageDetailsDtoAdapter.fromJson(reader);
                    if (profileImage == null) {
                        throw Util.unexpectedNull("profileImage", "profileImage", reader);
                    }
                    break;
                case 5:
                    title = this.stringAdapter.fromJson(reader);
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader);
                    }
                    break;
                case 6:
                    badgeUrl = this.nullableStringAdapter.fromJson(reader);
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
        if (following == null) {
            throw Util.missingProperty("following", "following", reader);
        }
        if (images == null) {
            throw Util.missingProperty("images", "images", reader);
        }
        if (id == null) {
            throw Util.missingProperty("id", "id", reader);
        }
        if (message == null) {
            throw Util.missingProperty("message", "message", reader);
        }
        if (profileImage == null) {
            throw Util.missingProperty("profileImage", "profileImage", reader);
        }
        if (title == null) {
            throw Util.missingProperty("title", "title", reader);
        }
        return new SuggestionPopularHashtagsDto(following, images, id, message, profileImage, title, badgeUrl);
    }

    @Override
    public void toJson(JsonWriter writer, SuggestionPopularHashtagsDto value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("following");
        this.booleanAdapter.toJson(writer, value_.getFollowing());
        writer.name("images");
        this.listOfImageDetailsDtoAdapter.toJson(writer, value_.getImages());
        writer.name("id");
        this.stringAdapter.toJson(writer, value_.getId());
        writer.name("message");
        this.messageContentDetailsDtoAdapter.toJson(writer, value_.getMessage());
        writer.name("profileImage");
        this.imageDetailsDtoAdapter.toJson(writer, value_.getProfileImage());
        writer.name("title");
        this.stringAdapter.toJson(writer, value_.getTitle());
        writer.name("badgeUrl");
        this.nullableStringAdapter.toJson(writer, value_.getBadgeUrl());
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(SuggestionPopularHashtagsDto)";
    }
}
