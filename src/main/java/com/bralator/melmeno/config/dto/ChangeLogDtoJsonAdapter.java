/*
 * Converts ChangeLogDto values to and from JSON objects with six required keys: id, title, header,
 * description, feature and button. The constructor looks up three delegates from Moshi: a String
 * adapter shared by the four text fields, a list adapter for NewFeatureDto elements, and the
 * ChangeLogButtonDto adapter for the nested button object. fromJson reads keys in any order into
 * local variables and validates them only after the object closes. toJson writes the keys back in
 * fixed order through the same delegates. A nested button or feature element is parsed and checked
 * by its own adapter, so errors from those adapters surface through this one.
 */
package com.bralator.melmeno.config.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

import java.io.IOException;
import java.util.List;

/**
 * ChangeLogDto を JSON パースおよびシリアライズする自動生成アダプター。
 */
public final class ChangeLogDtoJsonAdapter extends JsonAdapter<ChangeLogDto> {

    /**
     * Handles the nested button object; its own required type and text checks run inside this
     * delegate.
     */
    private final JsonAdapter<ChangeLogButtonDto> changeLogButtonDtoAdapter;

    private final JsonAdapter<List<NewFeatureDto>> listOfNewFeatureDtoAdapter;

    /**
     * Indices follow declaration order: id 0, title 1, header 2, description 3, feature 4 and
     * button 5.
     */
    private final JsonReader.Options options;

    /**
     * One String adapter serves all four text properties, since they share the same type.
     */
    private final JsonAdapter<String> stringAdapter;

    public ChangeLogDtoJsonAdapter(Moshi moshi) {
        JsonReader.Options of = JsonReader.Options.of("id", "title", "header", "description", "feature", "button");
        this.options = of;
        JsonAdapter<String> stringJsonAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "id");
        this.stringAdapter = stringJsonAdapter;
        // Types.newParameterizedType builds the List<NewFeatureDto> type so that Moshi resolves an
        // adapter for the element type, not a raw list.
        JsonAdapter<List<NewFeatureDto>> featureListJsonAdapter = moshi.adapter(Types.newParameterizedType(List.class, NewFeatureDto.class), SetsKt.emptySet(), "feature");
        this.listOfNewFeatureDtoAdapter = featureListJsonAdapter;
        JsonAdapter<ChangeLogButtonDto> buttonJsonAdapter = moshi.adapter(ChangeLogButtonDto.class, SetsKt.emptySet(), "button");
        this.changeLogButtonDtoAdapter = buttonJsonAdapter;
    }

    @Override // com.squareup.moshi.JsonAdapter
    public ChangeLogDto fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        // Each local starts null, and null means the key has not been seen yet; the checks after
        // the loop rely on this.
        ChangeLogButtonDto button = null;
        String header = null;
        String id = null;
        String title = null;
        String description = null;
        List<NewFeatureDto> feature = null;
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                // Unrecognised keys are skipped whole, including nested objects or arrays under
                // them.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    id = stringAdapter.fromJson(reader);
                    if (id == null) {
                        JsonDataException exception = Util.unexpectedNull("id", "id", reader);
                        throw exception;
                    }
                    break;
                case 1:
                    title = stringAdapter.fromJson(reader);
                    if (title == null) {
                        JsonDataException exception = Util.unexpectedNull("title", "title", reader);
                        throw exception;
                    }
                    break;
                case 2:
                    header = stringAdapter.fromJson(reader);
                    if (header == null) {
                        // The error reports the property name header_ alongside the JSON key
                        // header, so messages for this field carry both spellings.
                        JsonDataException exception = Util.unexpectedNull("header_", "header", reader);
                        throw exception;
                    }
                    break;
                case 3:
                    description = stringAdapter.fromJson(reader);
                    if (description == null) {
                        JsonDataException exception = Util.unexpectedNull("description", "description", reader);
                        throw exception;
                    }
                    break;
                case 4:
                    feature = listOfNewFeatureDtoAdapter.fromJson(reader);
                    // An explicit JSON null for the list is rejected; an empty array passes and
                    // yields an empty list.
                    if (feature == null) {
                        JsonDataException exception = Util.unexpectedNull("feature", "feature", reader);
                        throw exception;
                    }
                    break;
                case 5:
                    button = changeLogButtonDtoAdapter.fromJson(reader);
                    if (button == null) {
                        JsonDataException exception = Util.unexpectedNull("button", "button", reader);
                        throw exception;
                    }
                    break;
            }
        }
        reader.endObject();
        // Missing fields are checked in key order, so when several are absent only the first one
        // in this sequence, id before title and so on, is reported.
        if (id == null) {
            JsonDataException exception = Util.missingProperty("id", "id", reader);
            throw exception;
        }
        if (title == null) {
            JsonDataException exception = Util.missingProperty("title", "title", reader);
            throw exception;
        }
        if (header == null) {
            JsonDataException exception = Util.missingProperty("header_", "header", reader);
            throw exception;
        }
        if (description == null) {
            JsonDataException exception = Util.missingProperty("description", "description", reader);
            throw exception;
        }
        if (feature == null) {
            JsonDataException exception = Util.missingProperty("feature", "feature", reader);
            throw exception;
        }
        // Reaching the constructor means all six values are non-null, because every earlier branch
        // throws.
        if (button != null) {
            return new ChangeLogDto(id, title, header, description, feature, button);
        }
        JsonDataException exception = Util.missingProperty("button", "button", reader);
        throw exception;
    }

    @Override // com.squareup.moshi.JsonAdapter
    public void toJson(com.squareup.moshi.JsonWriter writer, ChangeLogDto value) throws IOException {
        // Nested values are serialised by their delegates, so a null top-level value is the only
        // case refused here.
        if (value == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("id");
        stringAdapter.toJson(writer, value.getId());
        writer.name("title");
        stringAdapter.toJson(writer, value.getTitle());
        writer.name("header");
        stringAdapter.toJson(writer, value.getHeader());
        writer.name("description");
        stringAdapter.toJson(writer, value.getDescription());
        writer.name("feature");
        listOfNewFeatureDtoAdapter.toJson(writer, value.getFeature());
        writer.name("button");
        changeLogButtonDtoAdapter.toJson(writer, value.getButton());
        writer.endObject();
    }

    @Override
    public String toString() {
        // A capacity of 34 equals 21 prefix characters, 12 for the class name and 1 for the
        // closing parenthesis.
        String str = new StringBuilder(34).append("GeneratedJsonAdapter(").append("ChangeLogDto").append(')').toString();
        return str;
    }
}
