package com.bralator.melmeno.social.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.util.Collections;

/** Moshi adapter of SuggestionPetsNearbyDto (its @JsonClass names this class): imageUrl alone may be null. */
public final class SuggestionPetsNearbyDtoJsonAdapter extends JsonAdapter<SuggestionPetsNearbyDto> {
    private final JsonReader.Options names = JsonReader.Options.of("id", "imageUrl", "name", "type");
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<SuggestionPetsNearbyType> suggestionPetsNearbyTypeAdapter;

    public SuggestionPetsNearbyDtoJsonAdapter(Moshi moshi) {
        stringAdapter = moshi.adapter(String.class, Collections.emptySet(), "id");
        suggestionPetsNearbyTypeAdapter = moshi.adapter(SuggestionPetsNearbyType.class, Collections.emptySet(), "type");
    }

    @Override
    public SuggestionPetsNearbyDto fromJson(JsonReader reader) throws IOException {
        String id = null;
        String imageUrl = null;
        String name = null;
        SuggestionPetsNearbyType type = null;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(names)) {
                case 0: id = stringAdapter.fromJson(reader); break;
                case 1: imageUrl = stringAdapter.fromJson(reader); break;
                case 2: name = stringAdapter.fromJson(reader); break;
                case 3: type = suggestionPetsNearbyTypeAdapter.fromJson(reader); break;
                default: reader.skipName(); reader.skipValue();
            }
        }
        reader.endObject();
        if (id == null) throw Util.missingProperty("id", "id", reader);
        if (name == null) throw Util.missingProperty("name", "name", reader);
        if (type == null) throw Util.missingProperty("type", "type", reader);
        return new SuggestionPetsNearbyDto(id, imageUrl, name, type);
    }

    @Override
    public void toJson(JsonWriter writer, SuggestionPetsNearbyDto value) throws IOException {
        if (value == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("id");
        stringAdapter.toJson(writer, value.getId());
        writer.name("imageUrl");
        stringAdapter.toJson(writer, value.getImageUrl());
        writer.name("name");
        stringAdapter.toJson(writer, value.getName());
        writer.name("type");
        suggestionPetsNearbyTypeAdapter.toJson(writer, value.getType());
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(SuggestionPetsNearbyDto)";
    }
}
