package com.bralator.melmeno.social.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/** Moshi adapter of SuggestionDetailsDto (its @JsonClass names this class): petsNearby, popularAccounts, popularHashtags, popularPets may be null. */
public final class SuggestionDetailsDtoJsonAdapter extends JsonAdapter<SuggestionDetailsDto> {
    private final JsonReader.Options names = JsonReader.Options.of("id", "petsNearby", "popularAccounts", "popularHashtags", "popularPets", "suggestionType");
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<List<SuggestionPetsNearbyDto>> listOfSuggestionPetsNearbyDtoAdapter;
    private final JsonAdapter<List<SuggestionPopularAccountsDto>> listOfSuggestionPopularAccountsDtoAdapter;
    private final JsonAdapter<List<SuggestionPopularHashtagsDto>> listOfSuggestionPopularHashtagsDtoAdapter;
    private final JsonAdapter<List<SuggestionPopularPetsDto>> listOfSuggestionPopularPetsDtoAdapter;
    private final JsonAdapter<SuggestionType> suggestionTypeAdapter;

    public SuggestionDetailsDtoJsonAdapter(Moshi moshi) {
        stringAdapter = moshi.adapter(String.class, Collections.emptySet(), "id");
        listOfSuggestionPetsNearbyDtoAdapter = moshi.adapter(Types.newParameterizedType(List.class, SuggestionPetsNearbyDto.class), Collections.emptySet(), "petsNearby");
        listOfSuggestionPopularAccountsDtoAdapter = moshi.adapter(Types.newParameterizedType(List.class, SuggestionPopularAccountsDto.class), Collections.emptySet(), "popularAccounts");
        listOfSuggestionPopularHashtagsDtoAdapter = moshi.adapter(Types.newParameterizedType(List.class, SuggestionPopularHashtagsDto.class), Collections.emptySet(), "popularHashtags");
        listOfSuggestionPopularPetsDtoAdapter = moshi.adapter(Types.newParameterizedType(List.class, SuggestionPopularPetsDto.class), Collections.emptySet(), "popularPets");
        suggestionTypeAdapter = moshi.adapter(SuggestionType.class, Collections.emptySet(), "suggestionType");
    }

    @Override
    public SuggestionDetailsDto fromJson(JsonReader reader) throws IOException {
        String id = null;
        List<SuggestionPetsNearbyDto> petsNearby = null;
        List<SuggestionPopularAccountsDto> popularAccounts = null;
        List<SuggestionPopularHashtagsDto> popularHashtags = null;
        List<SuggestionPopularPetsDto> popularPets = null;
        SuggestionType suggestionType = null;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(names)) {
                case 0: id = stringAdapter.fromJson(reader); break;
                case 1: petsNearby = listOfSuggestionPetsNearbyDtoAdapter.fromJson(reader); break;
                case 2: popularAccounts = listOfSuggestionPopularAccountsDtoAdapter.fromJson(reader); break;
                case 3: popularHashtags = listOfSuggestionPopularHashtagsDtoAdapter.fromJson(reader); break;
                case 4: popularPets = listOfSuggestionPopularPetsDtoAdapter.fromJson(reader); break;
                case 5: suggestionType = suggestionTypeAdapter.fromJson(reader); break;
                default: reader.skipName(); reader.skipValue();
            }
        }
        reader.endObject();
        if (id == null) throw Util.missingProperty("id", "id", reader);
        if (suggestionType == null) throw Util.missingProperty("suggestionType", "suggestionType", reader);
        return new SuggestionDetailsDto(id, petsNearby, popularAccounts, popularHashtags, popularPets, suggestionType);
    }

    @Override
    public void toJson(JsonWriter writer, SuggestionDetailsDto value) throws IOException {
        if (value == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("id");
        stringAdapter.toJson(writer, value.getId());
        writer.name("petsNearby");
        listOfSuggestionPetsNearbyDtoAdapter.toJson(writer, value.getPetsNearby());
        writer.name("popularAccounts");
        listOfSuggestionPopularAccountsDtoAdapter.toJson(writer, value.getPopularAccounts());
        writer.name("popularHashtags");
        listOfSuggestionPopularHashtagsDtoAdapter.toJson(writer, value.getPopularHashtags());
        writer.name("popularPets");
        listOfSuggestionPopularPetsDtoAdapter.toJson(writer, value.getPopularPets());
        writer.name("suggestionType");
        suggestionTypeAdapter.toJson(writer, value.getSuggestionType());
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(SuggestionDetailsDto)";
    }
}
