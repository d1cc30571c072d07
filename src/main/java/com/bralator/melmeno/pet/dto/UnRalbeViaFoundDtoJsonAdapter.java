package com.bralator.melmeno.pet.dto;

import com.bralator.common.models.SmallUser;
import com.bralator.melmeno.backend.dto.ImageDetailsDto;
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
 * Reads and writes UnRalbeViaFoundDto as a JSON object with eight fixed keys. petId, petName, lost,
 * petOwner and activeContact are required and must not be null. petImage, milaRoDetails
 * and lostPostId may be null or absent.
 */
public final class UnRalbeViaFoundDtoJsonAdapter extends JsonAdapter<UnRalbeViaFoundDto> {
    private final JsonAdapter<ImageDetailsDto> nullableImageDetailsDtoAdapter;
    private final JsonReader.Options options;
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<MilaRoDto> nullableMilaRoDtoAdapter;
    private final JsonAdapter<Boolean> booleanAdapter;
    private final JsonAdapter<SmallUser> smallUserAdapter;
    private final JsonAdapter<String> nullableStringAdapter;

    public UnRalbeViaFoundDtoJsonAdapter(Moshi moshi) {
        l_2.g(moshi, "moshi");
        super();
        // selectName returns the position of the matched key in this list, so the switch cases in
        // fromJson depend on this exact order. Reordering or inserting a key means renumbering the
        // cases.
        JsonReader.Options selectOptions = JsonReader.Options.of("petId", "petName", "petImage", "milaRoDetails", "lost", "petOwner", "activeContact", "lostPostId");
        l_2.f(selectOptions, "of(...)");
        this.options = selectOptions;
        // petId and petName share this adapter, and both are checked for null after reading.
        JsonAdapter petIdAdapter = moshi.adapter(String.class, m0_2.e(), "petId");
        l_2.f(petIdAdapter, "adapter(...)");
        this.stringAdapter = petIdAdapter;
        JsonAdapter petImageAdapter = moshi.adapter(ImageDetailsDto.class, m0_2.e(), "petImage");
        l_2.f(petImageAdapter, "adapter(...)");
        this.nullableImageDetailsDtoAdapter = petImageAdapter;
        JsonAdapter milaRoAdapter = moshi.adapter(MilaRoDto.class, m0_2.e(), "milaRoDetails");
        l_2.f(milaRoAdapter, "adapter(...)");
        this.nullableMilaRoDtoAdapter = milaRoAdapter;
        // Boolean.TYPE is the primitive boolean class. lost and activeContact share this adapter.
        JsonAdapter lostAdapter = moshi.adapter(Boolean.TYPE, m0_2.e(), "lost");
        l_2.f(lostAdapter, "adapter(...)");
        this.booleanAdapter = lostAdapter;
        JsonAdapter petOwnerAdapter = moshi.adapter(SmallUser.class, m0_2.e(), "petOwner");
        l_2.f(petOwnerAdapter, "adapter(...)");
        this.smallUserAdapter = petOwnerAdapter;
        // This is kept apart from stringAdapter because lostPostId accepts null and is never
        // checked.
        JsonAdapter lostPostIdAdapter = moshi.adapter(String.class, m0_2.e(), "lostPostId");
        l_2.f(lostPostIdAdapter, "adapter(...)");
        this.nullableStringAdapter = lostPostIdAdapter;
    }

