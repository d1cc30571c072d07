/*
 * Converts an OwnerProfileDto to and from a JSON object with seven keys. id, name and pets must be
 * present and non-null, superscout and following must be present booleans, and imageUrl and
 * badgeUrl are optional and nullable. stringAdapter and nullableStringAdapter come from the same
 * String request to Moshi, so it is the null checks in fromJson, not the delegates, that decide
 * which strings are required. fromJson validates in two stages: it rejects an explicit null as
 * soon as it reads one, and it reports a key that never appeared after the object closes. toJson
 * writes all seven keys in table order.
 */
package com.bralator.melmeno.pet.dto;

import com.bralator.melmeno.social.dto.UserPetDetailsDto;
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

/**
 * GeneratedJsonAdapter for {@link OwnerProfileDto}.
 * <p>
 * Serializes and deserializes instances of {@link OwnerProfileDto} to/from JSON
 * using Moshi's custom adapter mechanism.
 * </p>
 *
 * @see JsonAdapter
 * @see OwnerProfileDto
 */
public final class OwnerProfileDtoJsonAdapter extends JsonAdapter<OwnerProfileDto> {
    private final JsonReader.Options options;
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<String> nullableStringAdapter;
    private final JsonAdapter<List<UserPetDetailsDto>> listOfUserPetDetailsDtoAdapter;
    /**
     * Shared by superscout and following. fromJson holds its results in boxed Booleans so that
     * null can mean "not yet read".
     */
    private final JsonAdapter<Boolean> booleanAdapter;

    public OwnerProfileDtoJsonAdapter(Moshi moshi) {
        super();
        JsonReader.Options of = JsonReader.Options.of("id", "imageUrl", "name", "pets", "superscout", "following", "badgeUrl");
        this.options = of;
        JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "id");
        this.stringAdapter = adapter;
        JsonAdapter<String> adapter2 = moshi.adapter(String.class, SetsKt.emptySet(), "imageUrl");
        this.nullableStringAdapter = adapter2;
        JsonAdapter<List<UserPetDetailsDto>> adapter3 = moshi.adapter(Types.newParameterizedType(List.class, UserPetDetailsDto.class), SetsKt.emptySet(), "pets");
        this.listOfUserPetDetailsDtoAdapter = adapter3;
        JsonAdapter<Boolean> adapter4 = moshi.adapter(Boolean.TYPE, SetsKt.emptySet(), "superscout");
        this.booleanAdapter = adapter4;
    }

    /**
     * Deserialize JSON into an {@link OwnerProfileDto}.
     *
     * @param reader The JSON reader.
     * @return A new {@link OwnerProfileDto} instance.
     */
    @Override
    public OwnerProfileDto fromJson(JsonReader reader) throws IOException {
        Boolean superscout = null;
        reader.beginObject();
        String id = null;
        String imageUrl = null;
        String name = null;
        List<UserPetDetailsDto> pets = null;
        Boolean following = null;
        String badgeUrl = null;
        while (reader.hasNext()) {
            // Indexes 0 to 6 follow the order of the names in options. -1 means an unknown key,
            // which is skipped together with its value.
            switch (reader.selectName(this.options)) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    id = this.stringAdapter.fromJson(reader);
                    // An explicit "id": null fails here with unexpectedNull, which reports the
                    // reader's JSON path. A missing id key is caught separately after endObject.
                    if (id == null) {
                        JsonDataException unexpectedNull = Util.unexpectedNull("id", "id", reader);
                        throw unexpectedNull;
                    }
                    break;
                case 1:
                    // imageUrl has no null check, so an explicit null and an absent key both leave
                    // it null.
                    imageUrl = this.nullableStringAdapter.fromJson(reader);
                    break;
                case 2:
                    name = this.stringAdapter.fromJson(reader);
                    if (name == null) {
                        JsonDataException unexpectedNull2 = Util.unexpectedNull("name", "name", reader);
                        throw unexpectedNull2;
                    }
                    break;
                case 3:
                    pets = this.listOfUserPetDetailsDtoAdapter.fromJson(reader);
                    if (pets == null) {
                        JsonDataException unexpectedNull3 = Util.unexpectedNull("pets", "pets", reader);
                        throw unexpectedNull3;
                    }
                    break;
                case 4:
                    // A null result is refused here in the same way as for the required strings.
                    superscout = this.booleanAdapter.fromJson(reader);
                    if (superscout == null) {
                        JsonDataException unexpectedNull4 = Util.unexpectedNull("superscout", "superscout", reader);
                        throw unexpectedNull4;
                    }
                    break;
                case 5:
                    following = this.booleanAdapter.fromJson(reader);
                    if (following == null) {
                        JsonDataException unexpectedNull5 = Util.unexpectedNull("following", "following", reader);
                        throw unexpectedNull5;
                    }
                    break;
                case 6:
                    badgeUrl = this.nullableStringAdapter.fromJson(reader);
                    break;
                default:
            }
        }
        reader.endObject();
        // Absent required keys are reported one at a time in this order: id, name, pets,
        // superscout, following. For example, {"id":"a","name":"b","pets":[],"superscout":true}
        // passes the first four checks and fails with missingProperty for following.
        if (id == null) {
            JsonDataException missingProperty = Util.missingProperty("id", "id", reader);
            throw missingProperty;
        }
        if (name == null) {
            JsonDataException missingProperty2 = Util.missingProperty("name", "name", reader);
            throw missingProperty2;
        }
        if (pets == null) {
            JsonDataException missingProperty3 = Util.missingProperty("pets", "pets", reader);
            throw missingProperty3;
        }
        if (superscout != null) {
            // Unboxing happens only after the null check, so a missing boolean cannot cause a
            // NullPointerException here.
            boolean superscout2 = superscout;
            if (following != null) {
                boolean following2 = following;
                return new OwnerProfileDto(id, imageUrl, name, pets, superscout2, following2, badgeUrl);
            }
            JsonDataException missingProperty4 = Util.missingProperty("following", "following", reader);
            throw missingProperty4;
        }
        JsonDataException missingProperty5 = Util.missingProperty("superscout", "superscout", reader);
        throw missingProperty5;
    }

    /**
     * Serialize an {@link OwnerProfileDto} to JSON.
     *
     * @param writer The JsonWriter.
     * @param value  The OwnerProfileDto to serialize.
     */
    @Override
    public void toJson(JsonWriter writer, OwnerProfileDto value) throws IOException {
        if (value == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("id");
        this.stringAdapter.toJson(writer, value.getId());
        writer.name("imageUrl");
        this.nullableStringAdapter.toJson(writer, value.getImageUrl());
        writer.name("name");
        this.stringAdapter.toJson(writer, value.getName());
        writer.name("pets");
        this.listOfUserPetDetailsDtoAdapter.toJson(writer, value.getPets());
        writer.name("superscout");
        // The primitive getters are boxed for the shared Boolean delegate.
        this.booleanAdapter.toJson(writer, Boolean.valueOf(value.getSuperscout()));
        writer.name("following");
        this.booleanAdapter.toJson(writer, Boolean.valueOf(value.getFollowing()));
        writer.name("badgeUrl");
        this.nullableStringAdapter.toJson(writer, value.getBadgeUrl());
        writer.endObject();
    }

    @Override
    public String toString() {
        // Produces GeneratedJsonAdapter(OwnerProfileDto).
        StringBuilder append = new StringBuilder(37).append("GeneratedJsonAdapter(").append("OwnerProfileDto");
        append.append(')');
        String sb2 = append.toString();
        return sb2;
    }
}
