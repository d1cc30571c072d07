/*
 * Converts between JSON objects and CreateInviteDto with Moshi, and countryCode is the only key
 * whose presence is tracked. fromJson reads keys into local slots and clears a bit in a mask when
 * countryCode is seen. If countryCode was seen, the DTO is built through its ordinary constructor.
 * Otherwise it is built through a reflective constructor that also takes the mask and a trailing
 * marker argument, so the default can apply. That constructor is looked up once and cached in a
 * volatile field. Any exception, checked or not, leaves fromJson unchanged through sneakyThrow.
 */
package com.bralator.melmeno.invites.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

import java.io.IOException;
import java.lang.reflect.Constructor;

import kotlin.jvm.internal.Intrinsics;

public final class CreateInviteDtoJsonAdapter extends JsonAdapter<CreateInviteDto> {
    /**
     * Positions match the case numbers: 0 petId, 1 contact, 2 countryCode, 3 name, 4 relation, 5
     * force, and -1 for anything else.
     */
    private final JsonReader.Options options;

    /**
     * Caches the reflective constructor; volatile so a lookup stored by one thread is seen by
     * others. Two threads racing on the first parse that needs a default may each look it up,
     * which only repeats work.
     */
    private volatile Constructor<CreateInviteDto> constructorRef;

    /**
     * Reads petId, countryCode and name, which may each be absent or null. contact goes through
     * stringAdapter, and fromJson rejects null only there.
     */
    private final JsonAdapter<String> nullableStringAdapter;
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<InvitePetRelation> invitePetRelationAdapter;
    private final JsonAdapter<Boolean> booleanAdapter;

    public CreateInviteDtoJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options of = JsonReader.Options.of("petId", "contact", "countryCode", "name", "relation", "force");
        Intrinsics.checkNotNullExpressionValue(of, "of(...)");
        this.options = of;

        JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "petId");
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        this.nullableStringAdapter = adapter;

        JsonAdapter<String> adapter2 = moshi.adapter(String.class, SetsKt.emptySet(), "contact");
        Intrinsics.checkNotNullExpressionValue(adapter2, "adapter(...)");
        this.stringAdapter = adapter2;

        JsonAdapter<InvitePetRelation> adapter3 = moshi.adapter(InvitePetRelation.class, SetsKt.emptySet(), "relation");
        Intrinsics.checkNotNullExpressionValue(adapter3, "adapter(...)");
        this.invitePetRelationAdapter = adapter3;

        // force is requested for the primitive boolean type, matching the boolean slot in both
        // constructors.
        JsonAdapter<Boolean> adapter4 = moshi.adapter(Boolean.TYPE, SetsKt.emptySet(), "force");
        Intrinsics.checkNotNullExpressionValue(adapter4, "adapter(...)");
        this.booleanAdapter = adapter4;
    }

    @Override
    public CreateInviteDto fromJson(JsonReader reader) {
        // The whole body sits in a try, so IOException and the reflection exceptions can leave a
        // method that declares none of them.
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();

            // Bit mask of arguments still left to their defaults. -1 sets every bit, and reading
            // countryCode clears bit 2 (value 4), which is countryCode's position in the argument
            // list.
            int i = -1;
            String contact = null;
            String name = null;
            String petId = null;

            String countryCode = null;
            InvitePetRelation relation = null;
            Boolean force = null;

            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        petId = this.nullableStringAdapter.fromJson(reader);
                        break;
                    case 1:
                        contact = this.stringAdapter.fromJson(reader);
                        if (contact == null) {
                            throw Util.unexpectedNull("contact", "contact", reader);
                        }
                        break;
                    case 2:
                        // The bit is cleared even when the value is JSON null, so an explicit null
                        // reaches the DTO instead of the default.
                        countryCode = this.nullableStringAdapter.fromJson(reader);
                        // countryCode was given, so its default is not used
                        i &= -5;
                        break;
                    case 3:
                        name = this.nullableStringAdapter.fromJson(reader);
                        break;
                    case 4:
                        relation = this.invitePetRelationAdapter.fromJson(reader);
                        if (relation == null) {
                            throw Util.unexpectedNull("relation", "relation", reader);
                        }
                        break;
                    case 5:
                        force = this.booleanAdapter.fromJson(reader);
                        if (force == null) {
                            throw Util.unexpectedNull("force", "force", reader);
                        }
                        break;
                }
            }
            reader.endObject();
            // -1 & -5 = -5 (binary ...11111011), so -5 means countryCode was read. In that case
            // the direct constructor is used and reflection is skipped entirely.
            if (i == -5) {
                if (contact == null) {
                    throw Util.missingProperty("contact", "contact", reader);
                } else if (relation == null) {
                    throw Util.missingProperty("relation", "relation", reader);
                } else if (force != null) {
                    return new CreateInviteDto(petId, contact, countryCode, name, relation, force.booleanValue());
                } else {
                    throw Util.missingProperty("force", "force", reader);
                }
            }

            // Reached only when countryCode was absent, so i is still -1. The field is read into a
            // local once, so the volatile field is not read again between the check and the use.
            Constructor<CreateInviteDto> constructorRef = this.constructorRef;
            if (constructorRef == null) {
                // The parameter types mirror the eight-slot array below: the six DTO values, then
                // the int mask, then a parameter typed by Util.DEFAULT_CONSTRUCTOR_MARKER.
                Constructor<CreateInviteDto> declaredConstructor = CreateInviteDto.class.getDeclaredConstructor(String.class, String.class, String.class, String.class, InvitePetRelation.class, Boolean.TYPE, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = declaredConstructor;
                Intrinsics.checkNotNullExpressionValue(declaredConstructor, "also(...)");
                constructorRef = declaredConstructor;
            }

            Object[] objArr = new Object[8];
            objArr[0] = petId;
            // The required checks run again on this path because the early return was skipped.
            // They keep the same order, so the same input gives the same error.
            if (contact == null) {
                throw Util.missingProperty("contact", "contact", reader);
            }
            objArr[1] = contact;
            objArr[2] = countryCode;
            objArr[3] = name;
            if (relation == null) {
                throw Util.missingProperty("relation", "relation", reader);
            }
            objArr[4] = relation;
            if (force != null) {
                objArr[5] = Boolean.valueOf(force.booleanValue());
                // Passes the mask, which is -1 here; objArr[7] fills the marker parameter with
                // null.
                objArr[6] = Integer.valueOf(i);
                objArr[7] = null;
                // newInstance may fail with reflection exceptions such as
                // InvocationTargetException; the catch below rethrows them as they are.
                CreateInviteDto newInstance = constructorRef.newInstance(objArr);
                Intrinsics.checkNotNullExpressionValue(newInstance, "newInstance(...)");
                return newInstance;
            }
            throw Util.missingProperty("force", "force", reader);
        } catch (Throwable thrown) {
            // The throw only marks this path as ending; sneakyThrow itself throws and never
            // returns normally.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, CreateInviteDto createInviteDto) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null DTO is rejected; wrap the adapter with nullSafe() to write JSON null.
        if (createInviteDto == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("petId");
        this.nullableStringAdapter.toJson(writer, createInviteDto.getPetId());
        writer.name("contact");
        this.stringAdapter.toJson(writer, createInviteDto.getContact());
        writer.name("countryCode");
        this.nullableStringAdapter.toJson(writer, createInviteDto.getCountryCode());
        writer.name("name");
        this.nullableStringAdapter.toJson(writer, createInviteDto.getName());
        writer.name("relation");
        this.invitePetRelationAdapter.toJson(writer, createInviteDto.getRelation());
        writer.name("force");
        this.booleanAdapter.toJson(writer, Boolean.valueOf(createInviteDto.getForce()));
        writer.endObject();
    }

    @Override
    public String toString() {
        // Capacity 37 is the exact length of the result: a 21-character prefix, the 15-character
        // type name and the closing parenthesis.
        String sb = new StringBuilder(37).append("GeneratedJsonAdapter(").append("CreateInviteDto").append(')').toString();
        Intrinsics.checkNotNullExpressionValue(sb, "toString(...)");
        return sb;
    }

    // Rethrows any exception, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so at run time it converts nothing. The caught Throwable is
        // thrown with its own type, not inside a wrapper.
        throw (T) thrown;
    }
}
