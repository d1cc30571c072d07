/*
 * Converts VerifiedPhoneDto to and from a JSON object with "countryPrefix", "phoneNumber",
 * "verifyCode" and "force". The three strings are required and must not be null, while "force" may
 * be omitted, in which case the DTO's own default applies. fromJson records in a bit mask whether
 * "force" was seen and then picks one of two construction paths: the four-argument constructor
 * when every value was read, or a reflectively found constructor that takes the mask and fills in
 * defaults. That reflective constructor is looked up on first need and cached in a volatile field
 * shared by later calls.
 */
package com.bralator.melmeno.auth.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class VerifiedPhoneDtoJsonAdapter extends JsonAdapter<VerifiedPhoneDto> {
    private final JsonReader.Options options;
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<Boolean> booleanAdapter;
    /**
     * This field holds the lazily resolved constructor that takes the four values plus an int mask
     * and a marker. It is volatile so a reference stored by one thread is seen by others; if two
     * threads resolve it at once, each stores an equivalent lookup result.
     */
    private volatile Constructor<VerifiedPhoneDto> constructorRef;

    public VerifiedPhoneDtoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");

        Set emptySet = SetsKt.emptySet();
        // Positions here are the switch cases in fromJson: countryPrefix 0, phoneNumber 1,
        // verifyCode 2 and force 3.
        JsonReader.Options of = JsonReader.Options.of("countryPrefix", "phoneNumber", "verifyCode", "force");
        Intrinsics.checkNotNullExpressionValue(of, "of(...)");
        this.options = of;
        JsonAdapter<String> adapter = moshi.adapter(String.class, emptySet, "countryPrefix");
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        this.stringAdapter = adapter;
        // Boolean.TYPE asks Moshi for the adapter of the primitive boolean, used only for "force".
        JsonAdapter<Boolean> adapter2 = moshi.adapter(Boolean.TYPE, SetsKt.emptySet(), "force");
        Intrinsics.checkNotNullExpressionValue(adapter2, "adapter(...)");
        this.booleanAdapter = adapter2;
    }

    /**
     * The capacity 38 is the exact result length: 21 for the prefix, 16 for the type name and 1
     * for the parenthesis.
     */
    public String toString() {
        // Create a StringBuilder with an initial capacity of 38
        StringBuilder sb = new StringBuilder(38);

        // Append "GeneratedJsonAdapter(" to the StringBuilder
        sb.append("GeneratedJsonAdapter(");

        // Append "VerifiedPhoneDto" to the StringBuilder
        sb.append("VerifiedPhoneDto");

        // Append ")" to the StringBuilder
        sb.append(')');

        // Convert the StringBuilder to a string
        String sb2 = sb.toString();

        // Ensure the string is not null
        Intrinsics.checkNotNullExpressionValue(sb2, "toString(...)");

        return sb2;
    }

    @Override
    public VerifiedPhoneDto fromJson(JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");

            // FALSE is a placeholder so the reflective call gets a non-null value for the
            // primitive slot. When "force" is absent, the mask tells the constructor to ignore
            // this value and apply its default.
            Boolean force = Boolean.FALSE;
            String countryPrefix = null;
            String phoneNumber = null;
            String verifyCode = null;
            // All bits set means every parameter that has a default still needs it. Reading
            // "force" clears bit 3, which is the only bit this adapter ever changes.
            int mask = -1;

            reader.beginObject();
            while (reader.hasNext()) {
                // Unknown keys fall to -1 and are skipped; a key seen twice keeps its later value.
                switch (reader.selectName(options)) {
                    case 0 -> {
                        countryPrefix = stringAdapter.fromJson(reader);
                        if (countryPrefix == null) {
                            JsonDataException exception = Util.unexpectedNull("countryPrefix", "countryPrefix", reader);
                            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
                            throw exception;
                        }
                    }
                    case 1 -> {
                        phoneNumber = stringAdapter.fromJson(reader);
                        if (phoneNumber == null) {
                            JsonDataException exception = Util.unexpectedNull("phoneNumber", "phoneNumber", reader);
                            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
                            throw exception;
                        }
                    }
                    case 2 -> {
                        verifyCode = stringAdapter.fromJson(reader);
                        if (verifyCode == null) {
                            JsonDataException exception = Util.unexpectedNull("verifyCode", "verifyCode", reader);
                            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
                            throw exception;
                        }
                    }
                    case 3 -> {
                        force = booleanAdapter.fromJson(reader);
                        if (force == null) {
                            JsonDataException exception = Util.unexpectedNull("force", "force", reader);
                            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
                            throw exception;
                        }
                        // Bit 3 belongs to the fourth constructor parameter. ~(1 << 3) is ~8,
                        // which is -9, so -1 & -9 leaves -9.
                        mask &= ~(1 << 3);
                    }
                    case -1 -> {
                        reader.skipName();
                        reader.skipValue();
                    }
                }
            }
            reader.endObject();

            // Check for required properties
            if (mask == (-9)) {
                if (countryPrefix == null) {
                    JsonDataException exception = Util.missingProperty("countryPrefix", "countryPrefix", reader);
                    Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
                    throw exception;
                } else if (phoneNumber == null) {
                    JsonDataException exception = Util.missingProperty("phoneNumber", "phoneNumber", reader);
                    Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
                    throw exception;
                } else if (verifyCode == null) {
                    JsonDataException exception = Util.missingProperty("verifyCode", "verifyCode", reader);
                    Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
                    throw exception;
                }
                return new VerifiedPhoneDto(countryPrefix, phoneNumber, verifyCode, force);
            }

            // Reached only when "force" was absent and mask is still -1.
            Constructor<VerifiedPhoneDto> constructor = constructorRef;
            if (constructor == null) {
                // The parameter list is the four property types followed by the int mask and
                // Moshi's marker type for the trailing extra parameter. This is the shape of a
                // constructor that applies default arguments.
                constructor = VerifiedPhoneDto.class.getDeclaredConstructor(String.class, String.class, String.class, Boolean.TYPE, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                constructorRef = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "also(...)");
            }

            // The slots follow the reflective constructor: the three strings, the placeholder
            // force, the mask, and null for the marker argument.
            Object[] objArr = new Object[6];
            // The required strings are checked again because this path bypasses the checks above;
            // an absent key raises missingProperty before anything is constructed.
            if (countryPrefix == null) {
                JsonDataException exception = Util.missingProperty("countryPrefix", "countryPrefix", reader);
                Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
                throw exception;
            }
            objArr[0] = countryPrefix;
            if (phoneNumber == null) {
                JsonDataException exception = Util.missingProperty("phoneNumber", "phoneNumber", reader);
                Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
                throw exception;
            }
            objArr[1] = phoneNumber;
            if (verifyCode == null) {
                JsonDataException exception = Util.missingProperty("verifyCode", "verifyCode", reader);
                Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
                throw exception;
            }
            objArr[2] = verifyCode;
            objArr[3] = force;
            objArr[4] = mask;
            objArr[5] = null;

            // Failures from getDeclaredConstructor or newInstance reach the caller through rethrow
            // unchanged.
            Object newInstance = constructor.newInstance(objArr);
            Intrinsics.checkNotNullExpressionValue(newInstance, "newInstance(...)");
            return (VerifiedPhoneDto) newInstance;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public void toJson(JsonWriter writer, VerifiedPhoneDto value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null DTO is rejected instead of being written as JSON null; a nullSafe() wrapper deals
        // with null before this point.
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            writer.beginObject();
            writer.name("countryPrefix");
            this.stringAdapter.toJson(writer, value_.getCountryPrefix());
            writer.name("phoneNumber");
            this.stringAdapter.toJson(writer, value_.getPhoneNumber());
            writer.name("verifyCode");
            this.stringAdapter.toJson(writer, value_.getVerifyCode());
            writer.name("force");
            // "force" is written every time, so JSON produced here takes the direct-constructor
            // path when read back by fromJson.
            this.booleanAdapter.toJson(writer, value_.getForce());
            writer.endObject();
        }
    }

    // Rethrows any throwable unchanged, without declaring checked exceptions
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast rethrows the same throwable object, which lets fromJson surface checked
        // reflection and IO exceptions without declaring them.
        throw (T) thrown;
    }
}
