/*
 * Maps HeatMapPointsDto to and from a JSON object holding a coordinates string and an integer
 * count. Reading skips unknown keys and rejects an explicit null for either field at once. After
 * the closing brace it reports whichever required key is missing. Writing emits both keys, always
 * in the same order.
 */
package com.bralator.melmeno.mobile.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

public final class HeatMapPointsDtoJsonAdapter extends JsonAdapter<HeatMapPointsDto> {
    /**
     * Index 0 is coordinates and index 1 is count, matching the branches in fromJson.
     */
    private final Options options;
    /**
     * coordinates is handled as one string, so its content is not parsed into parts here.
     */
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<Integer> intAdapter;

    public HeatMapPointsDtoJsonAdapter(final Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        final Options of = Options.of("coordinates", "count");
        Intrinsics.checkNotNullExpressionValue(of, "of(...)");
        this.options = of;
        final JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "coordinates");
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        this.stringAdapter = adapter;
        final JsonAdapter<Integer> adapter2 = moshi.adapter(Integer.TYPE, SetsKt.emptySet(), "count");
        Intrinsics.checkNotNullExpressionValue(adapter2, "adapter(...)");
        this.intAdapter = adapter2;
    }

    @Override
    public HeatMapPointsDto fromJson(final JsonReader reader) {
        // Catching everything lets the reader's IOException leave this method, which declares
        // none, through rethrow.
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            String s = null;
            // Boxed so that null means count was never read, while a real count of 0 stays
            // distinguishable.
            Integer n = null;
            while (reader.hasNext()) {
                final int selectName = reader.selectName(this.options);
                if (selectName != -1) {
                    // Index 1 reads count; the continue covers any index besides -1, 0 and 1,
                    // which two names in options do not produce.
                    if (selectName != 0) {
                        if (selectName != 1) {
                            continue;
                        }
                        n = this.intAdapter.fromJson(reader);
                        if (n == null) {
                            final JsonDataException unexpectedNull = Util.unexpectedNull("count", "count", reader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(...)");
                            throw unexpectedNull;
                        }
                    }
                    else {
                        // A later duplicate coordinates key overwrites this value; a null result
                        // falls through to the exception.
                        s = this.stringAdapter.fromJson(reader);
                        if (s != null) {
                            continue;
                        }
                        final JsonDataException unexpectedNull2 = Util.unexpectedNull("coordinates", "coordinates", reader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull2, "unexpectedNull(...)");
                        throw unexpectedNull2;
                    }
                }
                else {
                    reader.skipName();
                    reader.skipValue();
                }
            }
            reader.endObject();
            // Example: {"count":5} leaves s null, so the error names coordinates even though count
            // was read.
            if (s == null) {
                final JsonDataException missingProperty = Util.missingProperty("coordinates", "coordinates", reader);
                Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(...)");
                throw missingProperty;
            }
            if (n != null) {
                // Reached only when both values were read.
                return new HeatMapPointsDto(s, n);
            }
            final JsonDataException missingProperty2 = Util.missingProperty("count", "count", reader);
            Intrinsics.checkNotNullExpressionValue(missingProperty2, "missingProperty(...)");
            throw missingProperty2;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void toJson(final JsonWriter jsonWriter, final HeatMapPointsDto heatMapPointsDto) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // A null DTO leads to the NullPointerException below instead of JSON null.
        if (heatMapPointsDto != null) {
            jsonWriter.beginObject();
            jsonWriter.name("coordinates");
            this.stringAdapter.toJson(jsonWriter, heatMapPointsDto.getCoordinates());
            jsonWriter.name("count");
            this.intAdapter.toJson(jsonWriter, heatMapPointsDto.getCount());
            jsonWriter.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        // Capacity 38 is 21 for the prefix, 16 for HeatMapPointsDto and 1 for the parenthesis.
        final StringBuilder sb = new StringBuilder(38);
        sb.append("GeneratedJsonAdapter(");
        sb.append("HeatMapPointsDto");
        sb.append(')');
        final String string = sb.toString();
        Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
        return string;
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked, so no ClassCastException can arise and the original throwable
        // propagates.
        throw (T) thrown;
    }
}
