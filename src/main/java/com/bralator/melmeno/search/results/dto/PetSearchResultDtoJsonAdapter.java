/*
 * Converts between JSON objects with six keys (following, id, imageUrl, name, ownerName and type)
 * and PetSearchResultDto values, for use by a Moshi instance. The constructor builds a key table
 * and fetches three adapters, one each for boolean, String and PetType. fromJson reads the object
 * in a single pass, routing each known key to its adapter and rejecting explicit nulls, then
 * requires every key to have appeared before calling the DTO constructor. toJson emits all six
 * keys through the same adapters, so its output satisfies fromJson's requirements.
 */
package com.bralator.melmeno.search.results.dto;

import com.bralator.melmeno.pet.dto.PetType;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

public final class PetSearchResultDtoJsonAdapter
        extends JsonAdapter<PetSearchResultDto> {

    /**
     * Key table for selectName. Positions 0 to 5 are the case numbers in fromJson, so the order
     * here and the switch must change together.
     */
    private final JsonReader.Options options;

    private final JsonAdapter<Boolean> booleanAdapter;

    /**
     * This one String adapter serves id, imageUrl, name and ownerName, so any change to its lookup
     * affects all four fields.
     */
    private final JsonAdapter<String> stringAdapter;

    /**
     * Reads and writes the type key. What happens to an enum name it does not recognise depends on
     * the adapter Moshi returns for PetType.
     */
    private final JsonAdapter<PetType> petTypeAdapter;

    public PetSearchResultDtoJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");

        JsonReader.Options readerOptions = JsonReader.Options.of(
                "following",
                "id",
                "imageUrl",
                "name",
                "ownerName",
                "type"
        );
        Intrinsics.checkNotNullExpressionValue(readerOptions, "of(...)");
        this.options = readerOptions;

        // The adapters are resolved once, with no qualifier annotations, and shared by every call
        // to fromJson and toJson.
        JsonAdapter<Boolean> adapter = moshi.adapter(
                Boolean.TYPE,
                SetsKt.emptySet(),
                "following"
        );
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        this.booleanAdapter = adapter;

        JsonAdapter<String> idAdapter = moshi.adapter(
                String.class,
                SetsKt.emptySet(),
                "id"
        );
        Intrinsics.checkNotNullExpressionValue(idAdapter, "adapter(...)");
        this.stringAdapter = idAdapter;

        JsonAdapter<PetType> typeAdapter = moshi.adapter(
                PetType.class,
                SetsKt.emptySet(),
                "type"
        );
        Intrinsics.checkNotNullExpressionValue(typeAdapter, "adapter(...)");
        this.petTypeAdapter = typeAdapter;
    }

    @Override
    public PetSearchResultDto fromJson(JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // Each nullable local records whether its key was seen; a local still null after the
            // loop means that key was absent.
            Boolean following = null;
            String id = null;
            String imageUrl = null;
            String name = null;
            String ownerName = null;
            PetType petType = null;

            while (reader.hasNext()) {
                // selectName gives the key's index in options, or -1 when the key is not in the
                // table.
                switch (reader.selectName(this.options)) {
                    // Both the name and the value of an unrecognised key are consumed, so extra
                    // fields are ignored rather than failing the parse.
                    case -1 -> {
                        reader.skipName();
                        reader.skipValue();
                    }
                    case 0 -> {
                        // An explicit null value fails immediately as an unexpected null, which is
                        // distinct from a missing key. If a key repeats, the last value wins.
                        following = booleanAdapter.fromJson(reader);

                        if (following == null) {
                            JsonDataException error = Util.unexpectedNull(
                                    "following",
                                    "following",
                                    reader
                            );
                            Intrinsics.checkNotNullExpressionValue(error, "unexpectedNull(...)");
                            throw error;
                        }
                    }
                    case 1 -> {
                        // Only null is rejected; an empty string passes, both here and for the
                        // other three String fields.
                        id = stringAdapter.fromJson(reader);

                        if (id == null) {
                            JsonDataException error = Util.unexpectedNull(
                                    "id",
                                    "id",
                                    reader
                            );
                            Intrinsics.checkNotNullExpressionValue(error, "unexpectedNull(...)");
                            throw error;
                        }
                    }
                    case 2 -> {
                        imageUrl = stringAdapter.fromJson(reader);

                        if (imageUrl == null) {
                            JsonDataException error = Util.unexpectedNull(
                                    "imageUrl",
                                    "imageUrl",
                                    reader
                            );
                            Intrinsics.checkNotNullExpressionValue(error, "unexpectedNull(...)");
                            throw error;
                        }
                    }
                    case 3 -> {
                        name = stringAdapter.fromJson(reader);

                        if (name == null) {
                            JsonDataException error = Util.unexpectedNull(
                                    "name",
                                    "name",
                                    reader
                            );
                            Intrinsics.checkNotNullExpressionValue(error, "unexpectedNull(...)");
                            throw error;
                        }
                    }
                    case 4 -> {
                        ownerName = stringAdapter.fromJson(reader);

                        if (ownerName == null) {
                            JsonDataException error = Util.unexpectedNull(
                                    "ownerName",
                                    "ownerName",
                                    reader
                            );
                            Intrinsics.checkNotNullExpressionValue(error, "unexpectedNull(...)");
                            throw error;
                        }
                    }
                    case 5 -> {
                        // The JSON key is type, but its value lands in petType, and both error
                        // reports name the key type.
                        petType = petTypeAdapter.fromJson(reader);

                        if (petType == null) {
                            JsonDataException error = Util.unexpectedNull(
                                    "type",
                                    "type",
                                    reader
                            );
                            Intrinsics.checkNotNullExpressionValue(error, "unexpectedNull(...)");
                            throw error;
                        }
                    }
                }
            }
            // The presence checks wait until the object is fully read, so the six keys may come in
            // any order.
            reader.endObject();

            // The checks run in this fixed order, so only the first absent key is reported. For
            // example, an object lacking both name and type fails on name.
            if (following == null) {
                JsonDataException error = Util.missingProperty(
                        "following",
                        "following",
                        reader
                );
                Intrinsics.checkNotNullExpressionValue(error, "missingProperty(...)");
                throw error;
            }
            // Unboxing cannot hit null here, because the check above throws first.
            boolean booleanValue = following;

            if (id == null) {
                JsonDataException error = Util.missingProperty(
                        "id",
                        "id",
                        reader
                );
                Intrinsics.checkNotNullExpressionValue(error, "missingProperty(...)");
                throw error;
            }

            if (imageUrl == null) {
                JsonDataException error = Util.missingProperty(
                        "imageUrl",
                        "imageUrl",
                        reader
                );
                Intrinsics.checkNotNullExpressionValue(error, "missingProperty(...)");
                throw error;
            }

            if (name == null) {
                JsonDataException error = Util.missingProperty(
                        "name",
                        "name",
                        reader
                );
                Intrinsics.checkNotNullExpressionValue(error, "missingProperty(...)");
                throw error;
            }

            if (ownerName == null) {
                JsonDataException error = Util.missingProperty(
                        "ownerName",
                        "ownerName",
                        reader
                );
                Intrinsics.checkNotNullExpressionValue(error, "missingProperty(...)");
                throw error;
            }

            if (petType == null) {
                JsonDataException error = Util.missingProperty(
                        "type",
                        "type",
                        reader
                );
                Intrinsics.checkNotNullExpressionValue(error, "missingProperty(...)");
                throw error;
            }

            // The arguments follow the constructor's order, which is the same as the key table.
            return new PetSearchResultDto(
                    booleanValue,
                    id,
                    imageUrl,
                    name,
                    ownerName,
                    petType
            );
        } catch (Throwable throwable) {
            // Every failure, including a JsonDataException from the checks or an IOException from
            // the reader, is passed on unchanged.
            throw rethrow(throwable);
        }
    }

    @Override
    public void toJson(JsonWriter writer, PetSearchResultDto value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Null is refused; a caller that needs null written must use this adapter through
        // nullSafe().
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        // All six keys are written every time, in the same order as the key table.
        writer.beginObject();
        writer.name("following");
        this.booleanAdapter.toJson(writer, value_.getFollowing());
        writer.name("id");
        this.stringAdapter.toJson(writer, value_.getId());
        writer.name("imageUrl");
        this.stringAdapter.toJson(writer, value_.getImageUrl());
        writer.name("name");
        this.stringAdapter.toJson(writer, value_.getName());
        writer.name("ownerName");
        this.stringAdapter.toJson(writer, value_.getOwnerName());
        // getType supplies the value for the type key, mirroring how fromJson maps type into
        // petType.
        writer.name("type");
        this.petTypeAdapter.toJson(writer, value_.getType());
        writer.endObject();
    }

    @Override
    public String toString() {
        // 40 is the exact result length: 21 characters for "GeneratedJsonAdapter(", 18 for the
        // type name and 1 for the closing parenthesis.
        StringBuilder sb = new StringBuilder(40);
        sb.append("GeneratedJsonAdapter(");
        sb.append("PetSearchResultDto");
        sb.append(')');
        String result = sb.toString();
        Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
        return result;
    }

    // Rethrows any throwable, including checked ones, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
