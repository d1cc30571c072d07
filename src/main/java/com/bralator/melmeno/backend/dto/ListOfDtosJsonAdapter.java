/*
 * Converts the generic wrapper ListOfDtos<T> to and from a JSON object whose single key "data"
 * holds a list. The element type is not fixed here: Moshi passes the actual type argument when it
 * creates the adapter. The constructor turns that argument into a List<T> type to obtain the list
 * adapter, which does all element conversion. fromJson requires "data" to be present and non-null
 * and skips other keys; toJson writes only "data".
 */
package com.bralator.melmeno.backend.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ListOfDtosJsonAdapter<T> extends JsonAdapter<ListOfDtos<T>> {
    private final JsonReader.Options options;
    /**
     * Delegate for the whole list, built from the type argument; element values are converted by
     * whatever adapter Moshi supplies for T.
     */
    private final JsonAdapter<List<T>> listOfTNullableAnyAdapter;

    public ListOfDtosJsonAdapter(Moshi moshi, Type[] types) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        Intrinsics.checkNotNullParameter(types, "types");

        // Check that there is exactly one type argument
        boolean singleType = types.length == 1;
        // Moshi supplies one Type per type parameter, and ListOfDtos has one. Any other count is
        // rejected; for example, two types give a message ending in "but received 2".
        if (!singleType) {
            String message = "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received " + types.length;
            Intrinsics.checkNotNullExpressionValue(message, "toString(...)");
            throw new IllegalArgumentException(message.toString());
        }

        JsonReader.Options of = JsonReader.Options.of("data");
        Intrinsics.checkNotNullExpressionValue(of, "of(...)");
        this.options = of;

        // Create a parameterized type for List<T>
        Type listType = Types.newParameterizedType(List.class, new Type[]{types[0]});
        JsonAdapter<List<T>> jsonAdapter = moshi.adapter(listType, SetsKt.emptySet(), "data");
        Intrinsics.checkNotNullExpressionValue(jsonAdapter, "adapter(...)");
        this.listOfTNullableAnyAdapter = jsonAdapter;
    }

    /**
     * The capacity 32 is the exact result length: 21 for the prefix, 10 for the type name and 1
     * for the parenthesis.
     */
    public String toString() {
        // Create a StringBuilder with an initial capacity of 32
        StringBuilder sb = new StringBuilder(32);

        // Append "GeneratedJsonAdapter(" to the StringBuilder
        sb.append("GeneratedJsonAdapter(");

        // Append "ListOfDtos" to the StringBuilder
        sb.append("ListOfDtos");

        // Append ")" to the StringBuilder
        sb.append(')');

        // Convert the StringBuilder to a string
        String sb2 = sb.toString();

        // Ensure the string is not null
        Intrinsics.checkNotNullExpressionValue(sb2, "toString(...)");

        return sb2;
    }

    @Override
    public ListOfDtos<T> fromJson(JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            List<T> data = null;

            reader.beginObject();
            while (reader.hasNext()) {
                int selectedIndex = reader.selectName(this.options);
                switch (selectedIndex) {
                    case 0 -> {
                        data = this.listOfTNullableAnyAdapter.fromJson(reader);
                        if (data == null) {
                            // The error names the property "data_" and the JSON key "data"; a JSON
                            // null for the list fails here at once.
                            JsonDataException exception = Util.unexpectedNull("data_", "data", reader);
                            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
                            throw exception;
                        }
                    }
                    case -1 -> {
                        reader.skipName();
                        // An unknown key is not consumed by selectName, so the reader must skip
                        // both its name and its value.
                        reader.skipValue();
                    }
                }
            }
            reader.endObject();

            // Only an absent "data" key reaches this branch. An empty array [] is a non-null list
            // and passes.
            if (data == null) {
                JsonDataException exception = Util.missingProperty("data_", "data", reader);
                Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
                throw exception;
            }
            return new ListOfDtos<>(data);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public void toJson(JsonWriter writer, ListOfDtos<T> value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("data");
        // The list is written through the same delegate that read it, so each element is
        // serialized by the adapter Moshi supplied for T.
        this.listOfTNullableAnyAdapter.toJson(writer, value_.getData());
        writer.endObject();
    }

    // Rethrows any throwable unchanged, without declaring checked exceptions
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The caught throwable is thrown again without wrapping, so callers see the reader's own
        // IOException or JsonDataException.
        throw (T) thrown;
    }
}
