/*
 * Converts between UnRalbeViaFoundDto and a JSON object using Moshi, handing each key's value to
 * an adapter that the constructor gets from the Moshi instance once. fromJson walks the object's
 * keys and matches each one against a fixed option list by index. It stores each decoded value in
 * a local, and only after the object closes does it check that every required key was seen before
 * it builds the DTO. toJson writes all eight keys in the same order as that option list. The
 * fields are set only in the constructor and are never changed afterwards.
 */
package com.bralator.melmeno.pet.dto;

import com.bralator.common.models.SmallUser;
import com.bralator.melmeno.backend.dto.ImageDetailsDto;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reads and writes UnRalbeViaFoundDto as a JSON object with eight fixed keys. petId, petName, lost,
 * petOwner and activeContact are required and must not be null. petImage, milaRoDetails
 * and lostPostId may be null or absent.
 */
public final class UnRalbeViaFoundDtoJsonAdapter extends JsonAdapter<UnRalbeViaFoundDto> {
    /**
     * Used for petImage reads and writes; unlike the string and boolean adapters, its result is
     * never checked for null.
     */
    private final JsonAdapter<ImageDetailsDto> nullableImageDetailsDtoAdapter;
    private final JsonReader.Options options;
    /**
     * Used for both petId and petName, so only these two keys get the null checks; lostPostId goes
     * through nullableStringAdapter instead.
     */
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<MilaRoDto> nullableMilaRoDtoAdapter;
    /**
     * Built for the primitive boolean type and shared by lost and activeContact.
     */
    private final JsonAdapter<Boolean> booleanAdapter;
    private final JsonAdapter<SmallUser> smallUserAdapter;
    private final JsonAdapter<String> nullableStringAdapter;

