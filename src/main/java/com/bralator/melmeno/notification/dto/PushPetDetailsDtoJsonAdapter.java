/*
 * Maps a JSON object to and from PushPetDetailsDto with Moshi, where id is a required non-null
 * string and imageUrl and name are optional strings. fromJson reads keys in any order, skips
 * unknown ones and builds the DTO only once the object has closed and id was seen; toJson writes
 * the three keys in a fixed order.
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

public final class PushPetDetailsDtoJsonAdapter extends JsonAdapter<PushPetDetailsDto> {

    private final JsonReader.Options options;
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<String> nullableStringAdapter;

    public PushPetDetailsDtoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        
        // Each key's position here is the number selectName returns in fromJson: id 0, imageUrl 1,
        // name 2.
        JsonReader.Options of = JsonReader.Options.of("id", "imageUrl", "name");
        Intrinsics.checkNotNullExpressionValue(of, "of(...)");
        this.options = of;
        
        // Both adapters are looked up the same way for String.class; the non-null rule for id
        // comes from the checks in fromJson, not from the adapter.
        JsonAdapter adapter = moshi.adapter(String.class, SetsKt.emptySet(), "id");
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        this.stringAdapter = adapter;

        JsonAdapter adapter2 = moshi.adapter(String.class, SetsKt.emptySet(), "imageUrl");
        Intrinsics.checkNotNullExpressionValue(adapter2, "adapter(...)");
        this.nullableStringAdapter = adapter2;
    }

    @Override
    public PushPetDetailsDto fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String str = null;
        String str2 = null;
        String str3 = null;
        
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    // A JSON null for id fails immediately with the key name and reader path, so
                    // {"id":null} never reaches the end of the object.
                    str = this.stringAdapter.fromJson(reader);
                    if (str == null) {
                        JsonDataException unexpectedNull = Util.unexpectedNull("id", "id", reader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(...)");
                        throw unexpectedNull;
                    }
                    break;
                case 1:
                    // imageUrl and name keep whatever the adapter returns, null included, and a
                    // later duplicate key replaces an earlier one.
                    str2 = this.nullableStringAdapter.fromJson(reader);
                    break;
                case 2:
                    str3 = this.nullableStringAdapter.fromJson(reader);
                    break;
            }
        }
        
        reader.endObject();
        // With id present, {"id":"p1"} yields a DTO whose imageUrl and name are null; without id,
        // the lines below report the missing property.
        if (str != null) {
            return new PushPetDetailsDto(str, str2, str3);
        }
        JsonDataException missingProperty = Util.missingProperty("id", "id", reader);
        Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(...)");
        throw missingProperty;
    }

    @Override
    public void toJson(JsonWriter writer, PushPetDetailsDto value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (value == null) {
            // Null DTOs are refused here; wrapping with nullSafe() is how a null gets written
            // instead.
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("id");
        this.stringAdapter.toJson(writer, value.getId());
        writer.name("imageUrl");
        this.nullableStringAdapter.toJson(writer, value.getImageUrl());
        writer.name("name");
        this.nullableStringAdapter.toJson(writer, value.getName());
        writer.endObject();
    }

    @Override
    public String toString() {
        // Capacity 39 is the 21-character prefix plus the 17-character class name plus the closing
        // parenthesis.
        StringBuilder sb = new StringBuilder(39);
        sb.append("GeneratedJsonAdapter(");
        sb.append("PushPetDetailsDto");
        sb.append(')');
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "toString(...)");
        return sb2;
    }
}
