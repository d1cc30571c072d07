package com.bralator.melmeno.fcm.data;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.util.Collections;

/** Moshi adapter of PushOwnerInfoDto (its @JsonClass names this class): userId and name required, imageUrl and phoneNumber nullable. */
public final class PushOwnerInfoDtoJsonAdapter extends JsonAdapter<PushOwnerInfoDto> {
    private final JsonReader.Options options = JsonReader.Options.of("userId", "name", "imageUrl", "phoneNumber");
    private final JsonAdapter<String> stringAdapter;

    public PushOwnerInfoDtoJsonAdapter(Moshi moshi) {
        stringAdapter = moshi.adapter(String.class, Collections.emptySet(), "userId");
    }

    @Override
    public PushOwnerInfoDto fromJson(JsonReader reader) throws IOException {
        String userId = null;
        String name = null;
        String imageUrl = null;
        String phoneNumber = null;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                case 0: userId = stringAdapter.fromJson(reader); break;
                case 1: name = stringAdapter.fromJson(reader); break;
                case 2: imageUrl = stringAdapter.fromJson(reader); break;
                case 3: phoneNumber = stringAdapter.fromJson(reader); break;
                default: reader.skipName(); reader.skipValue();
            }
        }
        reader.endObject();
        if (userId == null) throw Util.missingProperty("userId", "userId", reader);
        if (name == null) throw Util.missingProperty("name", "name", reader);
        return new PushOwnerInfoDto(userId, name, imageUrl, phoneNumber);
    }

    @Override
    public void toJson(JsonWriter writer, PushOwnerInfoDto value) throws IOException {
        if (value == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("userId");
        stringAdapter.toJson(writer, value.getUserId());
        writer.name("name");
        stringAdapter.toJson(writer, value.getName());
        writer.name("imageUrl");
        stringAdapter.toJson(writer, value.getImageUrl());
        writer.name("phoneNumber");
        stringAdapter.toJson(writer, value.getPhoneNumber());
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(PushOwnerInfoDto)";
    }
}
