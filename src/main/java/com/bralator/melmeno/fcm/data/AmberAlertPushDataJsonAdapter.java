/*
 * Moshi adapter that reads and writes AmberAlertPushData as a JSON object with the required keys
 * id and post. The constructor resolves one name table and two delegate adapters from the given
 * Moshi. fromJson matches each name against the table, collects the two values and builds the
 * object only after endObject. toJson writes both keys through the same delegates.
 */
package com.bralator.melmeno.fcm.data;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

public final class AmberAlertPushDataJsonAdapter
        extends JsonAdapter<AmberAlertPushData> {

    /**
     * Name table for selectName. Its array order fixes the indices that fromJson tests: id is 0
     * and post is 1.
     */
    private final JsonReader.Options options;

    private final JsonAdapter<String> stringAdapter;

    private final JsonAdapter<PushSocialPostDto> pushSocialPostDtoAdapter;

    public AmberAlertPushDataJsonAdapter(Moshi moshi) {

        Intrinsics.checkNotNullParameter(moshi, "moshi");

        JsonReader.Options optionsOf =
                JsonReader.Options.of(new String[] {"id", "post"});

        Intrinsics.checkNotNullExpressionValue(optionsOf, "of(...)");

        this.options = optionsOf;

        JsonAdapter<String> adapterF =
                moshi.adapter(String.class, SetsKt.emptySet(), "id");

        Intrinsics.checkNotNullExpressionValue(adapterF, "adapter(...)");

        this.stringAdapter = adapterF;

        JsonAdapter<PushSocialPostDto> adapterF2 =
                moshi.adapter(PushSocialPostDto.class, SetsKt.emptySet(), "post");

        Intrinsics.checkNotNullExpressionValue(adapterF2, "adapter(...)");

        this.pushSocialPostDtoAdapter = adapterF2;
    }

    @Override
    public AmberAlertPushData fromJson(JsonReader reader) {
        try {

            Intrinsics.checkNotNullParameter(reader, "reader");

            reader.beginObject();

            String id = null;
            PushSocialPostDto post = null;

            while (reader.hasNext()) {

                // Returns -1 for a name not in options, otherwise that name's index.
                int iN0 = reader.selectName(this.options);

                // Unknown keys are dropped together with their values, so
                // {"id":"a1","extra":5,"post":{…}} still decodes.
                if (iN0 == -1) {
                    reader.skipName();
                    reader.skipValue();
                    continue;
                }

                if (iN0 == 0) {

                    // A repeated key overwrites the earlier value. An explicit JSON null is
                    // rejected at once rather than treated as absent.
                    id = this.stringAdapter.fromJson(reader);

                    if (id == null) {
                        JsonDataException unexpectedNull =
                                Util.unexpectedNull("id", "id", reader);

                        Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(...)");

                        throw unexpectedNull;
                    }

                    continue;
                }

                if (iN0 != 1) continue;

                // The delegate consumes the whole nested post object.
                post = this.pushSocialPostDtoAdapter.fromJson(reader);

                if (post == null) {
                    JsonDataException unexpectedNull =
                            Util.unexpectedNull("post", "post", reader);

                    Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(...)");

                    throw unexpectedNull;
                }
            }

            // Required checks run only after the whole object is consumed, so a key that never
            // appeared is reported as missing, which is distinct from a key present with null.
            reader.endObject();

            if (id == null) {

                JsonDataException missingProperty =
                        Util.missingProperty("id", "id", reader);

                Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(...)");

                throw missingProperty;
            }

            if (post == null) {

                JsonDataException missingProperty =
                        Util.missingProperty("post", "post", reader);

                Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(...)");

                throw missingProperty;
            }

            return new AmberAlertPushData(id, post);
        } catch (Throwable error) {
            // This fromJson declares no checked exceptions, so IOException from the reader and the
            // JsonDataExceptions above leave through sneakyThrow unchanged.
            throw sneakyThrow(error);
        }
    }

    @Override
    public void toJson(JsonWriter writer, AmberAlertPushData value_) throws IOException {

        Intrinsics.checkNotNullParameter(writer, "writer");

        // A null value is refused. Callers who need null output must wrap the adapter with
        // nullSafe, as the message says.
        if (value_ == null) {
            throw new NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values.");
        }

        writer.beginObject();

        writer.name("id");
        this.stringAdapter.toJson(writer, value_.getId());

        writer.name("post");
        this.pushSocialPostDtoAdapter.toJson(writer, value_.getPost());

        writer.endObject();
    }

    public String toString() {

        // Capacity 40 is the exact length: 21 characters for the prefix, 18 for AmberAlertPushData
        // and 1 for the parenthesis.
        StringBuilder sb = new StringBuilder(40);
        sb.append("GeneratedJsonAdapter(");
        sb.append("AmberAlertPushData");
        sb.append(')');

        String string = sb.toString();

        Intrinsics.checkNotNullExpressionValue(string, "toString(...)");

        return string;
    }

    // Rethrows checked exceptions unchanged without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
