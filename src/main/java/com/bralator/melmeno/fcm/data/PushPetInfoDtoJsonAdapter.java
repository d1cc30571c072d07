package com.bralator.melmeno.fcm.data;

import com.bralator.melmeno.backend.dto.LocationDetailsDto;
import com.bralator.melmeno.pet.dto.Gender;
import com.bralator.melmeno.pet.dto.PetType;
import com.bralator.melmeno.pet.dto.RelationType;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.util.Collections;

/** Moshi adapter of PushPetInfoDto (its @JsonClass names this class): id, name, gender, type and relationType required, imgUrl and coordinates nullable. */
public final class PushPetInfoDtoJsonAdapter extends JsonAdapter<PushPetInfoDto> {
    private final JsonReader.Options options = JsonReader.Options.of("id", "name", "imgUrl", "coordinates", "gender", "type", "relationType");
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<LocationDetailsDto> locationDetailsDtoAdapter;
    private final JsonAdapter<Gender> genderAdapter;
    private final JsonAdapter<PetType> petTypeAdapter;
    private final JsonAdapter<RelationType> relationTypeAdapter;

    public PushPetInfoDtoJsonAdapter(Moshi moshi) {
        stringAdapter = moshi.adapter(String.class, Collections.emptySet(), "id");
        locationDetailsDtoAdapter = moshi.adapter(LocationDetailsDto.class, Collections.emptySet(), "coordinates");
        genderAdapter = moshi.adapter(Gender.class, Collections.emptySet(), "gender");
        petTypeAdapter = moshi.adapter(PetType.class, Collections.emptySet(), "type");
        relationTypeAdapter = moshi.adapter(RelationType.class, Collections.emptySet(), "relationType");
    }

    @Override
    public PushPetInfoDto fromJson(JsonReader reader) throws IOException {
        String id = null;
        String name = null;
        String imgUrl = null;
        LocationDetailsDto coordinates = null;
        Gender gender = null;
        PetType type = null;
        RelationType relationType = null;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                case 0: id = stringAdapter.fromJson(reader); break;
                case 1: name = stringAdapter.fromJson(reader); break;
                case 2: imgUrl = stringAdapter.fromJson(reader); break;
                case 3: coordinates = locationDetailsDtoAdapter.fromJson(reader); break;
                case 4: gender = genderAdapter.fromJson(reader); break;
                case 5: type = petTypeAdapter.fromJson(reader); break;
                case 6: relationType = relationTypeAdapter.fromJson(reader); break;
                default: reader.skipName(); reader.skipValue();
            }
        }
        reader.endObject();
        if (id == null) throw Util.missingProperty("id", "id", reader);
        if (name == null) throw Util.missingProperty("name", "name", reader);
        if (gender == null) throw Util.missingProperty("gender", "gender", reader);
        if (type == null) throw Util.missingProperty("type", "type", reader);
        if (relationType == null) throw Util.missingProperty("relationType", "relationType", reader);
        return new PushPetInfoDto(id, name, imgUrl, coordinates, gender, type, relationType);
    }

    @Override
    public void toJson(JsonWriter writer, PushPetInfoDto value) throws IOException {
        if (value == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("id");
        stringAdapter.toJson(writer, value.getId());
        writer.name("name");
        stringAdapter.toJson(writer, value.getName());
        writer.name("imgUrl");
        stringAdapter.toJson(writer, value.getImgUrl());
        writer.name("coordinates");
        locationDetailsDtoAdapter.toJson(writer, value.getCoordinates());
        writer.name("gender");
        genderAdapter.toJson(writer, value.getGender());
        writer.name("type");
        petTypeAdapter.toJson(writer, value.getType());
        writer.name("relationType");
        relationTypeAdapter.toJson(writer, value.getRelationType());
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(PushPetInfoDto)";
    }
}
