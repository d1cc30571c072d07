/*
 * Converts between PetUpdateWeightDto and a JSON object with one "value" key holding an integer,
 * which is read and written through Moshi's adapter for the primitive int type. Unknown keys are
 * skipped, and a missing or null "value" raises a JsonDataException naming the field.
 */
package com.bralator.melmeno.pet.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PetUpdateWeightDtoJsonAdapter extends JsonAdapter<PetUpdateWeightDto> {

    private final JsonReader.Options options;

    private final JsonAdapter<Integer> intAdapter;

    public PetUpdateWeightDtoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options options = JsonReader.Options.of("value");
        Intrinsics.checkNotNullExpressionValue(options, "of(...)");
        this.options = options;
        // Integer.TYPE is int.class, so the lookup asks for the primitive int adapter rather than
        // the Integer one.
        JsonAdapter<Integer> adapter = moshi.adapter(Integer.TYPE, SetsKt.emptySet(), "value");
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        this.intAdapter = adapter;
    }

    @Override
    public PetUpdateWeightDto fromJson(JsonReader reader) {
        // The catch below passes any throwable on unchanged, including IOException from the
        // reader, which lets fromJson compile without declaring it.
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            Integer num = null;
            while (reader.hasNext()) {
                int index = reader.selectName(this.options);
                if (index != -1) {
                    // For {"value": 4, "value": 7} the second pair overwrites num, so the result
                    // holds 7.
                    if (index == 0 && (num = this.intAdapter.fromJson(reader)) == null) {
                        JsonDataException jsonDataExceptionUnexpectedNull = Util.unexpectedNull("value__", "value", reader);
                        Intrinsics.checkNotNullExpressionValue(jsonDataExceptionUnexpectedNull, "unexpectedNull(...)");
                        throw jsonDataExceptionUnexpectedNull;
                    }
                } else {
                    reader.skipName();
                    reader.skipValue();
                }
            }
            reader.endObject();
            if (num != null) {
                // num is non-null here, so unboxing with intValue cannot throw.
                return new PetUpdateWeightDto(num.intValue());
            }
            JsonDataException jsonDataExceptionMissingProperty = Util.missingProperty("value__", "value", reader);
            Intrinsics.checkNotNullExpressionValue(jsonDataExceptionMissingProperty, "missingProperty(...)");
            throw jsonDataExceptionMissingProperty;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void toJson(JsonWriter writer, PetUpdateWeightDto petUpdateWeightDto) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (petUpdateWeightDto == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("value");
        // The int is boxed only because the nested adapter is typed on Integer.
        this.intAdapter.toJson(writer, Integer.valueOf(petUpdateWeightDto.getValue()));
        writer.endObject();
    }

    @Override
    public String toString() {
        // 40 = 21 for "GeneratedJsonAdapter(" + 18 for "PetUpdateWeightDto" + 1 for ")", so the
        // builder never has to grow.
        String str = new StringBuilder(40).append("GeneratedJsonAdapter(").append("PetUpdateWeightDto").append(')').toString();
        Intrinsics.checkNotNullExpressionValue(str, "toString(...)");
        return str;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the same throwable object leaves unchanged; the
        // RuntimeException return type exists only so callers can write throw sneakyThrow(...) and
        // end the branch.
        throw (T) thrown;
    }
}
