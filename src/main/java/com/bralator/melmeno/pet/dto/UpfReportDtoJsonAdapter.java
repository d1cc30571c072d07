/*
 * Maps UpfReportDto to and from a JSON object with one required string key, reportId. Reading
 * skips unrelated keys and throws at once if reportId is JSON null. It also throws after the
 * object ends if reportId never appeared. Writing emits just that key.
 */
package com.bralator.melmeno.pet.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

public final class UpfReportDtoJsonAdapter extends JsonAdapter<UpfReportDto> {
    private final JsonReader.Options options;
    private final JsonAdapter<String> stringAdapter;

    public UpfReportDtoJsonAdapter(Moshi moshi) {
        super();
        JsonReader.Options selectOptions = JsonReader.Options.of("reportId");
        Intrinsics.checkNotNullExpressionValue(selectOptions, "of(...)");
        this.options = selectOptions;
        JsonAdapter reportIdAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "reportId");
        Intrinsics.checkNotNullExpressionValue(reportIdAdapter, "adapter(...)");
        this.stringAdapter = reportIdAdapter;
    }

    @Override
    public UpfReportDto fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // Null until reportId is read; a later duplicate reportId replaces the earlier one.
        String str = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index != -1) {
                // Index 0 is the only entry in the option list, so no other non-negative index can
                // occur.
                if (index == 0) {
                    str = this.stringAdapter.fromJson(reader);
                    if (str == null) {
                        JsonDataException error = Util.unexpectedNull("reportId", "reportId", reader);
                        Intrinsics.checkNotNullExpressionValue(error, "unexpectedNull(...)");
                        throw error;
                    }
                }
            } else {
                // Both calls are needed: skipName drops the unmatched key and skipValue drops its
                // value, however deeply nested.
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        if (str != null) {
            return new UpfReportDto(str);
        }
        JsonDataException error = Util.missingProperty("reportId", "reportId", reader);
        Intrinsics.checkNotNullExpressionValue(error, "missingProperty(...)");
        throw error;
    }

    @Override
    public void toJson(JsonWriter writer, UpfReportDto value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Writing null is refused here; as the message says, wrapping in nullSafe() is needed to
        // allow it.
        if (value == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("reportId");
        this.stringAdapter.toJson(writer, value.getReportId());
        writer.endObject();
    }

    @Override
    public String toString() {
        // 21 prefix characters plus 12 for the type name plus 1 for the closing parenthesis give
        // the capacity of 34.
        String text = new StringBuilder(34).append("GeneratedJsonAdapter(").append("UpfReportDto").append(')').toString();
        Intrinsics.checkNotNullExpressionValue(text, "toString(...)");
        return text;
    }
}
