/*
 * A Moshi adapter that turns a JSON object into RalbeViaChoosePetItem and back. fromJson matches
 * keys against precomputed options and skips unknown ones. It also records in a bit mask whether
 * the defaulted dummy parameter was supplied. If it was, the plain constructor is called;
 * otherwise a synthetic constructor that takes the mask is looked up once, cached, and left to
 * apply the declared default. Any exception, including checked reflection errors, leaves through
 * rethrow unchanged.
 */
package com.bralator.melmeno.lost.data;

import com.bralator.melmeno.pet.dto.PetDetailsDto;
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
 * Reads and writes RalbeViaChoosePetItem under the keys pet and dummy, in constructor order.
 */
public final class RalbeViaChoosePetItemJsonAdapter extends JsonAdapter<RalbeViaChoosePetItem> {
    /**
     * Index 0 is pet and index 1 is dummy, matching the branches in fromJson.
     */
    private final JsonReader.Options options;
    private final JsonAdapter<PetDetailsDto> nullablePetDetailsDtoAdapter;
    private final JsonAdapter<Boolean> booleanAdapter;
    /**
     * The constructor is looked up lazily and shared across threads. A race only repeats the same
     * lookup.
     */
    private volatile Constructor<RalbeViaChoosePetItem> constructorRef;

    public RalbeViaChoosePetItemJsonAdapter(Moshi moshi) {
        JsonReader.Options names = JsonReader.Options.of("pet", "dummy");
        this.options = names;
        JsonAdapter<PetDetailsDto> petAdapter = moshi.adapter(PetDetailsDto.class, SetsKt.emptySet(), "pet");
        this.nullablePetDetailsDtoAdapter = petAdapter;
        JsonAdapter<Boolean> dummyAdapter = moshi.adapter(Boolean.TYPE, SetsKt.emptySet(), "dummy");
        this.booleanAdapter = dummyAdapter;
    }

    @Override // com.squareup.moshi.JsonAdapter
    public RalbeViaChoosePetItem fromJson(JsonReader reader) {
        try {
            // If the dummy key is absent, this false is passed with its mask bit still set, so the
            // constructor's own default is used instead.
            Boolean dummy = false;
            reader.beginObject();
            // -1 has every bit set. Bit n set means constructor parameter n should take its
            // default.
            int i = -1;
            PetDetailsDto petDetailsDto = null;
            while (reader.hasNext()) {
                int index = reader.selectName(this.options);
                if (index != -1) {
                    if (index == 0) {
                        // Nothing checks this value, so a JSON null or a missing pet key both
                        // yield a null pet.
                        petDetailsDto = this.nullablePetDetailsDtoAdapter.fromJson(reader);
                    } else if (index == 1) {
                        dummy = this.booleanAdapter.fromJson(reader);
                        // JSON null cannot become a primitive boolean, so it is reported as a data
                        // error naming the key.
                        if (dummy == null) {
                            JsonDataException exception = Util.unexpectedNull("dummy", "dummy", reader);
                            throw exception;
                        }
                        // clear the bit of a parameter that was read, so its default is not used
                        i &= -3;
                    } else {
                        continue;
                    }
                } else {
                    // Unknown keys are skipped along with their values, so extra fields in the
                    // input do not fail parsing.
                    reader.skipName();
                    reader.skipValue();
                }
            }
            reader.endObject();
            // -1 & -3 = -3, so this holds exactly when dummy was read. Bit 0, for pet, is never
            // cleared.
            if (i == -3) {
                return new RalbeViaChoosePetItem(petDetailsDto, dummy.booleanValue());
            }
            Constructor<RalbeViaChoosePetItem> constructor = this.constructorRef;
            if (constructor == null) {
                Class itemClass = RalbeViaChoosePetItem.class;
                constructor = itemClass.getDeclaredConstructor(
                        PetDetailsDto.class, Boolean.TYPE, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructor;
            }
            // For example, when the input has no dummy key, i is still -1. Its bit 1 then tells
            // the constructor to use dummy's default, and the trailing null fills the marker
            // parameter.
            Object instance = constructor.newInstance(petDetailsDto, dummy, i, null);
            return (RalbeViaChoosePetItem) instance;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public void toJson(JsonWriter writer, RalbeViaChoosePetItem value_) throws IOException {
        // Null items must be handled by wrapping the adapter with nullSafe().
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("pet");
        // Both keys are always written, in the same order the constructor takes them.
        this.nullablePetDetailsDtoAdapter.toJson(writer, value_.getPet());
        writer.name("dummy");
        this.booleanAdapter.toJson(writer, Boolean.valueOf(value_.getDummy()));
        writer.endObject();
    }

    @Override
    public String toString() {
        // 42 is the exact length: 21 for GeneratedJsonAdapter( plus 20 for RalbeViaChoosePetItem
        // plus 1.
        String description = new StringBuilder(42).append('G').append("eneratedJsonAdapter").append('(').append("RalbeViaChoosePetItem").append(')').toString();
        return description;
    }

    // Lets checked exceptions pass on without a throws clause.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
