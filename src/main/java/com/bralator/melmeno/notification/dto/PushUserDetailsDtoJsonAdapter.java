/*
 * Reads and writes PushUserDetailsDto as a JSON object through Moshi. id and name are required
 * non-null strings, while imageUrl and badgeUrl are optional. fromJson dispatches on the key index
 * with a chain of if statements, keeps the last value for repeated keys, skips unknown keys and
 * checks the required pair only after the object closes. toJson emits the four keys in the table's
 * order.
 */
package com.bralator.melmeno.notification.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

public final class PushUserDetailsDtoJsonAdapter extends JsonAdapter<PushUserDetailsDto> {

    private final JsonReader.Options options;
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<String> nullableStringAdapter;

    public PushUserDetailsDtoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        
        // Index order is id 0, imageUrl 1, badgeUrl 2, name 3; the if chain in fromJson tests
        // these same numbers, so reordering this list would bind values to other fields.
        JsonReader.Options of = JsonReader.Options.of("id", "imageUrl", "badgeUrl", "name");
        Intrinsics.checkNotNullExpressionValue(of, "of(...)");
        this.options = of;
        
        JsonAdapter adapter = moshi.adapter(String.class, SetsKt.emptySet(), "id");
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        this.stringAdapter = adapter;

        JsonAdapter adapter2 = moshi.adapter(String.class, SetsKt.emptySet(), "imageUrl");
        Intrinsics.checkNotNullExpressionValue(adapter2, "adapter(...)");
        this.nullableStringAdapter = adapter2;
    }

    @Override
    public PushUserDetailsDto fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String str = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        
        while (reader.hasNext()) {
            // selectName returns the key's index in the table, or -1 for a key outside it, which
            // is skipped along with its value.
            int selectName = reader.selectName(this.options);
            if (selectName == -1) {
                reader.skipName();
                reader.skipValue();
            } else if (selectName != 0) {
                // The nesting reads from the inside out: index 1 fills imageUrl, index 2 fills
                // badgeUrl and index 3 fills name.
                if (selectName != 1) {
                    if (selectName != 2) {
                        if (selectName == 3) {
                            // name gets the same treatment as id: it fails at once on an explicit
                            // JSON null instead of waiting for the presence checks.
                            str4 = this.stringAdapter.fromJson(reader);
                            if (str4 == null) {
                                JsonDataException unexpectedNull = Util.unexpectedNull("name", "name", reader);
                                Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(...)");
                                throw unexpectedNull;
                            }
                        }
                    } else {
                        str3 = this.nullableStringAdapter.fromJson(reader);
                    }
                } else {
                    str2 = this.nullableStringAdapter.fromJson(reader);
                }
            } else {
                str = this.stringAdapter.fromJson(reader);
                if (str == null) {
                    JsonDataException unexpectedNull2 = Util.unexpectedNull("id", "id", reader);
                    Intrinsics.checkNotNullExpressionValue(unexpectedNull2, "unexpectedNull(...)");
                    throw unexpectedNull2;
                }
            }
        }
        
        reader.endObject();
        // id is checked before name, so {"imageUrl":"x"} with both missing reports id, while
        // {"id":"u"} alone reports name.
        if (str == null) {
            JsonDataException missingProperty = Util.missingProperty("id", "id", reader);
            Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(...)");
            throw missingProperty;
        } else if (str4 != null) {
            // Constructor order is id, imageUrl, badgeUrl, name, mirroring the key table.
            return new PushUserDetailsDto(str, str2, str3, str4);
        } else {
            JsonDataException missingProperty2 = Util.missingProperty("name", "name", reader);
            Intrinsics.checkNotNullExpressionValue(missingProperty2, "missingProperty(...)");
            throw missingProperty2;
        }
    }

    @Override
    public void toJson(JsonWriter writer, PushUserDetailsDto value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (value == null) {
            // A null DTO throws here instead of producing JSON null; nullSafe() is the wrapper for
            // that.
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("id");
        this.stringAdapter.toJson(writer, value.getId());
        writer.name("imageUrl");
        this.nullableStringAdapter.toJson(writer, value.getImageUrl());
        writer.name("badgeUrl");
        this.nullableStringAdapter.toJson(writer, value.getBadgeUrl());
        writer.name("name");
        this.stringAdapter.toJson(writer, value.getName());
        writer.endObject();
    }

    @Override
    public String toString() {
        // Capacity 40 covers the 21-character prefix, the 18-character class name and the closing
        // parenthesis.
        StringBuilder sb = new StringBuilder(40);
        sb.append("GeneratedJsonAdapter(");
        sb.append("PushUserDetailsDto");
        sb.append(')');
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "toString(...)");
        return sb2;
    }
}
