/*
 * Converts UserUpdateDto to and from a JSON object with the keys "name", "email" and "imageId".
 * The constructor builds the key table and the String adapters once. fromJson matches each
 * incoming key against that table by index, collects the three values into locals, and builds the
 * DTO only after the whole object has been read. "name" must be present and non-null, while
 * "email" and "imageId" may be absent or null. toJson writes the same three keys in a fixed order.
 */
package com.bralator.melmeno.auth.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

import java.io.IOException;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class UserUpdateDtoJsonAdapter extends JsonAdapter<UserUpdateDto> {

    /**
     * Positions in this table are the case labels in fromJson: "name" is 0, "email" 1 and
     * "imageId" 2. Reordering the names without changing the switch would send values to the wrong
     * fields.
     */
    private final JsonReader.Options options;

    private final JsonAdapter<String> stringAdapter;

    private final JsonAdapter<String> nullableStringAdapter;

    public UserUpdateDtoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");

        Set emptySet = SetsKt.emptySet();
        JsonReader.Options of = JsonReader.Options.of("name", "email", "imageId");
        Intrinsics.checkNotNullExpressionValue(of, "of(...)");
        this.options = of;
        // Both adapters come from the same String lookup with no qualifier annotations. They
        // differ only in how fromJson treats a null result, which is rejected for name and allowed
        // for email and imageId.
        JsonAdapter<String> adapter = moshi.adapter(String.class, emptySet, "name");
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        this.stringAdapter = adapter;
        JsonAdapter<String> adapter2 = moshi.adapter(String.class, SetsKt.emptySet(), "email");
        Intrinsics.checkNotNullExpressionValue(adapter2, "adapter(...)");
        this.nullableStringAdapter = adapter2;
    }

    /**
     * The capacity 35 is the exact length of the result: 21 characters for the prefix, 13 for the
     * type name and 1 for the closing parenthesis, so the builder never grows.
     */
    public String toString() {
        // Create a StringBuilder with an initial capacity of 35
        StringBuilder stringBuilder = new StringBuilder(35);

        // Append "GeneratedJsonAdapter(" to the StringBuilder
        stringBuilder.append("GeneratedJsonAdapter(");

        // Append "UserUpdateDto" to the StringBuilder
        stringBuilder.append("UserUpdateDto");

        // Append ")" to the StringBuilder
        stringBuilder.append(')');

        // Convert the StringBuilder to a string
        String str = stringBuilder.toString();

        // Ensure the string is not null
        Intrinsics.checkNotNullExpressionValue(str, "toString(...)");

        return str;
    }

    @Override
    public UserUpdateDto fromJson(JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            String name = null;
            String email = null;
            String imageId = null;

            // If a key appears twice, the later value overwrites the earlier one, because each
            // case simply assigns.
            while (reader.hasNext()) {
                int selectedIndex = reader.selectName(this.options);
                switch (selectedIndex) {
                    case 0 -> {
                        name = this.stringAdapter.fromJson(reader);
                        if (name == null) {
                            // A JSON null for "name" fails here at once. This is a different error
                            // from an absent key, which is caught after the loop with
                            // missingProperty.
                            JsonDataException exception = Util.unexpectedNull("name", "name", reader);
                            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
                            throw exception;
                        }
                    }
                    case 1 -> email = this.nullableStringAdapter.fromJson(reader);
                    case 2 -> imageId = this.nullableStringAdapter.fromJson(reader);
                    case -1 -> {
                        // selectName returns -1 without consuming an unknown key, so both the name
                        // and its value must be skipped to move the reader to the next entry.
                        reader.skipName();
                        reader.skipValue();
                    }
                }
            }
            reader.endObject();

            // name can still be null here only when the key never appeared, because an explicit
            // null already threw inside the loop.
            if (name == null) {
                JsonDataException exception = Util.missingProperty("name", "name", reader);
                Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
                throw exception;
            }
            return new UserUpdateDto(name, email, imageId);
        } catch (Throwable th) {
            // Checked IOExceptions from the reader pass through rethrow unchanged, even though
            // fromJson declares no throws clause.
            throw rethrow(th);
        }
    }

    @Override
    public void toJson(JsonWriter writer, UserUpdateDto value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null DTO is rejected rather than written as JSON null; a nullSafe() wrapper handles
        // null before this method is reached.
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("name");
        this.stringAdapter.toJson(writer, value_.getName());
        writer.name("email");
        // Each key is written even when its value is null; whether a null email or imageId appears
        // in the output depends on the writer's serializeNulls setting.
        this.nullableStringAdapter.toJson(writer, value_.getEmail());
        writer.name("imageId");
        this.nullableStringAdapter.toJson(writer, value_.getImageId());
        writer.endObject();
    }

    // Rethrows any throwable unchanged, without declaring checked exceptions
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked after erasure, so the original throwable is thrown as it is. At
        // call sites T is inferred as an unchecked type, which lets callers write "throw
        // rethrow(th)" without declaring anything.
        throw (T) thrown;
    }
}
