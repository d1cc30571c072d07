/*
 * Converts a UserDetailsDto to and from a JSON object with Moshi, one member per property. The
 * constructor looks up the delegate adapters and the name table once. fromJson then streams the
 * object's members, hands each known name to its delegate and keeps the values in locals, building
 * the DTO only after the closing brace. toJson writes all eight members in a fixed order. id, name
 * and following must be present and non-null; the other five may be absent or null.
 */
package com.bralator.melmeno.social.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.util.List;

public final class UserDetailsDtoJsonAdapter extends JsonAdapter<UserDetailsDto> {

    /**
     * Serves the required id and name; fromJson, not this adapter, turns a null result into an
     * error.
     */
    private final JsonAdapter<String> stringAdapter;

    /**
     * Comes from the same String lookup as stringAdapter; it serves imageUrl, badgeUrl and phone,
     * whose null results are kept as they are.
     */
    private final JsonAdapter<String> nullableStringAdapter;

    /**
     * Reads following as a primitive boolean (Boolean.TYPE); fromJson rejects a null result.
     */
    private final JsonAdapter<Boolean> booleanAdapter;

    /**
     * One List<UserPetDetailsDto> adapter is shared by ownedPets and sharedPets; either list may
     * come back null.
     */
    private final JsonAdapter<List<UserPetDetailsDto>> nullableListOfUserPetDetailsDtoAdapter;

    public UserDetailsDtoJsonAdapter(Moshi moshi) {
        super();

        // The order of names fixes the indexes selectName returns (id is 0, sharedPets is 7), and
        // these must match the switch cases in fromJson, so any reordering has to be mirrored
        // there.
        final JsonReader.Options of = JsonReader.Options.of("id", "imageUrl", "badgeUrl", "name", "phone", "following", "ownedPets", "sharedPets");
        this.options = of;

        // The last argument is the member name Moshi uses in error messages for this lookup; the
        // empty set means no qualifier annotations.
        JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "id");
        this.stringAdapter = adapter;

        JsonAdapter<String> adapter2 = moshi.adapter(String.class, SetsKt.emptySet(), "imageUrl");
        this.nullableStringAdapter = adapter2;

        JsonAdapter<Boolean> adapter3 = moshi.adapter(Boolean.TYPE, SetsKt.emptySet(), "following");
        this.booleanAdapter = adapter3;

        // Builds the generic type List<UserPetDetailsDto> at runtime, because a class literal
        // cannot carry the element type.
        ParameterizedType newParameterizedType = Types.newParameterizedType(List.class, UserPetDetailsDto.class);
        JsonAdapter<List<UserPetDetailsDto>> adapter4 = moshi.adapter(newParameterizedType, SetsKt.emptySet(), "ownedPets");
        this.nullableListOfUserPetDetailsDtoAdapter = adapter4;

    }

    /**
     * A name table prepared once in the constructor, against which selectName matches each member
     * name on every read.
     */
    private final JsonReader.Options options;

    @Override
    public UserDetailsDto fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        // Locals start as null so that, after the loop, null means the member never arrived.
        // string is id, string2 imageUrl, string3 badgeUrl, string4 name, string5 phone, list
        // ownedPets and list2 sharedPets.
        String string = null;
        String string2 = null;
        String string3 = null;
        String string4 = null;
        String string5 = null;
        Boolean bool = null;
        List<UserPetDetailsDto> list = null;
        List<UserPetDetailsDto> list2 = null;

        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                // A name not in options gives -1; the name and its whole value, nested or not, are
                // skipped so unknown members are ignored.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    // A repeated key overwrites the earlier value, so the last occurrence wins.
                    string = this.stringAdapter.fromJson(reader);
                    if (string == null) {
                        // An explicit JSON null for a required member fails here with
                        // unexpectedNull, which is distinct from the missingProperty error raised
                        // later when the key is absent.
                        JsonDataException unexpectedNull = Util.unexpectedNull("id", "id", reader);
                        throw unexpectedNull;
                    }
                    break;
                case 1:
                    string2 = this.nullableStringAdapter.fromJson(reader);
                    break;
                case 2:
                    string3 = this.nullableStringAdapter.fromJson(reader);
                    break;
                case 3:
                    string4 = this.stringAdapter.fromJson(reader);
                    if (string4 == null) {
                        JsonDataException unexpectedNull2 = Util.unexpectedNull("name", "name", reader);
                        throw unexpectedNull2;
                    }
                    break;
                case 4:
                    string5 = this.nullableStringAdapter.fromJson(reader);
                    break;
                case 5:
                    bool = this.booleanAdapter.fromJson(reader);
                    if (bool == null) {
                        JsonDataException unexpectedNull3 = Util.unexpectedNull("following", "following", reader);
                        throw unexpectedNull3;
                    }
                    break;
                case 6:
                    list = this.nullableListOfUserPetDetailsDtoAdapter.fromJson(reader);
                    break;
                case 7:
                    list2 = this.nullableListOfUserPetDetailsDtoAdapter.fromJson(reader);
                    break;
            }

        }
        reader.endObject();
        // Required members are checked only after endObject and in the order id, name, following,
        // so an empty object {} is reported as missing id.
        if(string == null) {
            JsonDataException missingProperty = Util.missingProperty("id", "id", reader);
            throw missingProperty;
        } else {
            if(string4 == null) {
                JsonDataException missingProperty2 = Util.missingProperty("name", "name", reader);
                throw missingProperty2;
            } else {
                if(bool == null) {
                    JsonDataException missingProperty3 = Util.missingProperty("following", "following", reader);
                    throw missingProperty3;
                }
                // bool is unboxed only here, after its null check, so this cannot throw
                // NullPointerException.
                return new UserDetailsDto(string, string2, string3, string4, string5, bool.booleanValue(), list, list2);
            }
        }
    }

    @Override
    public void toJson(JsonWriter writer, UserDetailsDto value_) throws IOException {
        // A null DTO is refused; a caller that wants JSON null written must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        // Members are written in this fixed order whatever order they were read in; whether null
        // optional values appear as JSON null depends on the writer's serializeNulls setting.
        writer.beginObject();
        writer.name("id");
        this.stringAdapter.toJson(writer, value_.getId());
        writer.name("imageUrl");
        this.nullableStringAdapter.toJson(writer, value_.getImageUrl());
        writer.name("badgeUrl");
        this.nullableStringAdapter.toJson(writer, value_.getBadgeUrl());
        writer.name("name");
        this.stringAdapter.toJson(writer, value_.getName());
        writer.name("phone");
        this.nullableStringAdapter.toJson(writer, value_.getPhone());
        writer.name("following");
        this.booleanAdapter.toJson(writer, value_.getFollowing());
        writer.name("ownedPets");
        this.nullableListOfUserPetDetailsDtoAdapter.toJson(writer, value_.getOwnedPets());
        writer.name("sharedPets");
        this.nullableListOfUserPetDetailsDtoAdapter.toJson(writer, value_.getSharedPets());
        writer.endObject();
    }

    @Override
    public String toString() {
        // Gives GeneratedJsonAdapter(UserDetailsDto); the capacity 36 is exactly 21 prefix
        // characters plus 14 for the type name plus 1 for the closing parenthesis.
        StringBuilder append = new StringBuilder(36).append("GeneratedJsonAdapter(").append("UserDetailsDto");
        String string = append.append(')').toString();
        return string;
    }

}
