/*
 * Converts PetCaretakerUserDto to and from JSON with Moshi, delegating each of its three fields to
 * a sub-adapter fetched once from the Moshi instance in the constructor. fromJson matches keys
 * against a prebuilt options table and skips unknown keys. It requires owner, relation and user to
 * be present and non-null, and raises JsonDataException otherwise. toJson writes the three keys in
 * a fixed order and rejects a null value.
 */
package com.bralator.melmeno.missing_pet.take_action.owner_contact_list.model;

import com.bralator.melmeno.pet.dto.RelationType;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

public final class PetCaretakerUserDtoJsonAdapter extends JsonAdapter<PetCaretakerUserDto> {
    private final JsonReader.Options options;
    private final JsonAdapter<Boolean> booleanAdapter;
    private final JsonAdapter<RelationType> relationTypeAdapter;
    private final JsonAdapter<SmallUserWithPhoneDto> smallUserWithPhoneDtoAdapter;

    public PetCaretakerUserDtoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Option order fixes the selectName indices: owner is 0, relation 1, user 2, and the
        // branches in fromJson rely on this order.
        JsonReader.Options readerOptions = JsonReader.Options.of("owner", "relation", "user");
        Intrinsics.checkNotNullExpressionValue(readerOptions, "of(...)");
        this.options = readerOptions;
        // Boolean.TYPE asks Moshi for the primitive boolean adapter; the empty set means no
        // qualifier annotations.
        JsonAdapter<Boolean> ownerAdapter = moshi.adapter(Boolean.TYPE, SetsKt.emptySet(), "owner");
        Intrinsics.checkNotNullExpressionValue(ownerAdapter, "adapter(...)");
        this.booleanAdapter = ownerAdapter;
        JsonAdapter<RelationType> relationAdapter = moshi.adapter(RelationType.class, SetsKt.emptySet(), "relation");
        Intrinsics.checkNotNullExpressionValue(relationAdapter, "adapter(...)");
        this.relationTypeAdapter = relationAdapter;
        JsonAdapter<SmallUserWithPhoneDto> userAdapter = moshi.adapter(SmallUserWithPhoneDto.class, SetsKt.emptySet(), "user");
        Intrinsics.checkNotNullExpressionValue(userAdapter, "adapter(...)");
        this.smallUserWithPhoneDtoAdapter = userAdapter;
    }

    @Override
    public PetCaretakerUserDto fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // A null here means "not seen yet", which is how the checks after endObject detect a
        // missing key. A repeated key simply overwrites the earlier value.
        Boolean owner = null;
        RelationType relationType = null;
        SmallUserWithPhoneDto user = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            // -1 marks an unknown name: skip it together with its value
            if (index == -1) {
                reader.skipName();
                reader.skipValue();
            } else if (index != 0) {
                if (index != 1) {
                    if (index == 2) {
                        user = this.smallUserWithPhoneDtoAdapter.fromJson(reader);
                        // An explicit JSON null for a key that is present fails at once with
                        // unexpectedNull, which is a different error from missingProperty for an
                        // absent key.
                        if (user == null) {
                            JsonDataException unexpectedNull = Util.unexpectedNull("user", "user", reader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(...)");
                            throw unexpectedNull;
                        }
                    }
                } else {
                    relationType = this.relationTypeAdapter.fromJson(reader);
                    if (relationType == null) {
                        JsonDataException unexpectedNull = Util.unexpectedNull("relation", "relation", reader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(...)");
                        throw unexpectedNull;
                    }
                }
            } else {
                owner = this.booleanAdapter.fromJson(reader);
                if (owner == null) {
                    JsonDataException unexpectedNull = Util.unexpectedNull("owner", "owner", reader);
                    Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(...)");
                    throw unexpectedNull;
                }
            }
        }
        reader.endObject();
        // Checked in the order owner, relation, user, so an object missing several keys reports
        // owner first.
        if (owner == null) {
            JsonDataException missingProperty = Util.missingProperty("owner", "owner", reader);
            Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(...)");
            throw missingProperty;
        }
        // Unboxed to the primitive the constructor takes; the null case was already excluded just
        // above.
        boolean booleanValue = owner.booleanValue();
        if (relationType == null) {
            JsonDataException missingProperty = Util.missingProperty("relation", "relation", reader);
            Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(...)");
            throw missingProperty;
        } else if (user != null) {
            return new PetCaretakerUserDto(booleanValue, relationType, user);
        } else {
            JsonDataException missingProperty = Util.missingProperty("user", "user", reader);
            Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(...)");
            throw missingProperty;
        }
    }

    @Override
    public void toJson(JsonWriter writer, PetCaretakerUserDto value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null value throws NullPointerException; callers who want JSON null must wrap the
        // adapter with nullSafe(), as the message says.
        if (value_ != null) {
            writer.beginObject();
            // Keys are emitted in the same owner, relation, user order as the options table.
            writer.name("owner");
            this.booleanAdapter.toJson(writer, Boolean.valueOf(value_.getOwner()));
            writer.name("relation");
            this.relationTypeAdapter.toJson(writer, value_.getRelation());
            writer.name("user");
            this.smallUserWithPhoneDtoAdapter.toJson(writer, value_.getUser());
            writer.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        // Capacity 41 is the exact length: 21 characters for "GeneratedJsonAdapter(", 19 for the
        // type name and 1 for the closing parenthesis.
        String sb = new StringBuilder(41).append("GeneratedJsonAdapter(").append("PetCaretakerUserDto").append(')').toString();
        Intrinsics.checkNotNullExpressionValue(sb, "toString(...)");
        return sb;
    }
}