    @Override
    public UnRalbeViaFoundDto fromJson(JsonReader reader) throws IOException {
        l_2.g(reader, "reader");
        reader.beginObject();
        String petId = null;
        Boolean lost = null;
        Boolean activeContact = null;
        String petName = null;
        ImageDetailsDto petImage = null;
        MilaRoDto milaRoDetails = null;
        SmallUser petOwner = null;
        String lostPostId = null;
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                // For an unknown key, both the name and the value must be skipped so the reader
                // lands on the next key.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    petId = this.stringAdapter.fromJson(reader);
                    if (petId == null) {
                        JsonDataException error = a_2.v("petId", "petId", reader);
                        l_2.f(error, "unexpectedNull(...)");
                        throw error;
                    }
                    break;
                case 1:
                    petName = this.stringAdapter.fromJson(reader);
                    if (petName == null) {
                        JsonDataException error = a_2.v("petName", "petName", reader);
                        l_2.f(error, "unexpectedNull(...)");
                        throw error;
                    }
                    break;
                case 2:
                    // A JSON null and a missing key both leave petImage null.
                    petImage = this.nullableImageDetailsDtoAdapter.fromJson(reader);
                    break;
                case 3:
                    milaRoDetails = this.nullableMilaRoDtoAdapter.fromJson(reader);
                    break;
                case 4:
                    lost = this.booleanAdapter.fromJson(reader);
                    if (lost == null) {
                        JsonDataException error = a_2.v("lost", "lost", reader);
                        l_2.f(error, "unexpectedNull(...)");
                        throw error;
                    }
                    break;
                case 5:
                    petOwner = this.smallUserAdapter.fromJson(reader);
                    if (petOwner == null) {
                        JsonDataException error = a_2.v("petOwner", "petOwner", reader);
                        l_2.f(error, "unexpectedNull(...)");
                        throw error;
                    }
                    break;
                case 6:
                    activeContact = this.booleanAdapter.fromJson(reader);
                    if (activeContact == null) {
                        JsonDataException error = a_2.v("activeContact", "activeContact", reader);
                        l_2.f(error, "unexpectedNull(...)");
                        throw error;
                    }
                    break;
                case 7:
                    lostPostId = this.nullableStringAdapter.fromJson(reader);
                    break;
            }
        }
        reader.endObject();
        // Missing required keys are checked in this order, so with several absent the error names
        // petId first.
        if (petId == null) {
            JsonDataException error = a_2.n("petId", "petId", reader);
            l_2.f(error, "missingProperty(...)");
            throw error;
        }
        if (petName == null) {
            JsonDataException error = a_2.n("petName", "petName", reader);
            l_2.f(error, "missingProperty(...)");
            throw error;
        }
        if (lost == null) {
            JsonDataException error = a_2.n("lost", "lost", reader);
            l_2.f(error, "missingProperty(...)");
            throw error;
        }
        boolean booleanValue = lost.booleanValue();
        if (petOwner == null) {
            JsonDataException error = a_2.n("petOwner", "petOwner", reader);
            l_2.f(error, "missingProperty(...)");
            throw error;
        }
        if (activeContact == null) {
            JsonDataException error = a_2.n("activeContact", "activeContact", reader);
            l_2.f(error, "missingProperty(...)");
            throw error;
        }
        // The nullable fields pass through unchanged, so petImage, milaRoDetails or
        // lostPostId may be null here.
        return new UnRalbeViaFoundDto(petId, petName, petImage, milaRoDetails, booleanValue, petOwner, activeContact.booleanValue(), lostPostId);
    }

    @Override
    public void toJson(JsonWriter writer, UnRalbeViaFoundDto value) throws IOException {
        l_2.g(writer, "writer");
        if (value == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        // All eight keys are written in the same fixed order every time, including nullable fields
        // whose value is null.
        writer.name("petId");
        this.stringAdapter.toJson(writer, value.getPetId());
        writer.name("petName");
        this.stringAdapter.toJson(writer, value.getPetName());
        writer.name("petImage");
        this.nullableImageDetailsDtoAdapter.toJson(writer, value.getPetImage());
        writer.name("milaRoDetails");
        this.nullableMilaRoDtoAdapter.toJson(writer, value.getMilaRoDetails());
        writer.name("lost");
        this.booleanAdapter.toJson(writer, Boolean.valueOf(value.getLost()));
        writer.name("petOwner");
        this.smallUserAdapter.toJson(writer, value.getPetOwner());
        writer.name("activeContact");
        this.booleanAdapter.toJson(writer, Boolean.valueOf(value.getActiveContact()));
        writer.name("lostPostId");
        this.nullableStringAdapter.toJson(writer, value.getLostPostId());
        writer.endObject();
    }

    @Override
    public String toString() {
        // The capacity fits the result exactly: "GeneratedJsonAdapter(" is 21 characters,
        // "UnRalbeViaFoundDto" is 17, and ")" is 1, giving 39.
        String text = new StringBuilder(39).append("GeneratedJsonAdapter(").append("UnRalbeViaFoundDto").append(')').toString();
        l_2.f(text, "toString(...)");
        return text;
    }
}
