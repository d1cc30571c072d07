/*
 * Converts between a JSON object holding an "email" string and a "documents" string array and an
 * ExportDocumentsRequestBodyData, using Moshi. The constructor resolves a String adapter and a
 * List<String> adapter once, and both conversions reuse them. fromJson reads the keys in any order
 * and skips unknown ones. It fails with JsonDataException when either field is null or absent.
 * toJson always writes email first, then documents.
 */
package com.bralator.melmeno.medical_documentation.domain.use_case.data;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

import java.io.IOException;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ExportDocumentsRequestBodyDataJsonAdapter extends JsonAdapter<ExportDocumentsRequestBodyData> {

    /**
     * Index 0 is email and index 1 is documents. fromJson branches on exactly these values, so the
     * two must change together.
     */
    private final JsonReader.Options options;

    private final JsonAdapter<List<String>> listOfStringAdapter;

    private final JsonAdapter<String> stringAdapter;

    public ExportDocumentsRequestBodyDataJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options of = JsonReader.Options.of("email", "documents");
        Intrinsics.checkNotNullExpressionValue(of, "of(...)");
        this.options = of;
        JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "email");
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        this.stringAdapter = adapter;
        // newParameterizedType builds the List<String> type, so Moshi supplies a collection
        // adapter that expects a JSON array of strings for documents.
        JsonAdapter<List<String>> adapter2 = moshi.adapter(Types.newParameterizedType(List.class, String.class), SetsKt.emptySet(), "documents");
        Intrinsics.checkNotNullExpressionValue(adapter2, "adapter(...)");
        this.listOfStringAdapter = adapter2;
    }

    @Override
    public ExportDocumentsRequestBodyData fromJson(JsonReader jsonReader) {
        try {
            Intrinsics.checkNotNullParameter(jsonReader, "reader");
            jsonReader.beginObject();
            String str = null;
            List<String> list = null;
            // A repeated key overwrites the earlier value, so the last one wins.
            while (jsonReader.hasNext()) {
                int selectName = jsonReader.selectName(this.options);
                if (selectName != -1) {
                    if (selectName != 0) {
                        if (selectName != 1) {
                            continue;
                        } else {
                            // An empty array gives an empty list, which passes this check. Only a
                            // JSON null for documents fails here.
                            list = this.listOfStringAdapter.fromJson(jsonReader);
                            if (list == null) {
                                JsonDataException unexpectedNull = Util.unexpectedNull("documents", "documents", jsonReader);
                                Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(...)");
                                throw unexpectedNull;
                            }
                        }
                    } else {
                        str = this.stringAdapter.fromJson(jsonReader);
                        if (str == null) {
                            JsonDataException unexpectedNull2 = Util.unexpectedNull("email", "email", jsonReader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNull2, "unexpectedNull(...)");
                            throw unexpectedNull2;
                        }
                    }
                } else {
                    // An unknown name is skipped together with its value, so the loop resumes at
                    // the next key.
                    jsonReader.skipName();
                    jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // Checks run after the closing brace and in constructor order. An object lacking both
            // fields therefore reports email.
            if (str == null) {
                JsonDataException missingProperty = Util.missingProperty("email", "email", jsonReader);
                Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(...)");
                throw missingProperty;
            }
            if (list != null) {
                return new ExportDocumentsRequestBodyData(str, list);
            }
            JsonDataException missingProperty2 = Util.missingProperty("documents", "documents", jsonReader);
            Intrinsics.checkNotNullExpressionValue(missingProperty2, "missingProperty(...)");
            throw missingProperty2;
        } catch (Throwable th) {
            // Throwables pass through unchanged, including checked IOException, with no throws
            // clause needed.
            throw rethrow(th);
        }
    }

    @Override
    public void toJson(JsonWriter jsonWriter, ExportDocumentsRequestBodyData exportDocumentsRequestBodyData) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // A null body is rejected rather than written as JSON null. The nullSafe wrapper is the
        // way to allow it.
        if (exportDocumentsRequestBodyData == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        jsonWriter.beginObject();
        jsonWriter.name("email");
        this.stringAdapter.toJson(jsonWriter, exportDocumentsRequestBodyData.getEmail());
        jsonWriter.name("documents");
        this.listOfStringAdapter.toJson(jsonWriter, exportDocumentsRequestBodyData.getDocuments());
        jsonWriter.endObject();
    }

    public String toString() {
        // The result is GeneratedJsonAdapter(ExportDocumentsRequestBodyData). The 52 is only an
        // initial capacity.
        String sb2 = new StringBuilder(52).append("GeneratedJsonAdapter(").append("ExportDocumentsRequestBodyData").append(')').toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "toString(...)");
        return sb2;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
