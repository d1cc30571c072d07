/*
 * Converts ConfirmFacebookDataDto to and from a JSON object with the keys email, imageId and name.
 * fromJson reads every key of the object, keeps the last value of each listed key and skips the
 * rest. It then checks that both required keys were seen before it calls the constructor. email
 * and name must be present and non-null, or a JsonDataException is thrown; imageId may be null or
 * absent. toJson writes all three keys in the same order as the option list.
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

public final class ConfirmFacebookDataDtoJsonAdapter extends JsonAdapter<ConfirmFacebookDataDto> {
    private final JsonReader.Options options;
    private final JsonAdapter<String> nullableStringAdapter;
    private final JsonAdapter<String> stringAdapter;

    public ConfirmFacebookDataDtoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // This order gives email index 0, imageId index 1 and name index 2 for the branches in
        // fromJson.
        JsonReader.Options names = JsonReader.Options.of("email", "imageId", "name");
        Intrinsics.checkNotNullExpressionValue(names, "of(...)");
        this.options = names;
        // stringAdapter serves email and name, and nullableStringAdapter serves imageId; both are
        // Moshi adapters for String, so the non-null rule is kept by the checks in fromJson.
        JsonAdapter<String> nonNullAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "email");
        Intrinsics.checkNotNullExpressionValue(nonNullAdapter, "adapter(...)");
        this.stringAdapter = nonNullAdapter;
        JsonAdapter<String> nullableAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "imageId");
        Intrinsics.checkNotNullExpressionValue(nullableAdapter, "adapter(...)");
        this.nullableStringAdapter = nullableAdapter;
    }

    public final String toString() {
        // Capacity 44 is 21 characters for GeneratedJsonAdapter( plus 22 for the class name plus 1
        // for the parenthesis.
        StringBuilder builder = new StringBuilder(44);
        builder.append("GeneratedJsonAdapter(");
        builder.append("ConfirmFacebookDataDto");
        builder.append(')');
        String result = builder.toString();
        Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
        return result;
    }

    @Override
    public final ConfirmFacebookDataDto fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String email = null;
        String imageId = null;
        String name = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        // selectName yields only -1 or 0 to 2, so index 2 here means name; the
                        // assignment inside the condition stores the value and tests it for null
                        // in one step.
                        if (index == 2 && (name = this.stringAdapter.fromJson(reader)) == null) {
                            JsonDataException unexpectedName = Util.unexpectedNull("name", "name", reader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedName, "unexpectedNull(...)");
                            throw unexpectedName;
                        }
                    } else {
                        imageId = this.nullableStringAdapter.fromJson(reader);
                    }
                } else if ((email = this.stringAdapter.fromJson(reader)) == null) {
                    JsonDataException unexpectedEmail = Util.unexpectedNull("email", "email", reader);
                    Intrinsics.checkNotNullExpressionValue(unexpectedEmail, "unexpectedNull(...)");
                    throw unexpectedEmail;
                }
            } else {
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // email is checked before name, so {"imageId":"i"} reports email as missing, while
        // {"email":"e","name":"n"} builds a DTO with imageId null.
        if (email == null) {
            JsonDataException missingEmail = Util.missingProperty("email", "email", reader);
            Intrinsics.checkNotNullExpressionValue(missingEmail, "missingProperty(...)");
            throw missingEmail;
        }
        if (name != null) {
            return new ConfirmFacebookDataDto(email, imageId, name);
        }
        JsonDataException missingName = Util.missingProperty("name", "name", reader);
        Intrinsics.checkNotNullExpressionValue(missingName, "missingProperty(...)");
        throw missingName;
    }

    @Override
    public void toJson(JsonWriter writer, ConfirmFacebookDataDto dto) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null DTO is rejected; wrap this adapter with nullSafe() to allow it.
        if (dto == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("email");
        this.stringAdapter.toJson(writer, dto.getEmail());
        writer.name("imageId");
        this.nullableStringAdapter.toJson(writer, dto.getImageId());
        writer.name("name");
        this.stringAdapter.toJson(writer, dto.getName());
        writer.endObject();
    }
}
