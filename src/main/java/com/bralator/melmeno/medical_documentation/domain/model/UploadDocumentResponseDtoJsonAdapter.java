/*
 * Converts between a JSON object with the string fields "id" and "type" and an
 * UploadDocumentResponseDto, using Moshi. The constructor builds a table of key names and one
 * String adapter, and both fields share that adapter. fromJson reads the object in one pass,
 * matching each key by its index in the table, and toJson writes both fields in a fixed order.
 * Both fields are required and non-null when read. A JSON null for either field, or a missing
 * field, raises JsonDataException, and unknown keys are skipped.
 */
package com.bralator.melmeno.medical_documentation.domain.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

public final class UploadDocumentResponseDtoJsonAdapter extends JsonAdapter<UploadDocumentResponseDto> {

    /**
     * Positions in this table (0 for id, 1 for type) are the values selectName returns and the
     * values fromJson tests. Reordering the names in the constructor needs matching changes there.
     */
    private final JsonReader.Options options;

    private final JsonAdapter<String> stringAdapter;

    public UploadDocumentResponseDtoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options of = JsonReader.Options.of("id", "type");
        Intrinsics.checkNotNullExpressionValue(of, "of(...)");
        this.options = of;
        // One String adapter with no qualifier annotations reads and writes both fields.
        JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "id");
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        this.stringAdapter = adapter;
    }

    @Override
    public UploadDocumentResponseDto fromJson(JsonReader jsonReader) {
        try {
            Intrinsics.checkNotNullParameter(jsonReader, "reader");
            jsonReader.beginObject();
            String str = null;
            String str2 = null;
            // Keys may arrive in any order. A repeated key overwrites the earlier value, so the
            // last one wins.
            while (jsonReader.hasNext()) {
                int selectName = jsonReader.selectName(this.options);
                if (selectName != -1) {
                    if (selectName != 0) {
                        // With a two-name table selectName gives only -1, 0 or 1, so this continue
                        // only moves on to the next key.
                        if (selectName != 1) {
                            continue;
                        } else {
                            str2 = this.stringAdapter.fromJson(jsonReader);
                            if (str2 == null) {
                                // A key that is present with a null value fails here at once. The
                                // absent case is checked only after the object ends.
                                JsonDataException unexpectedNull = Util.unexpectedNull("type", "type", jsonReader);
                                Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(...)");
                                throw unexpectedNull;
                            }
                        }
                    } else {
                        str = this.stringAdapter.fromJson(jsonReader);
                        if (str == null) {
                            JsonDataException unexpectedNull2 = Util.unexpectedNull("id", "id", jsonReader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNull2, "unexpectedNull(...)");
                            throw unexpectedNull2;
                        }
                    }
                } else {
                    // For an unknown key, both the name and its value must be skipped so the
                    // reader lands on the next key or on the closing brace.
                    jsonReader.skipName();
                    jsonReader.skipValue();
                }
            }
            // Validation runs after the closing brace is consumed, and id is checked before type.
            // For example, {"x":1} reports a missing id, not a missing type.
            jsonReader.endObject();
            if (str == null) {
                JsonDataException missingProperty = Util.missingProperty("id", "id", jsonReader);
                Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(...)");
                throw missingProperty;
            }
            if (str2 != null) {
                return new UploadDocumentResponseDto(str, str2);
            }
            JsonDataException missingProperty2 = Util.missingProperty("type", "type", jsonReader);
            Intrinsics.checkNotNullExpressionValue(missingProperty2, "missingProperty(...)");
            throw missingProperty2;
        } catch (Throwable th) {
            // Each throwable propagates unchanged. rethrow only lets the reader's checked
            // IOException escape a method that declares no throws clause.
            throw rethrow(th);
        }
    }

    @Override
    public void toJson(JsonWriter jsonWriter, UploadDocumentResponseDto uploadDocumentResponseDto) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // A null DTO is rejected rather than written as JSON null. Callers who need nulls must use
        // the nullSafe wrapper.
        if (uploadDocumentResponseDto == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        jsonWriter.beginObject();
        jsonWriter.name("id");
        this.stringAdapter.toJson(jsonWriter, uploadDocumentResponseDto.getId());
        jsonWriter.name("type");
        this.stringAdapter.toJson(jsonWriter, uploadDocumentResponseDto.getType());
        jsonWriter.endObject();
    }

    public String toString() {
        // The result is GeneratedJsonAdapter(UploadDocumentResponseDto). The 47 is only the
        // builder's starting capacity.
        String sb2 = new StringBuilder(47).append("GeneratedJsonAdapter(").append("UploadDocumentResponseDto").append(')').toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "toString(...)");
        return sb2;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
