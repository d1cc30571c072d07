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

/** Moshi adapter of SuggestionPopularAccountsDto (its @JsonClass names this class): badgeUrl alone may be null. */
public final class SuggestionPopularAccountsDtoJsonAdapter extends JsonAdapter<SuggestionPopularAccountsDto> {
    private final JsonReader.Options names = JsonReader.Options.of("following", "id", "images", "badgeUrl", "message", "profileImage", "title");
    private final JsonAdapter<Boolean> booleanAdapter;
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<List<ImageDetailsDto>> listOfImageDetailsDtoAdapter;
    private final JsonAdapter<MessageContentDetailsDto> messageContentDetailsDtoAdapter;
    private final JsonAdapter<ImageDetailsDto> imageDetailsDtoAdapter;

    public SuggestionPopularAccountsDtoJsonAdapter(Moshi moshi) {
        booleanAdapter = moshi.adapter(Boolean.TYPE, Collections.emptySet(), "following");
        stringAdapter = moshi.adapter(String.class, Collections.emptySet(), "id");
        listOfImageDetailsDtoAdapter = moshi.adapter(Types.newParameterizedType(List.class, ImageDetailsDto.class), Collections.emptySet(), "images");
        messageContentDetailsDtoAdapter = moshi.adapter(MessageContentDetailsDto.class, Collections.emptySet(), "message");
        imageDetailsDtoAdapter = moshi.adapter(ImageDetailsDto.class, Collections.emptySet(), "profileImage");
    }

    @Override
    public SuggestionPopularAccountsDto fromJson(JsonReader reader) throws IOException {
        Boolean following = null;
        String id = null;
        List<ImageDetailsDto> images = null;
        String badgeUrl = null;
        MessageContentDetailsDto message = null;
        ImageDetailsDto profileImage = null;
        String title = null;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(names)) {
                case 0: following = booleanAdapter.fromJson(reader); break;
                case 1: id = stringAdapter.fromJson(reader); break;
                case 2: images = listOfImageDetailsDtoAdapter.fromJson(reader); break;
                case 3: badgeUrl = stringAdapter.fromJson(reader); break;
                case 4: message = messageContentDetailsDtoAdapter.fromJson(reader); break;
                case 5: profileImage = imageDetailsDtoAdapter.fromJson(reader); break;
                case 6: title = stringAdapter.fromJson(reader); break;
                default: reader.skipName(); reader.skipValue();
            }
        }
        reader.endObject();
        if (following == null) throw Util.missingProperty("following", "following", reader);
        if (id == null) throw Util.missingProperty("id", "id", reader);
        if (images == null) throw Util.missingProperty("images", "images", reader);
        if (message == null) throw Util.missingProperty("message", "message", reader);
        if (profileImage == null) throw Util.missingProperty("profileImage", "profileImage", reader);
        if (title == null) throw Util.missingProperty("title", "title", reader);
        return new SuggestionPopularAccountsDto(following, id, images, badgeUrl, message, profileImage, title);
    }

    @Override
    public void toJson(JsonWriter writer, SuggestionPopularAccountsDto value) throws IOException {
        if (value == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("following");
        booleanAdapter.toJson(writer, value.getFollowing());
        writer.name("id");
        stringAdapter.toJson(writer, value.getId());
        writer.name("images");
        listOfImageDetailsDtoAdapter.toJson(writer, value.getImages());
        writer.name("badgeUrl");
        stringAdapter.toJson(writer, value.getBadgeUrl());
        writer.name("message");
        messageContentDetailsDtoAdapter.toJson(writer, value.getMessage());
        writer.name("profileImage");
        imageDetailsDtoAdapter.toJson(writer, value.getProfileImage());
        writer.name("title");
        stringAdapter.toJson(writer, value.getTitle());
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(SuggestionPopularAccountsDto)";
    }
}
