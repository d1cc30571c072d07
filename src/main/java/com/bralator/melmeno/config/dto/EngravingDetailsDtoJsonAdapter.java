/*
 * Converts EngravingDetailsDto values to and from JSON objects with the required keys imageUrl,
 * name and shopifyId. The constructor fetches a String adapter, shared by imageUrl and name, and a
 * primitive int adapter for shopifyId. fromJson uses an if-else chain on the selected key index
 * rather than a switch, then checks presence and unboxes shopifyId. toJson writes the three keys
 * in fixed order.
 */
package com.bralator.melmeno.config.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

import java.io.IOException;

/**
 * EngravingDetailsDto を JSON パースおよびシリアライズする自動生成アダプター。
 */
public final class EngravingDetailsDtoJsonAdapter extends JsonAdapter<EngravingDetailsDto> {

    /**
     * Obtained for the primitive int type, so shopifyId is read as a JSON number.
     */
    private final JsonAdapter<Integer> intAdapter;

    /**
     * Indices follow declaration order: imageUrl 0, name 1 and shopifyId 2.
     */
    private final JsonReader.Options options;

    private final JsonAdapter<String> stringAdapter;

    public EngravingDetailsDtoJsonAdapter(Moshi moshi) {
        JsonReader.Options of = JsonReader.Options.of("imageUrl", "name", "shopifyId");
        this.options = of;
        JsonAdapter<String> stringJsonAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "imageUrl");
        this.stringAdapter = stringJsonAdapter;
        JsonAdapter<Integer> intJsonAdapter = moshi.adapter(Integer.TYPE, SetsKt.emptySet(), "shopifyId");
        this.intAdapter = intJsonAdapter;
    }

    @Override // com.squareup.moshi.JsonAdapter
    public EngravingDetailsDto fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        // Holds shopifyId boxed so that null means the key was not seen.
        Integer num = null;
        String imageUrl = null;
        String name = null;
        while (reader.hasNext()) {
            // selectName returns only -1, 0, 1 or 2 here, so the branches below cover every case.
            int index = reader.selectName(this.options);
            if (index == -1) {
                reader.skipName();
                reader.skipValue();
            } else if (index != 0) {
                if (index == 1) {
                    name = stringAdapter.fromJson(reader);
                    if (name == null) {
                        JsonDataException exception = Util.unexpectedNull("name", "name", reader);
                        throw exception;
                    }
                } else if (index == 2) {
                    num = intAdapter.fromJson(reader);
                    // Rejects a null result for shopifyId, reported with the field name and the
                    // reader's path.
                    if (num == null) {
                        JsonDataException exception = Util.unexpectedNull("shopifyId", "shopifyId", reader);
                        throw exception;
                    }
                }
            } else {
                imageUrl = stringAdapter.fromJson(reader);
                // A present but null imageUrl fails immediately, before any later keys are read.
                if (imageUrl == null) {
                    JsonDataException exception = Util.unexpectedNull("imageUrl", "imageUrl", reader);
                    throw exception;
                }
            }
        }
        reader.endObject();
        // Missing-field errors are raised in the order imageUrl, name, shopifyId, so only the
        // first absent field is reported.
        if (imageUrl == null) {
            JsonDataException exception = Util.missingProperty("imageUrl", "imageUrl", reader);
            throw exception;
        }
        if (name == null) {
            JsonDataException exception = Util.missingProperty("name", "name", reader);
            throw exception;
        }
        if (num != null) {
            // intValue unboxes the id for the constructor's int parameter; the null case has
            // already been excluded.
            return new EngravingDetailsDto(imageUrl, name, num.intValue());
        }
        JsonDataException exception = Util.missingProperty("shopifyId", "shopifyId", reader);
        throw exception;
    }

    @Override // com.squareup.moshi.JsonAdapter
    public void toJson(com.squareup.moshi.JsonWriter writer, EngravingDetailsDto value) throws IOException {
        // Only a null top-level value is refused; nullSafe wrapping moves null handling to Moshi.
        if (value == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("imageUrl");
        stringAdapter.toJson(writer, value.getImageUrl());
        writer.name("name");
        stringAdapter.toJson(writer, value.getName());
        writer.name("shopifyId");
        // Integer.valueOf boxes the primitive getter result for the adapter typed on Integer.
        intAdapter.toJson(writer, Integer.valueOf(value.getShopifyId()));
        writer.endObject();
    }

    @Override
    public String toString() {
        // A capacity of 41 equals 21 prefix characters, 19 for the class name and 1 for the
        // closing parenthesis.
        String str = new StringBuilder(41).append("GeneratedJsonAdapter(").append("EngravingDetailsDto").append(')').toString();
        return str;
    }
}
