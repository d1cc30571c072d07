/*
 * Converts HardwareDetailsDto to and from a JSON object with four required keys. "androidMin" is
 * read as a primitive int; "downloadUrl", "hardwareRevision" and "softwareRevision" are all read
 * by one shared String adapter. Reading fills one nullable local per key in any key order and
 * skips unknown keys. It fails at once on a JSON null and, once the object closes, on any absent
 * key; otherwise it calls the four-argument constructor. Writing emits the keys in the same fixed
 * order.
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

public final class HardwareDetailsDtoJsonAdapter extends JsonAdapter<HardwareDetailsDto> {
    private final JsonAdapter<Integer> intAdapter;
    /**
     * Shared by all three string keys; only the names passed to the error helpers tell them apart.
     */
    private final JsonAdapter<String> stringAdapter;
    private final JsonReader.Options options;

    public HardwareDetailsDtoJsonAdapter(Moshi moshi) {
        // The nested selectName checks in fromJson rely on indices 0 to 3 in this order. Inserting
        // a key shifts every later index.
        JsonReader.Options from = JsonReader.Options.of("androidMin", "downloadUrl", "hardwareRevision", "softwareRevision");
        this.options = from;
        JsonAdapter<Integer> adapter = moshi.adapter(Integer.TYPE, SetsKt.emptySet(), "androidMin");
        this.intAdapter = adapter;
        JsonAdapter<String> adapter2 = moshi.adapter(String.class, SetsKt.emptySet(), "downloadUrl");
        this.stringAdapter = adapter2;
    }

    @Override
    public HardwareDetailsDto fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        // Each local stays null until its key is read, which is how the checks after the loop
        // detect an absent key.
        Integer n = null;
        String str = null;
        String str2 = null;
        String str3 = null;
        while (reader.hasNext()) {
            final int selectName = reader.selectName(this.options);
            if (selectName != -1) {
                if (selectName != 0) {
                    if (selectName != 1) {
                        if (selectName != 2) {
                            if (selectName != 3) {
                                continue;
                            }
                            // Index 3 is softwareRevision; a repeated key overwrites the value
                            // read earlier.
                            str3 = (String)this.stringAdapter.fromJson(reader);
                            if (str3 == null) {
                                final JsonDataException unexpectedNull = Util.unexpectedNull("softwareRevision", "softwareRevision", reader);
                                throw unexpectedNull;
                            }
                        }
                        else {
                            str2 = (String)this.stringAdapter.fromJson(reader);
                            if (str2 == null) {
                                final JsonDataException unexpectedNull2 = Util.unexpectedNull("hardwareRevision", "hardwareRevision", reader);
                                throw unexpectedNull2;
                            }
                        }
                    }
                    else {
                        str = (String)this.stringAdapter.fromJson(reader);
                        if (str == null) {
                            final JsonDataException unexpectedNull3 = Util.unexpectedNull("downloadUrl", "downloadUrl", reader);
                            throw unexpectedNull3;
                        }
                    }
                }
                else {
                    // Index 0 is androidMin; a null result is rejected here with androidMin named
                    // in the error.
                    n = (Integer)this.intAdapter.fromJson(reader);
                    if (n == null) {
                        final JsonDataException unexpectedNull4 = Util.unexpectedNull("androidMin", "androidMin", reader);
                        throw unexpectedNull4;
                    }
                }
            }
            else {
                // Both the unknown name and its value are consumed, so the loop resumes at the
                // next key.
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // Absent keys are reported one at a time in this order. For example, {"downloadUrl":"x"}
        // fails on androidMin even though three keys are missing.
        if (n == null) {
            final JsonDataException missingProperty = Util.missingProperty("androidMin", "androidMin", reader);
            throw missingProperty;
        }
        // Unboxed only after the null check, so it cannot throw here.
        final int intValue = n;
        if (str == null) {
            final JsonDataException missingProperty2 = Util.missingProperty("downloadUrl", "downloadUrl", reader);
            throw missingProperty2;
        }
        if (str2 == null) {
            final JsonDataException missingProperty3 = Util.missingProperty("hardwareRevision", "hardwareRevision", reader);
            throw missingProperty3;
        }
        if (str3 != null) {
            return new HardwareDetailsDto(intValue, str, str2, str3);
        }
        final JsonDataException missingProperty4 = Util.missingProperty("softwareRevision", "softwareRevision", reader);
        throw missingProperty4;
    }

    @Override
    public void toJson(JsonWriter writer, HardwareDetailsDto value_) throws IOException {
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("androidMin");
        // The int getter result is boxed for the Integer adapter.
        this.intAdapter.toJson(writer, Integer.valueOf(value_.getAndroidMin()));
        writer.name("downloadUrl");
        this.stringAdapter.toJson(writer, value_.getDownloadUrl());
        writer.name("hardwareRevision");
        this.stringAdapter.toJson(writer, value_.getHardwareRevision());
        writer.name("softwareRevision");
        this.stringAdapter.toJson(writer, value_.getSoftwareRevision());
        writer.endObject();
    }

    @Override
    public String toString() {
        // 40 characters exactly: 21 for the prefix, 18 for "HardwareDetailsDto" and 1 for the
        // parenthesis.
        final StringBuilder sb = new StringBuilder(40);
        sb.append("GeneratedJsonAdapter(").append("HardwareDetailsDto").append(')');
        final String string = sb.toString();
        return string;
    }
}
