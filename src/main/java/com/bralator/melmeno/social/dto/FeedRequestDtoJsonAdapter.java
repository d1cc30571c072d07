/*
 * Converts FeedRequestDto to and from JSON with size, token, userLocation and conditions. size is
 * mandatory, token and userLocation default to null when absent, and conditions is the one field
 * whose absence is tracked in a bitmask. When conditions was present, fromJson calls the
 * four-argument constructor directly. Otherwise it builds the object through a reflective
 * constructor that takes the mask and a marker argument, looking that constructor up once and
 * caching it in constructorRef. toJson writes all four keys in a fixed order.
 */
package com.bralator.melmeno.social.dto;

import com.bralator.melmeno.backend.dto.LocationDetailsDto;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Converts between `FeedRequestDto` objects and JSON with fields:
 *       - size
 *       - token
 *       - userLocation
 *       - conditions
 */
public final class FeedRequestDtoJsonAdapter extends JsonAdapter<FeedRequestDto> {
    private final JsonAdapter<Integer> intAdapter;
    private final JsonAdapter<List<FeedRequestConditionDto>> nullableListOfFeedRequestConditionDtoAdapter;
    private final JsonAdapter<LocationDetailsDto> nullableLocationDetailsDtoAdapter;
    private final JsonAdapter<String> nullableStringAdapter;
    private final JsonReader.Options options;
    /**
     * The lookup happens only on the first decode that lacks conditions. Concurrent first calls
     * may each perform it, and whichever stores last is kept, since the results are
     * interchangeable.
     */
    private volatile Constructor<FeedRequestDto> constructorRef;

    public FeedRequestDtoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("size", "token", "userLocation", "conditions");
        // Integer.TYPE requests the adapter for primitive int, matching the int size property
        // rather than a nullable Integer.
        JsonAdapter<Integer> adapter = moshi.adapter(Integer.TYPE, SetsKt.emptySet(), "size");
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        this.intAdapter = adapter;
        JsonAdapter<String> adapter2 = moshi.adapter(String.class, SetsKt.emptySet(), "token");
        Intrinsics.checkNotNullExpressionValue(adapter2, "adapter(...)");
        this.nullableStringAdapter = adapter2;
        JsonAdapter<LocationDetailsDto> adapter3 = moshi.adapter(LocationDetailsDto.class, SetsKt.emptySet(), "userLocation");
        Intrinsics.checkNotNullExpressionValue(adapter3, "adapter(...)");
        this.nullableLocationDetailsDtoAdapter = adapter3;
        JsonAdapter<List<FeedRequestConditionDto>> adapter4 = moshi.adapter(Types.newParameterizedType(List.class, FeedRequestConditionDto.class), SetsKt.emptySet(), "conditions");
        Intrinsics.checkNotNullExpressionValue(adapter4, "adapter(...)");
        this.nullableListOfFeedRequestConditionDtoAdapter = adapter4;
    }

    @Override
    public FeedRequestDto fromJson(JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // Boxed so that null can mean "size not seen yet", which the checks after the loop
            // turn into a missing-property error.
            Integer size = null;
            // Bit 3 is cleared once "conditions" has been read; otherwise its default is used.
            int mask = -1;
            String str = null;
            LocationDetailsDto userLocation = null;
            List<FeedRequestConditionDto> conditions = null;
            while (reader.hasNext()) {
                int index = reader.selectName(this.options);
                if (index == -1) {
                    reader.skipName();
                    reader.skipValue();
                } else if (index != 0) {
                    if (index == 1) {
                        str = this.nullableStringAdapter.fromJson(reader);
                    } else if (index == 2) {
                        userLocation = this.nullableLocationDetailsDtoAdapter.fromJson(reader);
                    } else if (index == 3) {
                        conditions = this.nullableListOfFeedRequestConditionDtoAdapter.fromJson(reader);
                        // -9 is -1 with only the 8 bit cleared (all ones except bit 3), so a mask
                        // equal to -9 means conditions was supplied.
                        mask &= -9;
                    }
                } else {
                    // A present size that decodes to null is rejected at once as an unexpected
                    // null, separately from the missing-key case checked after the loop.
                    size = this.intAdapter.fromJson(reader);
                    if (size == null) {
                        JsonDataException exception = Util.unexpectedNull("size", "size", reader);
                        Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
                        throw exception;
                    }
                }
            }
            reader.endObject();
            // Fast path: every optional field with a default was supplied, so the plain
            // constructor receives the values as read and no reflection is needed.
            if (mask == -9) {
                if (size != null) {
                    return new FeedRequestDto(size.intValue(), str, userLocation, conditions);
                }
                JsonDataException exception = Util.missingProperty("size", "size", reader);
                Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
                throw exception;
            }
            // From here on conditions was absent, and mask still has bit 3 set so that the
            // reflective constructor uses its default for it.
            Constructor<FeedRequestDto> constructor = this.constructorRef;
            if (constructor == null) {
                // These parameter types must match a constructor declared by FeedRequestDto: the
                // four fields, the int mask, then Util.DEFAULT_CONSTRUCTOR_MARKER. If they drift apart,
                // getDeclaredConstructor throws NoSuchMethodException.
                constructor = FeedRequestDto.class.getDeclaredConstructor(Integer.TYPE, String.class, LocationDetailsDto.class, List.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "also(...)");
            }
            // Slots 0 to 3 hold the field values, slot 4 the mask and slot 5 the marker, matching
            // the parameter list looked up above.
            Object[] args = new Object[6];
            // The constructor is looked up and cached before this size check, so a request missing
            // size still triggers the lookup before it fails.
            if (size == null) {
                JsonDataException exception = Util.missingProperty("size", "size", reader);
                Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
                throw exception;
            }
            args[0] = size;
            args[1] = str;
            args[2] = userLocation;
            args[3] = conditions;
            args[4] = Integer.valueOf(mask);
            // The marker parameter only distinguishes the signature; null is passed for it.
            args[5] = null;
            // Exceptions thrown by FeedRequestDto's constructor arrive here wrapped in
            // InvocationTargetException by reflection.
            FeedRequestDto instance = constructor.newInstance(args);
            Intrinsics.checkNotNullExpressionValue(instance, "newInstance(...)");
            return instance;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, FeedRequestDto value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("size");
        // The int getter is boxed because the shared adapter is typed as JsonAdapter<Integer>.
        this.intAdapter.toJson(writer, Integer.valueOf(value_.getSize()));
        writer.name("token");
        this.nullableStringAdapter.toJson(writer, value_.getToken());
        writer.name("userLocation");
        this.nullableLocationDetailsDtoAdapter.toJson(writer, value_.getUserLocation());
        writer.name("conditions");
        this.nullableListOfFeedRequestConditionDtoAdapter.toJson(writer, value_.getConditions());
        writer.endObject();
    }

    @Override
    public String toString() {
        // Capacity 36 is 21 characters for GeneratedJsonAdapter(, 14 for FeedRequestDto and 1 for
        // the closing parenthesis.
        String s = new StringBuilder(36).append("GeneratedJsonAdapter(").append("FeedRequestDto").append(')').toString();
        Intrinsics.checkNotNullExpressionValue(s, "toString(...)");
        return s;
    }

    /** Rethrows any throwable, checked or not, without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
