package com.bralator.melmeno.search.results.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Reads and writes SearchRequestDto (query), as Moshi's code generation does for the
 * other request bodies.
 */
public final class SearchRequestDtoJsonAdapter extends JsonAdapter<SearchRequestDto> {

    private final JsonReader.Options options;

    private final JsonAdapter<String> stringAdapter;

    public SearchRequestDtoJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("query");
        this.stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "query");
    }

    @Override
    public SearchRequestDto fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        String query = null;
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                case 0:
                    query = stringAdapter.fromJson(reader);
                    if (query == null) {
                        throw Util.unexpectedNull("query", "query", reader);
                    }
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        reader.endObject();
        if (query == null) {
            throw Util.missingProperty("query", "query", reader);
        }
        return new SearchRequestDto(query);
    }

    @Override
    public void toJson(JsonWriter writer, SearchRequestDto value) throws IOException {
        if (value == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("query");
        stringAdapter.toJson(writer, value.getQuery());
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(SearchRequestDto)";
    }
}
