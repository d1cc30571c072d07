package com.bralator.melmeno.notification.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.util.Collections;

/** Moshi adapter of ReviewNotificationDto (its @JsonClass names this class): id and userId required. */
public final class ReviewNotificationDtoJsonAdapter extends JsonAdapter<ReviewNotificationDto> {
    private final JsonReader.Options options = JsonReader.Options.of("id", "userId");
    private final JsonAdapter<String> stringAdapter;

    public ReviewNotificationDtoJsonAdapter(Moshi moshi) {
        stringAdapter = moshi.adapter(String.class, Collections.emptySet(), "id");
    }

    @Override
    public ReviewNotificationDto fromJson(JsonReader reader) throws IOException {
        String id = null;
        String userId = null;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                case 0: id = stringAdapter.fromJson(reader); break;
                case 1: userId = stringAdapter.fromJson(reader); break;
                default: reader.skipName(); reader.skipValue();
            }
        }
        reader.endObject();
        if (id == null) throw Util.missingProperty("id", "id", reader);
        if (userId == null) throw Util.missingProperty("userId", "userId", reader);
        return new ReviewNotificationDto(id, userId);
    }

    @Override
    public void toJson(JsonWriter writer, ReviewNotificationDto value) throws IOException {
        if (value == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("id");
        stringAdapter.toJson(writer, value.getId());
        writer.name("userId");
        stringAdapter.toJson(writer, value.getUserId());
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(ReviewNotificationDto)";
    }
}
