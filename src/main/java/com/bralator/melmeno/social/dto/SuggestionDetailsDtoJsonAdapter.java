package com.bralator.melmeno.social.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.util.List;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Converts between `SuggestionDetailsDto` objects and JSON with fields:
 *       - id
 *       - petsNearby
 *       - popularAccounts
 *       - popularHashtags
 *       - popularPets
 *       - suggestionType
 * Missing class of the tree (its DTO names no other adapter): written in the style of the generated
 * adapters beside it, for the feed's converter.
 */
public final class SuggestionDetailsDtoJsonAdapter extends JsonAdapter<SuggestionDetailsDto> {
    private final JsonReader.Options options;
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<List<SuggestionPetsNearbyDto>> nullableListOfSuggestionPetsNearbyDtoAdapter;
    private final JsonAdapter<List<SuggestionPopularAccountsDto>> nullableListOfSuggestionPopularAccountsDtoAdapter;
    private final JsonAdapter<List<SuggestionPopularHashtagsDto>> nullableListOfSuggestionPopularHashtagsDtoAdapter;
    private final JsonAdapter<List<SuggestionPopularPetsDto>> nullableListOfSuggestionPopularPetsDtoAdapter;
    private final JsonAdapter<SuggestionType> suggestionTypeAdapter;

    public SuggestionDetailsDtoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("id", "petsNearby", "popularAccounts", "popularHashtags", "popularPets", "suggestionType");
        this.stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "id");
        this.nullableListOfSuggestionPetsNearbyDtoAdapter = moshi.adapter(Types.newParameterizedType(List.class, SuggestionPetsNearbyDto.class), SetsKt.emptySet(), "petsNearby");
        this.nullableListOfSuggestionPopularAccountsDtoAdapter = moshi.adapter(Types.newParameterizedType(List.class, SuggestionPopularAccountsDto.class), SetsKt.emptySet(), "popularAccounts");
        this.nullableListOfSuggestionPopularHashtagsDtoAdapter = moshi.adapter(Types.newParameterizedType(List.class, SuggestionPopularHashtagsDto.class), SetsKt.emptySet(), "popularHashtags");
        this.nullableListOfSuggestionPopularPetsDtoAdapter = moshi.adapter(Types.newParameterizedType(List.class, SuggestionPopularPetsDto.class), SetsKt.emptySet(), "popularPets");
        this.suggestionTypeAdapter = moshi.adapter(SuggestionType.class, SetsKt.emptySet(), "suggestionType");
    }

    @Override
    public SuggestionDetailsDto fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        String id = null;
        List<SuggestionPetsNearbyDto> petsNearby = null;
        List<SuggestionPopularAccountsDto> popularAccounts = null;
        List<SuggestionPopularHashtagsDto> popularHashtags = null;
        List<SuggestionPopularPetsDto> popularPets = null;
        SuggestionType suggestionType = null;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                case 0:
                    id = this.stringAdapter.fromJson(reader);
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader);
                    }
                    break;
                case 1:
                    petsNearby = this.nullableListOfSuggestionPetsNearbyDtoAdapter.fromJson(reader);
                    break;
                case 2:
                    popularAccounts = this.nullableListOfSuggestionPopularAccountsDtoAdapter.fromJson(reader);
                    break;
                case 3:
                    popularHashtags = this.nullableListOfSuggestionPopularHashtagsDtoAdapter.fromJson(reader);
                    break;
                case 4:
                    popularPets = this.nullableListOfSuggestionPopularPetsDtoAdapter.fromJson(reader);
                    break;
                case 5:
                    suggestionType = this.suggestionTypeAdapter.fromJson(reader);
                    if (suggestionType == null) {
                        throw Util.unexpectedNull("suggestionType", "suggestionType", reader);
                    }
                    break;
                case -1:
                    // Unknown names are skipped with their values
                    reader.skipName();
                    reader.skipValue();
                    break;
                default:
                    break;
            }
        }
        reader.endObject();
        if (id == null) {
            throw Util.missingProperty("id", "id", reader);
        }
        if (suggestionType == null) {
            throw Util.missingProperty("suggestionType", "suggestionType", reader);
        }
        return new SuggestionDetailsDto(id, petsNearby, popularAccounts, popularHashtags, popularPets, suggestionType);
    }

    @Override
    public void toJson(JsonWriter writer, SuggestionDetailsDto value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("id");
        this.stringAdapter.toJson(writer, value_.getId());
        writer.name("petsNearby");
        this.nullableListOfSuggestionPetsNearbyDtoAdapter.toJson(writer, value_.getPetsNearby());
        writer.name("popularAccounts");
        this.nullableListOfSuggestionPopularAccountsDtoAdapter.toJson(writer, value_.getPopularAccounts());
        writer.name("popularHashtags");
        this.nullableListOfSuggestionPopularHashtagsDtoAdapter.toJson(writer, value_.getPopularHashtags());
        writer.name("popularPets");
        this.nullableListOfSuggestionPopularPetsDtoAdapter.toJson(writer, value_.getPopularPets());
        writer.name("suggestionType");
        this.suggestionTypeAdapter.toJson(writer, value_.getSuggestionType());
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(SuggestionDetailsDto)";
    }
}
