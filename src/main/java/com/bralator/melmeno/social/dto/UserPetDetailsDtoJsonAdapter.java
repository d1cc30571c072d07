/*
 * Converts a UserPetDetailsDto to and from a three-member JSON object with Moshi. fromJson reads
 * members in any order into locals and ignores unknown names, building the DTO only once the
 * object is closed and requiring id and name. toJson writes id, imageUrl and name in that order.
 */
package com.bralator.melmeno.social.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

import java.io.IOException;

public final class UserPetDetailsDtoJsonAdapter extends JsonAdapter<UserPetDetailsDto> {

    /**
     * Serves the required id and name; fromJson turns a null result into an error.
     */
    private final JsonAdapter<String> stringAdapter;

    /**
     * Same String lookup as stringAdapter, used for imageUrl, whose null is kept.
     */
    private final JsonAdapter<String> nullableStringAdapter;

    public UserPetDetailsDtoJsonAdapter(Moshi moshi) {
        super();

        // Index 0 is id, 1 is imageUrl and 2 is name, and the switch cases in fromJson rely on
        // these indexes.
        final JsonReader.Options of = JsonReader.Options.of("id", "imageUrl", "name");
        this.options = of;

        JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "id");
        this.stringAdapter = adapter;

        JsonAdapter<String> adapter2 = moshi.adapter(String.class, SetsKt.emptySet(), "imageUrl");
        this.nullableStringAdapter = adapter2;

    }

    private final JsonReader.Options options;

    @Override
    public UserPetDetailsDto fromJson(JsonReader reader) throws IOException {
        reader.beginObject();

        // The locals are declared in a different order from the options, so the switch indexes,
        // not this order, decide which local a member lands in.
        String id = null;
        String name = null;
        String imageUrl = null;

        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            switch (index) {
                // Unknown names and their values are skipped whole, so extra server fields do no
                // harm.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    // A repeated id overwrites the earlier one; an explicit null fails at once
                    // with unexpectedNull.
                    id = this.stringAdapter.fromJson(reader);
                    if (id == null) {
                        JsonDataException unexpectedNull = Util.unexpectedNull("id", "id", reader);
                        throw unexpectedNull;
                    }
                    break;
                case 1:
                    imageUrl = this.nullableStringAdapter.fromJson(reader);
                    break;
                case 2:
                    name = this.stringAdapter.fromJson(reader);
                    if (name == null) {
                        JsonDataException unexpectedNull2 = Util.unexpectedNull("name", "name", reader);
                        throw unexpectedNull2;
                    }
            }

        }
        reader.endObject();
        // An absent id is reported before an absent name: for {"imageUrl":"x"} the error names id.
        if(id == null) {
            JsonDataException missingProperty = Util.missingProperty("id", "id", reader);
            throw missingProperty;
        } else {
            if(name == null) {
                JsonDataException missingProperty2 = Util.missingProperty("name", "name", reader);
                throw missingProperty2;
            }
            // Arguments go in the order id, imageUrl, name, matching options rather than the local
            // declarations.
            return new UserPetDetailsDto(id, imageUrl, name);
        }
    }

    @Override
    public void toJson(JsonWriter writer, UserPetDetailsDto value_) throws IOException {
        // A null DTO is refused; wrap with nullSafe() to write JSON null.
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("id");
        this.stringAdapter.toJson(writer, value_.getId());
        writer.name("imageUrl");
        this.nullableStringAdapter.toJson(writer, value_.getImageUrl());
        writer.name("name");
        this.stringAdapter.toJson(writer, value_.getName());
        writer.endObject();
    }

    @Override
    public String toString() {
        // Capacity 39 is 21 prefix characters plus 17 for UserPetDetailsDto plus 1 for the
        // parenthesis.
        StringBuilder append = new StringBuilder(39).append("GeneratedJsonAdapter(").append("UserPetDetailsDto");
        String string = append.append(')').toString();
        return string;
    }

}
