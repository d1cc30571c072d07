/*
 * Converts conversation records between JSON objects and ConversationDto, using Moshi child
 * adapters fetched once in the constructor. fromJson matches known keys through a fixed Options
 * table and keeps each value in a local. It rejects null or absent values for id, participants,
 * unread, type, title and muted. A bitmask records whether "typeId" was seen: if it was, the
 * ten-argument constructor is called directly; if not, a reflectively found constructor is cached
 * and given the mask. toJson writes all ten properties in a fixed order, and any failure in
 * fromJson leaves unchanged through rethrow.
 */
package com.bralator.melmeno.direct_messaging.domain.model;

import com.bralator.common.models.SmallUser;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import kotlin.collections.SetsKt;

import app.chat.PetVisibility;

import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.List;

/**
 * ConversationDtoJsonAdapter that serializes/deserializes conversations.
 */
public final class ConversationDtoJsonAdapter extends JsonAdapter<ConversationDto> {
    /**
     * Name table for selectName. A name's position in this list is the case label fromJson
     * switches on, so reordering names here without reordering the cases sends values to the wrong
     * fields.
     */
    private final JsonReader.Options options;
    private final JsonAdapter<String> stringAdapter;
    /**
     * Obtained from the same String type as stringAdapter. The two differ only in that fromJson
     * accepts a null result from this one, for typeId, lastMessage and conversationImage.
     */
    private final JsonAdapter<String> nullableStringAdapter;
    private final JsonAdapter<Long> nullableLongAdapter;
    private final JsonAdapter<List<SmallUser>> listOfSmallUserAdapter;
    private final JsonAdapter<Boolean> booleanAdapter;
    private final JsonAdapter<PetVisibility> chatTypeAdapter;
    /**
     * Found on the first use of the defaulting path and reused afterwards. It is volatile so other
     * threads see the stored reference; if two threads race on the first lookup, each stores an
     * equivalent constructor.
     */
    private volatile Constructor<ConversationDto> constructorRef;

    public ConversationDtoJsonAdapter(Moshi moshi) {
        super();
        JsonReader.Options options = JsonReader.Options.of("id", "typeId", "lastMessage", "lastMessageTimestamp", "participants", "unread", "type", "title", "conversationImage", "muted");
        this.options = options;
        // The third argument is the property name Moshi uses in error messages. The empty set
        // means no qualifier annotations, so each adapter here is the plain one for its type.
        JsonAdapter adapter = moshi.adapter(String.class, SetsKt.emptySet(), "id");
        this.stringAdapter = adapter;
        JsonAdapter adapter2 = moshi.adapter(String.class, SetsKt.emptySet(), "typeId");
        this.nullableStringAdapter = adapter2;
        JsonAdapter adapter3 = moshi.adapter(Long.class, SetsKt.emptySet(), "lastMessageTimestamp");
        this.nullableLongAdapter = adapter3;
        // Types.newParameterizedType builds the List<SmallUser> type at runtime, because a class
        // literal cannot carry the element type.
        JsonAdapter adapter4 = moshi.adapter(Types.newParameterizedType(List.class, SmallUser.class), SetsKt.emptySet(), "participants");
        this.listOfSmallUserAdapter = adapter4;
        // Boolean.TYPE asks for the primitive boolean adapter, which both unread and muted use.
        JsonAdapter adapter5 = moshi.adapter(Boolean.TYPE, SetsKt.emptySet(), "unread");
        this.booleanAdapter = adapter5;
        JsonAdapter adapter6 = moshi.adapter(PetVisibility.class, SetsKt.emptySet(), "type");
        this.chatTypeAdapter = adapter6;
    }

