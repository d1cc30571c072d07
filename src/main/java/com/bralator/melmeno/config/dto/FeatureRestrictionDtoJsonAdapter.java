/*
 * Converts FeatureRestrictionDto to and from a JSON object with a "type" key, read by a CountMode
 * adapter, and a "count" key, read by a primitive int adapter, both taken from the given Moshi.
 * Reading accepts the keys in any order and skips unknown ones. Both keys must be present and
 * non-null, since there is no default path. Writing emits "type" then "count".
 */
package com.bralator.melmeno.config.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;

import kotlin.collections.SetsKt;

import app.support.CountMode;

public final class FeatureRestrictionDtoJsonAdapter extends JsonAdapter<FeatureRestrictionDto> {
    private final JsonAdapter<CountMode> featureRestrictionTypeAdapter;
    private final JsonAdapter<Integer> intAdapter;
    private final JsonReader.Options options;

    public FeatureRestrictionDtoJsonAdapter(Moshi moshi) {
        JsonReader.Options from = JsonReader.Options.of("type", "count");
        this.options = from;
        JsonAdapter<CountMode> adapter = moshi.adapter(CountMode.class, SetsKt.emptySet(), "type");
        this.featureRestrictionTypeAdapter = adapter;
        // Requested for Integer.TYPE, the primitive int, which matches the int passed to
        // FeatureRestrictionDto's constructor and returned by getCount.
        JsonAdapter<Integer> adapter2 = moshi.adapter(Integer.TYPE, SetsKt.emptySet(), "count");
        this.intAdapter = adapter2;
    }

    @Override
    public FeatureRestrictionDto fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        CountMode countMode = null;
        Integer n = null;
        while (reader.hasNext()) {
            // Index 0 is "type" and 1 is "count", following the order given to Options.of.
            final int selectName = reader.selectName(this.options);
            if (selectName != -1) {
                if (selectName != 0) {
                    if (selectName != 1) {
                        continue;
                    }
                    // Held boxed so that null can mean the key has not been seen yet; a repeated
                    // key overwrites the earlier value.
                    n = (Integer)this.intAdapter.fromJson(reader);
                    if (n == null) {
                        final JsonDataException unexpectedNull = Util.unexpectedNull("count", "count", reader);
                        throw unexpectedNull;
                    }
                }
                else {
                    countMode = (CountMode)this.featureRestrictionTypeAdapter.fromJson(reader);
                    if (countMode == null) {
                        final JsonDataException unexpectedNull2 = Util.unexpectedNull("type", "type", reader);
                        throw unexpectedNull2;
                    }
                }
            }
            else {
                // A key not in options is consumed together with its value.
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // A key that never appeared leaves its variable null. Type is checked first, so an empty
        // object reports type as the missing property.
        if (countMode == null) {
            final JsonDataException missingProperty = Util.missingProperty("type", "type", reader);
            throw missingProperty;
        }
        if (n != null) {
            // Unboxed only after the null check, so intValue cannot throw here.
            return new FeatureRestrictionDto(countMode, n.intValue());
        }
        final JsonDataException missingProperty2 = Util.missingProperty("count", "count", reader);
        throw missingProperty2;
    }

    @Override
    public void toJson(JsonWriter writer, FeatureRestrictionDto value_) throws IOException {
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("type");
        this.featureRestrictionTypeAdapter.toJson(writer, value_.getType());
        writer.name("count");
        // The int getter result is boxed to fit the Integer adapter.
        this.intAdapter.toJson(writer, Integer.valueOf(value_.getCount()));
        writer.endObject();
    }

    @Override
    public String toString() {
        // 43 is exactly 21 for the prefix, 21 for "FeatureRestrictionDto" and 1 for the
        // parenthesis.
        final StringBuilder sb = new StringBuilder(43);
        sb.append("GeneratedJsonAdapter(").append("FeatureRestrictionDto").append(')');
        final String string = sb.toString();
        return string;
    }
}
