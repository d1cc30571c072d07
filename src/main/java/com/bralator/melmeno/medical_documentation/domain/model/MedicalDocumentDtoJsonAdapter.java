package com.bralator.melmeno.medical_documentation.domain.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.util.Collections;

/** Moshi adapter of MedicalDocumentDto (its @JsonClass names this class): id, url and type required, name nullable. */
public final class MedicalDocumentDtoJsonAdapter extends JsonAdapter<MedicalDocumentDto> {
    private final JsonReader.Options options = JsonReader.Options.of("id", "url", "name", "type");
    private final JsonAdapter<String> stringAdapter;

    public MedicalDocumentDtoJsonAdapter(Moshi moshi) {
        stringAdapter = moshi.adapter(String.class, Collections.emptySet(), "id");
    }

    @Override
    public MedicalDocumentDto fromJson(JsonReader reader) throws IOException {
        String id = null;
        String url = null;
        String name = null;
        String type = null;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                case 0: id = stringAdapter.fromJson(reader); break;
                case 1: url = stringAdapter.fromJson(reader); break;
                case 2: name = stringAdapter.fromJson(reader); break;
                case 3: type = stringAdapter.fromJson(reader); break;
                default: reader.skipName(); reader.skipValue();
            }
        }
        reader.endObject();
        if (id == null) throw Util.missingProperty("id", "id", reader);
        if (url == null) throw Util.missingProperty("url", "url", reader);
        if (type == null) throw Util.missingProperty("type", "type", reader);
        return new MedicalDocumentDto(id, url, name, type);
    }

    @Override
    public void toJson(JsonWriter writer, MedicalDocumentDto value) throws IOException {
        if (value == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("id");
        stringAdapter.toJson(writer, value.getId());
        writer.name("url");
        stringAdapter.toJson(writer, value.getUrl());
        writer.name("name");
        stringAdapter.toJson(writer, value.getName());
        writer.name("type");
        stringAdapter.toJson(writer, value.getType());
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(MedicalDocumentDto)";
    }
}
