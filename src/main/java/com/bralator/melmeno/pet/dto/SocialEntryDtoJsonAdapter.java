/*
 * Converts between SocialEntryDto and a JSON object {"type": ...}, handing the field to a
 * SocialEntryType adapter obtained from Moshi. fromJson keeps the last "type" it sees, skips other
 * keys, and builds the DTO only once a non-null type was found.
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

public final class SocialEntryDtoJsonAdapter extends JsonAdapter<SocialEntryDto> {

    private final JsonReader.Options options;

    private final JsonAdapter<SocialEntryType> socialEntryTypeAdapter;

    public SocialEntryDtoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // One-entry table, so index 0 is the only match selectName can return besides -1.
        JsonReader.Options options = JsonReader.Options.of("type");
        Intrinsics.checkNotNullExpressionValue(options, "of(...)");
        this.options = options;
        JsonAdapter<SocialEntryType> adapter = moshi.adapter(SocialEntryType.class, SetsKt.emptySet(), "type");
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        this.socialEntryTypeAdapter = adapter;
    }

    @Override
    public SocialEntryDto fromJson(JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            // A non-object token such as a JSON array makes beginObject throw, and the catch
            // passes that on unchanged.
            reader.beginObject();
            SocialEntryType socialEntryType = null;
            while (reader.hasNext()) {
                int index = reader.selectName(this.options);
                if (index != -1) {
                    // The assignment sits inside the condition, so socialEntryType holds the
                    // newest parsed value; a null becomes an unexpected-null error naming "type".
                    if (index == 0 && (socialEntryType = this.socialEntryTypeAdapter.fromJson(reader)) == null) {
                        JsonDataException jsonDataExceptionUnexpectedNull = Util.unexpectedNull("type", "type", reader);
                        Intrinsics.checkNotNullExpressionValue(jsonDataExceptionUnexpectedNull, "unexpectedNull(...)");
                        throw jsonDataExceptionUnexpectedNull;
                    }
                } else {
                    reader.skipName();
                    reader.skipValue();
                }
            }
            // Consuming the closing brace before building the result leaves the reader positioned
            // after this object.
            reader.endObject();
            if (socialEntryType != null) {
                return new SocialEntryDto(socialEntryType);
            }
            // Reached for {} or for an object whose keys are all unknown.
            JsonDataException jsonDataExceptionMissingProperty = Util.missingProperty("type", "type", reader);
            Intrinsics.checkNotNullExpressionValue(jsonDataExceptionMissingProperty, "missingProperty(...)");
            throw jsonDataExceptionMissingProperty;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void toJson(JsonWriter writer, SocialEntryDto socialEntryDto) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Null input throws rather than producing JSON null; use nullSafe() to permit it.
        if (socialEntryDto == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("type");
        this.socialEntryTypeAdapter.toJson(writer, socialEntryDto.getType());
        writer.endObject();
    }

    @Override
    public String toString() {
        // 36 = 21 for "GeneratedJsonAdapter(" + 14 for "SocialEntryDto" + 1 for ")".
        String str = new StringBuilder(36).append("GeneratedJsonAdapter(").append("SocialEntryDto").append(')').toString();
        Intrinsics.checkNotNullExpressionValue(str, "toString(...)");
        return str;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // With nothing to bind it, T is inferred as RuntimeException at the call site, so the call
        // needs no throws clause even when a checked exception passes through.
        throw (T) thrown;
    }
}
