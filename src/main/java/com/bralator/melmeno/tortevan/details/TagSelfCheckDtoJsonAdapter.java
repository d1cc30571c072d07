/*
 * Reads and writes TagSelfCheckDto as a JSON object with Moshi. The object has three keys:
 * lastLocation, pet and tagCommunicationStatus. The constructor gets one delegate adapter per
 * property from the Moshi instance, and fromJson and toJson pass each value through its delegate.
 * On reading, lastLocation and pet may be absent or null. tagCommunicationStatus must be present
 * and non-null, or a JsonDataException is thrown. Unknown keys are skipped.
 */
package com.bralator.melmeno.tortevan.details;

import com.bralator.melmeno.backend.dto.LocationDetailsDto;
import com.bralator.melmeno.fcm.data.PushPetDto;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

import pairing2.PairingStatus;

public final class TagSelfCheckDtoJsonAdapter extends JsonAdapter<TagSelfCheckDto> {
    private final JsonReader.Options options;
    private final JsonAdapter<LocationDetailsDto> nullableLocationDetailsDtoAdapter;
    private final JsonAdapter<PushPetDto> nullablePushPetDtoAdapter;
    private final JsonAdapter<PairingStatus> tagCommunicationStatusAdapter;

    public TagSelfCheckDtoJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The order of these names sets the indexes that selectName returns and fromJson tests: 0
        // is lastLocation, 1 is pet and 2 is tagCommunicationStatus. Reordering them without
        // changing fromJson would send values to the wrong adapter.
        JsonReader.Options readerOptions = JsonReader.Options.of("lastLocation", "pet", "tagCommunicationStatus");
        Intrinsics.checkNotNullExpressionValue(readerOptions, "of(...)");
        this.options = readerOptions;
        // The empty set means no qualifier annotations. The trailing name is the field name Moshi
        // uses in its error messages for this delegate.
        JsonAdapter<LocationDetailsDto> locationAdapter = moshi.adapter(LocationDetailsDto.class, SetsKt.emptySet(), "lastLocation");
        Intrinsics.checkNotNullExpressionValue(locationAdapter, "adapter(...)");
        this.nullableLocationDetailsDtoAdapter = locationAdapter;
        JsonAdapter<PushPetDto> petAdapter = moshi.adapter(PushPetDto.class, SetsKt.emptySet(), "pet");
        Intrinsics.checkNotNullExpressionValue(petAdapter, "adapter(...)");
        this.nullablePushPetDtoAdapter = petAdapter;
        JsonAdapter<PairingStatus> statusAdapter = moshi.adapter(PairingStatus.class, SetsKt.emptySet(), "tagCommunicationStatus");
        Intrinsics.checkNotNullExpressionValue(statusAdapter, "adapter(...)");
        this.tagCommunicationStatusAdapter = statusAdapter;
    }

    @Override // com.squareup.moshi.JsonAdapter
    public TagSelfCheckDto fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // Each local starts as null, so a key absent from the JSON leaves that property null. A
        // key that appears twice keeps the last value read.
        LocationDetailsDto locationDetailsDto = null;
        PushPetDto pushPetDto = null;
        PairingStatus pairingStatus = null;
        while (reader.hasNext()) {
            // selectName returns -1 for any key not in options, which sends it to the skip branch
            // below.
            int index = reader.selectName(this.options);
            if (index != -1) {
                if (index == 0) {
                    locationDetailsDto = this.nullableLocationDetailsDtoAdapter.fromJson(reader);
                } else if (index == 1) {
                    pushPetDto = this.nullablePushPetDtoAdapter.fromJson(reader);
                } else if (index == 2) {
                    pairingStatus = this.tagCommunicationStatusAdapter.fromJson(reader);
                    // An explicit JSON null for the status fails at once with unexpectedNull. A
                    // missing key fails later with missingProperty, so the two cases give
                    // different messages.
                    if (pairingStatus == null) {
                        JsonDataException unexpectedNull = Util.unexpectedNull("tagCommunicationStatus", "tagCommunicationStatus", reader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(...)");
                        throw unexpectedNull;
                    }
                }
            } else {
                // Both the unknown key and its whole value, including any nested object or array,
                // are consumed so the reader stays aligned on the next key.
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // The check comes after endObject, so the whole object is consumed before a missing status
        // is reported. For example, {"pet":null} throws missingProperty here.
        if (pairingStatus != null) {
            return new TagSelfCheckDto(locationDetailsDto, pushPetDto, pairingStatus);
        }
        JsonDataException missingProperty = Util.missingProperty("tagCommunicationStatus", "tagCommunicationStatus", reader);
        Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(...)");
        throw missingProperty;
    }

    @Override // com.squareup.moshi.JsonAdapter
    public void toJson(JsonWriter writer, TagSelfCheckDto value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null DTO is rejected instead of being written as JSON null. Callers that need null
        // output must wrap this adapter with nullSafe().
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        // All three keys are written on every call, even when lastLocation or pet is null, so the
        // output always has the same set of keys.
        writer.beginObject();
        writer.name("lastLocation");
        this.nullableLocationDetailsDtoAdapter.toJson(writer, value_.getLastLocation());
        writer.name("pet");
        this.nullablePushPetDtoAdapter.toJson(writer, value_.getPet());
        writer.name("tagCommunicationStatus");
        this.tagCommunicationStatusAdapter.toJson(writer, value_.getTagCommunicationStatus());
        writer.endObject();
    }

    @Override
    public String toString() {
        // Returns a fixed label naming the DTO for logs and debugging. 37 is only the builder's
        // starting capacity.
        String string = new StringBuilder(37).append("GeneratedJsonAdapter(").append("TagSelfCheckDto").append(')').toString();
        Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
        return string;
    }
}
