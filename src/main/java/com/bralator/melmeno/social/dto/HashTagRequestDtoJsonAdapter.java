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
 * Reads and writes HashTagRequestDto (search), as Moshi's code generation does for the
 * other request bodies.
 */
public final class HashTagRequestDtoJsonAdapter extends JsonAdapter<HashTagRequestDto> {

    private final JsonReader.Options options;

    private final JsonAdapter<String> stringAdapter;

    public HashTagRequestDtoJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("search");
        this.stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "search");
    }

    @Override
    public HashTagRequestDto fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        String search = null;
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                case 0:
                    search = stringAdapter.fromJson(reader);
                    if (search == null) {
                        throw Util.unexpectedNull("search", "search", reader);
                    }
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        reader.endObject();
        if (search == null) {
            throw Util.missingProperty("search", "search", reader);
        }
        return new HashTagRequestDto(search);
    }

    @Override
    public void toJson(JsonWriter writer, HashTagRequestDto value) throws IOException {
        if (value == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("search");
        stringAdapter.toJson(writer, value.getSearch());
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(HashTagRequestDto)";
    }
}
