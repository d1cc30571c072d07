/*
 * Converts between a JSON object with a locations array and a walkId string and a
 * WalkLocationsDto. Reading dispatches on the index returned by selectName, skips unknown names,
 * and requires both properties to be present and non-null. The list adapter is resolved from a
 * parameterized List type so Moshi delegates each element to the adapter for LocationDetailsDto.
 * Writing always emits locations then walkId.
 */
package com.bralator.melmeno.walk.dto;

import com.bralator.melmeno.backend.dto.LocationDetailsDto;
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

public final class WalkLocationsDtoJsonAdapter extends JsonAdapter<WalkLocationsDto> {
    private final JsonReader.Options options;
    private final JsonAdapter<List<LocationDetailsDto>> listOfLocationDetailsDtoAdapter;
    private final JsonAdapter<String> stringAdapter;

    public WalkLocationsDtoJsonAdapter(Moshi moshi) {
        super();
        // Index 0 is locations and index 1 is walkId; fromJson tests these numbers directly.
        final JsonReader.Options options = JsonReader.Options.of("locations", "walkId");
        this.options = options;

        // Built as a parameterized type because a class literal cannot carry the element type.
        java.lang.reflect.Type type = Types.newParameterizedType(List.class, LocationDetailsDto.class);
        JsonAdapter<List<LocationDetailsDto>> listOfLocationDetailsDtoAdapter =
                moshi.adapter(type, SetsKt.emptySet(), "locations");
        this.listOfLocationDetailsDtoAdapter = listOfLocationDetailsDtoAdapter;

        JsonAdapter<String> stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "walkId");
        this.stringAdapter = stringAdapter;
    }

    @Override
    public WalkLocationsDto fromJson(JsonReader reader) throws IOException {
        reader.beginObject();

        List<LocationDetailsDto> locations = null;
        String walkId = null;
        while (reader.hasNext()) {
            int selected = reader.selectName(this.options);
            if (selected == -1) {
                // Unknown name: skip it together with its value
                reader.skipName();
                // selectName does not consume an unmatched name, so the name is skipped first and
                // then its value.
                reader.skipValue();
                continue;
            }
            // Index 0 falls to the else branch for locations; index 1 reads walkId; the two-name
            // table yields no other index.
            if (selected != 0) {
                if (selected == 1) {
                    walkId = this.stringAdapter.fromJson(reader);
                    // A walkId that is present but null fails immediately; one that never appears
                    // is caught after endObject.
                    if (walkId == null) {
                        JsonDataException exception = Util.unexpectedNull("walkId", "walkId", reader);
                        throw exception;
                    }
                }
            } else {
                locations = this.listOfLocationDetailsDtoAdapter.fromJson(reader);
                if (locations == null) {
                    JsonDataException exception = Util.unexpectedNull("locations", "locations", reader);
                    throw exception;
                }
            }
        }
        reader.endObject();
        // Both checks run after the object is closed, and locations is checked first, so an object
        // lacking both reports locations.
        if (locations == null) {
            JsonDataException exception = Util.missingProperty("locations", "locations", reader);
            throw exception;
        }
        if (walkId == null) {
            JsonDataException exception = Util.missingProperty("walkId", "walkId", reader);
            throw exception;
        }
        return new WalkLocationsDto(locations, walkId);
    }

    @Override
    public void toJson(JsonWriter writer, WalkLocationsDto value_) throws IOException {
        if (value_ == null) {
            // A null object is rejected rather than written as JSON null; wrapping with nullSafe()
            // handles that.
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("locations");
        this.listOfLocationDetailsDtoAdapter.toJson(writer, value_.getLocations());
        writer.name("walkId");
        this.stringAdapter.toJson(writer, value_.getWalkId());
        writer.endObject();
    }

    @Override
    public String toString() {
        // 38 is the exact length: 21 for "GeneratedJsonAdapter(", 16 for "WalkLocationsDto" and 1
        // for ')'.
        String s = new StringBuilder(38)
                .append("GeneratedJsonAdapter(")
                .append("WalkLocationsDto")
                .append(')')
                .toString();
        return s;
    }
}
