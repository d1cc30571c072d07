/*
 * Converts SmallUserWithPhoneDto to and from JSON with Moshi, using one String adapter for all
 * four fields. fromJson matches keys against the options table and skips unknown ones. No key is
 * required, so absent keys leave their field null. toJson writes id, name, imageUrl and phone in
 * that order and rejects a null value.
 */
package com.bralator.melmeno.missing_pet.take_action.owner_contact_list.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import kotlin.collections.SetsKt;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

public final class SmallUserWithPhoneDtoJsonAdapter extends JsonAdapter<SmallUserWithPhoneDto> {
    private final JsonReader.Options options;
    private final JsonAdapter<String> nullableStringAdapter;

    public SmallUserWithPhoneDtoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Indices follow this order: id 0, name 1, imageUrl 2, phone 3, matching the branches in
        // fromJson.
        JsonReader.Options readerOptions = JsonReader.Options.of("id", "name", "imageUrl", "phone");
        Intrinsics.checkNotNullExpressionValue(readerOptions, "of(...)");
        this.options = readerOptions;
        // One adapter serves all four String fields; "id" is only the field name passed to Moshi
        // when the adapter is looked up.
        JsonAdapter<String> stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "id");
        Intrinsics.checkNotNullExpressionValue(stringAdapter, "adapter(...)");
        this.nullableStringAdapter = stringAdapter;
    }

    @Override
    public SmallUserWithPhoneDto fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // Unlike the caretaker adapter, nothing checks these after endObject. An empty object {}
        // therefore produces a dto whose four fields are all null, and a repeated key keeps its
        // last value.
        String id = null;
        String name = null;
        String imageUrl = null;
        String phone = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            // -1 marks an unknown name: skip it together with its value
            if (index == -1) {
                reader.skipName();
                reader.skipValue();
            } else if (index == 0) {
                id = this.nullableStringAdapter.fromJson(reader);
            } else if (index == 1) {
                name = this.nullableStringAdapter.fromJson(reader);
            } else if (index == 2) {
                imageUrl = this.nullableStringAdapter.fromJson(reader);
            } else if (index == 3) {
                phone = this.nullableStringAdapter.fromJson(reader);
            }
        }
        reader.endObject();
        return new SmallUserWithPhoneDto(id, name, imageUrl, phone);
    }

    @Override
    public void toJson(JsonWriter writer, SmallUserWithPhoneDto value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null value throws NullPointerException instead of writing JSON null.
        if (value_ != null) {
            writer.beginObject();
            writer.name("id");
            this.nullableStringAdapter.toJson(writer, value_.getId());
            writer.name("name");
            this.nullableStringAdapter.toJson(writer, value_.getName());
            writer.name("imageUrl");
            this.nullableStringAdapter.toJson(writer, value_.getImageUrl());
            writer.name("phone");
            this.nullableStringAdapter.toJson(writer, value_.getPhone());
            writer.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        // Capacity 43 is the exact length: 21 for "GeneratedJsonAdapter(", 21 for the type name
        // and 1 for the closing parenthesis.
        String sb = new StringBuilder(43).append("GeneratedJsonAdapter(").append("SmallUserWithPhoneDto").append(')').toString();
        Intrinsics.checkNotNullExpressionValue(sb, "toString(...)");
        return sb;
    }
}
