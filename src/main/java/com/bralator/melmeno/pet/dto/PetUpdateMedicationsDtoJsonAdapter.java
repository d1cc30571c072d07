/*
 * Converts PetUpdateMedicationsDto to and from {"value": [...]}, where the array holds
 * PetMedicationDto items handled by their own Moshi adapter. A single List<PetMedicationDto>
 * adapter is fetched in the constructor and used for both reading and writing. Parsing must open
 * the object, loop while keys remain and close it before checking that "value" was found; unknown
 * keys are skipped and a later duplicate "value" replaces an earlier one.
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

public final class PetUpdateMedicationsDtoJsonAdapter extends JsonAdapter<PetUpdateMedicationsDto> {
    private final JsonReader.Options options;
    private final JsonAdapter<List<PetMedicationDto>> listOfPetMedicationDtoAdapter;

    public PetUpdateMedicationsDtoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options names = JsonReader.Options.of("value");
        Intrinsics.checkNotNullExpressionValue(names, "of(...)");
        this.options = names;

        // The parameterised type asks Moshi for a list adapter that uses the PetMedicationDto
        // adapter for each element.
        JsonAdapter<List<PetMedicationDto>> adapter = moshi.adapter(
                Types.newParameterizedType(List.class, PetMedicationDto.class),
                SetsKt.emptySet(),
                "value"
        );
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        this.listOfPetMedicationDtoAdapter = adapter;
    }

    @Override
    public PetUpdateMedicationsDto fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();

        List<PetMedicationDto> value_ = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index != -1) {
                // A JSON null for "value" fails immediately, while an empty array passes and
                // yields an empty list.
                if (index == 0 && (value_ = this.listOfPetMedicationDtoAdapter.fromJson(reader)) == null) {
                    throw Util.unexpectedNull("value__", "value", reader);
                }
                continue;
            }
            // A name not in the options is skipped together with its whole value, nested arrays or
            // objects included.
            reader.skipName();
            reader.skipValue();
        }
        reader.endObject();

        // Missing-property failure for bodies without "value"; it names "value__" and the JSON key
        // "value".
        if (value_ == null) {
            throw Util.missingProperty("value__", "value", reader);
        }
        return new PetUpdateMedicationsDto(value_);
    }

    @Override
    public void toJson(JsonWriter writer, PetUpdateMedicationsDto value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // toJson accepts no null DTO; wrap the adapter with nullSafe() to allow null.
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }

        writer.beginObject();

        writer.name("value");
        this.listOfPetMedicationDtoAdapter.toJson(writer, value_.getValue());

        writer.endObject();
    }

    @Override
    public String toString() {
        // 45 = 20 ("GeneratedJsonAdapter") + 2 parentheses + 23 ("PetUpdateMedicationsDto"), so
        // the builder never resizes.
        StringBuilder builder = new StringBuilder(45);
        builder.append("GeneratedJsonAdapter").append('(').append("PetUpdateMedicationsDto").append(')');
        String text = builder.toString();
        Intrinsics.checkNotNullExpressionValue(text, "toString(...)");
        return text;
    }
}
