/*
 * Reads and writes TagNameplateDto as a JSON object with the string keys "tagId" and "petId".
 * Reading scans the keys in any order and skips unknown ones. It rejects an explicit null as soon
 * as it is seen. After the object closes it rejects a missing key, and tagId is checked first.
 * Writing always emits both keys in the order tagId then petId, and it rejects a null object.
 */
package com.bralator.melmeno.special_offer.data;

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

public final class TagNameplateDtoJsonAdapter extends JsonAdapter<TagNameplateDto> {
    private final Options options;
    private final JsonAdapter<String> stringAdapter;

    public TagNameplateDtoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Index 0 is "tagId" and index 1 is "petId", which is how fromJson tells the two keys
        // apart.
        Options of = Options.of("tagId", "petId");
        Intrinsics.checkNotNullExpressionValue(of, "of(...)");
        this.options = of;
        // One String adapter serves both keys because they have the same type. The "tagId" label
        // is the name it was requested under, but it also decodes petId.
        JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "tagId");
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        this.stringAdapter = adapter;
    }

    @Override
    public TagNameplateDto fromJson(JsonReader jsonReader) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        String str = null;
        String str2 = null;
        while (true) {
            if (jsonReader.hasNext()) {
                // A key not in options gives -1. Its name and value are both skipped so that the
                // reader moves on to the next key.
                int index = jsonReader.selectName(this.options);
                if (index == -1) {
                    jsonReader.skipName();
                    jsonReader.skipValue();
                } else if (index == 0) {
                    String fromJson = this.stringAdapter.fromJson(jsonReader);
                    // A JSON null fails immediately with a JsonDataException naming the key, even
                    // if a valid value for that key appeared earlier.
                    if (fromJson == null) {
                        JsonDataException unexpectedNull = Util.unexpectedNull("tagId", "tagId", jsonReader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(...)");
                        throw unexpectedNull;
                    }
                    str = fromJson;
                } else if (index == 1) {
                    String fromJson2 = this.stringAdapter.fromJson(jsonReader);
                    if (fromJson2 == null) {
                        JsonDataException unexpectedNull2 = Util.unexpectedNull("petId", "petId", jsonReader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull2, "unexpectedNull(...)");
                        throw unexpectedNull2;
                    }
                    str2 = fromJson2;
                }
            } else {
                jsonReader.endObject();
                // Missing keys are reported after endObject, one at a time. For example,
                // {"petId":"p"} fails on tagId, and {"tagId":"t"} fails on petId.
                if (str == null) {
                    JsonDataException missingProperty = Util.missingProperty("tagId", "tagId", jsonReader);
                    Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(...)");
                    throw missingProperty;
                } else if (str2 != null) {
                    return new TagNameplateDto(str, str2);
                } else {
                    JsonDataException missingProperty2 = Util.missingProperty("petId", "petId", jsonReader);
                    Intrinsics.checkNotNullExpressionValue(missingProperty2, "missingProperty(...)");
                    throw missingProperty2;
                }
            }
        }
    }

    @Override
    public void toJson(JsonWriter jsonWriter, TagNameplateDto tagNameplateDto) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // A null object cannot be written without nullSafe(), so the exception below is thrown
        // instead.
        if (tagNameplateDto != null) {
            jsonWriter.beginObject();
            jsonWriter.name("tagId");
            this.stringAdapter.toJson(jsonWriter, tagNameplateDto.getTagId());
            jsonWriter.name("petId");
            this.stringAdapter.toJson(jsonWriter, tagNameplateDto.getPetId());
            jsonWriter.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        // The capacity 37 matches the result exactly: 21 characters for "GeneratedJsonAdapter(",
        // 15 for "TagNameplateDto" and 1 for ")".
        StringBuilder sb = new StringBuilder(37);
        sb.append("GeneratedJsonAdapter(");
        sb.append("TagNameplateDto");
        sb.append(')');
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "toString(...)");
        return sb2;
    }
}
