/*
 * Reads and writes ZendeskDetailsDto as a JSON object whose only recognised key is articleId,
 * using Moshi. The constructor builds a one-entry key table and a String adapter. fromJson checks
 * each key against the table and skips the others, while toJson emits the single key. A missing or
 * null articleId makes reading throw JsonDataException, so every DTO returned has an id.
 */
package com.bralator.melmeno.notification.data.model.shared;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

public final class ZendeskDetailsDtoJsonAdapter extends JsonAdapter<ZendeskDetailsDto> {
    /**
     * Holds only articleId, so selectName returns 0 for it and -1 for any other key.
     */
    private final JsonReader.Options options;
    private final JsonAdapter<String> stringAdapter;

    public ZendeskDetailsDtoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");


        JsonReader.Options options$ = JsonReader.Options.of("articleId");
        Intrinsics.checkNotNullExpressionValue(options$, "of(...)");
        this.options = options$;


        JsonAdapter jsonAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "articleId");
        Intrinsics.checkNotNullExpressionValue(jsonAdapter, "adapter(...)");
        this.stringAdapter = jsonAdapter;
    }

    @Override
    public ZendeskDetailsDto fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();

        // Null after the loop means the key never appeared; a repeated key keeps the last value
        // read.
        String articleId = null;
        while (reader.hasNext()) {
            int selectName = reader.selectName(this.options);
            switch (selectName) {
                case -1:
                    // Unknown property: skip both its name and its value
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    articleId = this.stringAdapter.fromJson(reader);
                    // A present but null value, as in {"articleId": null}, fails here with a
                    // different error than the missing-key check below.
                    if (articleId == null) {
                        JsonDataException unexpectedNull = Util.unexpectedNull("articleId", "articleId", reader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(...)");
                        throw unexpectedNull;
                    }
                    break;
            }
        }
        reader.endObject();


        if (articleId == null) {
            JsonDataException missingProperty = Util.missingProperty("articleId", "articleId", reader);
            Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(...)");
            throw missingProperty;
        }

        // Only reached with a non-null articleId, so the constructor's null check cannot fail
        // here.
        return new ZendeskDetailsDto(articleId);
    }

    @Override
    public void toJson(JsonWriter writer, ZendeskDetailsDto value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null DTO is refused instead of being written as JSON null; callers that need null
        // output must use the nullSafe wrapper.
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("articleId");
        this.stringAdapter.toJson(writer, value_.getArticleId());
        writer.endObject();
    }

    @Override
    public String toString() {
        // Builds GeneratedJsonAdapter(ZendeskDetailsDto); 39 is its exact length (21 + 17 + 1
        // characters).
        String tmp = new StringBuilder(39).append("GeneratedJsonAdapter(").append("ZendeskDetailsDto").append(')').toString();
        Intrinsics.checkNotNullExpressionValue(tmp, "toString(...)");
        return tmp;
    }
}
