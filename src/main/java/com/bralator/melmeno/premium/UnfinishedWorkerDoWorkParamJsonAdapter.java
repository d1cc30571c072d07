/*
 * Converts UnfinishedWorkerDoWorkParam to and from a JSON object whose only recognized key is
 * "param", holding a string. The constructor builds the key table and gets a String adapter from
 * the Moshi instance once. Both fromJson and toJson reuse them. Reading skips unknown keys and
 * needs param to be present and non-null. Writing always emits exactly that one key.
 */
package com.bralator.melmeno.premium;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

import java.io.IOException;
import java.util.Objects;

public final class UnfinishedWorkerDoWorkParamJsonAdapter extends JsonAdapter<UnfinishedWorkerDoWorkParam> {

    /**
     * Prebuilt name table for selectName. Index 0 is "param", and any other key yields -1.
     */
    private final Options options;

    private final JsonAdapter<String> stringAdapter;

    public UnfinishedWorkerDoWorkParamJsonAdapter(
            Moshi moshi) {
        Options of2 = Options.of("param");
        this.options = of2;

        JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "param");
        this.stringAdapter = adapter;
    }

    @Override
    public UnfinishedWorkerDoWorkParam fromJson(
            JsonReader jsonReader) throws IOException {
        jsonReader.beginObject();
        String str = null;
        while (jsonReader.hasNext()) {
            int selectName = jsonReader.selectName(this.options);
            if (selectName == -1) {
                // Unknown key: skip both its name and its value.
                jsonReader.skipName();
                jsonReader.skipValue();
            } else if (selectName == 0 && (str = this.stringAdapter.fromJson(jsonReader)) == null) {
                JsonDataException unexpectedNull = Util.unexpectedNull("param_", "param", jsonReader);
                throw unexpectedNull;
            }
        }
        jsonReader.endObject();
        // str is still null only when the key never appeared, for example {} or {"other":1}. That
        // case ends in a missing-property error rather than an object with a null param.
        if (str != null) {
            return new UnfinishedWorkerDoWorkParam(str);
        }
        JsonDataException missingProperty = Util.missingProperty("param_", "param", jsonReader);
        throw missingProperty;
    }

    @Override
    public void toJson(
            JsonWriter jsonWriter,
            UnfinishedWorkerDoWorkParam jsonDataDTO) throws IOException {
        // A null DTO throws NullPointerException before anything is written, so no partial object
        // reaches the writer.
        Objects.requireNonNull(jsonDataDTO, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        jsonWriter.beginObject();
        jsonWriter.name("param");
        this.stringAdapter.toJson(jsonWriter, jsonDataDTO.getParam());
        jsonWriter.endObject();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(49);
        sb.append("GeneratedJsonAdapter(");
        sb.append("UnfinishedWorkerDoWorkParam");
        sb.append(')');
        String sb2 = sb.toString();
        return sb2;
    }
}
