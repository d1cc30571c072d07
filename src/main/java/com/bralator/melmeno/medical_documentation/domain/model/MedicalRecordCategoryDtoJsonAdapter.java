package com.bralator.melmeno.medical_documentation.domain.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.util.Collections;

/** Moshi adapter of MedicalRecordCategoryDto (its @JsonClass names this class): id, name and color required. */
public final class MedicalRecordCategoryDtoJsonAdapter extends JsonAdapter<MedicalRecordCategoryDto> {
    private final JsonReader.Options options = JsonReader.Options.of("id", "name", "color");
    private final JsonAdapter<String> stringAdapter;

    public MedicalRecordCategoryDtoJsonAdapter(Moshi moshi) {
        stringAdapter = moshi.adapter(String.class, Collections.emptySet(), "id");
    }

    @Override
    public MedicalRecordCategoryDto fromJson(JsonReader reader) throws IOException {
        String id = null;
        String name = null;
        String color = null;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                case 0: id = stringAdapter.fromJson(reader); break;
                case 1: name = stringAdapter.fromJson(reader); break;
                case 2: color = stringAdapter.fromJson(reader); break;
                default: reader.skipName(); reader.skipValue();
            }
        }
        reader.endObject();
        if (id == null) throw Util.missingProperty("id", "id", reader);
        if (name == null) throw Util.missingProperty("name", "name", reader);
        if (color == null) throw Util.missingProperty("color", "color", reader);
        return new MedicalRecordCategoryDto(id, name, color);
    }

    @Override
    public void toJson(JsonWriter writer, MedicalRecordCategoryDto value) throws IOException {
        if (value == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("id");
        stringAdapter.toJson(writer, value.getId());
        writer.name("name");
        stringAdapter.toJson(writer, value.getName());
        writer.name("color");
        stringAdapter.toJson(writer, value.getColor());
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(MedicalRecordCategoryDto)";
    }
}
