/*
 * Maps a JSON object with three required keys, "lowBattery" and "primary" (lists of strings) and
 * "registerable" (a list of RegisterableDetailDto), to and from TagUuidsDetailsDto through Moshi.
 * The constructor fetches the delegate list adapters once, and fromJson and toJson reuse them on
 * every call. Reading accepts the keys in any order and skips unknown ones. Writing always emits
 * the three keys in a fixed order.
 */
package com.bralator.melmeno.config.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.util.List;

import kotlin.collections.SetsKt;

public final class TagUuidsDetailsDtoJsonAdapter extends JsonAdapter<TagUuidsDetailsDto> {
    private final JsonAdapter<List<RegisterableDetailDto>> listOfRegisterableDetailDtoAdapter;
    private final JsonAdapter<List<String>> listOfStringAdapter;
    /**
     * Key table for selectName: the position of each name is the index that fromJson branches on,
     * so reordering these strings means reordering the branches too.
     */
    private final JsonReader.Options options;

    public TagUuidsDetailsDtoJsonAdapter(Moshi moshi) {
        JsonReader.Options options = JsonReader.Options.of("lowBattery", "primary", "registerable");
        this.options = options;

        // One list-of-strings adapter serves both "lowBattery" and "primary", since the two keys
        // share a type.
        JsonAdapter adapterT0 = moshi.adapter(Types.newParameterizedType(
                List.class, String.class), SetsKt.emptySet(), "lowBattery");
        this.listOfStringAdapter = adapterT0;

        JsonAdapter adapterT1 = moshi.adapter(Types.newParameterizedType(
                List.class, RegisterableDetailDto.class), SetsKt.emptySet(), "registerable");
        this.listOfRegisterableDetailDtoAdapter = adapterT1;
    }

    @Override
    public TagUuidsDetailsDto fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        // Each local stays null until its key is read, which lets the checks after the loop tell
        // an absent key from a present one.
        List<String> lowBattery = null;
        List<String> primary = null;
        List<RegisterableDetailDto> registerable = null;
        while (reader.hasNext()) {
            // Matches the next key against options and returns 0, 1 or 2, or -1 when the key is
            // not in the table.
            int index = reader.selectName(this.options);
            if (index == -1) {
                // Unknown key: skip both the name and its value
                reader.skipName();
                reader.skipValue();
            } else if (index == 0) {
                // A repeated key is read again and overwrites the earlier value, so the last
                // occurrence wins.
                lowBattery = this.listOfStringAdapter.fromJson(reader);
                // A JSON null under a known key fails at once, naming the key, instead of being
                // treated as absent.
                if (lowBattery == null) {
                    throw Util.unexpectedNull("lowBattery", "lowBattery", reader);
                }
            } else if (index == 1) {
                primary = this.listOfStringAdapter.fromJson(reader);
                if (primary == null) {
                    throw Util.unexpectedNull("primary", "primary", reader);
                }
            } else if (index == 2) {
                registerable = this.listOfRegisterableDetailDtoAdapter.fromJson(reader);
                if (registerable == null) {
                    throw Util.unexpectedNull("registerable", "registerable", reader);
                }
            }
        }
        reader.endObject();
        // Reached only after the whole object is consumed, so for {"primary":[],"registerable":[]}
        // this throws for the missing "lowBattery".
        if (lowBattery == null) {
            throw Util.missingProperty("lowBattery", "lowBattery", reader);
        }
        if (primary == null) {
            throw Util.missingProperty("primary", "primary", reader);
        }
        if (registerable == null) {
            throw Util.missingProperty("registerable", "registerable", reader);
        }
        return new TagUuidsDetailsDto(lowBattery, primary, registerable);
    }

    @Override
    public void toJson(JsonWriter writer, TagUuidsDetailsDto value) throws IOException {
        if (value == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("lowBattery");
        this.listOfStringAdapter.toJson(writer, value.getLowBattery());
        writer.name("primary");
        this.listOfStringAdapter.toJson(writer, value.getPrimary());
        writer.name("registerable");
        this.listOfRegisterableDetailDtoAdapter.toJson(writer, value.getRegisterable());
        writer.endObject();
    }

    @Override
    public String toString() {
        // Builds the fixed label GeneratedJsonAdapter(TagUuidsDetailsDto); 40 is only the initial
        // buffer capacity.
        StringBuilder sb = new StringBuilder(40);
        sb.append("GeneratedJsonAdapter(");
        sb.append("TagUuidsDetailsDto");
        sb.append(')');
        String string = sb.toString();
        return string;
    }
}
