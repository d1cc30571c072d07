/*
 * Converts CoordinatesDto to and from a JSON object with optional "lat" and "lng" numbers. Nothing
 * is required: an absent key or a JSON null leaves that coordinate null, and fromJson raises no
 * missing-property error of its own. One Double adapter serves both fields when reading and
 * writing.
 */
package com.bralator.melmeno.backend.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import kotlin.collections.SetsKt;

import java.io.IOException;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class CoordinatesDtoJsonAdapter extends JsonAdapter<CoordinatesDto> {

    private final JsonReader.Options options;
    /**
     * Obtained for the boxed Double class, so a coordinate can be null on either side of the
     * conversion.
     */
    private final JsonAdapter<Double> nullableDoubleAdapter;

    public CoordinatesDtoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");

        Set emptySet = SetsKt.emptySet();
        // Index 0 is "lat" and index 1 is "lng", matching the switch in fromJson.
        JsonReader.Options of = JsonReader.Options.of("lat", "lng");
        Intrinsics.checkNotNullExpressionValue(of, "of(...)");
        this.options = of;
        JsonAdapter<Double> adapter = moshi.adapter(Double.class, emptySet, "lat");
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        this.nullableDoubleAdapter = adapter;
    }

    /**
     * The capacity 36 is the exact result length: 21 for the prefix, 14 for the type name and 1
     * for the parenthesis.
     */
    public String toString() {
        // Create a StringBuilder with an initial capacity of 36
        StringBuilder sb = new StringBuilder(36);

        // Append "GeneratedJsonAdapter(" to the StringBuilder
        sb.append("GeneratedJsonAdapter(");

        // Append "CoordinatesDto" to the StringBuilder
        sb.append("CoordinatesDto");

        // Append ")" to the StringBuilder
        sb.append(')');

        // Convert the StringBuilder to a string
        String sb2 = sb.toString();

        // Ensure the string is not null
        Intrinsics.checkNotNullExpressionValue(sb2, "toString(...)");

        return sb2;
    }

    @Override
    public CoordinatesDto fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        Double lat = null;
        Double lng = null;

        reader.beginObject();
        while (reader.hasNext()) {
            int selectedIndex = reader.selectName(this.options);
            // selectName leaves an unknown key unconsumed and returns -1, so the else branch skips
            // both the name and its value.
            if (selectedIndex != -1) {
                switch (selectedIndex) {
                    case 0 -> lat = this.nullableDoubleAdapter.fromJson(reader);
                    case 1 -> lng = this.nullableDoubleAdapter.fromJson(reader);
                }
            } else {
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // Either coordinate may still be null here; for example {"lat": 10.0} yields lat 10.0 and
        // lng null.
        return new CoordinatesDto(lat, lng);
    }

    @Override
    public void toJson(JsonWriter writer, CoordinatesDto value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("lat");
        // A null coordinate is written as JSON null or dropped, depending on the writer's
        // serializeNulls setting.
        this.nullableDoubleAdapter.toJson(writer, value_.getLat());
        writer.name("lng");
        this.nullableDoubleAdapter.toJson(writer, value_.getLng());
        writer.endObject();
    }
}
