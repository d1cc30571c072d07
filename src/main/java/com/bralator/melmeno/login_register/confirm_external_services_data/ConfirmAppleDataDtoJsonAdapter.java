/*
 * Converts ConfirmAppleDataDto to and from a JSON object with the keys name, email, appleId and
 * imageId, using Moshi String adapters for every field. Reading walks the object's keys once and
 * keeps the last value seen for each key. The DTO is built only after the object closes. appleId
 * is the one required key: a null value or an absent key raises a JsonDataException, while the
 * other three may be null or missing.
 */
package com.bralator.melmeno.login_register.confirm_external_services_data;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmAppleDataDtoJsonAdapter extends JsonAdapter<ConfirmAppleDataDto> {
    private final JsonAdapter<String> nullableStringAdapter;
    /**
     * Key list matched by selectName; its order fixes the indices 0 to 3 that fromJson branches
     * on.
     */
    private final JsonReader.Options options;
    private final JsonAdapter<String> stringAdapter;

    public ConfirmAppleDataDtoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options names = JsonReader.Options.of("name", "email", "appleId", "imageId");
        Intrinsics.checkNotNullExpressionValue(names, "of(...)");
        this.options = names;
        // Both adapters are Moshi adapters for String, so the non-null rule for appleId is kept by
        // the checks in fromJson, not by the adapter itself.
        JsonAdapter<String> nullableAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "name");
        Intrinsics.checkNotNullExpressionValue(nullableAdapter, "adapter(...)");
        this.nullableStringAdapter = nullableAdapter;
        JsonAdapter<String> nonNullAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "appleId");
        Intrinsics.checkNotNullExpressionValue(nonNullAdapter, "adapter(...)");
        this.stringAdapter = nonNullAdapter;
    }

    public final String toString() {
        // Capacity 41 is the exact output length: 21 characters for GeneratedJsonAdapter(, 19 for
        // the class name and 1 for the closing parenthesis.
        StringBuilder builder = new StringBuilder(41);
        builder.append("GeneratedJsonAdapter(");
        builder.append("ConfirmAppleDataDto");
        builder.append(')');
        String result = builder.toString();
        Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
        return result;
    }

    @Override
    public final ConfirmAppleDataDto fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String name = null;
        String email = null;
        String appleId = null;
        String imageId = null;
        while (reader.hasNext()) {
            // Returns the index of a listed key, or -1 for any other key; a repeated key
            // overwrites the earlier value.
            int index = reader.selectName(this.options);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            if (index == 3) {
                                imageId = this.nullableStringAdapter.fromJson(reader);
                            }
                        } else {
                            String value = this.stringAdapter.fromJson(reader);
                            if (value == null) {
                                // An explicit null for appleId fails here, before the rest of the
                                // object is read.
                                JsonDataException unexpectedNull = Util.unexpectedNull("appleId", "appleId", reader);
                                Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(...)");
                                throw unexpectedNull;
                            }
                            appleId = value;
                        }
                    } else {
                        email = this.nullableStringAdapter.fromJson(reader);
                    }
                } else {
                    name = this.nullableStringAdapter.fromJson(reader);
                }
            } else {
                // Unknown keys are skipped together with their whole value, nested content
                // included, so extra fields do not stop parsing.
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // Reached only after endObject. For example, {"name":"A","appleId":"x"} gives a DTO with
        // email and imageId null, while {"name":"A"} falls through to missingProperty.
        if (appleId != null) {
            return new ConfirmAppleDataDto(name, email, appleId, imageId);
        }
        JsonDataException missingProperty = Util.missingProperty("appleId", "appleId", reader);
        Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(...)");
        throw missingProperty;
    }

    @Override
    public void toJson(JsonWriter writer, ConfirmAppleDataDto dto) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null DTO is rejected; callers that need null output must wrap this adapter with
        // nullSafe().
        if (dto == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("name");
        this.nullableStringAdapter.toJson(writer, dto.getName());
        writer.name("email");
        this.nullableStringAdapter.toJson(writer, dto.getEmail());
        writer.name("appleId");
        this.stringAdapter.toJson(writer, dto.getAppleId());
        writer.name("imageId");
        this.nullableStringAdapter.toJson(writer, dto.getImageId());
        writer.endObject();
    }
}
