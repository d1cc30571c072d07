/*
 * Converts a MilaRoDto to and from a JSON object with the keys requirements, medications and
 * medicalConditions, each of which may be absent or null. The constructor gets one delegate
 * adapter per value type from the given Moshi instance and builds a name table whose order fixes
 * the indexes that fromJson switches on. fromJson reads keys in any order, skips unknown ones and
 * passes whatever it read to the constructor, with null for anything absent. toJson writes all
 * three keys in a fixed order.
 */
package com.bralator.melmeno.pet.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import kotlin.collections.SetsKt;

import java.io.IOException;
import java.util.List;

/**
 * GeneratedJsonAdapter for {@link MilaRoDto}.
 * <p>
 * Handles serialization/deserialization of medical profile data including
 * requirements, medications, and medical conditions.
 * </p>
 *
 * @see JsonAdapter
 * @see MilaRoDto
 */
public final class MilaRoDtoJsonAdapter extends JsonAdapter<MilaRoDto> {
    private final JsonReader.Options options;
    private final JsonAdapter<String> nullableStringAdapter;
    private final JsonAdapter<List<PetMedicationDto>> nullableListOfPetMedicationDtoAdapter;
    private final JsonAdapter<List<PetDiseaseDto>> nullableListOfPetDiseaseDtoAdapter;

    public MilaRoDtoJsonAdapter(Moshi moshi) {
        super();
        // Name table: selectName returns 0, 1 or 2 for requirements, medications and
        // medicalConditions in this order, so reordering these names means renumbering the cases
        // in fromJson.
        JsonReader.Options of = JsonReader.Options.of("requirements", "medications", "medicalConditions");
        this.options = of;
        JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "requirements");
        this.nullableStringAdapter = adapter;
        JsonAdapter<List<PetMedicationDto>> adapter2 = moshi.adapter(Types.newParameterizedType(List.class, PetMedicationDto.class), SetsKt.emptySet(), "medications");
        this.nullableListOfPetMedicationDtoAdapter = adapter2;
        JsonAdapter<List<PetDiseaseDto>> adapter3 = moshi.adapter(Types.newParameterizedType(List.class, PetDiseaseDto.class), SetsKt.emptySet(), "medicalConditions");
        this.nullableListOfPetDiseaseDtoAdapter = adapter3;
    }

    /**
     * Deserialize JSON into a {@link MilaRoDto}.
     */
    @Override
    public MilaRoDto fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        String requirements = null;
        List<PetMedicationDto> medications = null;
        List<PetDiseaseDto> medicalConditions = null;
        while (reader.hasNext()) {
            // selectName returns -1 for a name outside the table; that member's name and value are
            // both skipped so extra fields do not fail parsing. A key repeated in the input
            // overwrites the earlier value.
            switch (reader.selectName(this.options)) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    requirements = this.nullableStringAdapter.fromJson(reader);
                    break;
                case 1:
                    medications = this.nullableListOfPetMedicationDtoAdapter.fromJson(reader);
                    break;
                case 2:
                    medicalConditions = this.nullableListOfPetDiseaseDtoAdapter.fromJson(reader);
                    break;
                default:
            }
        }
        reader.endObject();
        // No field is required, so an empty object {} yields a MilaRoDto with all three values
        // null.
        return new MilaRoDto(requirements, medications, medicalConditions);
    }

    /**
     * Serialize a {@link MilaRoDto} to JSON.
     */
    @Override
    public void toJson(JsonWriter writer, MilaRoDto value) throws IOException {
        if (value == null) {
            // A null top-level value is refused rather than written as JSON null; positions that
            // may hold null need the nullSafe() wrapper named in the message.
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("requirements");
        // Null values go through the delegate, which writes JSON null; whether the key then
        // survives depends on the writer's serializeNulls setting.
        this.nullableStringAdapter.toJson(writer, value.getRequirements());
        writer.name("medications");
        this.nullableListOfPetMedicationDtoAdapter.toJson(writer, value.getMedications());
        writer.name("medicalConditions");
        this.nullableListOfPetDiseaseDtoAdapter.toJson(writer, value.getMedicalConditions());
        writer.endObject();
    }

    @Override
    public String toString() {
        // Produces the text GeneratedJsonAdapter(MilaRoDto); the 39 is only an initial buffer
        // capacity.
        StringBuilder append = new StringBuilder(39).append("GeneratedJsonAdapter(").append("MilaRoDto");
        append.append(')');
        String sb2 = append.toString();
        return sb2;
    }
}
