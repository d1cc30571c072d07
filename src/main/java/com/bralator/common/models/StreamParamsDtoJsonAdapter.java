/*
 * Moshi adapter for StreamParamsDto, reading and writing a JSON object with an integer size and a
 * nullable string token. fromJson rejects a null size and tracks in a bit mask whether size was
 * present. It uses the direct constructor when size was there, or a cached reflective
 * default-argument constructor when it was not. toJson writes both keys in order.
 */
package com.bralator.common.models;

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

public final class StreamParamsDtoJsonAdapter extends JsonAdapter<StreamParamsDto> {

    private final JsonReader.Options options;
    private final JsonAdapter<Integer> intAdapter;
    private final JsonAdapter<String> nullableStringAdapter;

    /**
     * Looked up on the first fromJson call that lacks size, then reused.
     */
    private volatile Constructor<StreamParamsDto> constructorRef;

    public StreamParamsDtoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options of = JsonReader.Options.of(new String[]{"size", "token"});
        Intrinsics.checkNotNullExpressionValue(of, "of(...)");
        this.options = of;
        JsonAdapter<Integer> adapter = moshi.adapter(Integer.TYPE, SetsKt.emptySet(), "size");
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        this.intAdapter = adapter;
        JsonAdapter<String> stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "token");
        Intrinsics.checkNotNullExpressionValue(stringAdapter, "adapter(...)");
        this.nullableStringAdapter = stringAdapter;
    }

    @Override
    public StreamParamsDto fromJson(JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            // Placeholder for an absent size; it is passed along, but the mask marks it as unset.
            Integer num = 0;
            reader.beginObject();
            String str = null;
            // Starts with all bits set; reading size clears bit 0, giving -2. token is not
            // tracked, so its presence never changes the mask.
            int mask = -1;
            while (reader.hasNext()) {
                int selectName = reader.selectName(this.options);
                if (selectName != -1) {
                    if (selectName != 0) {
                        if (selectName == 1) {
                            str = this.nullableStringAdapter.fromJson(reader);
                        }
                    } else {
                        num = this.intAdapter.fromJson(reader);
                        // size maps to a primitive int, so a JSON null throws a JsonDataException
                        // naming the field instead of reaching the constructor.
                        if (num == null) {
                            JsonDataException unexpectedNull = Util.unexpectedNull("size", "size", reader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(...)");
                            throw unexpectedNull;
                        }
                        mask &= -2;
                    }
                } else {
                    reader.skipName();
                    reader.skipValue();
                }
            }
            reader.endObject();
            // Example: {"size":20,"token":"t"} leaves -2 and calls the two-argument constructor.
            // {"token":"t"} leaves -1, so the reflective path gets the placeholder 0 with bit 0
            // set.
            if (mask == -2) {
                return new StreamParamsDto(num.intValue(), str);
            }
            Constructor<StreamParamsDto> constructor = this.constructorRef;
            if (constructor == null) {
                // The signature is size, token, the mask int and the default-constructor marker;
                // the trailing null passed below fills that marker.
                constructor = StreamParamsDto.class.getDeclaredConstructor(Integer.TYPE, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "also(...)");
            }
            StreamParamsDto newInstance = constructor.newInstance(num, str, Integer.valueOf(mask), null);
            Intrinsics.checkNotNullExpressionValue(newInstance, "newInstance(...)");
            return newInstance;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, StreamParamsDto value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("size");
        // size is boxed because the int adapter works on Integer.
        this.intAdapter.toJson(writer, Integer.valueOf(value_.getSize()));
        writer.name("token");
        this.nullableStringAdapter.toJson(writer, value_.getToken());
        writer.endObject();
    }

    @Override
    public String toString() {
        // 37 equals the length of the result: 21 for the prefix, 15 for the class name and 1 for
        // the parenthesis.
        String sb = new StringBuilder(37).append("GeneratedJsonAdapter(").append("StreamParamsDto").append(')').toString();
        Intrinsics.checkNotNullExpressionValue(sb, "toString(...)");
        return sb;
    }

    // Rethrows any throwable unchanged without declaring it, so reflective and I/O exceptions pass through as they are.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
