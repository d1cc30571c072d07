package com.bralator.melmeno.fcm.data;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.util.Collections;

/** Moshi adapter of PushSocialPostDto (its @JsonClass names this class): id, ownerId and ownerName required. */
public final class PushSocialPostDtoJsonAdapter extends JsonAdapter<PushSocialPostDto> {
    private final JsonReader.Options options = JsonReader.Options.of("id", "ownerId", "ownerName");
    private final JsonAdapter<String> stringAdapter;

    public PushSocialPostDtoJsonAdapter(Moshi moshi) {
        stringAdapter = moshi.adapter(String.class, Collections.emptySet(), "id");
    }

    @Override
    public PushSocialPostDto fromJson(JsonReader reader) throws IOException {
        String id = null;
        String ownerId = null;
        String ownerName = null;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                case 0: id = stringAdapter.fromJson(reader); break;
                case 1: ownerId = stringAdapter.fromJson(reader); break;
                case 2: ownerName = stringAdapter.fromJson(reader); break;
                default: reader.skipName(); reader.skipValue();
            }
        }
        reader.endObject();
        if (id == null) throw Util.missingProperty("id", "id", reader);
        if (ownerId == null) throw Util.missingProperty("ownerId", "ownerId", reader);
        if (ownerName == null) throw Util.missingProperty("ownerName", "ownerName", reader);
        return new PushSocialPostDto(id, ownerId, ownerName);
    }

    @Override
    public void toJson(JsonWriter writer, PushSocialPostDto value) throws IOException {
        if (value == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("id");
        stringAdapter.toJson(writer, value.getId());
        writer.name("ownerId");
        stringAdapter.toJson(writer, value.getOwnerId());
        writer.name("ownerName");
        stringAdapter.toJson(writer, value.getOwnerName());
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(PushSocialPostDto)";
    }
}
