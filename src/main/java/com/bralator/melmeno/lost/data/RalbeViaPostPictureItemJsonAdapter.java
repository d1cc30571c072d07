/*
 * A Moshi adapter that converts RalbeViaPostPictureItem to and from a JSON object. fromJson reads
 * uri, id and dummy by option index and skips unknown keys. It clears one mask bit for each of the
 * two defaulted parameters it finds. With both present it calls the plain constructor; otherwise
 * it calls a cached synthetic constructor that receives the mask and supplies the defaults. toJson
 * always writes all three keys in constructor order.
 */
package com.bralator.melmeno.lost.data;

import android.net.Uri;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

import java.io.IOException;
import java.lang.reflect.Constructor;

/**
 * Reads and writes RalbeViaPostPictureItem under the keys uri, id and dummy, in constructor order.
 */
public final class RalbeViaPostPictureItemJsonAdapter extends JsonAdapter<RalbeViaPostPictureItem> {
    /**
     * Indices 0, 1 and 2 correspond to uri, id and dummy, matching the branches in fromJson.
     */
    private final JsonReader.Options options;
    private final JsonAdapter<Uri> nullableUriAdapter;
    private final JsonAdapter<String> nullableStringAdapter;
    private final JsonAdapter<Boolean> booleanAdapter;
    /**
     * The constructor is fetched on first need and reused. Concurrent first calls only repeat an
     * identical lookup.
     */
    private volatile Constructor<RalbeViaPostPictureItem> constructorRef;

    public RalbeViaPostPictureItemJsonAdapter(Moshi moshi) {
        JsonReader.Options names = JsonReader.Options.of("uri", "id", "dummy");
        this.options = names;
        JsonAdapter<Uri> uriAdapter = moshi.adapter(Uri.class, SetsKt.emptySet(), "uri");
        this.nullableUriAdapter = uriAdapter;
        JsonAdapter<String> idAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "id");
        this.nullableStringAdapter = idAdapter;
        JsonAdapter<Boolean> dummyAdapter = moshi.adapter(Boolean.TYPE, SetsKt.emptySet(), "dummy");
        this.booleanAdapter = dummyAdapter;
    }

    @Override // com.squareup.moshi.JsonAdapter
    public RalbeViaPostPictureItem fromJson(JsonReader reader) {
        try {
            // If the dummy key is absent, this false travels with its mask bit still set, so the
            // constructor's default replaces it.
            Boolean isDummy = false;
            reader.beginObject();
            Uri uri = null;
            String id = null;
            // All bits start set, meaning every parameter takes its default. Bit 1 is id and bit 2
            // is dummy.
            int i =  -1;
            while (reader.hasNext()) {
                int index = reader.selectName(this.options);
                if (index != -1) {
                    if (index == 0) {
                        // uri is nullable and has no mask bit, so leaving it out simply yields
                        // null.
                        uri = this.nullableUriAdapter.fromJson(reader);
                    } else if (index == 1) {
                        id = this.nullableStringAdapter.fromJson(reader);
                        // clear the bit of a parameter that was read, so its default is not used
                        i &= -3;
                    } else if (index == 2) {
                        isDummy = this.booleanAdapter.fromJson(reader);
                        // A JSON null for dummy is a data error, because the constructor parameter
                        // is a primitive boolean.
                        if (isDummy == null) {
                            JsonDataException exception = Util.unexpectedNull("dummy", "dummy", reader);
                            throw exception;
                        }
                        // Clears bit 2, for dummy. Together with the id branch this gives -1 & -3
                        // & -5 = -7.
                        i &= -5;
                    } else {
                        continue;
                    }
                } else {
                    // Unrecognised keys and their values are consumed and discarded.
                    reader.skipName();
                    reader.skipValue();
                }
            }
            reader.endObject();
            // Only when both id and dummy were read does the plain constructor run. For example,
            // input with uri and dummy but no id leaves i at -5, which takes the reflective path
            // with bit 1 still set.
            if (i == -7) {
                return new RalbeViaPostPictureItem(uri, id, isDummy.booleanValue());
            }
            Constructor<RalbeViaPostPictureItem> constructor = this.constructorRef;
            if (constructor == null) {
                Class itemClass = RalbeViaPostPictureItem.class;
                constructor = itemClass.getDeclaredConstructor(Uri.class, String.class, Boolean.TYPE,
                                Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructor;
            }
            // The mask i tells the synthetic constructor which of id and dummy to replace with
            // their defaults. The trailing null fills the marker parameter.
            Object instance = constructor.newInstance(uri, id, isDummy , i , null);
            return (RalbeViaPostPictureItem) instance;
        } catch (Throwable throwable) {
            // IOException, JsonDataException and reflection errors all leave unchanged, without
            // being wrapped.
            throw rethrow(throwable);
        }
    }

    @Override
    public void toJson(JsonWriter writer, RalbeViaPostPictureItem ralbeViaPostPictureItem) throws IOException {
        // Null items are rejected; wrap the adapter with nullSafe() to allow them.
        if (ralbeViaPostPictureItem == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("uri");
        // Nullable fields are handed to their adapters as they are, so a null uri or id reaches
        // the writer as null.
        this.nullableUriAdapter.toJson(writer, ralbeViaPostPictureItem.getUri());
        writer.name("id");
        this.nullableStringAdapter.toJson(writer, ralbeViaPostPictureItem.getId());
        writer.name("dummy");
        this.booleanAdapter.toJson(writer, Boolean.valueOf(ralbeViaPostPictureItem.getDummy()));
        writer.endObject();
    }

    @Override
    public String toString() {
        // 44 is the exact length: 21 for GeneratedJsonAdapter( plus 22 for RalbeViaPostPictureItem
        // plus 1.
        String description = new StringBuilder(44).append('G').append("eneratedJsonAdapter").append('(').append("RalbeViaPostPictureItem").append
        (')').toString();
        return description;
    }

    // Lets checked exceptions pass on without a throws clause.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
