package com.bralator.melmeno.fcm.data;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.util.Collections;

/** Moshi adapter of PushSocialUserDto (its @JsonClass names this class): id and name required, imageUrl nullable. */
public final class PushSocialUserDtoJsonAdapter extends JsonAdapter<PushSocialUserDto> {
    private final JsonReader.Options options = JsonReader.Options.of("id", "name", "imageUrl");
    private final JsonAdapter<String> stringAdapter;

    public PushSocialUserDtoJsonAdapter(Moshi moshi) {
        stringAdapter = moshi.adapter(String.class, Collections.emptySet(), "id");
    }

    @Override
    public PushSocialUserDto fromJson(JsonReader reader) throws IOException {
        String id = null;
        String name = null;
        String imageUrl = null;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                case 0: id = stringAdapter.fromJson(reader); break;
                case 1: name = stringAdapter.fromJson(reader); break;
                case 2: imageUrl = stringAdapter.fromJson(reader); break;
                default: reader.skipName(); reader.skipValue();
            }
        }
        reader.endObject();
        if (id == null) throw Util.missingProperty("id", "id", reader);
        if (name == null) throw Util.missingProperty("name", "name", reader);
        return new PushSocialUserDto(id, name, imageUrl);
    }

    @Override
    public void toJson(JsonWriter writer, PushSocialUserDto value) throws IOException {
        if (value == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("id");
        stringAdapter.toJson(writer, value.getId());
        writer.name("name");
        stringAdapter.toJson(writer, value.getName());
        writer.name("imageUrl");
        stringAdapter.toJson(writer, value.getImageUrl());
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(PushSocialUserDto)";
    }
}
