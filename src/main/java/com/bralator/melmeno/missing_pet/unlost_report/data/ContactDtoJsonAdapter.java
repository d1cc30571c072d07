/*
 * Converts ContactDto to and from a JSON object with optional "email" and "phone" string members.
 * The constructor prepares a name table and one string adapter that both fields share. fromJson
 * matches member names against that table, and toJson always writes both names.
 */
package com.bralator.melmeno.missing_pet.unlost_report.data;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import kotlin.collections.SetsKt;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

public final class ContactDtoJsonAdapter extends JsonAdapter<ContactDto> {
    private final JsonReader.Options options;
    private final JsonAdapter<String> nullableStringAdapter;

    public ContactDtoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The order matters here, because selectName returns 0 for "email" and 1 for "phone".
        JsonReader.Options names = JsonReader.Options.of("email", "phone");
        Intrinsics.checkNotNullExpressionValue(names, "of(...)");
        this.options = names;
        JsonAdapter<String> stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "email");
        Intrinsics.checkNotNullExpressionValue(stringAdapter, "adapter(...)");
        this.nullableStringAdapter = stringAdapter;
    }

    @Override
    public ContactDto fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // A missing member leaves its variable null, and if a name appears twice the later value
        // wins.
        String email = null;
        String phone = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            // -1 marks a name that is not in the table. Skipping both the name and its value lets
            // parsing continue past unknown members.
            if (index == -1) {
                reader.skipName();
                reader.skipValue();
            } else if (index != 0) {
                if (index == 1) {
                    phone = this.nullableStringAdapter.fromJson(reader);
                }
            } else {
                email = this.nullableStringAdapter.fromJson(reader);
            }
        }
        reader.endObject();
        return new ContactDto(email, phone);
    }

    @Override
    public void toJson(JsonWriter writer, ContactDto contactDto) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null value is rejected here instead of being written as JSON null.
        if (contactDto == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        // Both names are written even when a getter returns null, and the shared string adapter
        // handles that value.
        writer.name("email");
        this.nullableStringAdapter.toJson(writer, contactDto.getEmail());
        writer.name("phone");
        this.nullableStringAdapter.toJson(writer, contactDto.getPhone());
        writer.endObject();
    }

    @Override
    public String toString() {
        // Builds the fixed label GeneratedJsonAdapter(ContactDto).
        StringBuilder sb = new StringBuilder(32);
        sb.append("GeneratedJsonAdapter(");
        sb.append("ContactDto");
        sb.append(')');
        String string = sb.toString();
        Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
        return string;
    }
}
