/*
 * Handles the JSON form {"value": [...]} of PetUpdateMedicalDiseasesDto, with each element read
 * and written by Moshi's adapter for PetDiseaseDto. The constructor resolves a List<PetDiseaseDto>
 * adapter once, and both directions reuse it. fromJson scans every key, takes only "value", skips
 * the rest and refuses a missing or null list, so the DTO constructor always receives a non-null
 * list. toJson writes the matching single-key object.
 */
package com.bralator.melmeno.pet.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

import java.io.IOException;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PetUpdateMedicalDiseasesDtoJsonAdapter extends JsonAdapter<PetUpdateMedicalDiseasesDto> {
    private final JsonReader.Options options;
    private final JsonAdapter<List<PetDiseaseDto>> listOfPetDiseaseDtoAdapter;

    public PetUpdateMedicalDiseasesDtoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options names = JsonReader.Options.of("value");
        Intrinsics.checkNotNullExpressionValue(names, "of(...)");
        this.options = names;

        // The element type is kept in the parameterised List type, so the resulting adapter reads
        // and writes a list of PetDiseaseDto rather than of plain maps.
        JsonAdapter<List<PetDiseaseDto>> adapter = moshi.adapter(
                Types.newParameterizedType(List.class, PetDiseaseDto.class),
                SetsKt.emptySet(),
                "value"
        );
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        this.listOfPetDiseaseDtoAdapter = adapter;
    }

    @Override
    public PetUpdateMedicalDiseasesDto fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();

        List<PetDiseaseDto> value_ = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index != -1) {
                // An empty list is valid; a literal null throws an error that reports "value__",
                // the key "value" and the reader's path.
                if (index == 0 && (value_ = this.listOfPetDiseaseDtoAdapter.fromJson(reader)) == null) {
                    throw Util.unexpectedNull("value__", "value", reader);
                }
                continue;
            }
            // For {"value": [], "id": 7}, the pair "id": 7 is discarded here.
            reader.skipName();
            reader.skipValue();
        }
        reader.endObject();

        // The value is still null only if no "value" key was seen, because a null read would
        // already have thrown inside the loop.
        if (value_ == null) {
            throw Util.missingProperty("value__", "value", reader);
        }
        return new PetUpdateMedicalDiseasesDto(value_);
    }

    @Override
    public void toJson(JsonWriter writer, PetUpdateMedicalDiseasesDto value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null DTO is rejected; nullSafe() is needed to write null.
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }

        writer.beginObject();

        writer.name("value");
        this.listOfPetDiseaseDtoAdapter.toJson(writer, value_.getValue());

        writer.endObject();
    }

    @Override
    public String toString() {
        // Presized to 49, the exact length: 20 for "GeneratedJsonAdapter", 2 parentheses and 27
        // for "PetUpdateMedicalDiseasesDto".
        StringBuilder builder = new StringBuilder(49);
        builder.append("GeneratedJsonAdapter").append('(').append("PetUpdateMedicalDiseasesDto").append(')');
        String text = builder.toString();
        Intrinsics.checkNotNullExpressionValue(text, "toString(...)");
        return text;
    }
}
