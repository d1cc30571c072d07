/*
 * Serialises RegisterDeviceDto to a JSON object and parses it back, using Moshi adapters fetched
 * once in the constructor. deviceId, locale and platformType are required: a JSON null for any of
 * them fails at once, and an absent one fails after the closing brace. deviceToken may be null or
 * absent. Keys not in the name table are skipped, and output always lists the four keys in table
 * order.
 */
package com.bralator.melmeno.mobile.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

public final class RegisterDeviceDtoJsonAdapter extends JsonAdapter<RegisterDeviceDto> {
    private final Options options;
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<String> nullableStringAdapter;
    /**
     * Unless another adapter for PlatformType is registered, Moshi's built-in enum adapter matches
     * constant names such as ANDROID and throws JsonDataException for an unknown one.
     */
    private final JsonAdapter<PlatformType> platformTypeAdapter;

    public RegisterDeviceDtoJsonAdapter(final Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Index 0 is deviceId, 1 deviceToken, 2 locale and 3 platformType.
        final Options of = Options.of("deviceId", "deviceToken", "locale", "platformType");
        Intrinsics.checkNotNullExpressionValue(of, "of(...)");
        this.options = of;
        final JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "deviceId");
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        this.stringAdapter = adapter;
        // The same String type as stringAdapter; only the null checks in fromJson make deviceId
        // and locale required and leave deviceToken optional.
        final JsonAdapter<String> adapter2 = moshi.adapter(String.class, SetsKt.emptySet(), "deviceToken");
        Intrinsics.checkNotNullExpressionValue(adapter2, "adapter(...)");
        this.nullableStringAdapter = adapter2;
        final JsonAdapter<PlatformType> adapter3 = moshi.adapter(PlatformType.class, SetsKt.emptySet(), "platformType");
        Intrinsics.checkNotNullExpressionValue(adapter3, "adapter(...)");
        this.platformTypeAdapter = adapter3;
    }

    @Override
    public RegisterDeviceDto fromJson(final JsonReader reader) {
        // The try lets IOException from the reader escape through rethrow even though fromJson
        // declares no exceptions.
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            String s = null;
            String s2 = null;
            String s3 = null;
            // Each local stays null until its key is read, and that null is what the required
            // checks after the loop test.
            PlatformType platformType = null;
            while (reader.hasNext()) {
                final int selectName = reader.selectName(this.options);
                // -1 skips the entry and 0 to 3 fill the locals; any other index would fall past
                // the final test for 3 to the next key.
                if (selectName != -1) {
                    if (selectName != 0) {
                        if (selectName != 1) {
                            if (selectName != 2) {
                                if (selectName == 3) {
                                    platformType = this.platformTypeAdapter.fromJson(reader);
                                    if (platformType != null) {
                                        continue;
                                    }
                                    final JsonDataException unexpectedNull = Util.unexpectedNull("platformType", "platformType", reader);
                                    Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(...)");
                                    throw unexpectedNull;
                                }
                            }
                            else {
                                // locale reuses the deviceId adapter, and s3 holds the result.
                                s3 = this.stringAdapter.fromJson(reader);
                                if (s3 != null) {
                                    continue;
                                }
                                final JsonDataException unexpectedNull2 = Util.unexpectedNull("locale", "locale", reader);
                                Intrinsics.checkNotNullExpressionValue(unexpectedNull2, "unexpectedNull(...)");
                                throw unexpectedNull2;
                            }
                        }
                        else {
                            // deviceToken keeps whatever is read, null included, with no check.
                            s2 = this.nullableStringAdapter.fromJson(reader);
                        }
                    }
                    else {
                        s = this.stringAdapter.fromJson(reader);
                        if (s == null) {
                            final JsonDataException unexpectedNull3 = Util.unexpectedNull("deviceId", "deviceId", reader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNull3, "unexpectedNull(...)");
                            throw unexpectedNull3;
                        }
                    }
                }
                else {
                    reader.skipName();
                    reader.skipValue();
                }
            }
            reader.endObject();
            // Example: {"deviceId":"d1","platformType":"IOS"} passes this check and fails on
            // locale; the absent deviceToken raises no error because it is optional.
            if (s == null) {
                final JsonDataException missingProperty = Util.missingProperty("deviceId", "deviceId", reader);
                Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(...)");
                throw missingProperty;
            }
            if (s3 == null) {
                final JsonDataException missingProperty2 = Util.missingProperty("locale", "locale", reader);
                Intrinsics.checkNotNullExpressionValue(missingProperty2, "missingProperty(...)");
                throw missingProperty2;
            }
            if (platformType != null) {
                // Constructor order is deviceId, deviceToken, locale, platformType, which differs
                // from the order of the checks above.
                return new RegisterDeviceDto(s, s2, s3, platformType);
            }
            final JsonDataException missingProperty3 = Util.missingProperty("platformType", "platformType", reader);
            Intrinsics.checkNotNullExpressionValue(missingProperty3, "missingProperty(...)");
            throw missingProperty3;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void toJson(final JsonWriter jsonWriter, final RegisterDeviceDto registerDeviceDto) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // A null DTO is rejected below; a caller needing JSON null must use nullSafe().
        if (registerDeviceDto != null) {
            jsonWriter.beginObject();
            jsonWriter.name("deviceId");
            this.stringAdapter.toJson(jsonWriter, registerDeviceDto.getDeviceId());
            jsonWriter.name("deviceToken");
            // deviceToken is written even when null; what appears then depends on the delegate and
            // the writer.
            this.nullableStringAdapter.toJson(jsonWriter, registerDeviceDto.getDeviceToken());
            jsonWriter.name("locale");
            this.stringAdapter.toJson(jsonWriter, registerDeviceDto.getLocale());
            jsonWriter.name("platformType");
            this.platformTypeAdapter.toJson(jsonWriter, registerDeviceDto.getPlatformType());
            jsonWriter.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        // Capacity 39 is 21 for the prefix, 17 for RegisterDeviceDto and 1 for the parenthesis.
        final StringBuilder sb = new StringBuilder(39);
        sb.append("GeneratedJsonAdapter(");
        sb.append("RegisterDeviceDto");
        sb.append(')');
        final String string = sb.toString();
        Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
        return string;
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // An unchecked cast, so the throwable is thrown again as it is, with its original type and
        // stack trace.
        throw (T) thrown;
    }
}
