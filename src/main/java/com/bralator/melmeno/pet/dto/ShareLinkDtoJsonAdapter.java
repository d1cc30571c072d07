/*
 * Converts between ShareLinkDto and a JSON object whose one key, "shareLink", holds a string read
 * and written by the String adapter Moshi supplies. The name table and the adapter are built once
 * in the constructor and shared by fromJson and toJson. Reading skips unknown keys and fails on a
 * null or absent link.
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

public final class ShareLinkDtoJsonAdapter extends JsonAdapter<ShareLinkDto> {

    private final JsonReader.Options options;

    /**
     * Obtained from Moshi with no qualifier annotations.
     */
    private final JsonAdapter<String> stringAdapter;

    public ShareLinkDtoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options options = JsonReader.Options.of("shareLink");
        Intrinsics.checkNotNullExpressionValue(options, "of(...)");
        this.options = options;
        JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "shareLink");
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        this.stringAdapter = adapter;
    }

    @Override
    public ShareLinkDto fromJson(JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            // Reading starts only at an object; a top-level string or array makes beginObject
            // throw.
            reader.beginObject();
            String shareLink = null;
            while (reader.hasNext()) {
                int index = reader.selectName(this.options);
                if (index != -1) {
                    // With two "shareLink" keys the later string replaces the earlier one; a null
                    // in either place stops the read at once.
                    if (index == 0 && (shareLink = this.stringAdapter.fromJson(reader)) == null) {
                        JsonDataException jsonDataExceptionUnexpectedNull = Util.unexpectedNull("shareLink", "shareLink", reader);
                        Intrinsics.checkNotNullExpressionValue(jsonDataExceptionUnexpectedNull, "unexpectedNull(...)");
                        throw jsonDataExceptionUnexpectedNull;
                    }
                } else {
                    // An unmatched name is still unread after selectName, so it must be skipped
                    // before its value.
                    reader.skipName();
                    reader.skipValue();
                }
            }
            reader.endObject();
            // shareLink is null here only if no "shareLink" key was seen.
            if (shareLink != null) {
                return new ShareLinkDto(shareLink);
            }
            JsonDataException jsonDataExceptionMissingProperty = Util.missingProperty("shareLink", "shareLink", reader);
            Intrinsics.checkNotNullExpressionValue(jsonDataExceptionMissingProperty, "missingProperty(...)");
            throw jsonDataExceptionMissingProperty;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void toJson(JsonWriter writer, ShareLinkDto shareLinkDto) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (shareLinkDto == null) {
            // A null argument is not written as JSON null; nullSafe() must wrap the adapter for
            // that.
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("shareLink");
        this.stringAdapter.toJson(writer, shareLinkDto.getShareLink());
        writer.endObject();
    }

    @Override
    public String toString() {
        // The capacity 34 counts 21 + 12 + 1 characters, the exact length of
        // "GeneratedJsonAdapter(ShareLinkDto)".
        String str = new StringBuilder(34).append("GeneratedJsonAdapter(").append("ShareLinkDto").append(')').toString();
        Intrinsics.checkNotNullExpressionValue(str, "toString(...)");
        return str;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The return is never reached at runtime; the RuntimeException type only lets the call
        // site use throw, so the compiler sees the catch block end.
        throw (T) thrown;
    }
}
