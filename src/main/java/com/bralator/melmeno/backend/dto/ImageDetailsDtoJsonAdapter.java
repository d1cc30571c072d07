/*
 * Converts ImageDetailsDto to and from a JSON object with two required, non-null strings, "id" and
 * "url". fromJson matches keys to indexes and rejects a JSON null for either field as soon as it
 * is read. Once the object ends, it reports the first key that never appeared. toJson writes both
 * keys in order through one shared String adapter.
 */
package com.bralator.melmeno.backend.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

import java.io.IOException;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class ImageDetailsDtoJsonAdapter extends JsonAdapter<ImageDetailsDto> {

    private final JsonReader.Options options;
    /**
     * One adapter serves both fields because both are non-null strings.
     */
    private final JsonAdapter<String> stringAdapter;

    public ImageDetailsDtoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");

        Set emptySet = SetsKt.emptySet();
        // Index 0 is "id" and index 1 is "url", matching the switch in fromJson.
        JsonReader.Options of = JsonReader.Options.of("id", "url");
        Intrinsics.checkNotNullExpressionValue(of, "of(...)");
        this.options = of;
        JsonAdapter<String> adapter = moshi.adapter(String.class, emptySet, "id");
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        this.stringAdapter = adapter;
    }

    /**
     * The capacity 37 is the exact result length: 21 for the prefix, 15 for the type name and 1
     * for the parenthesis.
     */
    public String toString() {
        // Create a StringBuilder with an initial capacity of 37
        StringBuilder sb = new StringBuilder(37);

        // Append "GeneratedJsonAdapter(" to the StringBuilder
        sb.append("GeneratedJsonAdapter(");

        // Append "ImageDetailsDto" to the StringBuilder
        sb.append("ImageDetailsDto");

        // Append ")" to the StringBuilder
        sb.append(')');

        // Convert the StringBuilder to a string
        String sb2 = sb.toString();

        // Ensure the string is not null
        Intrinsics.checkNotNullExpressionValue(sb2, "toString(...)");

        return sb2;
    }

    @Override
    public ImageDetailsDto fromJson(JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            String id = null;
            String url = null;

            reader.beginObject();
            while (reader.hasNext()) {
                int selectedIndex = reader.selectName(this.options);
                switch (selectedIndex) {
                    case 0 -> {
                        // Each case assigns directly, so a repeated "id" or "url" key keeps its
                        // later value.
                        id = this.stringAdapter.fromJson(reader);
                        if (id == null) {
                            JsonDataException exception = Util.unexpectedNull("id", "id", reader);
                            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
                            throw exception;
                        }
                    }
                    case 1 -> {
                        url = this.stringAdapter.fromJson(reader);
                        if (url == null) {
                            JsonDataException exception = Util.unexpectedNull("url", "url", reader);
                            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
                            throw exception;
                        }
                    }
                    case -1 -> {
                        // An unknown key is left unconsumed by selectName, so both the name and
                        // its value must be skipped.
                        reader.skipName();
                        reader.skipValue();
                    }
                }
            }
            reader.endObject();

            // id is checked before url, so an object that lacks both, such as {}, reports only
            // "id" as missing.
            if (id == null) {
                JsonDataException exception = Util.missingProperty("id", "id", reader);
                Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
                throw exception;
            } else if (url == null) {
                JsonDataException exception = Util.missingProperty("url", "url", reader);
                Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
                throw exception;
            }
            // Both values are non-null here: an explicit null threw in the loop and an absent key
            // threw just above.
            return new ImageDetailsDto(id, url);
        } catch (Throwable th) {
            // IOExceptions from the reader and JsonDataExceptions pass through rethrow unchanged.
            throw rethrow(th);
        }
    }

    @Override
    public void toJson(JsonWriter writer, ImageDetailsDto value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null DTO is rejected rather than written as JSON null; a nullSafe() wrapper handles
        // that case before this method runs.
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("id");
        this.stringAdapter.toJson(writer, value_.getId());
        writer.name("url");
        this.stringAdapter.toJson(writer, value_.getUrl());
        writer.endObject();
    }

    // Rethrows any throwable unchanged, without declaring checked exceptions
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked erased cast throws the caught object itself, without wrapping it.
        throw (T) thrown;
    }
}
