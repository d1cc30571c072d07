/*
 * Converts SafetyMeterDto to and from a JSON object whose one recognised key, safetyMeter, carries
 * an integer that must be present and non-null. Any other key is skipped with its value, and
 * writing always emits that one key.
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

public final class SafetyMeterDtoJsonAdapter extends JsonAdapter<SafetyMeterDto> {
    private final Options options;
    private final JsonAdapter<Integer> intAdapter;

    public SafetyMeterDtoJsonAdapter(final Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // With a single name, selectName returns only 0 or -1.
        final Options of = Options.of("safetyMeter");
        Intrinsics.checkNotNullExpressionValue(of, "of(...)");
        this.options = of;
        // Integer.TYPE asks Moshi for the primitive int adapter, whose result comes back boxed.
        final JsonAdapter<Integer> adapter = moshi.adapter(Integer.TYPE, SetsKt.emptySet(), "safetyMeter");
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        this.intAdapter = adapter;
    }

    @Override
    public SafetyMeterDto fromJson(final JsonReader reader) {
        // Reader calls may throw IOException; the catch hands it to rethrow so it escapes despite
        // the missing throws clause.
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // Boxed so that null means never read, while 0 stays a valid reading.
            Integer n = null;
            while (reader.hasNext()) {
                final int selectName = reader.selectName(this.options);
                if (selectName != -1) {
                    if (selectName != 0) {
                        continue;
                    }
                    // If the key repeats, the last value read wins.
                    n = this.intAdapter.fromJson(reader);
                    // A null result fails here at once with unexpectedNull, separately from a key
                    // that is absent.
                    if (n == null) {
                        final JsonDataException unexpectedNull = Util.unexpectedNull("safetyMeter", "safetyMeter", reader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(...)");
                        throw unexpectedNull;
                    }
                }
                else {
                    reader.skipName();
                    reader.skipValue();
                }
            }
            // Example: {} or {"other":1} ends the loop with n still null, so missingProperty for
            // safetyMeter is thrown.
            reader.endObject();
            if (n != null) {
                return new SafetyMeterDto(n);
            }
            final JsonDataException missingProperty = Util.missingProperty("safetyMeter", "safetyMeter", reader);
            Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(...)");
            throw missingProperty;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void toJson(final JsonWriter jsonWriter, final SafetyMeterDto safetyMeterDto) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // A null DTO falls through to the NullPointerException; wrapping with nullSafe() writes
        // JSON null instead.
        if (safetyMeterDto != null) {
            jsonWriter.beginObject();
            jsonWriter.name("safetyMeter");
            this.intAdapter.toJson(jsonWriter, safetyMeterDto.getSafetyMeter());
            jsonWriter.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        // Capacity 36 is 21 for the prefix, 14 for SafetyMeterDto and 1 for the closing
        // parenthesis.
        final StringBuilder sb = new StringBuilder(36);
        sb.append("GeneratedJsonAdapter(");
        sb.append("SafetyMeterDto");
        sb.append(')');
        final String string = sb.toString();
        Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
        return string;
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because the cast to T is unchecked, nothing is converted; the caught throwable is thrown
        // on as it is.
        throw (T) thrown;
    }
}
