/*
 * Maps a JSON object with the keys name and data to a ContactData and back, using one shared
 * String adapter for both values. fromJson skips unknown keys, fails at once on a JSON null, and
 * after the object closes requires both keys before it calls the two-argument constructor.
 */
package com.bralator.melmeno.invites.data;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

public final class ContactDataJsonAdapter extends JsonAdapter<ContactData> {

    /**
     * Index 0 is name and index 1 is data, matching the cases in the switch below.
     */
    private final JsonReader.Options options;
    private final JsonAdapter<String> stringAdapter;

    public ContactDataJsonAdapter(Moshi moshi) {
        super();

        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options options = JsonReader.Options.of(new String[]{"name", "data"});
        Intrinsics.checkNotNullExpressionValue(options, "of(...)");
        this.options = options;
        JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "name");
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        this.stringAdapter = adapter;
    }

    @Override
    public ContactData fromJson(JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            String name = null;
            String data_ = null;
            // If a key appears twice, its later value replaces the earlier one; unknown keys are
            // skipped with their values.
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        String result = this.stringAdapter.fromJson(reader);
                        if (result == null) {
                            JsonDataException exception = Util.unexpectedNull("name", "name", reader);
                            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
                            throw exception;
                        }
                        name = result;
                        break;
                    case 1:
                        String result2 = this.stringAdapter.fromJson(reader);
                        if (result2 == null) {
                            // Errors name the property data_ alongside the JSON key data, so
                            // messages show both spellings.
                            JsonDataException exception2 = Util.unexpectedNull("data_", "data", reader);
                            Intrinsics.checkNotNullExpressionValue(exception2, "unexpectedNull(...)");
                            throw exception2;
                        }
                        data_ = result2;
                        break;
                }
            }
            reader.endObject();
            // name is checked before data, so when both are absent only name is reported.
            if (name == null) {
                JsonDataException exception3 = Util.missingProperty("name", "name", reader);
                Intrinsics.checkNotNullExpressionValue(exception3, "missingProperty(...)");
                throw exception3;
            } else if (data_ != null) {
                return new ContactData(name, data_);
            } else {
                JsonDataException exception4 = Util.missingProperty("data_", "data", reader);
                Intrinsics.checkNotNullExpressionValue(exception4, "missingProperty(...)");
                throw exception4;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, ContactData value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null ContactData throws instead of being written as JSON null; both keys are always
        // written, name first.
        if (value != null) {
            writer.beginObject();
            writer.name("name");
            this.stringAdapter.toJson(writer, value.getName());
            writer.name("data");
            this.stringAdapter.toJson(writer, value.getData());
            writer.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        // 21 characters of prefix plus 11 for the type name plus 1 for the parenthesis give
        // exactly 33, the capacity reserved.
        String sb = new StringBuilder(33).append("GeneratedJsonAdapter(").append("ContactData").append(')').toString();
        Intrinsics.checkNotNullExpressionValue(sb, "toString(...)");
        return sb;
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
