/*
 * Converts BlockUserResponseDto to and from JSON with Moshi, reading the fields userBlocked and
 * userId by name and writing them back in that order. The constructor builds a JsonReader.Options
 * table of the two names once and takes delegate adapters for boolean and String from the Moshi
 * instance, so fromJson and toJson only dispatch to them. Both fields are required and non-null:
 * parsing fails with a JsonDataException when either is absent or JSON null.
 */
package com.bralator.melmeno.blocked_users;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

public final class BlockUserResponseDtoJsonAdapter extends JsonAdapter<BlockUserResponseDto> {
    /**
     * Index 0 is userBlocked and index 1 is userId, and the branches in fromJson rely on this
     * order.
     */
    private final JsonReader.Options options;
    private final JsonAdapter<Boolean> booleanAdapter;
    private final JsonAdapter<String> stringAdapter;

    public BlockUserResponseDtoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options options = JsonReader.Options.of("userBlocked", "userId");
        Intrinsics.checkNotNullExpressionValue(options, "of(...)");
        this.options = options;
        // Boolean.TYPE asks for the adapter of the primitive boolean. The empty set means no
        // qualifier annotations apply to the lookup.
        JsonAdapter<Boolean> booleanAdapter = moshi.adapter(Boolean.TYPE, SetsKt.emptySet(), "userBlocked");
        Intrinsics.checkNotNullExpressionValue(booleanAdapter, "adapter(...)");
        this.booleanAdapter = booleanAdapter;
        JsonAdapter<String> stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "userId");
        Intrinsics.checkNotNullExpressionValue(stringAdapter, "adapter(...)");
        this.stringAdapter = stringAdapter;
    }

    @Override
    public BlockUserResponseDto fromJson(JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // Both start as null, so after the loop a null means the key never appeared. A
            // repeated key simply overwrites the earlier value.
            Boolean bool = null;
            String str = null;
            while (reader.hasNext()) {
                int index = reader.selectName(this.options);
                // -1 means the name is not in options, so the name and its value are both skipped
                // and unknown keys are tolerated.
                if (index == -1) {
                    reader.skipName();
                    reader.skipValue();
                } else if (index == 0) {
                    bool = this.booleanAdapter.fromJson(reader);
                    if (bool == null) {
                        JsonDataException exception = Util.unexpectedNull("userBlocked", "userBlocked", reader);
                        Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
                        throw exception;
                    }
                } else if (index == 1 && (str = this.stringAdapter.fromJson(reader)) == null) {
                    JsonDataException exception = Util.unexpectedNull("userId", "userId", reader);
                    Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
                    throw exception;
                }
            }
            reader.endObject();
            // The missing-field checks run after endObject, so the whole object is consumed first.
            // For example, {"userId":"a"} ends the loop with bool still null and fails here,
            // naming userBlocked.
            if (bool == null) {
                JsonDataException exception = Util.missingProperty("userBlocked", "userBlocked", reader);
                Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
                throw exception;
            }
            boolean booleanValue = bool.booleanValue();
            if (str != null) {
                return new BlockUserResponseDto(booleanValue, str);
            }
            JsonDataException exception = Util.missingProperty("userId", "userId", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
            throw exception;
        } catch (Throwable thrown) {
            // passes reader exceptions on unchanged without declaring them
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, BlockUserResponseDto blockUserResponseDto) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null DTO is rejected before anything is written, so the writer is never left with a
        // half-open object.
        if (blockUserResponseDto == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("userBlocked");
        this.booleanAdapter.toJson(writer, Boolean.valueOf(blockUserResponseDto.getUserBlocked()));
        writer.name("userId");
        this.stringAdapter.toJson(writer, blockUserResponseDto.getUserId());
        writer.endObject();
    }

    public String toString() {
        // The capacity is only an initial buffer size, and the result reads
        // GeneratedJsonAdapter(BlockUserResponseDto).
        StringBuilder sb = new StringBuilder(42);
        sb.append("GeneratedJsonAdapter(");
        sb.append("BlockUserResponseDto");
        sb.append(')');
        String result = sb.toString();
        Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
        return result;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
