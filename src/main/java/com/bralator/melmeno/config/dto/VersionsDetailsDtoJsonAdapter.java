/*
 * Converts VersionsDetailsDto to and from a JSON object holding two required numeric keys,
 * "engraving" and "poiCategory", both handled by one shared Moshi adapter for long. fromJson reads
 * the keys in any order, skips unknown ones, and fails on null or absent values. toJson writes
 * both keys in a fixed order.
 */
package com.bralator.melmeno.config.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;

import kotlin.collections.SetsKt;

public final class VersionsDetailsDtoJsonAdapter extends JsonAdapter<VersionsDetailsDto> {
    private final JsonAdapter<Long> longAdapter;
    private final JsonReader.Options options;

    public VersionsDetailsDtoJsonAdapter(Moshi moshi) {
        JsonReader.Options options = JsonReader.Options.of("engraving", "poiCategory");
        this.options = options;

        // Although it is requested for primitive long, the adapter yields boxed Long values, so
        // the locals below can hold null before their key is seen.
        JsonAdapter adapterT = moshi.adapter(long.class, SetsKt.emptySet(), "engraving");
        this.longAdapter = adapterT;
    }

    @Override
    public VersionsDetailsDto fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        // Boxed Long rather than long, so that null can mark a key that has not appeared yet.
        Long engraving = null;
        Long poiCategory = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index == -1) {
                // Unknown key: skip both the name and its value
                reader.skipName();
                reader.skipValue();
            } else if (index == 0) {
                engraving = this.longAdapter.fromJson(reader);
                if (engraving == null) {
                    throw Util.unexpectedNull("engraving", "engraving", reader);
                }
            } else if (index == 1) {
                poiCategory = this.longAdapter.fromJson(reader);
                if (poiCategory == null) {
                    throw Util.unexpectedNull("poiCategory", "poiCategory", reader);
                }
            }
        }
        reader.endObject();
        if (engraving == null) {
            throw Util.missingProperty("engraving", "engraving", reader);
        }
        // Unboxing comes only after the null check, so it cannot throw; for
        // {"engraving":3,"poiCategory":7} the result is VersionsDetailsDto(3, 7).
        long engravingValue = engraving;
        if (poiCategory == null) {
            throw Util.missingProperty("poiCategory", "poiCategory", reader);
        }
        long poiCategoryValue = poiCategory;
        return new VersionsDetailsDto(engravingValue, poiCategoryValue);
    }

    @Override
    public void toJson(JsonWriter writer, VersionsDetailsDto value) throws IOException {
        if (value == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("engraving");
        this.longAdapter.toJson(writer, value.getEngraving());
        writer.name("poiCategory");
        this.longAdapter.toJson(writer, value.getPoiCategory());
        writer.endObject();
    }

    @Override
    public String toString() {
        // Returns the fixed label GeneratedJsonAdapter(VersionsDetailsDto).
        StringBuilder sb = new StringBuilder(40);
        sb.append("GeneratedJsonAdapter(");
        sb.append("VersionsDetailsDto");
        sb.append(')');
        String string = sb.toString();
        return string;
    }
}
