/*
 * Converts between a JSON object and an AltaFenDto by dispatching each JSON name to a per-property
 * Moshi adapter resolved once in the constructor. Reading keeps every property in a local that
 * starts as null, fills it as names arrive in any order, and skips unknown names. A property that
 * is present but null fails at once, and a required property that never appeared fails after the
 * object closes. Writing emits all eleven names in one fixed order through the same adapters.
 */
package com.bralator.melmeno.walk.dto;

import com.bralator.common.models.SmallPet;
import com.bralator.common.models.SmallUser;
import com.bralator.melmeno.walk.data.WalkStatus;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

import java.io.IOException;
import java.util.List;

/**
 * Reads and writes AltaFenDto as a JSON object. When reading, every field must be present and
 * non-null except endDate, mapImageUrl and notes.
 */
public final class AltaFenDtoJsonAdapter extends JsonAdapter<AltaFenDto> {
    /**
     * Name table for selectName; a match returns the name's position in this list, so the order
     * here must match the case numbers in fromJson.
     */
    private final JsonReader.Options options;
    private final JsonAdapter<String> stringAdapter;
    /**
     * Shared by startDate and durationSeconds, both of which are non-null longs in the model.
     */
    private final JsonAdapter<Long> longAdapter;
    /**
     * Resolved for the boxed Long class, so a JSON null can come back as null for endDate.
     */
    private final JsonAdapter<Long> nullableLongAdapter;
    private final JsonAdapter<WalkStatus> walkStatusAdapter;
    private final JsonAdapter<Double> doubleAdapter;
    /**
     * Resolved for the same String type as stringAdapter; the two differ only in how fromJson
     * treats a null result: mapImageUrl and notes accept it, id does not.
     */
    private final JsonAdapter<String> nullableStringAdapter;
    private final JsonAdapter<SmallPet> smallPetAdapter;
    private final JsonAdapter<SmallUser> smallUserAdapter;
    private final JsonAdapter<List<WalkPetActivityDto>> listOfWalkPetActivityDtoAdapter;

    public AltaFenDtoJsonAdapter(Moshi moshi) {
        super();
        // Eleven names giving indexes 0 to 10: id is 0, distance is 4, actions is 9 and
        // durationSeconds is 10.
        final JsonReader.Options options = JsonReader.Options.of(
                "id", "startDate", "endDate", "status", "distance",
                "mapImageUrl", "pet", "user", "notes", "actions",
                "durationSeconds"
        );
        this.options = options;

        // The last argument names the property for Moshi's error messages; the empty set means no
        // qualifier annotations are applied.
        JsonAdapter<String> stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "id");
        this.stringAdapter = stringAdapter;

        // Resolved for the primitive long, unlike nullableLongAdapter below.
        JsonAdapter<Long> longAdapter = moshi.adapter(long.class, SetsKt.emptySet(), "startDate");
        this.longAdapter = longAdapter;

        JsonAdapter<Long> nullableLongAdapter = moshi.adapter(Long.class, SetsKt.emptySet(), "endDate");
        this.nullableLongAdapter = nullableLongAdapter;

        JsonAdapter<WalkStatus> walkStatusAdapter = moshi.adapter(WalkStatus.class, SetsKt.emptySet(), "status");
        this.walkStatusAdapter = walkStatusAdapter;

        JsonAdapter<Double> doubleAdapter = moshi.adapter(double.class, SetsKt.emptySet(), "distance");
        this.doubleAdapter = doubleAdapter;

