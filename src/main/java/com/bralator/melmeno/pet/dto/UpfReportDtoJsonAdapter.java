package com.bralator.melmeno.pet.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import dw.a_2;

import ey.m0_2;

import java.io.IOException;

import sy.l_2;

/**
 * Maps UpfReportDto to an object with one required, non-null string key "reportId". Other keys are
 * skipped.
 */
public final class UpfReportDtoJsonAdapter extends JsonAdapter<UpfReportDto> {
    private final JsonReader.Options options;
    private final JsonAdapter<String> stringAdapter;

    public UpfReportDtoJsonAdapter(Moshi moshi) {
        l_2.g(moshi, "moshi");
        super();
        JsonReader.Options selectOptions = JsonReader.Options.of("reportId");
        l_2.f(selectOptions, "of(...)");
        this.options = selectOptions;
        JsonAdapter reportIdAdapter = moshi.adapter(String.class, m0_2.e(), "reportId");
        l_2.f(reportIdAdapter, "adapter(...)");
        this.stringAdapter = reportIdAdapter;
    }

    @Override
    public UpfReportDto fromJson(JsonReader reader) throws IOException {
        l_2.g(reader, "reader");
        reader.beginObject();
        String str = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index != -1) {
                if (index == 0) {
                    // An explicit null for reportId fails here. A repeated key keeps the last
                    // value.
                    str = this.stringAdapter.fromJson(reader);
                    if (str == null) {
                        JsonDataException error = a_2.v("reportId", "reportId", reader);
                        l_2.f(error, "unexpectedNull(...)");
                        throw error;
                    }
                }
            } else {
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // Reaching endObject without reportId, as with {}, throws instead of building a DTO.
        if (str != null) {
            return new UpfReportDto(str);
        }
        JsonDataException error = a_2.n("reportId", "reportId", reader);
        l_2.f(error, "missingProperty(...)");
        throw error;
    }

    @Override
    public void toJson(JsonWriter writer, UpfReportDto value) throws IOException {
        l_2.g(writer, "writer");
        if (value == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("reportId");
        this.stringAdapter.toJson(writer, value.getReportId());
        writer.endObject();
    }

    @Override
    public String toString() {
        // This is 34 characters: 21 for "GeneratedJsonAdapter(", 12 for "UpfReportDto" and 1 for
        // ")".
        String text = new StringBuilder(34).append("GeneratedJsonAdapter(").append("UpfReportDto").append(')').toString();
        l_2.f(text, "toString(...)");
        return text;
    }
}
