/*
 * Converts ErrorResponseDto to and from a JSON object with "errorCode", "message" and "title". The
 * integer errorCode is required and must not be null, while message and title may be absent or
 * null. fromJson gathers values by key index, rejects an explicit null errorCode inside the loop
 * and a missing one after it, and then builds the DTO. toJson writes the three keys in a fixed
 * order.
 */
package com.bralator.melmeno.backend.dto;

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

public final class ErrorResponseDtoJsonAdapter extends JsonAdapter<ErrorResponseDto> {

    private final JsonReader.Options options;
    /**
     * Obtained for the primitive int type; fromJson stores its result in a boxed local so the
     * result can be tested against null.
     */
    private final JsonAdapter<Integer> intAdapter;
    private final JsonAdapter<String> nullableStringAdapter;

    public ErrorResponseDtoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");

        Set emptySet = SetsKt.emptySet();
        // Index 0 is "errorCode", 1 "message" and 2 "title", matching the switch cases below.
        JsonReader.Options of = JsonReader.Options.of("errorCode", "message", "title");
        Intrinsics.checkNotNullExpressionValue(of, "of(...)");
        this.options = of;
        JsonAdapter<Integer> adapter = moshi.adapter(Integer.TYPE, emptySet, "errorCode");
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        this.intAdapter = adapter;
        JsonAdapter<String> adapter2 = moshi.adapter(String.class, SetsKt.emptySet(), "message");
        Intrinsics.checkNotNullExpressionValue(adapter2, "adapter(...)");
        this.nullableStringAdapter = adapter2;
    }

    /**
     * The capacity 38 is the exact result length: 21 for the prefix, 16 for the type name and 1
     * for the parenthesis.
     */
    public String toString() {
        // Create a StringBuilder with an initial capacity of 38
        StringBuilder sb = new StringBuilder(38);

        // Append "GeneratedJsonAdapter(" to the StringBuilder
        sb.append("GeneratedJsonAdapter(");

        // Append "ErrorResponseDto" to the StringBuilder
        sb.append("ErrorResponseDto");

        // Append ")" to the StringBuilder
        sb.append(')');

        // Convert the StringBuilder to a string
        String sb2 = sb.toString();

        // Ensure the string is not null
        Intrinsics.checkNotNullExpressionValue(sb2, "toString(...)");

        return sb2;
    }

    @Override
    public ErrorResponseDto fromJson(JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            // Boxed so that null can mean "not seen yet"; a real 0 read from the JSON is a
            // different, non-null value.
            Integer errorCode = null;
            String message = null;
            String title = null;

            reader.beginObject();
            while (reader.hasNext()) {
                int selectedIndex = reader.selectName(this.options);
                switch (selectedIndex) {
                    case 0 -> {
                        errorCode = this.intAdapter.fromJson(reader);
                        if (errorCode == null) {
                            JsonDataException exception = Util.unexpectedNull("errorCode", "errorCode", reader);
                            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
                            throw exception;
                        }
                    }
                    // An absent or null "message" or "title" leaves the local null, and that null
                    // is passed to the DTO.
                    case 1 -> message = this.nullableStringAdapter.fromJson(reader);
                    case 2 -> title = this.nullableStringAdapter.fromJson(reader);
                    case -1 -> {
                        // An unknown key is not consumed by selectName, so both its name and its
                        // value are skipped.
                        reader.skipName();
                        reader.skipValue();
                    }
                }
            }
            reader.endObject();

            // Null only if the key never appeared, because an explicit null already threw inside
            // the loop.
            if (errorCode == null) {
                JsonDataException exception = Util.missingProperty("errorCode", "errorCode", reader);
                Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
                throw exception;
            }
            // errorCode is known to be non-null at this point, so passing it to the constructor
            // cannot fail on null.
            return new ErrorResponseDto(errorCode, message, title);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public void toJson(JsonWriter writer, ErrorResponseDto value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("errorCode");
        // The error code goes through the int adapter, so every written error response carries a
        // numeric errorCode.
        intAdapter.toJson(writer, value_.getErrorCode());
        writer.name("message");
        nullableStringAdapter.toJson(writer, value_.getMessage());
        writer.name("title");
        nullableStringAdapter.toJson(writer, value_.getTitle());
        writer.endObject();
    }

    // Rethrows any throwable unchanged, without declaring checked exceptions
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Rethrows the original throwable, so IOExceptions from the reader reach callers of
        // fromJson as they are.
        throw (T) thrown;
    }
}
