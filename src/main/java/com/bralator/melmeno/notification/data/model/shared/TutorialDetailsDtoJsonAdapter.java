/*
 * Converts between TutorialDetailsDto and JSON objects of the form {"type": ...} using Moshi. The
 * constructor builds a one-key name table and asks Moshi for the IntroductionStep adapter.
 * fromJson matches each key against that table and hands the value to the step adapter, while
 * toJson writes the same key back through that adapter. Reading throws JsonDataException when
 * "type" is absent or explicitly null, so every DTO it returns carries a step.
 */
package com.bralator.melmeno.notification.data.model.shared;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

import java.io.IOException;

import navigation.IntroductionStep;

import kotlin.jvm.internal.Intrinsics;

public final class TutorialDetailsDtoJsonAdapter extends JsonAdapter<TutorialDetailsDto> {
    /**
     * Resolved once in the constructor and reused for both reading and writing the step value.
     */
    private final JsonAdapter<IntroductionStep> tutorialTypeAdapter;
    /**
     * Index 0 in this table is the value the case 0 branch in fromJson tests for, so adding keys
     * means adding matching branches.
     */
    private final JsonReader.Options options;

    public TutorialDetailsDtoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");


        JsonReader.Options options$ = JsonReader.Options.of("type");
        Intrinsics.checkNotNullExpressionValue(options$, "of(...)");
        this.options = options$;


        JsonAdapter jsonAdapter = moshi.adapter(IntroductionStep.class, SetsKt.emptySet(), "type");
        Intrinsics.checkNotNullExpressionValue(jsonAdapter, "adapter(...)");
        this.tutorialTypeAdapter = jsonAdapter;
    }

    @Override
    public TutorialDetailsDto fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();

        // Stays null until a "type" key is read, so null after the loop means the key never
        // appeared; a repeated key overwrites the earlier value.
        IntroductionStep type = null;

        while (reader.hasNext()) {
            int selectName = reader.selectName(this.options);
            switch (selectName) {
                case -1:
                    // Unknown property: skip both its name and its value
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    type = this.tutorialTypeAdapter.fromJson(reader);
                    // An explicit JSON null is rejected here, apart from the missing-key check
                    // below, so the two failures are reported as different errors.
                    if (type == null) {
                        JsonDataException unexpectedNull = Util.unexpectedNull("type", "type", reader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(...)");
                        throw unexpectedNull;
                    }
                    break;
            }
        }
        reader.endObject();


        if (type == null) {
            JsonDataException missingProperty = Util.missingProperty("type", "type", reader);
            Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(...)");
            throw missingProperty;
        }

        // Only reached with a non-null type, so the constructor's null check cannot fail here.
        return new TutorialDetailsDto(type);
    }

    @Override
    public void toJson(JsonWriter writer, TutorialDetailsDto value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null DTO is refused rather than written as JSON null; callers that need null output
        // must use the nullSafe wrapper.
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("type");
        this.tutorialTypeAdapter.toJson(writer, value_.getType());
        writer.endObject();
    }

    @Override
    public String toString() {
        // Returns the text GeneratedJsonAdapter(TutorialDetailsDto); 40 is its exact length (21 +
        // 18 + 1 characters).
        String tmp = new StringBuilder(40).append("GeneratedJsonAdapter(").append("TutorialDetailsDto").append(')').toString();
        Intrinsics.checkNotNullExpressionValue(tmp, "toString(...)");
        return tmp;
    }
}
