/*
 * Converts FeatureDto to and from a JSON object with the keys "id", "state" and "restrictions".
 * Each value goes through an adapter taken from the given Moshi at construction. Reading collects
 * the three values in any key order and rejects a null or absent id or state. It also records in a
 * bit mask whether restrictions appeared: if so, the plain constructor is called; if not, a
 * reflected constructor that takes the mask is called instead. Writing emits all three keys in one
 * fixed order.
 */
package com.bralator.melmeno.config.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;

import kotlin.collections.SetsKt;

import app.support.AccessStatus;

public final class FeatureDtoJsonAdapter extends JsonAdapter<FeatureDto> {
    private final JsonAdapter<AccessStatus> proFeatureStateAdapter;
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<FeatureRestrictionDto> nullableFeatureRestrictionDtoAdapter;
    private final JsonReader.Options options;
    /**
     * Reflected constructor, looked up on the first read that lacks "restrictions" and reused
     * after that. It is volatile so a value stored by one thread is seen by others, though two
     * threads racing on a null field may each look it up once.
     */
    private volatile Constructor<FeatureDto> constructorRef;

    public FeatureDtoJsonAdapter(Moshi moshi) {
        // selectName returns the index of a key in this list: 0 for "id", 1 for "state", 2 for
        // "restrictions". The nested branches in fromJson depend on this order.
        JsonReader.Options from = JsonReader.Options.of("id", "state", "restrictions");
        this.options = from;
        JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "id");
        this.stringAdapter = adapter;
        JsonAdapter<AccessStatus> adapter2 = moshi.adapter(AccessStatus.class, SetsKt.emptySet(), "state");
        this.proFeatureStateAdapter = adapter2;
        JsonAdapter<FeatureRestrictionDto> adapter3 = moshi.adapter(FeatureRestrictionDto.class, SetsKt.emptySet(), "restrictions");
        this.nullableFeatureRestrictionDtoAdapter = adapter3;
    }

    @Override
    public FeatureDto fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        // Bit 2 stays set while "restrictions" is absent, so the constructor default is used for it
        int i = -1;
        String str = null;
        AccessStatus accessStatus = null;
        FeatureRestrictionDto featureRestrictionDto = null;
        // Keys may arrive in any order; a repeated key overwrites the value read earlier.
        while (reader.hasNext()) {
            int selectName = reader.selectName(this.options);
            if (selectName != -1) {
                if (selectName != 0) {
                    if (selectName != 1) {
                        if (selectName == 2) {
                            // An explicit JSON null is kept as null and still clears the bit. So
                            // {"restrictions": null} passes null to the plain constructor instead
                            // of taking the default path.
                            featureRestrictionDto = (FeatureRestrictionDto)this.nullableFeatureRestrictionDtoAdapter.fromJson(reader);
                            // -1 & -5 keeps every bit except the one worth 4, giving -5, which is
                            // the exact value the check after the loop compares against.
                            i &= -5;
                        }
                    } else {
                        accessStatus = (AccessStatus)this.proFeatureStateAdapter.fromJson(reader);
                        // A JSON null for state fails here at once, naming the key, instead of
                        // waiting for the missing-property checks after the loop.
                        if (accessStatus == null) {
                            final JsonDataException unexpectedNull = Util.unexpectedNull("state", "state", reader);
                            throw unexpectedNull;
                        }
                    }
                }
                else {
                    str = (String)this.stringAdapter.fromJson(reader);
                    if (str == null) {
                        final JsonDataException unexpectedNull2 = Util.unexpectedNull("id", "id", reader);
                        throw unexpectedNull2;
                    }
                }
            }
            else {
                // selectName returned -1 for a key not in options, so the name and its whole
                // value, nested content included, are consumed and dropped.
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // A key that never appeared leaves its variable null, so both required values are checked
        // here. When both are absent, id is the one reported.
        if (i == -5) {
            if (str == null) {
                final JsonDataException missingProperty = Util.missingProperty("id", "id", reader);
                throw missingProperty;
            }
            if (accessStatus != null) {
                return new FeatureDto(str, accessStatus, featureRestrictionDto);
            }
            final JsonDataException missingProperty2 = Util.missingProperty("state", "state", reader);
            throw missingProperty2;
        }
        else {
            try {
                Constructor<FeatureDto> constructorRef;
                if ((constructorRef = this.constructorRef) == null) {
                    // The signature is the three properties, an int mask, then Moshi's marker
                    // type. The lookup throws a reflective exception if FeatureDto declares no
                    // such constructor.
                    constructorRef = FeatureDto.class.getDeclaredConstructor(String.class, AccessStatus.class, FeatureRestrictionDto.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.constructorRef = constructorRef;
                }
                final Object[] array = new Object[5];
                if (str == null) {
                    final JsonDataException missingProperty3 = Util.missingProperty("id", "id", reader);
                    throw missingProperty3;
                }
                array[0] = str;
                if (accessStatus == null) {
                    final JsonDataException missingProperty4 = Util.missingProperty("state", "state", reader);
                    throw missingProperty4;
                }
                array[1] = accessStatus;
                array[2] = featureRestrictionDto;
                // i is -1 in this branch, since the only change ever made to it yields -5.
                array[3] = i;
                array[4] = null;
                final FeatureDto instance = constructorRef.newInstance(array);
                return instance;
            } catch (ReflectiveOperationException e) {
                // Lookup and invocation failures leave through rethrow unchanged, including an
                // exception from inside the constructor wrapped as InvocationTargetException.
                throw rethrow(e);
            }
        }
    }

    @Override
    public void toJson(JsonWriter writer, FeatureDto value_) throws IOException {
        // Fails before any output, so a null value never leaves a half-written object.
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("id");
        this.stringAdapter.toJson(writer, value_.getId());
        writer.name("state");
        this.proFeatureStateAdapter.toJson(writer, value_.getState());
        writer.name("restrictions");
        // Restrictions may be null here; the value is handed to the delegate adapter as it is.
        this.nullableFeatureRestrictionDtoAdapter.toJson(writer, value_.getRestrictions());
        writer.endObject();
    }

    @Override
    public String toString() {
        // Capacity 32 fits the result exactly: 21 characters of "GeneratedJsonAdapter(", 10 of
        // "FeatureDto" and 1 closing parenthesis.
        final StringBuilder sb = new StringBuilder(32);
        sb.append("GeneratedJsonAdapter(").append("FeatureDto").append(')');
        final String string = sb.toString();
        return string;
    }

    // Throws a checked exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
