/*
 * Reads and writes FollowingDetailsDto as a JSON object with three list keys: "hashtags", "pets"
 * and "users". Each key is handled by a list adapter for its element type, taken from the given
 * Moshi instance. Unlike the adapters that require every key, reading accepts an object that lacks
 * any or all of these keys and passes null for each one that is absent. Unknown keys are skipped.
 * Writing emits all three names in a fixed order and rejects a null object.
 */
package com.bralator.melmeno.subscribers;

import com.bralator.melmeno.search.results.dto.HashTagSearchResultDto;
import com.bralator.melmeno.search.results.dto.PetSearchResultDto;
import com.bralator.melmeno.social.dto.UserDetailsDto;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import kotlin.collections.SetsKt;

import java.io.IOException;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FollowingDetailsDtoJsonAdapter extends JsonAdapter<FollowingDetailsDto> {
    private final JsonAdapter<List<HashTagSearchResultDto>> nullableListOfHashTagSearchResultDtoAdapter;
    private final JsonAdapter<List<PetSearchResultDto>> nullableListOfPetSearchResultDtoAdapter;
    private final JsonAdapter<List<UserDetailsDto>> nullableListOfUserDetailsDtoAdapter;
    private final Options options;

    public FollowingDetailsDtoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The order here fixes the selectName indices: 0 is hashtags, 1 is pets and 2 is users.
        Options of = Options.of("hashtags", "pets", "users");
        Intrinsics.checkNotNullExpressionValue(of, "of(...)");
        this.options = of;
        // Each adapter is requested for a parameterized List type, so Moshi resolves element
        // adapters for HashTagSearchResultDto, PetSearchResultDto and UserDetailsDto.
        JsonAdapter<List<HashTagSearchResultDto>> adapter = moshi.adapter(Types.newParameterizedType(List.class, HashTagSearchResultDto.class), SetsKt.emptySet(), "hashtags");
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        this.nullableListOfHashTagSearchResultDtoAdapter = adapter;
        JsonAdapter<List<PetSearchResultDto>> adapter2 = moshi.adapter(Types.newParameterizedType(List.class, PetSearchResultDto.class), SetsKt.emptySet(), "pets");
        Intrinsics.checkNotNullExpressionValue(adapter2, "adapter(...)");
        this.nullableListOfPetSearchResultDtoAdapter = adapter2;
        JsonAdapter<List<UserDetailsDto>> adapter3 = moshi.adapter(Types.newParameterizedType(List.class, UserDetailsDto.class), SetsKt.emptySet(), "users");
        Intrinsics.checkNotNullExpressionValue(adapter3, "adapter(...)");
        this.nullableListOfUserDetailsDtoAdapter = adapter3;
    }

    @Override
    public FollowingDetailsDto fromJson(JsonReader jsonReader) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        List<HashTagSearchResultDto> list = null;
        List<PetSearchResultDto> list2 = null;
        List<UserDetailsDto> list3 = null;
        // With no required keys, the loop needs no flags, and missing keys leave their local
        // variable at its starting null.
        while (jsonReader.hasNext()) {
            int index = jsonReader.selectName(this.options);
            if (index == -1) {
                jsonReader.skipName();
                jsonReader.skipValue();
            } else if (index == 0) {
                // The list adapter's result is stored without a null check, so a JSON null becomes
                // null here. A repeated key replaces the earlier list.
                list = this.nullableListOfHashTagSearchResultDtoAdapter.fromJson(jsonReader);
            } else if (index == 1) {
                list2 = this.nullableListOfPetSearchResultDtoAdapter.fromJson(jsonReader);
            } else if (index == 2) {
                list3 = this.nullableListOfUserDetailsDtoAdapter.fromJson(jsonReader);
            }
        }
        jsonReader.endObject();
        // The three lists go to the constructor positionally. An empty object {} therefore
        // produces an instance holding three nulls.
        return new FollowingDetailsDto(list, list2, list3);
    }

    @Override
    public void toJson(JsonWriter jsonWriter, FollowingDetailsDto followingDetailsDto) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // All three names are written every time. How a null list is emitted then depends on the
        // list adapter and the writer's null handling.
        if (followingDetailsDto != null) {
            jsonWriter.beginObject();
            jsonWriter.name("hashtags");
            this.nullableListOfHashTagSearchResultDtoAdapter.toJson(jsonWriter, followingDetailsDto.getHashtags());
            jsonWriter.name("pets");
            this.nullableListOfPetSearchResultDtoAdapter.toJson(jsonWriter, followingDetailsDto.getPets());
            jsonWriter.name("users");
            this.nullableListOfUserDetailsDtoAdapter.toJson(jsonWriter, followingDetailsDto.getUsers());
            jsonWriter.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        // The capacity 41 is the exact length: 21 characters for "GeneratedJsonAdapter(", 19 for
        // "FollowingDetailsDto" and 1 for ")".
        StringBuilder sb = new StringBuilder(41);
        sb.append("GeneratedJsonAdapter(");
        sb.append("FollowingDetailsDto");
        sb.append(')');
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "toString(...)");
        return sb2;
    }
}
