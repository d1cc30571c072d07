package com.bralator.melmeno.fcm.data;

import com.bralator.melmeno.backend.dto.LocationDetailsDto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.util.Collections;

/** Moshi adapter of PushUnlostPetDto (its @JsonClass names this class): petId, petName and location required, email, phone and petImageUrl nullable. */
public final class PushUnlostPetDtoJsonAdapter extends JsonAdapter<PushUnlostPetDto> {
    private final JsonReader.Options options = JsonReader.Options.of("petId", "petName", "email", "phone", "petImageUrl", "location");
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<LocationDetailsDto> locationDetailsDtoAdapter;

    public PushUnlostPetDtoJsonAdapter(Moshi moshi) {
        stringAdapter = moshi.adapter(String.class, Collections.emptySet(), "petId");
        locationDetailsDtoAdapter = moshi.adapter(LocationDetailsDto.class, Collections.emptySet(), "location");
    }

    @Override
    public PushUnlostPetDto fromJson(JsonReader reader) throws IOException {
        String petId = null;
        String petName = null;
        String email = null;
        String phone = null;
        String petImageUrl = null;
        LocationDetailsDto location = null;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                case 0: petId = stringAdapter.fromJson(reader); break;
                case 1: petName = stringAdapter.fromJson(reader); break;
                case 2: email = stringAdapter.fromJson(reader); break;
                case 3: phone = stringAdapter.fromJson(reader); break;
                case 4: petImageUrl = stringAdapter.fromJson(reader); break;
                case 5: location = locationDetailsDtoAdapter.fromJson(reader); break;
                default: reader.skipName(); reader.skipValue();
            }
        }
        reader.endObject();
        if (petId == null) throw Util.missingProperty("petId", "petId", reader);
        if (petName == null) throw Util.missingProperty("petName", "petName", reader);
        if (location == null) throw Util.missingProperty("location", "location", reader);
        return new PushUnlostPetDto(petId, petName, email, phone, petImageUrl, location);
    }

    @Override
    public void toJson(JsonWriter writer, PushUnlostPetDto value) throws IOException {
        if (value == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("petId");
        stringAdapter.toJson(writer, value.getPetId());
        writer.name("petName");
        stringAdapter.toJson(writer, value.getPetName());
        writer.name("email");
        stringAdapter.toJson(writer, value.getEmail());
        writer.name("phone");
        stringAdapter.toJson(writer, value.getPhone());
        writer.name("petImageUrl");
        stringAdapter.toJson(writer, value.getPetImageUrl());
        writer.name("location");
        locationDetailsDtoAdapter.toJson(writer, value.getLocation());
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(PushUnlostPetDto)";
    }
}
