package com.bralator.melmeno.social.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Converts between `SuggestionPetsNearbyDto` objects and JSON with fields:
 *       - id
 *       - imageUrl
 *       - name
 *       - type
 * Missing class of the tree (its DTO names no other adapter): written in the style of the generated
 * adapters beside it, for the feed's converter.
 */
public final class SuggestionPetsNearbyDtoJsonAdapter extends JsonAdapter<SuggestionPetsNearbyDto> {
    private final JsonReader.Options options;
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<String> nullableStringAdapter;
    private final JsonAdapter<SuggestionPetsNearbyType> suggestionPetsNearbyTypeAdapter;

    public SuggestionPetsNearbyDtoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("id", "imageUrl", "name", "type");
        this.stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "id");
        this.nullableStringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "imageUrl");
        this.suggestionPetsNearbyTypeAdapter = moshi.adapter(SuggestionPetsNearbyType.class, SetsKt.emptySet(), "type");
    }

    @Override
    public SuggestionPetsNearbyDto fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        String id = null;
        String imageUrl = null;
        String name = null;
        SuggestionPetsNearbyType type = null;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                case 0:
                    id = this.stringAdapter.fromJson(reader);
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader);
                    }
                    break;
                case 1:
                    imageUrl = this.nullableStringAdapter.fromJson(reader);
                    break;
                case 2:
                    name = this.stringAdapter.fromJson(reader);
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader);
                    }
                    break;
                case 3:
                    type = this.suggestionPetsNearbyTypeAdapter.fromJson(reader);
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader);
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
        if (id == null) {
            throw Util.missingProperty("id", "id", reader);
        }
        if (name == null) {
            throw Util.missingProperty("name", "name", reader);
        }
        if (type == null) {
            throw Util.missingProperty("type", "type", reader);
        }
        return new SuggestionPetsNearbyDto(id, imageUrl, name, type);
    }

    @Override
    public void toJson(JsonWriter writer, SuggestionPetsNearbyDto value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("id");
        this.stringAdapter.toJson(writer, value_.getId());
        writer.name("imageUrl");
        this.nullableStringAdapter.toJson(writer, value_.getImageUrl());
        writer.name("name");
        this.stringAdapter.toJson(writer, value_.getName());
        writer.name("type");
        this.suggestionPetsNearbyTypeAdapter.toJson(writer, value_.getType());
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(SuggestionPetsNearbyDto)";
    }
}
