/*
 * Converts between JSON objects and UnLostReportDto values through Moshi, with one delegate
 * adapter per property fetched once in the constructor. Reading matches each key against a fixed
 * name table, stores each value in a local, and checks after the closing brace that id, contact,
 * location and status were all seen before it builds the DTO. lostPostId, pet and user may be null
 * or absent. Writing emits all seven keys in name-table order. The adapter keeps no mutable state
 * of its own, so one instance can serve repeated calls.
 */
package com.bralator.melmeno.missing_pet.unlost_report.data;

import com.bralator.common.models.SmallPet;
import com.bralator.common.models.SmallUser;
import com.bralator.melmeno.social.dto.LocationDto;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

import java.io.IOException;

import app.petstate.PetStatus;

import kotlin.jvm.internal.Intrinsics;

public final class UnLostReportDtoJsonAdapter extends JsonAdapter<UnLostReportDto> {
    /**
     * Name table whose positions drive the switch in fromJson: index 0 is id and index 6 is
     * status, so reordering the names means renumbering the cases.
     */
    private final Options options;
    /**
     * Both this and nullableStringAdapter are requested for plain String, so the only difference
     * in nullability is how fromJson treats their results.
     */
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<ContactDto> contactDtoAdapter;
    private final JsonAdapter<LocationDto> locationDtoAdapter;
    private final JsonAdapter<String> nullableStringAdapter;
    private final JsonAdapter<SmallPet> nullableSmallPetAdapter;
    private final JsonAdapter<SmallUser> nullableSmallUserAdapter;
    /**
     * Delegate for the PetStatus read from the status key; fromJson rejects a null result.
     */
    private final JsonAdapter<PetStatus> unLostReportStatusAdapter;