    /**
     * Reads one JSON object with its keys in any order. A key repeated in the input overwrites the
     * earlier value, and unknown keys are skipped.
     */
    @Override
    public ConversationDto fromJson(JsonReader reader) {
        try {
            reader.beginObject();
            // Every property starts as null, so after the loop null means it never appeared. bool
            // holds muted and bool2 holds unread.
            Boolean bool = null;
            String str = null;
            String str2 = null;
            String str3 = null;
            Long l = null;
            List<SmallUser> list = null;
            Boolean bool2 = null;
            PetVisibility petVisibility = null;
            String str4 = null;
            String str5 = null;
            // Bitmask of constructor parameters that still need their default. -1 sets every bit,
            // and reading typeId clears bit 1, its parameter position.
            int i = -1;
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    case -1:
                        // An unknown name is consumed together with its value so the reader lines
                        // up on the next key.
                        reader.skipName();
                        reader.skipValue();
                        continue;
                    case 0:
                        String fromJson = this.stringAdapter.fromJson(reader);
                        str = fromJson;
                        // A key present with a JSON null fails here with unexpectedNull. This is a
                        // separate error from the missingProperty raised after the loop when the
                        // key is absent.
                        if (fromJson == null) {
                            JsonDataException unexpectedNull = Util.unexpectedNull("id", "id", reader);
                            throw unexpectedNull;
                        }
                        break;
                    case 1:
                        str2 = this.nullableStringAdapter.fromJson(reader);
                        // -3 is ~2, so -1 & -3 = -3 clears only bit 1. This marks typeId as
                        // supplied even when its JSON value is null, and that null is then passed
                        // instead of the default.
                        i &= -3;
                        break;
                    case 2:
                        // lastMessage, lastMessageTimestamp and conversationImage may be absent or
                        // null, and they never touch the mask.
                        str3 = this.nullableStringAdapter.fromJson(reader);
                        break;
                    case 3:
                        l = this.nullableLongAdapter.fromJson(reader);
                        break;
                    case 4:
                        list = this.listOfSmallUserAdapter.fromJson(reader);
                        if (list == null) {
                            JsonDataException unexpectedNull2 = Util.unexpectedNull("participants", "participants", reader);
                            throw unexpectedNull2;
                        }
                        break;
                    case 5:
                        bool2 = this.booleanAdapter.fromJson(reader);
                        if (bool2 == null) {
                            JsonDataException unexpectedNull3 = Util.unexpectedNull("unread", "unread", reader);
                            throw unexpectedNull3;
                        }
                        break;
                    case 6:
                        petVisibility = this.chatTypeAdapter.fromJson(reader);
                        if (petVisibility == null) {
                            JsonDataException unexpectedNull4 = Util.unexpectedNull("type", "type", reader);
                            throw unexpectedNull4;
                        }
                        break;
                    case 7:
                        str4 = this.stringAdapter.fromJson(reader);
                        if (str4 == null) {
                            JsonDataException unexpectedNull5 = Util.unexpectedNull("title", "title", reader);
                            throw unexpectedNull5;
                        }
                        break;
                    case 8:
                        str5 = this.nullableStringAdapter.fromJson(reader);
                        break;
                    case 9:
                        bool = this.booleanAdapter.fromJson(reader);
                        if (bool == null) {
                            JsonDataException unexpectedNull6 = Util.unexpectedNull("muted", "muted", reader);
                            throw unexpectedNull6;
                        }
                        break;
                }
            }
            // Consumes the closing brace, so the reader has finished this object before any
            // missing-property check throws.
            reader.endObject();
            // Only "typeId" has a default value; when it was present all constructor arguments are known.
            if (i == -3) {
                // Required properties are checked in parameter order, so when several are missing
                // the error names the first of id, participants, unread, type, title, muted.
                if (str == null) {
                    JsonDataException missingProperty = Util.missingProperty("id", "id", reader);
                    throw missingProperty;
                } else if (list == null) {
                    JsonDataException missingProperty2 = Util.missingProperty("participants", "participants", reader);
                    throw missingProperty2;
                } else if (bool2 == null) {
                    JsonDataException missingProperty3 = Util.missingProperty("unread", "unread", reader);
                    throw missingProperty3;
                } else {
                    boolean booleanValue = bool2.booleanValue();
                    if (petVisibility == null) {
                        JsonDataException missingProperty4 = Util.missingProperty("type", "type", reader);
                        throw missingProperty4;
                    } else if (str4 == null) {
                        JsonDataException missingProperty5 = Util.missingProperty("title", "title", reader);
                        throw missingProperty5;
                    } else if (bool == null) {
                        JsonDataException missingProperty6 = Util.missingProperty("muted", "muted", reader);
                        throw missingProperty6;
                    } else {
                        return new ConversationDto(str, str2, str3, l, list, booleanValue, petVisibility, str4, str5, bool.booleanValue());
                    }
                }
            } else {
                // Reached only when typeId was absent and i is still -1.
                Constructor<ConversationDto> constructor = this.constructorRef;
                if (constructor == null) {
                    // The signature is the ten property types followed by an int mask and the
                    // marker class. If ConversationDto lacks it, the lookup throws and rethrow
                    // passes that exception on.
                    constructor = ConversationDto.class.getDeclaredConstructor(new Class[]{String.class, String.class, String.class, Long.class, List.class, Boolean.TYPE, PetVisibility.class, String.class, String.class, Boolean.TYPE, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER});
                    this.constructorRef = constructor;
                }
                // Twelve slots: ten properties, then the mask at index 10 and the marker at index
                // 11.
                Object[] objArr = new Object[12];
                if (str == null) {
                    JsonDataException missingProperty7 = Util.missingProperty("id", "id", reader);
                    throw missingProperty7;
                }
                objArr[0] = str;
                objArr[1] = str2;
                objArr[2] = str3;
                objArr[3] = l;
                if (list == null) {
                    JsonDataException missingProperty8 = Util.missingProperty("participants", "participants", reader);
                    throw missingProperty8;
                }
                objArr[4] = list;
                if (bool2 == null) {
                    JsonDataException missingProperty9 = Util.missingProperty("unread", "unread", reader);
                    throw missingProperty9;
                }
                // The primitive is boxed again for the Object array; reflection unboxes it for the
                // boolean parameter.
                objArr[5] = bool2.booleanValue();
                if (petVisibility == null) {
                    JsonDataException missingProperty10 = Util.missingProperty("type", "type", reader);
                    throw missingProperty10;
                }
                objArr[6] = petVisibility;
                if (str4 == null) {
                    JsonDataException missingProperty11 = Util.missingProperty("title", "title", reader);
                    throw missingProperty11;
                }
                objArr[7] = str4;
                objArr[8] = str5;
                if (bool == null) {
                    JsonDataException missingProperty12 = Util.missingProperty("muted", "muted", reader);
                    throw missingProperty12;
                }
                objArr[9] = bool.booleanValue();
                // Here i is -1, so bit 1 is set and the constructor uses typeId's default rather
                // than the null in slot 1.
                objArr[10] = i;
                // The marker parameter only fixes the signature, so null is passed for it.
                objArr[11] = null;
                ConversationDto newInstance = constructor.newInstance(objArr);
                return newInstance;
            }
        } catch (Throwable th) {
            // Checked exceptions from reflection or the reader leave unwrapped.
            throw rethrow(th);
        }
    }

    /**
     * Writes every property in the order of the options table, including nullable ones whose value
     * is null; whether those nulls appear in the output is the writer's choice.
     */
    @Override
    public void toJson(JsonWriter writer, ConversationDto value_) throws IOException {
        if (value_ != null) {
            writer.beginObject();
            writer.name("id");
            this.stringAdapter.toJson(writer, value_.getId());
            writer.name("typeId");
            this.nullableStringAdapter.toJson(writer, value_.getTypeId());
            writer.name("lastMessage");
            this.nullableStringAdapter.toJson(writer, value_.getLastMessage());
            writer.name("lastMessageTimestamp");
            this.nullableLongAdapter.toJson(writer, value_.getLastMessageTimestamp());
            writer.name("participants");
            this.listOfSmallUserAdapter.toJson(writer, value_.getParticipants());
            writer.name("unread");
            this.booleanAdapter.toJson(writer, value_.getUnread());
            writer.name("type");
            this.chatTypeAdapter.toJson(writer, value_.getType());
            writer.name("title");
            this.stringAdapter.toJson(writer, value_.getTitle());
            writer.name("conversationImage");
            this.nullableStringAdapter.toJson(writer, value_.getConversationImage());
            writer.name("muted");
            this.booleanAdapter.toJson(writer, value_.getMuted());
            writer.endObject();
            return;
        }
        // A null value cannot be written as an object. The message points callers to nullSafe(),
        // which wraps the adapter so it handles null.
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        // Capacity 37 is the exact length: 21 characters of prefix, 15 of class name and 1 closing
        // parenthesis.
        String sb = new StringBuilder(37).append("GeneratedJsonAdapter(").append("ConversationDto").append(')').toString();
        return sb;
    }

    /**
     * Throws its argument after a generic cast that erasure removes, so checked exceptions pass
     * through methods that do not declare them. The RuntimeException return type only lets callers
     * write throw rethrow(th) so the compiler sees the path end.
     */
    private static final <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
