/*
 * Converts a daily walk statistics object to and from a JSON object with six keys. fromJson reads
 * keys in any order, matches them against a fixed options list and hands each value to a nullable
 * String, Double or Integer adapter. toJson writes the same six keys in a fixed order. Every field
 * may be null, so a missing or null key does not cause an error.
 */
package com.bralator.melmeno.walk.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

import kotlin.collections.SetsKt;

public final class PetDayWalkStatisticsDtoJsonAdapter extends JsonAdapter<PetDayWalkStatisticsDto> {
    /**
     * Index positions here are the case numbers used in fromJson: day is 0 and totalWalks is 5.
     */
    private final JsonReader.Options options;
    private final JsonAdapter<Double> nullableDoubleAdapter;
    private final JsonAdapter<Integer> nullableIntAdapter;
    private final JsonAdapter<String> nullableStringAdapter;
    
    public PetDayWalkStatisticsDtoJsonAdapter(Moshi moshi) {
        super();
        options = JsonReader.Options.of("day", "totalDistance", "totalPee", "totalPoop", "totalTime", "totalWalks");
        nullableStringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "day");
        nullableDoubleAdapter = moshi.adapter(Double.class, SetsKt.emptySet(), "totalDistance");
        // One Integer adapter serves all four count fields.
        nullableIntAdapter = moshi.adapter(Integer.class, SetsKt.emptySet(), "totalPee");
    }
    
    @java.lang.Override()
    public PetDayWalkStatisticsDto fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        String day = null;
        Double totalDistance = null;
        Integer totalPee = null;
        Integer totalPoop = null;
        Integer totalTime = null;
        Integer totalWalks = null;
        while (reader.hasNext()) {
            // selectName returns the matched option index, or -1 for a key not in the list.
            switch (reader.selectName(options)) {
                case -1:
                    // Unknown keys are skipped along with their values, so extra fields do not
                    // break parsing.
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    // A repeated key overwrites the earlier value, so the last occurrence wins.
                    day = nullableStringAdapter.fromJson(reader);
                    break;
                case 1:
                    totalDistance = nullableDoubleAdapter.fromJson(reader);
                    break;
                case 2:
                    totalPee = nullableIntAdapter.fromJson(reader);
                    break;
                case 3:
                    totalPoop = nullableIntAdapter.fromJson(reader);
                    break;
                case 4:
                    totalTime = nullableIntAdapter.fromJson(reader);
                    break;
                case 5:
                    totalWalks = nullableIntAdapter.fromJson(reader);
                    break;
                default:
                    break;
            }
        }
        reader.endObject();
        // Keys absent from the input leave their field null; for example, {"day":"Mon"} yields a
        // DTO with five null totals.
        return new PetDayWalkStatisticsDto(day, totalDistance, totalPee, totalPoop, totalTime, totalWalks);
    }
    
    @java.lang.Override()
    public void toJson(JsonWriter writer, PetDayWalkStatisticsDto value_) throws IOException {
        // Only the whole object must be non-null; its fields go through nullable adapters.
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("day");
        nullableStringAdapter.toJson(writer, value_.getDay());
        writer.name("totalDistance");
        nullableDoubleAdapter.toJson(writer, value_.getTotalDistance());
        writer.name("totalPee");
        nullableIntAdapter.toJson(writer, value_.getTotalPee());
        writer.name("totalPoop");
        nullableIntAdapter.toJson(writer, value_.getTotalPoop());
        writer.name("totalTime");
        nullableIntAdapter.toJson(writer, value_.getTotalTime());
        writer.name("totalWalks");
        nullableIntAdapter.toJson(writer, value_.getTotalWalks());
        writer.endObject();
    }
    
    @java.lang.Override()
    public String toString() {
        // Capacity 45 is the exact length: 21 for "GeneratedJsonAdapter(", 23 for the class name
        // and 1 for ")".
        return new StringBuilder(45).append("GeneratedJsonAdapter(").append("PetDayWalkStatisticsDto").append(')')
                .toString();
    }
}
