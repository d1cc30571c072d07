/*
 * Converts AddPictureItem objects to and from JSON objects with the properties uri and dummy,
 * using Uri and boolean adapters obtained from Moshi. fromJson records in a bit mask whether dummy
 * was read. If it was, fromJson calls the two-argument constructor directly; otherwise it builds
 * the item through a cached constructor that takes the mask and a marker, so the class supplies
 * dummy's default.
 */
package com.bralator.melmeno.social.dto;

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

import kotlin.jvm.internal.Intrinsics;

public final class AddPictureItemJsonAdapter extends JsonAdapter<AddPictureItem> {
    private final JsonReader.Options options;

    /**
     * Resolved from the Moshi instance, which must be able to supply an adapter for Uri or this
     * constructor fails.
     */
    private final JsonAdapter<Uri> nullableUriAdapter;

    private final JsonAdapter<Boolean> booleanAdapter;

    /**
     * Cached constructor that takes a mask, looked up on the first fromJson call that needs it.
     */
    private volatile Constructor<AddPictureItem> constructorRef;

    public AddPictureItemJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");

        JsonReader.Options of2 = JsonReader.Options.of("uri", "dummy");
        Intrinsics.checkNotNullExpressionValue(of2, "of(...)");
        this.options = of2;

        JsonAdapter<Uri> adapter = moshi.adapter(Uri.class, SetsKt.emptySet(), "uri");
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        this.nullableUriAdapter = adapter;

        JsonAdapter<Boolean> adapter2 = moshi.adapter(boolean.class, SetsKt.emptySet(), "dummy");
        Intrinsics.checkNotNullExpressionValue(adapter2, "adapter(...)");
        this.booleanAdapter = adapter2;
    }

    @Override
    public void toJson(JsonWriter writer, AddPictureItem addPictureItem) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null item is refused here; nullSafe() is the way to allow null values.
        if (addPictureItem == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("uri");
        this.nullableUriAdapter.toJson(writer, addPictureItem.getUri());
        writer.name("dummy");
        this.booleanAdapter.toJson(writer, addPictureItem.getDummy());
        writer.endObject();
    }


    @Override
    public String toString() {
        Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(AddPictureItem)", "toString(...)");
        return "GeneratedJsonAdapter(AddPictureItem)";
    }

    @Override
    public AddPictureItem fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        // Placeholder for an absent dummy. Bit 1 of the mask then stays set, so the constructor
        // ignores this false.
        Boolean bVal = Boolean.FALSE;
        reader.beginObject();

        // Each property with a default clears its bit once it has been read.
        int i = -1;
        Uri _uri = null;

        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    // uri may be null and clears no mask bit, so it is passed as read.
                    _uri = this.nullableUriAdapter.fromJson(reader);
                    break;
                case 1:
                    bVal = this.booleanAdapter.fromJson(reader);
                    if (bVal == null) {
                        JsonDataException unexpectedNull = Util.unexpectedNull(
                                "dummy",
                                "dummy",
                                reader
                        );
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(...)");
                        throw unexpectedNull;
                    }
                    // -3 is ~2, which clears bit 1 to mark dummy as supplied, even when the same
                    // name appears twice.
                    i &= -3;
                    break;
                default:
            }
        }
        reader.endObject();
        // -1 with only bit 1 cleared is -3, so this holds exactly when dummy was present; JSON
        // without dummy leaves i at -1 and takes the reflective path.
        if (i == -3) {
            return new AddPictureItem(_uri, bVal.booleanValue());
        }
        try {
            Constructor<AddPictureItem> constructor = this.constructorRef;
            if (constructor == null) {
                // The signature is Uri, boolean, int mask and marker type, and it must match
                // AddPictureItem's defaulting constructor.
                constructor = AddPictureItem.class.getDeclaredConstructor(
                        new Class[]{Uri.class, Boolean.TYPE, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER}
                );
                this.constructorRef = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "also(...)");
            }
            Object[] objArr = new Object[4];
            objArr[0] = _uri;
            objArr[1] = bVal;
            objArr[2] = Integer.valueOf(i);
            // The marker argument is null; its type only serves to select the constructor.
            objArr[3] = null;
            AddPictureItem newInstance = constructor.newInstance(objArr);
            Intrinsics.checkNotNullExpressionValue(newInstance, "newInstance(...)");
            return newInstance;
        } catch (ReflectiveOperationException e) {
            // Both lookup failures and exceptions from the constructor are rethrown unchanged
            // through the undeclared-throw helper.
            throw rethrow(e);
        }
    }

    // Rethrows a checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
