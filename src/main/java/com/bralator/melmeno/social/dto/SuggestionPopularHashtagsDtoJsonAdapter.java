package com.bralator.melmeno.social.dto;

import com.bralator.melmeno.backend.dto.ImageDetailsDto;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/** Moshi adapter of SuggestionPopularHashtagsDto (its @JsonClass names this class): badgeUrl alone may be null. */
public final class SuggestionPopularHashtagsDtoJsonAdapter extends JsonAdapter<SuggestionPopularHashtagsDto> {
    private final JsonReader.Options names = JsonReader.Options.of("following", "images", "id", "message", "profileImage", "title", "badgeUrl");
    private final JsonAdapter<Boolean> booleanAdapter;
    private final JsonAdapter<List<ImageDetailsDto>> listOfImageDetailsDtoAdapter;
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<MessageContentDetailsDto> messageContentDetailsDtoAdapter;
    private final JsonAdapter<ImageDetailsDto> imageDetailsDtoAdapter;

    public SuggestionPopularHashtagsDtoJsonAdapter(Moshi moshi) {
        booleanAdapter = moshi.adapter(Boolean.TYPE, Collections.emptySet(), "following");
        listOfImageDetailsDtoAdapter = moshi.adapter(Types.newParameterizedType(List.class, ImageDetailsDto.class), Collections.emptySet(), "images");
        stringAdapter = moshi.adapter(String.class, Collections.emptySet(), "id");
        messageContentDetailsDtoAdapter = moshi.adapter(MessageContentDetailsDto.class, Collections.emptySet(), "message");
        imageDetailsDtoAdapter = moshi.adapter(ImageDetailsDto.class, Collections.emptySet(), "profileImage");
    }

    @Override
    public SuggestionPopularHashtagsDto fromJson(JsonReader reader) throws IOException {
        Boolean following = null;
        List<ImageDetailsDto> images = null;
        String id = null;
        MessageContentDetailsDto message = null;
        ImageDetailsDto profileImage = null;
        String title = null;
        String badgeUrl = null;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(names)) {
                case 0: following = booleanAdapter.fromJson(reader); break;
                case 1: images = listOfImageDetailsDtoAdapter.fromJson(reader); break;
                case 2: id = stringAdapter.fromJson(reader); break;
                case 3: message = messageContentDetailsDtoAdapter.fromJson(reader); break;
                case 4: profileImage = imageDetailsDtoAdapter.fromJson(reader); break;
                case 5: title = stringAdapter.fromJson(reader); break;
                case 6: badgeUrl = stringAdapter.fromJson(reader); break;
                default: reader.skipName(); reader.skipValue();
            }
        }
        reader.endObject();
        if (following == null) throw Util.missingProperty("following", "following", reader);
        if (images == null) throw Util.missingProperty("images", "images", reader);
        if (id == null) throw Util.missingProperty("id", "id", reader);
        if (message == null) throw Util.missingProperty("message", "message", reader);
        if (profileImage == null) throw Util.missingProperty("profileImage", "profileImage", reader);
        if (title == null) throw Util.missingProperty("title", "title", reader);
        return new SuggestionPopularHashtagsDto(following, images, id, message, profileImage, title, badgeUrl);
    }

    @Override
    public void toJson(JsonWriter writer, SuggestionPopularHashtagsDto value) throws IOException {
        if (value == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("following");
        booleanAdapter.toJson(writer, value.getFollowing());
        writer.name("images");
        listOfImageDetailsDtoAdapter.toJson(writer, value.getImages());
        writer.name("id");
        stringAdapter.toJson(writer, value.getId());
        writer.name("message");
        messageContentDetailsDtoAdapter.toJson(writer, value.getMessage());
        writer.name("profileImage");
        imageDetailsDtoAdapter.toJson(writer, value.getProfileImage());
        writer.name("title");
        stringAdapter.toJson(writer, value.getTitle());
        writer.name("badgeUrl");
        stringAdapter.toJson(writer, value.getBadgeUrl());
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(SuggestionPopularHashtagsDto)";
    }
}
