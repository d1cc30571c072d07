/*
 * Reads and writes PetUpdateBehaviorsDto as a JSON object whose single "value" key holds an array
 * of BehavioralIssueDto. The constructor asks Moshi for a List<BehavioralIssueDto> adapter and
 * keeps it for both directions. fromJson walks the keys, delegates the array to that adapter,
 * ignores unknown keys and requires "value" to be present and non-null before it builds the DTO.
 * toJson always emits exactly one key.
 */
package com.bralator.melmeno.pet.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

import java.io.IOException;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PetUpdateBehaviorsDtoJsonAdapter extends JsonAdapter<PetUpdateBehaviorsDto> {
    private final JsonReader.Options options;
    private final JsonAdapter<List<BehavioralIssueDto>> listOfBehavioralIssueDtoAdapter;

    public PetUpdateBehaviorsDtoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options names = JsonReader.Options.of("value");
        Intrinsics.checkNotNullExpressionValue(names, "of(...)");
        this.options = names;

        // Types.newParameterizedType keeps the element type, so Moshi returns a list adapter that
        // delegates each element to the adapter for BehavioralIssueDto.
        JsonAdapter<List<BehavioralIssueDto>> adapter = moshi.adapter(
                Types.newParameterizedType(List.class, BehavioralIssueDto.class),
                SetsKt.emptySet(),
                "value"
        );
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        this.listOfBehavioralIssueDtoAdapter = adapter;
    }

    @Override
    public PetUpdateBehaviorsDto fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();

        List<BehavioralIssueDto> value_ = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index != -1) {
                // An empty array [] is accepted, because only a null result throws; with duplicate
                // "value" keys the last one wins.
                if (index == 0 && (value_ = this.listOfBehavioralIssueDtoAdapter.fromJson(reader)) == null) {
                    throw Util.unexpectedNull("value__", "value", reader);
                }
                continue;
            }
            // selectName returned -1, so the unmatched name and its value, including any nested
            // object, are both skipped.
            reader.skipName();
            reader.skipValue();
        }
        reader.endObject();

        // A body such as {"other": 1} leaves value_ null and fails here, after the closing brace
        // has been read.
        if (value_ == null) {
            throw Util.missingProperty("value__", "value", reader);
        }
        return new PetUpdateBehaviorsDto(value_);
    }

    @Override
    public void toJson(JsonWriter writer, PetUpdateBehaviorsDto value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null DTO throws instead of writing JSON null; nullSafe() is the wrapper that permits
        // null.
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }

        writer.beginObject();

        writer.name("value");
        this.listOfBehavioralIssueDtoAdapter.toJson(writer, value_.getValue());

        writer.endObject();
    }

    @Override
    public String toString() {
        // 43 = 20 characters of "GeneratedJsonAdapter" + 2 parentheses + 21 characters of
        // "PetUpdateBehaviorsDto".
        StringBuilder builder = new StringBuilder(43);
        builder.append("GeneratedJsonAdapter").append('(').append("PetUpdateBehaviorsDto").append(')');
        String text = builder.toString();
        Intrinsics.checkNotNullExpressionValue(text, "toString(...)");
        return text;
    }
}
