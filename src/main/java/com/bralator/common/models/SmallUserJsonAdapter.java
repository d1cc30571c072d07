/*
 * Moshi adapter that turns a JSON object into a SmallUser and back. fromJson matches each key by
 * its position in options and reads values through a shared nullable String or RelationType
 * adapter. It records in a bit mask whether relation was seen. If relation was present it calls
 * the public constructor; otherwise it uses a reflective default-argument constructor that is
 * looked up once and cached. toJson writes the four keys in a fixed order.
 */
package com.bralator.common.models;

import com.bralator.melmeno.pet.dto.RelationType;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

import java.io.IOException;
import java.lang.reflect.Constructor;

import kotlin.jvm.internal.Intrinsics;

public final class SmallUserJsonAdapter extends JsonAdapter<SmallUser> {

    private final JsonReader.Options options;
    private final JsonAdapter<String> nullableStringAdapter;
    private final JsonAdapter<RelationType> nullableRelationTypeAdapter;

    /**
     * Cached on first use; volatile, so a reference stored by one thread is visible to others.
     */
    private volatile Constructor<SmallUser> constructorRef;

    public SmallUserJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options of = JsonReader.Options.of(new String[]{"id", "name", "imageUrl", "relation"});
        Intrinsics.checkNotNullExpressionValue(of, "of(...)");
        this.options = of;
        JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "id");
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        this.nullableStringAdapter = adapter;
        JsonAdapter<RelationType> relationTypeAdapter = moshi.adapter(RelationType.class, SetsKt.emptySet(), "relation");
        Intrinsics.checkNotNullExpressionValue(relationTypeAdapter, "adapter(...)");
        this.nullableRelationTypeAdapter = relationTypeAdapter;
    }

    @Override
    public SmallUser fromJson(JsonReader reader) throws IOException {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // Starts with every bit set; reading relation clears bit 3 (value 8), leaving -9.
            int i = -1;
            String id = null;
            String name = null;
            String imageUrl = null;
            RelationType relation = null;
            while (reader.hasNext()) {
                // Indexes follow the options array: 0 id, 1 name, 2 imageUrl, 3 relation. Unknown
                // keys give -1 and are skipped together with their values. A repeated key
                // overwrites the earlier value.
                int selectName = reader.selectName(this.options);
                if (selectName != -1) {
                    if (selectName != 0) {
                        if (selectName != 1) {
                            if (selectName != 2) {
                                if (selectName == 3) {
                                    relation = this.nullableRelationTypeAdapter.fromJson(reader);
                                    i &= -9;
                                }
                            } else {
                                imageUrl = this.nullableStringAdapter.fromJson(reader);
                            }
                        } else {
                            name = this.nullableStringAdapter.fromJson(reader);
                        }
                    } else {
                        id = this.nullableStringAdapter.fromJson(reader);
                    }
                } else {
                    reader.skipName();
                    reader.skipValue();
                }
            }
            reader.endObject();
            // Example: {"id":"a","relation":...} leaves -9 and uses the public constructor, while
            // {"id":"a"} leaves -1 and takes the reflective path.
            if (i == -9) {
                return new SmallUser(id, name, imageUrl, relation);
            }
            Constructor<SmallUser> constructor = this.constructorRef;
            if (constructor == null) {
                // The extra int and marker parameters form the default-argument constructor
                // signature. Passing the mask lets SmallUser substitute defaults for parameters
                // whose bits are still set.
                constructor = SmallUser.class.getDeclaredConstructor(String.class, String.class, String.class, RelationType.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "also(...)");
            }
            // The final null fills the marker parameter.
            SmallUser newInstance = constructor.newInstance(id, name, imageUrl, relation, i, null);
            Intrinsics.checkNotNullExpressionValue(newInstance, "newInstance(...)");
            return newInstance;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, SmallUser value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        // Each key is named even when its value is null; the nullable adapters handle the null
        // values.
        writer.beginObject();
        writer.name("id");
        this.nullableStringAdapter.toJson(writer, value_.getId());
        writer.name("name");
        this.nullableStringAdapter.toJson(writer, value_.getName());
        writer.name("imageUrl");
        this.nullableStringAdapter.toJson(writer, value_.getImageUrl());
        writer.name("relation");
        this.nullableRelationTypeAdapter.toJson(writer, value_.getRelation());
        writer.endObject();
    }

    @Override
    public String toString() {
        // Capacity 31 is exactly the length of the result: 21 characters of prefix, 9 of class
        // name and 1 closing parenthesis.
        String sb = new StringBuilder(31).append("GeneratedJsonAdapter(").append("SmallUser").append(')').toString();
        Intrinsics.checkNotNullExpressionValue(sb, "toString(...)");
        return sb;
    }

    // Rethrows any throwable unchanged without declaring it, so reflective exceptions pass through as they are.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
