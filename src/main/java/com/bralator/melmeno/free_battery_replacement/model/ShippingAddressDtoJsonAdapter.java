/*
 * Maps a JSON object with eight string keys to a ShippingAddressDto and back. fromJson walks the
 * object key by key, storing each value in a local variable and failing at once on a JSON null for
 * any key except address2. After the object closes it requires the seven other keys and builds the
 * result in one of two ways, chosen by a bit mask that records whether address2 was seen. toJson
 * writes all eight keys in a fixed order. The options table, the two string adapters and the
 * cached constructor are shared across calls.
 */
package com.bralator.melmeno.free_battery_replacement.model;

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

public final class ShippingAddressDtoJsonAdapter extends JsonAdapter<ShippingAddressDto> {

    /**
     * Filled on the first fromJson call that needs the reflective constructor and reused
     * afterwards; volatile so a stored reference is visible to other threads.
     */
    private volatile Constructor<ShippingAddressDto> constructorRef;
    /**
     * The key order here fixes the indices selectName returns, 0 for address through 7 for zip,
     * which the switch in fromJson relies on.
     */
    private final JsonReader.Options options;
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<String> nullableStringAdapter;

    public ShippingAddressDtoJsonAdapter(Moshi moshi) {
        super();

        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options options = JsonReader.Options.of(new String[]{"address", "address2", "city", "country", "email", "name", "state", "zip"});
        Intrinsics.checkNotNullExpressionValue(options, "of(...)");
        this.options = options;
        // Asked for with no qualifier annotations, so it is the plain String adapter the Moshi
        // instance supplies; it serves all seven keys other than address2.
        JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "address");
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        this.stringAdapter = adapter;
        // Same type and empty annotation set as the adapter above; fromJson differs only in not
        // null-checking what this one returns.
        JsonAdapter<String> adapter2 = moshi.adapter(String.class, SetsKt.emptySet(), "address2");
        Intrinsics.checkNotNullExpressionValue(adapter2, "adapter(...)");
        this.nullableStringAdapter = adapter2;
    }

    @Override
    public ShippingAddressDto fromJson(JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            String address = null;
            String address2 = null;
            // All bits set at the start; bit 1 (value 2) is cleared only when address2 is read, so
            // the final value tells the two construction paths apart.
            int mask0 = -1;
            String city = null;
            String country = null;
            String email = null;
            String name = null;
            String state = null;
            String zip = null;
            // A key that appears twice is read twice, and the later value overwrites the earlier
            // one.
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    // A key not in the options table is skipped together with its value, so extra
                    // fields never cause an error.
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        String result = this.stringAdapter.fromJson(reader);
                        // A JSON null for a required key fails here, while reading, rather than
                        // later as a missing property.
                        if (result == null) {
                            JsonDataException exception = Util.unexpectedNull("address", "address", reader);
                            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
                            throw exception;
                        }
                        address = result;
                        break;
                    case 1:
                        address2 = this.nullableStringAdapter.fromJson(reader);
                        // Example: -1 & -3 gives -3, so after address2 is read the mask equals
                        // exactly -3, the value tested after the loop; reading it twice leaves -3
                        // unchanged.
                        mask0 &= -3;
                        break;
                    case 2:
                        String result2 = this.stringAdapter.fromJson(reader);
                        if (result2 == null) {
                            JsonDataException exception2 = Util.unexpectedNull("city", "city", reader);
                            Intrinsics.checkNotNullExpressionValue(exception2, "unexpectedNull(...)");
                            throw exception2;
                        }
                        city = result2;
                        break;
                    case 3:
                        String result3 = this.stringAdapter.fromJson(reader);
                        if (result3 == null) {
                            JsonDataException exception3 = Util.unexpectedNull("country", "country", reader);
                            Intrinsics.checkNotNullExpressionValue(exception3, "unexpectedNull(...)");
                            throw exception3;
                        }
                        country = result3;
                        break;
                    case 4:
                        String result4 = this.stringAdapter.fromJson(reader);
                        if (result4 == null) {
                            JsonDataException exception4 = Util.unexpectedNull("email", "email", reader);
                            Intrinsics.checkNotNullExpressionValue(exception4, "unexpectedNull(...)");
                            throw exception4;
                        }
                        email = result4;
                        break;
                    case 5:
                        String result5 = this.stringAdapter.fromJson(reader);
                        if (result5 == null) {
                            JsonDataException exception5 = Util.unexpectedNull("name", "name", reader);
                            Intrinsics.checkNotNullExpressionValue(exception5, "unexpectedNull(...)");
                            throw exception5;
                        }
                        name = result5;
                        break;
                    case 6:
                        String result6 = this.stringAdapter.fromJson(reader);
                        if (result6 == null) {
                            JsonDataException exception6 = Util.unexpectedNull("state", "state", reader);
                            Intrinsics.checkNotNullExpressionValue(exception6, "unexpectedNull(...)");
                            throw exception6;
                        }
                        state = result6;
                        break;
                    case 7:
                        String result7 = this.stringAdapter.fromJson(reader);
                        if (result7 == null) {
                            JsonDataException exception7 = Util.unexpectedNull("zip", "zip", reader);
                            Intrinsics.checkNotNullExpressionValue(exception7, "unexpectedNull(...)");
                            throw exception7;
                        }
                        zip = result7;
                        break;
                }
            }
            reader.endObject();
            // address2 was present, so the primary constructor can be used; otherwise the defaults constructor fills it in
            if (mask0 == -3) {
                String str = address2;
                // Required keys are checked in this fixed order, so when several are absent only
                // the first of address, city, country, email, name, state, zip is reported.
                if (address == null) {
                    JsonDataException exception8 = Util.missingProperty("address", "address", reader);
                    Intrinsics.checkNotNullExpressionValue(exception8, "missingProperty(...)");
                    throw exception8;
                } else if (city == null) {
                    JsonDataException exception9 = Util.missingProperty("city", "city", reader);
                    Intrinsics.checkNotNullExpressionValue(exception9, "missingProperty(...)");
                    throw exception9;
                } else if (country == null) {
                    JsonDataException exception10 = Util.missingProperty("country", "country", reader);
                    Intrinsics.checkNotNullExpressionValue(exception10, "missingProperty(...)");
                    throw exception10;
                } else if (email == null) {
                    JsonDataException exception11 = Util.missingProperty("email", "email", reader);
                    Intrinsics.checkNotNullExpressionValue(exception11, "missingProperty(...)");
                    throw exception11;
                } else if (name == null) {
                    JsonDataException exception12 = Util.missingProperty("name", "name", reader);
                    Intrinsics.checkNotNullExpressionValue(exception12, "missingProperty(...)");
                    throw exception12;
                } else if (state == null) {
                    JsonDataException exception13 = Util.missingProperty("state", "state", reader);
                    Intrinsics.checkNotNullExpressionValue(exception13, "missingProperty(...)");
                    throw exception13;
                } else if (zip != null) {
                    // address2 may still be null here if the JSON held an explicit null, because
                    // its value was never checked.
                    return new ShippingAddressDto(address, str, city, country, email, name, state, zip);
                } else {
                    JsonDataException exception14 = Util.missingProperty("zip", "zip", reader);
                    Intrinsics.checkNotNullExpressionValue(exception14, "missingProperty(...)");
                    throw exception14;
                }
            } else {
                String str2 = address2;
                Constructor<ShippingAddressDto> ShippingAddressDtoConstructor = this.constructorRef;
                // Reflection runs only while the cache is empty; two threads arriving together may
                // both look it up, and either result is equivalent.
                if (ShippingAddressDtoConstructor == null) {
                    // Eight String parameters, then an int that receives the mask, then Moshi's
                    // marker type; the lookup must match this exact signature or it throws
                    // NoSuchMethodException.
                    Constructor<ShippingAddressDto> it = ShippingAddressDto.class.getDeclaredConstructor(new Class[]{String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER});
                    this.constructorRef = it;
                    Intrinsics.checkNotNullExpressionValue(it, "also(...)");
                    Constructor<ShippingAddressDto> it2 = it;
                    ShippingAddressDtoConstructor = it2;
                }
                // Ten slots: the eight field values, the mask and a null for the marker parameter.
                Object[] objArr = new Object[10];
                // The nesting checks the required keys in the same order as the other path, so the
                // same key is reported first when several are missing.
                if (address != null) {
                    objArr[0] = address;
                    objArr[1] = str2;
                    if (city != null) {
                        objArr[2] = city;
                        if (country != null) {
                            objArr[3] = country;
                            if (email != null) {
                                objArr[4] = email;
                                if (name != null) {
                                    objArr[5] = name;
                                    if (state != null) {
                                        objArr[6] = state;
                                        if (zip != null) {
                                            objArr[7] = zip;
                                            // On this path the mask is always -1, since the value
                                            // -3 took the other branch.
                                            objArr[8] = Integer.valueOf(mask0);
                                            objArr[9] = null;
                                            // Exceptions from the reflective call are not wrapped
                                            // here; they reach the catch below and leave the
                                            // method unchanged.
                                            ShippingAddressDto newInstance = ShippingAddressDtoConstructor.newInstance(objArr);
                                            Intrinsics.checkNotNullExpressionValue(newInstance, "newInstance(...)");
                                            return newInstance;
                                        }
                                        JsonDataException exception15 = Util.missingProperty("zip", "zip", reader);
                                        Intrinsics.checkNotNullExpressionValue(exception15, "missingProperty(...)");
                                        throw exception15;
                                    }
                                    JsonDataException exception16 = Util.missingProperty("state", "state", reader);
                                    Intrinsics.checkNotNullExpressionValue(exception16, "missingProperty(...)");
                                    throw exception16;
                                }
                                JsonDataException exception17 = Util.missingProperty("name", "name", reader);
                                Intrinsics.checkNotNullExpressionValue(exception17, "missingProperty(...)");
                                throw exception17;
                            }
                            JsonDataException exception18 = Util.missingProperty("email", "email", reader);
                            Intrinsics.checkNotNullExpressionValue(exception18, "missingProperty(...)");
                            throw exception18;
                        }
                        JsonDataException exception19 = Util.missingProperty("country", "country", reader);
                        Intrinsics.checkNotNullExpressionValue(exception19, "missingProperty(...)");
                        throw exception19;
                    }
                    JsonDataException exception20 = Util.missingProperty("city", "city", reader);
                    Intrinsics.checkNotNullExpressionValue(exception20, "missingProperty(...)");
                    throw exception20;
                }
                JsonDataException exception21 = Util.missingProperty("address", "address", reader);
                Intrinsics.checkNotNullExpressionValue(exception21, "missingProperty(...)");
                throw exception21;
            }
        } catch (Throwable thrown) {
            // Rethrows the original exception unchanged, so IOException and JsonDataException
            // reach the caller as they are, even though fromJson declares no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, ShippingAddressDto value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null DTO is refused with an exception rather than written as JSON null.
        if (value != null) {
            writer.beginObject();
            writer.name("address");
            this.stringAdapter.toJson(writer, value.getAddress());
            writer.name("address2");
            // address2 is always written, even when null; the other seven keys go through the
            // plain string adapter.
            this.nullableStringAdapter.toJson(writer, value.getAddress2());
            writer.name("city");
            this.stringAdapter.toJson(writer, value.getCity());
            writer.name("country");
            this.stringAdapter.toJson(writer, value.getCountry());
            writer.name("email");
            this.stringAdapter.toJson(writer, value.getEmail());
            writer.name("name");
            this.stringAdapter.toJson(writer, value.getName());
            writer.name("state");
            this.stringAdapter.toJson(writer, value.getState());
            writer.name("zip");
            this.stringAdapter.toJson(writer, value.getZip());
            writer.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        // The capacity matches the result exactly: 21 characters for the prefix, 18 for the type
        // name and 1 for the closing parenthesis make 40.
        String sb = new StringBuilder(40).append("GeneratedJsonAdapter(").append("ShippingAddressDto").append(')').toString();
        Intrinsics.checkNotNullExpressionValue(sb, "toString(...)");
        return sb;
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
