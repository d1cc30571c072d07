/*
 * Moshi uses this adapter to convert PermissionsEventDto, which holds an Android permissions
 * object and an untyped iOS value, to and from JSON. fromJson keeps a bit mask recording whether
 * the iOS key appeared. If it did, the public two-argument constructor is used. Otherwise, a
 * synthetic default-arguments constructor is looked up once by reflection, cached, and called with
 * the mask so the class fills in its own default for iOS. toJson always writes both keys in a
 * fixed order.
 */
package com.bralator.melmeno.permissions;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;

import kotlin.collections.SetsKt;

public final class PermissionsEventDtoJsonAdapter extends JsonAdapter<PermissionsEventDto> {
    private final JsonReader.Options options;
    /**
     * No null check follows its use in fromJson, so whatever it returns for the android key is
     * stored as is.
     */
    private final JsonAdapter<AndroidPermissionsDto> nullableAndroidPermissionsDtoAdapter;
    /**
     * Reads any JSON value for iOS into Moshi's generic forms: maps, lists, strings, numbers,
     * booleans or null.
     */
    private final JsonAdapter<Object> nullableAnyAdapter;
    /**
     * Volatile so that a constructor resolved on one thread is visible to others. Two threads
     * racing here only repeat the lookup.
     */
    private volatile Constructor<PermissionsEventDto> constructorRef;

    public PermissionsEventDtoJsonAdapter(Moshi moshi) {
        JsonReader.Options result = JsonReader.Options.of("android", "iOS");
        this.options = result;
        JsonAdapter androidPermissionsDtoAdapter = moshi.adapter(AndroidPermissionsDto.class, SetsKt.emptySet(), "android");
        this.nullableAndroidPermissionsDtoAdapter = androidPermissionsDtoAdapter;
        JsonAdapter nullableAnyAdapter = moshi.adapter(Object.class, SetsKt.emptySet(), "iOS");
        this.nullableAnyAdapter = nullableAnyAdapter;
    }

    @Override  // com.squareup.moshi.JsonAdapter
    public PermissionsEventDto fromJson(JsonReader reader) throws IOException {
        try {
            reader.beginObject();
            AndroidPermissionsDto android = null;
            Object iOS = null;
            // All bits set means every defaultable parameter is still unsupplied.
            int mask0 = -1;
            while(reader.hasNext()) {
                switch(reader.selectName(this.options)) {
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        // android is not tracked in the mask, so a missing android key just leaves
                        // it null.
                        android = this.nullableAndroidPermissionsDtoAdapter.fromJson(reader);
                        break;
                    case 1:
                        iOS = this.nullableAnyAdapter.fromJson(reader);
                        // -3 is all ones except bit 1, so this marks iOS as supplied. For example,
                        // -1 & -3 = -3.
                        mask0 &= -3;
                }
            }
            reader.endObject();
            // Bit 1 stays set while iOS is absent, so the default-arguments constructor supplies it
            if(mask0 == -3) {
                return new PermissionsEventDto(android, iOS);
            }
            else {
                // Reads the volatile field once into a local so the null check and the call use
                // the same reference.
                Constructor localConstructor = this.constructorRef;
                if(localConstructor == null) {
                    // The parameter list is the two fields, then the int mask, then a marker type
                    // that tells the synthetic constructor apart from the public one.
                    localConstructor = PermissionsEventDto.class.getDeclaredConstructor(AndroidPermissionsDto.class, Object.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.constructorRef = localConstructor;
                }

                // With bit 1 still set, the class substitutes its own default for iOS, so the null
                // passed for it is not used. The trailing null fills the marker parameter.
                Object instance = localConstructor.newInstance(android, iOS, mask0, null);
                return (PermissionsEventDto)instance;
            }
        } catch (Throwable throwable) {
            // The throw keyword only satisfies the compiler, since rethrow never returns normally.
            throw rethrow(throwable);
        }
    }

    /**
     * Both keys are written in the same order as the options list, with each value passed to its
     * adapter.
     */
    @Override  // com.squareup.moshi.JsonAdapter
    public void toJson(JsonWriter writer, PermissionsEventDto value_) throws IOException {
        if(value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("android");
        this.nullableAndroidPermissionsDtoAdapter.toJson(writer, value_.getAndroid());
        writer.name("iOS");
        this.nullableAnyAdapter.toJson(writer, value_.getIOS());
        writer.endObject();
    }

    @Override // com.squareup.moshi.JsonAdapter
    public String toString() {
        return "GeneratedJsonAdapter(PermissionsEventDto)";
    }

    // Rethrows any throwable unchanged, including checked reflection exceptions
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generic erasure turns the cast to T into a no-op, which lets a checked exception leave
        // without being declared.
        throw (T) thrown;
    }
}