        JsonAdapter<String> nullableStringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "mapImageUrl");
        this.nullableStringAdapter = nullableStringAdapter;

        JsonAdapter<SmallPet> smallPetAdapter = moshi.adapter(SmallPet.class, SetsKt.emptySet(), "pet");
        this.smallPetAdapter = smallPetAdapter;

        JsonAdapter<SmallUser> smallUserAdapter = moshi.adapter(SmallUser.class, SetsKt.emptySet(), "user");
        this.smallUserAdapter = smallUserAdapter;

        // A class literal cannot carry a type argument, so the List of WalkPetActivityDto type is
        // built explicitly to get an adapter for the element type.
        java.lang.reflect.Type type = Types.newParameterizedType(List.class, WalkPetActivityDto.class);
        JsonAdapter<List<WalkPetActivityDto>> listOfWalkPetActivityDtoAdapter = moshi.adapter(type, SetsKt.emptySet(), "actions");
        this.listOfWalkPetActivityDtoAdapter = listOfWalkPetActivityDtoAdapter;
    }

    @Override
    public AltaFenDto fromJson(JsonReader reader) throws IOException {
        reader.beginObject();

        // Null in these locals means the name has not been read yet; if a name appears twice, the
        // later value overwrites the earlier one.
        String id = null;
        Long startDate = null;
        Long endDate = null;
        WalkStatus status = null;
        Double distance = null;
        String mapImageUrl = null;
        SmallPet pet = null;
        SmallUser user = null;
        String notes = null;
        List<WalkPetActivityDto> actions = null;
        Long durationSeconds = null;

        while (reader.hasNext()) {
            // Matches the next name against options without reading it as a string; -1 means the
            // name is not in the table.
            switch (reader.selectName(this.options)) {
                case -1:
                    // Unknown name: skip it together with its value
                    reader.skipName();
                    // selectName leaves an unmatched name unread, so skipName must consume it
                    // before skipValue drops its value, otherwise the reader would be out of step.
                    reader.skipValue();
                    break;
                case 0:
                    id = this.stringAdapter.fromJson(reader);
                    // A name that is present with a null value fails here, before the rest of the
                    // object is read, with an unexpected-null error rather than a missing-property
                    // one.
                    if (id == null) {
                        JsonDataException exception = Util.unexpectedNull("id", "id", reader);
                        throw exception;
                    }
                    break;
                case 1:
                    startDate = this.longAdapter.fromJson(reader);
                    if (startDate == null) {
                        JsonDataException exception = Util.unexpectedNull("startDate", "startDate", reader);
                        throw exception;
                    }
                    break;
                case 2:
                    // No null check: a missing or null endDate both leave the local null and reach
                    // the constructor as null.
                    endDate = this.nullableLongAdapter.fromJson(reader);
                    break;
                case 3:
                    status = this.walkStatusAdapter.fromJson(reader);
                    if (status == null) {
                        JsonDataException exception = Util.unexpectedNull("status", "status", reader);
                        throw exception;
                    }
                    break;
                case 4:
                    distance = this.doubleAdapter.fromJson(reader);
                    if (distance == null) {
                        JsonDataException exception = Util.unexpectedNull("distance", "distance", reader);
                        throw exception;
                    }
                    break;
                case 5:
                    mapImageUrl = this.nullableStringAdapter.fromJson(reader);
                    break;
                case 6:
                    pet = this.smallPetAdapter.fromJson(reader);
                    if (pet == null) {
                        JsonDataException exception = Util.unexpectedNull("pet", "pet", reader);
                        throw exception;
                    }
                    break;
                case 7:
                    user = this.smallUserAdapter.fromJson(reader);
                    if (user == null) {
                        JsonDataException exception = Util.unexpectedNull("user", "user", reader);
                        throw exception;
                    }
                    break;
                case 8:
                    // Uses the same adapter as mapImageUrl, so notes may also be null or absent.
                    notes = this.nullableStringAdapter.fromJson(reader);
                    break;
                case 9:
                    actions = this.listOfWalkPetActivityDtoAdapter.fromJson(reader);
                    if (actions == null) {
                        JsonDataException exception = Util.unexpectedNull("actions", "actions", reader);
                        throw exception;
                    }
                    break;
                case 10:
                    // Reuses the primitive long adapter shared with startDate.
                    durationSeconds = this.longAdapter.fromJson(reader);
                    if (durationSeconds == null) {
                        JsonDataException exception = Util.unexpectedNull("durationSeconds", "durationSeconds", reader);
                        throw exception;
                    }
                    break;
                default:
                    // The table has eleven names, so selectName yields only -1 or 0 to 10 and
                    // nothing reaches this branch.
                    break;
            }
        }
        // Must close the object before validating so that the reader's position is past the object
        // when an error is built.
        reader.endObject();

        // Required properties are checked in declaration order and the first absent one is
        // reported; for example an object with every name except distance and durationSeconds
        // fails on distance.
        if (id == null) {
            JsonDataException exception = Util.missingProperty("id", "id", reader);
            throw exception;
        }
        if (startDate == null) {
            JsonDataException exception = Util.missingProperty("startDate", "startDate", reader);
            throw exception;
        }
        // Unboxing only after the null check, so a missing startDate produces a JsonDataException
        // instead of a NullPointerException.
        long startDateLong = startDate;

        if (status == null) {
            JsonDataException exception = Util.missingProperty("status", "status", reader);
            throw exception;
        }
        if (distance == null) {
            JsonDataException exception = Util.missingProperty("distance", "distance", reader);
            throw exception;
        }
        double distanceDouble = distance;
        if (pet == null) {
            JsonDataException exception = Util.missingProperty("pet", "pet", reader);
            throw exception;
        }
        if (user == null) {
            JsonDataException exception = Util.missingProperty("user", "user", reader);
            throw exception;
        }
        if (actions == null) {
            JsonDataException exception = Util.missingProperty("actions", "actions", reader);
            throw exception;
        }
        if (durationSeconds == null) {
            JsonDataException exception = Util.missingProperty("durationSeconds", "durationSeconds", reader);
            throw exception;
        }
        long durationSecondsLong = durationSeconds;

        // Argument order must match the AltaFenDto constructor; endDate, mapImageUrl and notes are
        // passed as they are and may be null.
        return new AltaFenDto(
                id,
                startDateLong,
                endDate,
                status,
                distanceDouble,
                mapImageUrl,
                pet,
                user,
                notes,
                actions,
                durationSecondsLong
        );
    }

    @Override
    public void toJson(JsonWriter writer, AltaFenDto value_) throws IOException {
        // This adapter does not write a JSON null for a null object; callers wanting that
        // behaviour must wrap it with nullSafe().
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        // Names are written in the same order as the options table, one per property.
        writer.beginObject();
        writer.name("id");
        this.stringAdapter.toJson(writer, value_.getId());
        writer.name("startDate");
        this.longAdapter.toJson(writer, value_.getStartDate());
        writer.name("endDate");
        // Whether a null endDate, mapImageUrl or notes appears as an explicit null or is left out
        // depends on the writer's serializeNulls setting.
        this.nullableLongAdapter.toJson(writer, value_.getEndDate());
        writer.name("status");
        this.walkStatusAdapter.toJson(writer, value_.getStatus());
        writer.name("distance");
        this.doubleAdapter.toJson(writer, value_.getDistance());
        writer.name("mapImageUrl");
        this.nullableStringAdapter.toJson(writer, value_.getMapImageUrl());
        writer.name("pet");
        this.smallPetAdapter.toJson(writer, value_.getPet());
        writer.name("user");
        this.smallUserAdapter.toJson(writer, value_.getUser());
        writer.name("notes");
        this.nullableStringAdapter.toJson(writer, value_.getNotes());
        writer.name("actions");
        this.listOfWalkPetActivityDtoAdapter.toJson(writer, value_.getActions());
        writer.name("durationSeconds");
        this.longAdapter.toJson(writer, value_.getDurationSeconds());
        writer.endObject();
    }

    @Override
    public String toString() {
        // 36 is the exact length: 21 for "GeneratedJsonAdapter(", 14 for "AltaFenDto" and 1
        // for ')'.
        String s = new StringBuilder(36)
                .append("GeneratedJsonAdapter(")
                .append("AltaFenDto")
                .append(')')
                .toString();
        return s;
    }
}
