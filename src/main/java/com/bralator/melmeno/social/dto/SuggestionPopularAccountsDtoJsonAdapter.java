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
 * Converts between `SuggestionPopularAccountsDto` objects and JSON with fields:
 *       - following
 *       - id
 *       - images
 *       - badgeUrl
 *       - message
 *       - profileImage
 *       - title
 * Missing class of the tree (its DTO names no other adapter): written in the style of the generated
 * adapters beside it, for the feed's converter.
 */
public final class SuggestionPopularAccountsDtoJsonAdapter extends JsonAdapter<SuggestionPopularAccountsDto> {
    private final JsonReader.Options options;
    private final JsonAdapter<Boolean> booleanAdapter;
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<List<ImageDetailsDto>> listOfImageDetailsDtoAdapter;
    private final JsonAdapter<String> nullableStringAdapter;
    private final JsonAdapter<MessageContentDetailsDto> messageContentDetailsDtoAdapter;
    private final JsonAdapter<ImageDetailsDto> imageDetailsDtoAdapter;

    public SuggestionPopularAccountsDtoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("following", "id", "images", "badgeUrl", "message", "profileImage", "title");
        this.booleanAdapter = moshi.adapter(Boolean.TYPE, SetsKt.emptySet(), "following");
        this.stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "id");
        this.listOfImageDetailsDtoAdapter = moshi.adapter(Types.newParameterizedType(List.class, ImageDetailsDto.class), SetsKt.emptySet(), "images");
        this.nullableStringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "badgeUrl");
        this.messageContentDetailsDtoAdapter = moshi.adapter(MessageContentDetailsDto.class, SetsKt.emptySet(), "message");
        this.imageDetailsDtoAdapter = moshi.adapter(ImageDetailsDto.class, SetsKt.emptySet(), "profileImage");
    }

    @Override
    public SuggestionPopularAccountsDto fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        Boolean following = null;
        String id = null;
        List<ImageDetailsDto> images = null;
        String badgeUrl = null;
        MessageContentDetailsDto message = null;
        ImageDetailsDto profileImage = null;
        String title = null;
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
                    id = this.stringAdapter.fromJson(reader);
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader);
                    }
                    break;
                case 2:
                    images = this.listOfImageDetailsDtoAdapter.fromJson(reader);
                    if (images == null) {
                        throw Util.unexpectedNull("images", "images", reader);
                    }
                    break;
                case 3:
                    badgeUrl = this.nullableStringAdapter.fromJson(reader);
                    break;
                case 4:
                    message = this.messageContentDetailsDtoAdapter.fromJson(reader);
                    if (message == null) {
                        throw Util.unexpectedNull("message", "message", reader);
                    }
                    break;
                case 5:
                    profileImage = this.imageDetailsDtoAdapter.fromJson(reader);
                    if (profileImage == null) {
                        throw Util.unexpectedNull("profileImage", "profileImage", reader);
                    }
                    break;
                case 6:
                    title = this.stringAdapter.fromJson(reader);
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader);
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
        if (following == null) {
            throw Util.missingProperty("following", "following", reader);
        }
        if (id == null) {
            throw Util.missingProperty("id", "id", reader);
        }
        if (images == null) {
            throw Util.missingProperty("images", "images", reader);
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
        return new SuggestionPopularAccountsDto(following, id, images, badgeUrl, message, profileImage, title);
    }

    @Override
    public void toJson(JsonWriter writer, SuggestionPopularAccountsDto value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("following");
        this.booleanAdapter.toJson(writer, value_.getFollowing());
        writer.name("id");
        this.stringAdapter.toJson(writer, value_.getId());
        writer.name("images");
        this.listOfImageDetailsDtoAdapter.toJson(writer, value_.getImages());
        writer.name("badgeUrl");
        this.nullableStringAdapter.toJson(writer, value_.getBadgeUrl());
        writer.name("message");
        this.messageContentDetailsDtoAdapter.toJson(writer, value_.getMessage());
        writer.name("profileImage");
        this.imageDetailsDtoAdapter.toJson(writer, value_.getProfileImage());
        writer.name("title");
        this.stringAdapter.toJson(writer, value_.getTitle());
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(SuggestionPopularAccountsDto)";
    }
}
