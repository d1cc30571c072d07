/*
 * Converts between a JSON object with six string keys and an UploadDocumentRequestData, using
 * Moshi. The constructor builds a six-name key table and one String adapter, which is used for
 * every field. fromJson reads the keys in any order and skips unknown ones. It rejects a JSON null
 * at once and rejects a missing field after the object ends, both with JsonDataException. toJson
 * writes all six fields in the table's order.
 */
package com.bralator.melmeno.medical_documentation.domain.use_case.data;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

public final class UploadDocumentRequestDataJsonAdapter extends JsonAdapter<UploadDocumentRequestData> {

    /**
     * selectName returns a key's position in this table, and fromJson's switch cases depend on it.
     */
    private final JsonReader.Options options;

    /**
     * A single adapter serves all six fields, since every one is a non-null String.
     */
    private final JsonAdapter<String> stringAdapter;

    public UploadDocumentRequestDataJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Each name's position is its case number in the switch below, 0 for petId through 5 for
        // melmenoFileId; reordering one needs the other.
        JsonReader.Options of = JsonReader.Options.of("petId", "recordId", "uriString", "contentType", "fileName", "melmenoFileId");
        Intrinsics.checkNotNullExpressionValue(of, "of(...)");
        this.options = of;
        // Only String fields exist, so one lookup without qualifiers covers all of them.
        JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "petId");
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        this.stringAdapter = adapter;
    }

    @Override
    public UploadDocumentRequestData fromJson(JsonReader jsonReader) {
        try {
            Intrinsics.checkNotNullParameter(jsonReader, "reader");
            jsonReader.beginObject();
            // str through str6 hold petId, recordId, uriString, contentType, fileName and
            // melmenoFileId, in that order. Null means the key has not been seen yet.
            String str = null;
            String str2 = null;
            String str3 = null;
            String str4 = null;
            String str5 = null;
            String str6 = null;
            // A repeated key simply overwrites the earlier value. For example, two "fileName"
            // entries leave the second in str5.
            while (jsonReader.hasNext()) {
                // No default branch is needed: with six names selectName yields only -1 or 0
                // through 5.
                switch (jsonReader.selectName(this.options)) {
                    // An unknown key is skipped by both name and value, so the next pass starts on
                    // a fresh key or on the end of the object.
                    case -1:
                        jsonReader.skipName();
                        jsonReader.skipValue();
                        break;
                    case 0:
                        // A present key with a JSON null fails here at once, before the rest of
                        // the object is read.
                        str = this.stringAdapter.fromJson(jsonReader);
                        if (str == null) {
                            JsonDataException unexpectedNull = Util.unexpectedNull("petId", "petId", jsonReader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(...)");
                            throw unexpectedNull;
                        }
                        break;
                    case 1:
                        str2 = this.stringAdapter.fromJson(jsonReader);
                        if (str2 == null) {
                            JsonDataException unexpectedNull2 = Util.unexpectedNull("recordId", "recordId", jsonReader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNull2, "unexpectedNull(...)");
                            throw unexpectedNull2;
                        }
                        break;
                    case 2:
                        str3 = this.stringAdapter.fromJson(jsonReader);
                        if (str3 == null) {
                            JsonDataException unexpectedNull3 = Util.unexpectedNull("uriString", "uriString", jsonReader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNull3, "unexpectedNull(...)");
                            throw unexpectedNull3;
                        }
                        break;
                    case 3:
                        str4 = this.stringAdapter.fromJson(jsonReader);
                        if (str4 == null) {
                            JsonDataException unexpectedNull4 = Util.unexpectedNull("contentType", "contentType", jsonReader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNull4, "unexpectedNull(...)");
                            throw unexpectedNull4;
                        }
                        break;
                    case 4:
                        str5 = this.stringAdapter.fromJson(jsonReader);
                        if (str5 == null) {
                            JsonDataException unexpectedNull5 = Util.unexpectedNull("fileName", "fileName", jsonReader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNull5, "unexpectedNull(...)");
                            throw unexpectedNull5;
                        }
                        break;
                    case 5:
                        str6 = this.stringAdapter.fromJson(jsonReader);
                        if (str6 == null) {
                            JsonDataException unexpectedNull6 = Util.unexpectedNull("melmenoFileId", "melmenoFileId", jsonReader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNull6, "unexpectedNull(...)");
                            throw unexpectedNull6;
                        }
                        break;
                }
            }
            // The closing brace is consumed first. The missing-field checks then run in
            // constructor order, so when recordId and fileName are both absent the error names
            // recordId.
            jsonReader.endObject();
            if (str == null) {
                JsonDataException missingProperty = Util.missingProperty("petId", "petId", jsonReader);
                Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(...)");
                throw missingProperty;
            }
            if (str2 == null) {
                JsonDataException missingProperty2 = Util.missingProperty("recordId", "recordId", jsonReader);
                Intrinsics.checkNotNullExpressionValue(missingProperty2, "missingProperty(...)");
                throw missingProperty2;
            }
            if (str3 == null) {
                JsonDataException missingProperty3 = Util.missingProperty("uriString", "uriString", jsonReader);
                Intrinsics.checkNotNullExpressionValue(missingProperty3, "missingProperty(...)");
                throw missingProperty3;
            }
            if (str4 == null) {
                JsonDataException missingProperty4 = Util.missingProperty("contentType", "contentType", jsonReader);
                Intrinsics.checkNotNullExpressionValue(missingProperty4, "missingProperty(...)");
                throw missingProperty4;
            }
            if (str5 == null) {
                JsonDataException missingProperty5 = Util.missingProperty("fileName", "fileName", jsonReader);
                Intrinsics.checkNotNullExpressionValue(missingProperty5, "missingProperty(...)");
                throw missingProperty5;
            }
            // Reaching here means the first five are set, so only melmenoFileId can still be
            // missing.
            if (str6 != null) {
                return new UploadDocumentRequestData(str, str2, str3, str4, str5, str6);
            }
            JsonDataException missingProperty6 = Util.missingProperty("melmenoFileId", "melmenoFileId", jsonReader);
            Intrinsics.checkNotNullExpressionValue(missingProperty6, "missingProperty(...)");
            throw missingProperty6;
        } catch (Throwable th) {
            // Each throwable passes through unchanged, including IOException from the reader,
            // without a throws clause.
            throw rethrow(th);
        }
    }

    @Override
    public void toJson(JsonWriter jsonWriter, UploadDocumentRequestData uploadDocumentRequestData) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // A null request is rejected rather than written as JSON null. The nullSafe wrapper allows
        // nulls.
        if (uploadDocumentRequestData == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        // All six keys are always written, since the constructor forbids nulls. The key order
        // follows the options table.
        jsonWriter.beginObject();
        jsonWriter.name("petId");
        this.stringAdapter.toJson(jsonWriter, uploadDocumentRequestData.getPetId());
        jsonWriter.name("recordId");
        this.stringAdapter.toJson(jsonWriter, uploadDocumentRequestData.getRecordId());
        jsonWriter.name("uriString");
        this.stringAdapter.toJson(jsonWriter, uploadDocumentRequestData.getUriString());
        jsonWriter.name("contentType");
        this.stringAdapter.toJson(jsonWriter, uploadDocumentRequestData.getContentType());
        jsonWriter.name("fileName");
        this.stringAdapter.toJson(jsonWriter, uploadDocumentRequestData.getFileName());
        jsonWriter.name("melmenoFileId");
        this.stringAdapter.toJson(jsonWriter, uploadDocumentRequestData.getMelmenoFileId());
        jsonWriter.endObject();
    }

    public String toString() {
        // The result is GeneratedJsonAdapter(UploadDocumentRequestData). The 47 is only a starting
        // capacity.
        String sb2 = new StringBuilder(47).append("GeneratedJsonAdapter(").append("UploadDocumentRequestData").append(')').toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "toString(...)");
        return sb2;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