    public UnLostReportDtoJsonAdapter(final Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The order here fixes the indices 0 through 6 that selectName returns.
        final Options of = Options.of("id", "contact", "location", "lostPostId", "pet", "user", "status");
        Intrinsics.checkNotNullExpressionValue(of, "of(...)");
        this.options = of;
        // Each lookup happens once here, so a type with no adapter registered in Moshi fails
        // construction rather than a later read.
        final JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "id");
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        this.stringAdapter = adapter;
        final JsonAdapter<ContactDto> adapter2 = moshi.adapter(ContactDto.class, SetsKt.emptySet(), "contact");
        Intrinsics.checkNotNullExpressionValue(adapter2, "adapter(...)");
        this.contactDtoAdapter = adapter2;
        final JsonAdapter<LocationDto> adapter3 = moshi.adapter(LocationDto.class, SetsKt.emptySet(), "location");
        Intrinsics.checkNotNullExpressionValue(adapter3, "adapter(...)");
        this.locationDtoAdapter = adapter3;
        final JsonAdapter<String> adapter4 = moshi.adapter(String.class, SetsKt.emptySet(), "lostPostId");
        Intrinsics.checkNotNullExpressionValue(adapter4, "adapter(...)");
        this.nullableStringAdapter = adapter4;
        final JsonAdapter<SmallPet> adapter5 = moshi.adapter(SmallPet.class, SetsKt.emptySet(), "pet");
        Intrinsics.checkNotNullExpressionValue(adapter5, "adapter(...)");
        this.nullableSmallPetAdapter = adapter5;
        final JsonAdapter<SmallUser> adapter6 = moshi.adapter(SmallUser.class, SetsKt.emptySet(), "user");
        Intrinsics.checkNotNullExpressionValue(adapter6, "adapter(...)");
        this.nullableSmallUserAdapter = adapter6;
        final JsonAdapter<PetStatus> adapter7 = moshi.adapter(PetStatus.class, SetsKt.emptySet(), "status");
        Intrinsics.checkNotNullExpressionValue(adapter7, "adapter(...)");
        this.unLostReportStatusAdapter = adapter7;
    }

    @Override
    public UnLostReportDto fromJson(final JsonReader reader) {
        // fromJson declares no checked exceptions, yet the reader calls can throw IOException;
        // catching here lets rethrow pass that exception on unchanged instead of wrapping it.
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            // The input must start with a JSON object; beginObject fails on any other token.
            reader.beginObject();
            // Locals start null so that, after the loop, null means a required key was never seen;
            // a repeated key overwrites the earlier value.
            String s = null;
            ContactDto contactDto = null;
            LocationDto locationDto = null;
            String s2 = null;
            SmallPet smallPet = null;
            SmallUser smallUser = null;
            PetStatus unLostReportStatus = null;
            while (reader.hasNext()) {
                // selectName gives the index of the matching name in options, or -1 for a key not
                // in the table.
                switch (reader.selectName(this.options)) {
                    case -1: {
                        // An unknown key is consumed together with its whole value, nested objects
                        // included, so extra fields are ignored rather than rejected.
                        reader.skipName();
                        reader.skipValue();
                        break;
                    }
                    case 0: {
                        s = this.stringAdapter.fromJson(reader);
                        // An explicit JSON null for id fails at once with unexpectedNull, which is
                        // reported apart from an absent key, checked after the loop.
                        if (s == null) {
                            final JsonDataException unexpectedNull = Util.unexpectedNull("id", "id", reader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(...)");
                            throw unexpectedNull;
                        }
                        break;
                    }
                    case 1: {
                        contactDto = this.contactDtoAdapter.fromJson(reader);
                        if (contactDto == null) {
                            final JsonDataException unexpectedNull2 = Util.unexpectedNull("contact", "contact", reader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNull2, "unexpectedNull(...)");
                            throw unexpectedNull2;
                        }
                        break;
                    }
                    case 2: {
                        locationDto = this.locationDtoAdapter.fromJson(reader);
                        if (locationDto == null) {
                            final JsonDataException unexpectedNull3 = Util.unexpectedNull("location", "location", reader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNull3, "unexpectedNull(...)");
                            throw unexpectedNull3;
                        }
                        break;
                    }
                    case 3: {
                        // lostPostId, pet and user keep whatever the delegate returns, so an
                        // explicit null and an absent key both leave null.
                        s2 = this.nullableStringAdapter.fromJson(reader);
                        break;
                    }
                    case 4: {
                        smallPet = this.nullableSmallPetAdapter.fromJson(reader);
                        break;
                    }
                    case 5: {
                        smallUser = this.nullableSmallUserAdapter.fromJson(reader);
                        break;
                    }
                    case 6: {
                        unLostReportStatus = this.unLostReportStatusAdapter.fromJson(reader);
                        if (unLostReportStatus == null) {
                            final JsonDataException unexpectedNull4 = Util.unexpectedNull("status", "status", reader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNull4, "unexpectedNull(...)");
                            throw unexpectedNull4;
                        }
                        break;
                    }
                }
            }
            // The required-key checks come after the closing brace so that every key in the object
            // has been seen first.
            reader.endObject();
            // Example: an object with id, contact and location but no status passes these three
            // checks and then throws missingProperty for status.
            if (s == null) {
                final JsonDataException missingProperty = Util.missingProperty("id", "id", reader);
                Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(...)");
                throw missingProperty;
            }
            if (contactDto == null) {
                final JsonDataException missingProperty2 = Util.missingProperty("contact", "contact", reader);
                Intrinsics.checkNotNullExpressionValue(missingProperty2, "missingProperty(...)");
                throw missingProperty2;
            }
            if (locationDto == null) {
                final JsonDataException missingProperty3 = Util.missingProperty("location", "location", reader);
                Intrinsics.checkNotNullExpressionValue(missingProperty3, "missingProperty(...)");
                throw missingProperty3;
            }
            if (unLostReportStatus != null) {
                // Constructor arguments follow the same order as the name table.
                return new UnLostReportDto(s, contactDto, locationDto, s2, smallPet, smallUser, unLostReportStatus);
            }
            final JsonDataException missingProperty4 = Util.missingProperty("status", "status", reader);
            Intrinsics.checkNotNullExpressionValue(missingProperty4, "missingProperty(...)");
            throw missingProperty4;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void toJson(final JsonWriter jsonWriter, final UnLostReportDto unLostReportDto) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // A null DTO is refused with NullPointerException; a caller that needs JSON null must wrap
        // this adapter with nullSafe(), as the message says.
        if (unLostReportDto != null) {
            jsonWriter.beginObject();
            // Every key is written, the optional ones too, and a null optional value is handed to
            // its delegate as it is.
            jsonWriter.name("id");
            this.stringAdapter.toJson(jsonWriter, unLostReportDto.getId());
            jsonWriter.name("contact");
            this.contactDtoAdapter.toJson(jsonWriter, unLostReportDto.getContact());
            jsonWriter.name("location");
            this.locationDtoAdapter.toJson(jsonWriter, unLostReportDto.getLocation());
            jsonWriter.name("lostPostId");
            this.nullableStringAdapter.toJson(jsonWriter, unLostReportDto.getLostPostId());
            jsonWriter.name("pet");
            this.nullableSmallPetAdapter.toJson(jsonWriter, unLostReportDto.getPet());
            jsonWriter.name("user");
            this.nullableSmallUserAdapter.toJson(jsonWriter, unLostReportDto.getUser());
            jsonWriter.name("status");
            this.unLostReportStatusAdapter.toJson(jsonWriter, unLostReportDto.getStatus());
            jsonWriter.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        // Capacity 37 is the exact result length: 21 characters of prefix, 15 for UnLostReportDto
        // and 1 for the closing parenthesis.
        final StringBuilder sb = new StringBuilder(37);
        sb.append("GeneratedJsonAdapter(");
        sb.append("UnLostReportDto");
        sb.append(')');
        final String string = sb.toString();
        Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
        return string;
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so no conversion takes place and the original throwable
        // propagates; the RuntimeException return type lets callers write throw rethrow(...) so
        // that the compiler sees the path end.
        throw (T) thrown;
    }
}
