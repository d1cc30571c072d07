/*
 * Converts between PreferredStayUpdateDto and a JSON object whose single "value" key holds a
 * PreferredStay, delegating that field to an adapter Moshi resolves for the enum. Reading requires
 * a non-null "value" and skips other keys.
 */
package com.bralator.melmeno.pet.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PreferredStayUpdateDtoJsonAdapter extends JsonAdapter<PreferredStayUpdateDto> {

    private final JsonReader.Options options;

    private final JsonAdapter<PreferredStay> preferredStayAdapter;

    public PreferredStayUpdateDtoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options options = JsonReader.Options.of("value");
        Intrinsics.checkNotNullExpressionValue(options, "of(...)");
        this.options = options;
        // The empty set means no qualifier annotations apply, and "value" names the field in any
        // error Moshi raises while building the adapter.
        JsonAdapter<PreferredStay> adapter = moshi.adapter(PreferredStay.class, SetsKt.emptySet(), "value");
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        this.preferredStayAdapter = adapter;
    }

    @Override
    public PreferredStayUpdateDto fromJson(JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            // beginObject throws if the next token is not an object, so a bare value such as
            // "HOME" is rejected before any key is read.
            reader.beginObject();
            PreferredStay preferredStay = null;
            while (reader.hasNext()) {
                int index = reader.selectName(this.options);
                if (index != -1) {
                    // Index 0 is the one entry in options; a null from the enum adapter becomes an
                    // unexpected-null error naming "value".
                    if (index == 0 && (preferredStay = this.preferredStayAdapter.fromJson(reader)) == null) {
                        JsonDataException jsonDataExceptionUnexpectedNull = Util.unexpectedNull("value__", "value", reader);
                        Intrinsics.checkNotNullExpressionValue(jsonDataExceptionUnexpectedNull, "unexpectedNull(...)");
                        throw jsonDataExceptionUnexpectedNull;
                    }
                } else {
                    // Drops an unrecognized pair such as "note" in {"note": 1, "value": ...},
                    // whatever order the keys come in.
                    reader.skipName();
                    reader.skipValue();
                }
            }
            // The closing brace is consumed before returning, so the reader ends up after this
            // object.
            reader.endObject();
            if (preferredStay != null) {
                return new PreferredStayUpdateDto(preferredStay);
            }
            JsonDataException jsonDataExceptionMissingProperty = Util.missingProperty("value__", "value", reader);
            Intrinsics.checkNotNullExpressionValue(jsonDataExceptionMissingProperty, "missingProperty(...)");
            throw jsonDataExceptionMissingProperty;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void toJson(JsonWriter writer, PreferredStayUpdateDto preferredStayUpdateDto) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null DTO throws here and is not written as JSON null; nullSafe() is needed for that.
        if (preferredStayUpdateDto == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("value");
        this.preferredStayAdapter.toJson(writer, preferredStayUpdateDto.getValue());
        writer.endObject();
    }

    @Override
    public String toString() {
        // 44 is 21 for "GeneratedJsonAdapter(" plus 22 for "PreferredStayUpdateDto" plus 1 for
        // ")".
        String str = new StringBuilder(44).append("GeneratedJsonAdapter(").append("PreferredStayUpdateDto").append(')').toString();
        Intrinsics.checkNotNullExpressionValue(str, "toString(...)");
        return str;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
