/*
 * Converts ChangeLogButtonDto values to and from JSON objects with the keys type, text and
 * zendeskArticleId. The constructor fetches a String adapter and a nullable Long adapter from
 * Moshi once. fromJson matches each key against the options table and hands its value to one of
 * those adapters. toJson writes the same three keys, in fixed order, through the same adapters.
 * type and text must be present and non-null, while zendeskArticleId may be absent or null.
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
 * ChangeLogButtonDto を JSON パースおよびシリアライズする自動生成アダプター。
 */
public final class ChangeLogButtonDtoJsonAdapter extends JsonAdapter<ChangeLogButtonDto> {

    /**
     * Key table for selectName, where a key's position is its index: type is 0, text is 1 and
     * zendeskArticleId is 2, matching the switch cases.
     */
    private final JsonReader.Options options;

    private final JsonAdapter<Long> nullableLongAdapter;

    private final JsonAdapter<String> stringAdapter;

    public ChangeLogButtonDtoJsonAdapter(Moshi moshi) {
        JsonReader.Options of = JsonReader.Options.of("type", "text", "zendeskArticleId");
        this.options = of;
        JsonAdapter<String> stringJsonAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "type");
        this.stringAdapter = stringJsonAdapter;
        // Boxed Long.class is looked up, so a JSON null or a missing key leaves zendeskArticleId
        // null instead of failing the parse.
        JsonAdapter<Long> longJsonAdapter = moshi.adapter(Long.class, SetsKt.emptySet(), "zendeskArticleId");
        this.nullableLongAdapter = longJsonAdapter;
    }

    @Override // com.squareup.moshi.JsonAdapter
    public ChangeLogButtonDto fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        String text = null;
        String type = null;
        Long zendeskArticleId = null;
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                // Unknown keys are consumed, name and value, and ignored, so extra fields in the
                // input never fail the parse.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    type = stringAdapter.fromJson(reader);
                    // A key that is present with a JSON null value fails here; a key that never
                    // appears is caught only after the loop ends.
                    if (type == null) {
                        JsonDataException exception = Util.unexpectedNull("type", "type", reader);
                        throw exception;
                    }
                    break;
                case 1:
                    text = stringAdapter.fromJson(reader);
                    if (text == null) {
                        JsonDataException exception = Util.unexpectedNull("text", "text", reader);
                        throw exception;
                    }
                    break;
                case 2:
                    // No null check here, because null is an accepted value for the article id.
                    zendeskArticleId = nullableLongAdapter.fromJson(reader);
                    break;
            }
        }
        reader.endObject();
        // Any required field still null after the object closes was never sent, and a
        // missing-property error names it. Duplicate keys keep the last value read.
        if (type == null) {
            JsonDataException exception = Util.missingProperty("type", "type", reader);
            throw exception;
        }
        if (text != null) {
            return new ChangeLogButtonDto(type, text, zendeskArticleId);
        }
        JsonDataException exception = Util.missingProperty("text", "text", reader);
        throw exception;
    }

    @Override // com.squareup.moshi.JsonAdapter
    public void toJson(com.squareup.moshi.JsonWriter writer, ChangeLogButtonDto value) throws IOException {
        // A null top-level value is refused here; wrapping this adapter with nullSafe lets Moshi
        // handle nulls before this method runs.
        if (value == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("type");
        stringAdapter.toJson(writer, value.getType());
        writer.name("text");
        stringAdapter.toJson(writer, value.getText());
        writer.name("zendeskArticleId");
        nullableLongAdapter.toJson(writer, value.getZendeskArticleId());
        writer.endObject();
    }

    @Override
    public String toString() {
        // A capacity of 40 is the exact result length: 21 characters for the prefix, 18 for the
        // class name and 1 for the closing parenthesis.
        String str = new StringBuilder(40).append("GeneratedJsonAdapter(").append("ChangeLogButtonDto").append(')').toString();
        return str;
    }
}
