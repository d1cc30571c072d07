/*
 * Converts between JSON objects with the keys following, hashtag and count and
 * HashTagSearchResultDto values, for use by a Moshi instance. The constructor builds a key table
 * and asks Moshi for one adapter per value type. fromJson walks the object once, matching each key
 * against the table and handing its value to the matching adapter, then insists all three fields
 * were seen before building the DTO. toJson writes the same three keys through the same adapters,
 * so its output carries every key fromJson requires.
 */
package com.bralator.melmeno.search.results.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

public final class HashTagSearchResultDtoJsonAdapter
        extends JsonAdapter<HashTagSearchResultDto> {

    /**
     * Key table for selectName. A key's position here is its case number in fromJson's switch, so
     * reordering this list without the switch puts values into the wrong fields.
     */
    private final JsonReader.Options options;

    private final JsonAdapter<Boolean> booleanAdapter;

    private final JsonAdapter<String> stringAdapter;

    private final JsonAdapter<Integer> intAdapter;

    public HashTagSearchResultDtoJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");

        JsonReader.Options readerOptions = JsonReader.Options.of(
                "following",
                "hashtag",
                "count"
        );
        Intrinsics.checkNotNullExpressionValue(readerOptions, "of(...)");
        this.options = readerOptions;

        // Each adapter is looked up once here, with no qualifier annotations, and reused for every
        // read and write.
        JsonAdapter<Boolean> adapter = moshi.adapter(
                Boolean.TYPE,
                SetsKt.emptySet(),
                "following"
        );
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        this.booleanAdapter = adapter;

        JsonAdapter<String> hashtagAdapter = moshi.adapter(
                String.class,
                SetsKt.emptySet(),
                "hashtag"
        );
        Intrinsics.checkNotNullExpressionValue(hashtagAdapter, "adapter(...)");
        this.stringAdapter = hashtagAdapter;

        JsonAdapter<Integer> countAdapter = moshi.adapter(
                Integer.TYPE,
                SetsKt.emptySet(),
                "count"
        );
        Intrinsics.checkNotNullExpressionValue(countAdapter, "adapter(...)");
        this.intAdapter = countAdapter;
    }

    @Override
    public HashTagSearchResultDto fromJson(JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // The nullable boxes record which keys were seen: a box still null after the loop
            // means that key never appeared.
            Boolean following = null;
            String hashtag = null;
            Integer count = null;

            while (reader.hasNext()) {
                // selectName returns the key's index in options, or -1 for any other key.
                switch (reader.selectName(this.options)) {
                    // Unknown keys and their values are skipped, so extra fields never fail the
                    // parse.
                    case -1 -> {
                        reader.skipName();
                        reader.skipValue();
                    }
                    case 0 -> {
                        // A key present with a null value is rejected here as an unexpected null,
                        // which is separate from the missing-key check after the loop. A repeated
                        // key simply overwrites the earlier value.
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
                        hashtag = stringAdapter.fromJson(reader);
                        if (hashtag == null) {
                            JsonDataException error = Util.unexpectedNull(
                                    "hashtag",
                                    "hashtag",
                                    reader
                            );
                            Intrinsics.checkNotNullExpressionValue(error, "unexpectedNull(...)");
                            throw error;
                        }
                    }
                    case 2 -> {
                        count = intAdapter.fromJson(reader);
                        if (count == null) {
                            JsonDataException error = Util.unexpectedNull(
                                    "count",
                                    "count",
                                    reader
                            );
                            Intrinsics.checkNotNullExpressionValue(error, "unexpectedNull(...)");
                            throw error;
                        }
                    }
                }
            }
            // The required-field checks run only after the whole object has been read, so keys may
            // arrive in any order.
            reader.endObject();

            // For example, {"hashtag":"cats","count":3} passes the loop but fails here as missing
            // the following property.
            if (following == null) {
                JsonDataException error = Util.missingProperty(
                        "following",
                        "following",
                        reader
                );
                Intrinsics.checkNotNullExpressionValue(error, "missingProperty(...)");
                throw error;
            }
            // Unboxing cannot meet null here, because the check above has already thrown.
            boolean booleanValue = following;

            if (hashtag == null) {
                JsonDataException error = Util.missingProperty(
                        "hashtag",
                        "hashtag",
                        reader
                );
                Intrinsics.checkNotNullExpressionValue(error, "missingProperty(...)");
                throw error;
            }

            if (count == null) {
                JsonDataException error = Util.missingProperty(
                        "count",
                        "count",
                        reader
                );
                Intrinsics.checkNotNullExpressionValue(error, "missingProperty(...)");
                throw error;
            }
            int intValue = count;

            return new HashTagSearchResultDto(
                    booleanValue,
                    hashtag,
                    intValue
            );
        } catch (Throwable throwable) {
            // Any exception from the reader or the checks leaves unchanged through rethrow,
            // including an IOException, which fromJson does not declare.
            throw rethrow(throwable);
        }
    }

    @Override
    public void toJson(JsonWriter writer, HashTagSearchResultDto value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null value is refused outright; a caller that wants null written must wrap this
        // adapter with nullSafe().
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        // All three keys are always written, in a fixed order, which matches the full set fromJson
        // requires.
        writer.beginObject();
        writer.name("following");
        this.booleanAdapter.toJson(writer, value_.getFollowing());
        writer.name("hashtag");
        this.stringAdapter.toJson(writer, value_.getHashtag());
        writer.name("count");
        this.intAdapter.toJson(writer, value_.getCount());
        writer.endObject();
    }

    @Override
    public String toString() {
        // The capacity of 44 is the exact length: 21 characters for "GeneratedJsonAdapter(", 22
        // for the type name and 1 for the closing parenthesis.
        StringBuilder sb = new StringBuilder(44);
        sb.append("GeneratedJsonAdapter(");
        sb.append("HashTagSearchResultDto");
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