    public UnRalbeViaFoundDtoJsonAdapter(Moshi moshi) {
        super();
        // The position of each name here is the index selectName returns, so case 0 is petId and
        // case 7 is lostPostId; reordering this list without renumbering the switch would send
        // values into the wrong fields.
        JsonReader.Options selectOptions = JsonReader.Options.of("petId", "petName", "petImage", "milaRoDetails", "lost", "petOwner", "activeContact", "lostPostId");
        Intrinsics.checkNotNullExpressionValue(selectOptions, "of(...)");
        this.options = selectOptions;
        JsonAdapter petIdAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "petId");
        Intrinsics.checkNotNullExpressionValue(petIdAdapter, "adapter(...)");
        this.stringAdapter = petIdAdapter;
        JsonAdapter petImageAdapter = moshi.adapter(ImageDetailsDto.class, SetsKt.emptySet(), "petImage");
        Intrinsics.checkNotNullExpressionValue(petImageAdapter, "adapter(...)");
        this.nullableImageDetailsDtoAdapter = petImageAdapter;
        JsonAdapter milaRoAdapter = moshi.adapter(MilaRoDto.class, SetsKt.emptySet(), "milaRoDetails");
        Intrinsics.checkNotNullExpressionValue(milaRoAdapter, "adapter(...)");
        this.nullableMilaRoDtoAdapter = milaRoAdapter;
        JsonAdapter lostAdapter = moshi.adapter(Boolean.TYPE, SetsKt.emptySet(), "lost");
        Intrinsics.checkNotNullExpressionValue(lostAdapter, "adapter(...)");
        this.booleanAdapter = lostAdapter;
        JsonAdapter petOwnerAdapter = moshi.adapter(SmallUser.class, SetsKt.emptySet(), "petOwner");
        Intrinsics.checkNotNullExpressionValue(petOwnerAdapter, "adapter(...)");
        this.smallUserAdapter = petOwnerAdapter;
        JsonAdapter lostPostIdAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "lostPostId");
        Intrinsics.checkNotNullExpressionValue(lostPostIdAdapter, "adapter(...)");
        this.nullableStringAdapter = lostPostIdAdapter;
    }

    @Override
    public UnRalbeViaFoundDto fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // Every local starts as null, so a required field that is still null after the loop means
        // its key never appeared; a key that appeared with a null value is rejected earlier,
        // inside the switch.
        String petId = null;
        Boolean lost = null;
        Boolean activeContact = null;
        String petName = null;
        ImageDetailsDto petImage = null;
        MilaRoDto milaRoDetails = null;
        SmallUser petOwner = null;
        String lostPostId = null;
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                // selectName returns -1 for a key outside the option list; the name and its whole
                // value are skipped, so extra keys do not fail the read.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    // If petId appears twice, the later value overwrites the earlier one, and each
                    // occurrence must still be non-null.
                    petId = this.stringAdapter.fromJson(reader);
                    if (petId == null) {
                        JsonDataException error = Util.unexpectedNull("petId", "petId", reader);
                        Intrinsics.checkNotNullExpressionValue(error, "unexpectedNull(...)");
                        throw error;
                    }
                    break;
                case 1:
                    petName = this.stringAdapter.fromJson(reader);
                    if (petName == null) {
                        JsonDataException error = Util.unexpectedNull("petName", "petName", reader);
                        Intrinsics.checkNotNullExpressionValue(error, "unexpectedNull(...)");
                        throw error;
                    }
                    break;
                case 2:
                    // A JSON null, or whatever object the nested adapter returns, is kept as is,
                    // and no check follows.
                    petImage = this.nullableImageDetailsDtoAdapter.fromJson(reader);
                    break;
                case 3:
                    milaRoDetails = this.nullableMilaRoDtoAdapter.fromJson(reader);
                    break;
                case 4:
                    lost = this.booleanAdapter.fromJson(reader);
                    if (lost == null) {
                        JsonDataException error = Util.unexpectedNull("lost", "lost", reader);
                        Intrinsics.checkNotNullExpressionValue(error, "unexpectedNull(...)");
                        throw error;
                    }
                    break;
                case 5:
                    petOwner = this.smallUserAdapter.fromJson(reader);
                    if (petOwner == null) {
                        JsonDataException error = Util.unexpectedNull("petOwner", "petOwner", reader);
                        Intrinsics.checkNotNullExpressionValue(error, "unexpectedNull(...)");
                        throw error;
                    }
                    break;
                case 6:
                    activeContact = this.booleanAdapter.fromJson(reader);
                    if (activeContact == null) {
                        JsonDataException error = Util.unexpectedNull("activeContact", "activeContact", reader);
                        Intrinsics.checkNotNullExpressionValue(error, "unexpectedNull(...)");
                        throw error;
                    }
                    break;
                case 7:
                    lostPostId = this.nullableStringAdapter.fromJson(reader);
                    break;
            }
        }
        reader.endObject();
        // Missing keys are checked in this order, so an object lacking both petName and
        // activeContact reports only petName.
        if (petId == null) {
            JsonDataException error = Util.missingProperty("petId", "petId", reader);
            Intrinsics.checkNotNullExpressionValue(error, "missingProperty(...)");
            throw error;
        }
        if (petName == null) {
            JsonDataException error = Util.missingProperty("petName", "petName", reader);
            Intrinsics.checkNotNullExpressionValue(error, "missingProperty(...)");
            throw error;
        }
        if (lost == null) {
            JsonDataException error = Util.missingProperty("lost", "lost", reader);
            Intrinsics.checkNotNullExpressionValue(error, "missingProperty(...)");
            throw error;
        }
        // lost is unboxed here once it is known to be non-null; activeContact is unboxed inline in
        // the constructor call below.
        boolean booleanValue = lost.booleanValue();
        if (petOwner == null) {
            JsonDataException error = Util.missingProperty("petOwner", "petOwner", reader);
            Intrinsics.checkNotNullExpressionValue(error, "missingProperty(...)");
            throw error;
        }
        if (activeContact == null) {
            JsonDataException error = Util.missingProperty("activeContact", "activeContact", reader);
            Intrinsics.checkNotNullExpressionValue(error, "missingProperty(...)");
            throw error;
        }
        // The nullable fields pass through unchanged, so petImage, milaRoDetails or
        // lostPostId may be null here.
        return new UnRalbeViaFoundDto(petId, petName, petImage, milaRoDetails, booleanValue, petOwner, activeContact.booleanValue(), lostPostId);
    }

    @Override
    public void toJson(JsonWriter writer, UnRalbeViaFoundDto value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null DTO is refused rather than written as JSON null; callers that need null support
        // must wrap this adapter with nullSafe(), as the message says.
        if (value == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        // Keys go out in the same order as the option list, and all eight are always named even
        // when a nullable value is null; how that null appears is left to the value adapter and
        // the writer.
        writer.beginObject();
        writer.name("petId");
        this.stringAdapter.toJson(writer, value.getPetId());
        writer.name("petName");
        this.stringAdapter.toJson(writer, value.getPetName());
        writer.name("petImage");
        this.nullableImageDetailsDtoAdapter.toJson(writer, value.getPetImage());
        writer.name("milaRoDetails");
        this.nullableMilaRoDtoAdapter.toJson(writer, value.getMilaRoDetails());
        writer.name("lost");
        // The primitive getter results are boxed to match the Boolean adapter's type.
        this.booleanAdapter.toJson(writer, Boolean.valueOf(value.getLost()));
        writer.name("petOwner");
        this.smallUserAdapter.toJson(writer, value.getPetOwner());
        writer.name("activeContact");
        this.booleanAdapter.toJson(writer, Boolean.valueOf(value.getActiveContact()));
        writer.name("lostPostId");
        this.nullableStringAdapter.toJson(writer, value.getLostPostId());
        writer.endObject();
    }

    @Override
    public String toString() {
        // The capacity fits the result exactly: "GeneratedJsonAdapter(" is 21 characters,
        // "UnRalbeViaFoundDto" is 17, and ")" is 1, giving 39.
        String text = new StringBuilder(39).append("GeneratedJsonAdapter(").append("UnRalbeViaFoundDto").append(')').toString();
        Intrinsics.checkNotNullExpressionValue(text, "toString(...)");
        return text;
    }
}
