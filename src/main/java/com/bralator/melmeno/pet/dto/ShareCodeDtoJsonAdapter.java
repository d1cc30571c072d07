/*
 * Converts between ShareCodeDto and a JSON object of the form {"shareCode": ...}, using the String
 * adapter Moshi supplies for the one field. The constructor prepares the key table and the adapter
 * once for both directions. Unknown keys are skipped, and a missing or null "shareCode" fails the
 * read with a JsonDataException.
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

public final class ShareCodeDtoJsonAdapter extends JsonAdapter<ShareCodeDto> {

    private final JsonReader.Options options;

    private final JsonAdapter<String> stringAdapter;

    public ShareCodeDtoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // selectName compares names against this table, so the key must be spelled "shareCode"
        // exactly, case included.
        JsonReader.Options options = JsonReader.Options.of("shareCode");
        Intrinsics.checkNotNullExpressionValue(options, "of(...)");
        this.options = options;
        JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "shareCode");
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        this.stringAdapter = adapter;
    }

    @Override
    public ShareCodeDto fromJson(JsonReader reader) {
        // Everything thrown inside, JsonDataException or IOException, is caught and rethrown as
        // the same object through sneakyThrow.
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            String shareCode = null;
            while (reader.hasNext()) {
                int index = reader.selectName(this.options);
                if (index != -1) {
                    // Only a JSON null is rejected here; the string's content is not checked.
                    if (index == 0 && (shareCode = this.stringAdapter.fromJson(reader)) == null) {
                        JsonDataException jsonDataExceptionUnexpectedNull = Util.unexpectedNull("shareCode", "shareCode", reader);
                        Intrinsics.checkNotNullExpressionValue(jsonDataExceptionUnexpectedNull, "unexpectedNull(...)");
                        throw jsonDataExceptionUnexpectedNull;
                    }
                } else {
                    // An extra key, as in {"shareCode": "...", "extra": 1}, is dropped together
                    // with its value.
                    reader.skipName();
                    reader.skipValue();
                }
            }
            reader.endObject();
            // For {"other": 1} the loop skips the only pair, shareCode stays null, and the read
            // ends in a missing-property error.
            if (shareCode != null) {
                return new ShareCodeDto(shareCode);
            }
            JsonDataException jsonDataExceptionMissingProperty = Util.missingProperty("shareCode", "shareCode", reader);
            Intrinsics.checkNotNullExpressionValue(jsonDataExceptionMissingProperty, "missingProperty(...)");
            throw jsonDataExceptionMissingProperty;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void toJson(JsonWriter writer, ShareCodeDto shareCodeDto) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Refuses a null DTO; wrap the adapter with nullSafe() to let null through as JSON null.
        if (shareCodeDto == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("shareCode");
        this.stringAdapter.toJson(writer, shareCodeDto.getShareCode());
        writer.endObject();
    }

    @Override
    public String toString() {
        // 34 = 21 for "GeneratedJsonAdapter(" + 12 for "ShareCodeDto" + 1 for ")".
        String str = new StringBuilder(34).append("GeneratedJsonAdapter(").append("ShareCodeDto").append(')').toString();
        Intrinsics.checkNotNullExpressionValue(str, "toString(...)");
        return str;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased, no cast happens at runtime and the caught throwable is rethrown as
        // the very same object.
        throw (T) thrown;
    }
}
