package com.bralator.melmeno.shop.model.products;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.util.Collections;

/** Moshi adapter of ShopifyPorductIdDto (its @JsonClass names this class): value required. */
public final class ShopifyPorductIdDtoJsonAdapter extends JsonAdapter<ShopifyPorductIdDto> {
    private final JsonReader.Options options = JsonReader.Options.of("value");
    private final JsonAdapter<String> stringAdapter;

    public ShopifyPorductIdDtoJsonAdapter(Moshi moshi) {
        stringAdapter = moshi.adapter(String.class, Collections.emptySet(), "value");
    }

    @Override
    public ShopifyPorductIdDto fromJson(JsonReader reader) throws IOException {
        String value = null;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                case 0: value = stringAdapter.fromJson(reader); break;
                default: reader.skipName(); reader.skipValue();
            }
        }
        reader.endObject();
        if (value == null) throw Util.missingProperty("value", "value", reader);
        return new ShopifyPorductIdDto(value);
    }

    @Override
    public void toJson(JsonWriter writer, ShopifyPorductIdDto value) throws IOException {
        if (value == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("value");
        stringAdapter.toJson(writer, value.getValue());
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(ShopifyPorductIdDto)";
    }
}
