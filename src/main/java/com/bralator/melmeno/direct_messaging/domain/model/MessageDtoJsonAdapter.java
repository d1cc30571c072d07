/*
 * Converts direct messages between JSON objects and MessageDto, using Moshi child adapters fetched
 * in the constructor. fromJson reads keys in any order and requires id, user, ts and read to be
 * present and non-null. A bitmask tracks which of message, imageUrl and linkUrl appeared. When all
 * three appeared, the seven-argument constructor is called directly; otherwise a cached reflective
 * constructor receives the mask. toJson writes all seven properties in a fixed order.
 */
package com.bralator.melmeno.direct_messaging.domain.model;

import com.bralator.common.models.SmallUser;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

import java.io.IOException;
import java.lang.reflect.Constructor;

/**
 * MessageDtoJsonAdapter that converts MessageDto objects to and from JSON.
 */
public final class MessageDtoJsonAdapter extends JsonAdapter<MessageDto> {
    /**
     * A name's index here is the case label in fromJson, so the list order and the cases must
     * change together.
     */
    private final JsonReader.Options options;
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<SmallUser> smallUserAdapter;
    private final JsonAdapter<Long> longAdapter;
    /**
     * Shared by message, imageUrl and linkUrl, whose null values are accepted.
     */
    private final JsonAdapter<String> nullableStringAdapter;
    private final JsonAdapter<Boolean> booleanAdapter;
    /**
     * Cached after the first lookup on the defaulting path; volatile so other threads see the
     * stored reference.
     */
    private volatile Constructor<MessageDto> constructorRef;

    public MessageDtoJsonAdapter(Moshi moshi) {
        super();
        JsonReader.Options options = JsonReader.Options.of("id", "user", "ts", "message", "imageUrl", "linkUrl", "read");
        this.options = options;
        JsonAdapter adapter = moshi.adapter(String.class, SetsKt.emptySet(), "id");
        this.stringAdapter = adapter;
        JsonAdapter adapter2 = moshi.adapter(SmallUser.class, SetsKt.emptySet(), "user");
        this.smallUserAdapter = adapter2;
        // Long.TYPE selects the primitive long adapter for ts, and its null result is still
        // checked below.
        JsonAdapter adapter3 = moshi.adapter(Long.TYPE, SetsKt.emptySet(), "ts");
        this.longAdapter = adapter3;
        JsonAdapter adapter4 = moshi.adapter(String.class, SetsKt.emptySet(), "message");
        this.nullableStringAdapter = adapter4;
        JsonAdapter adapter5 = moshi.adapter(Boolean.TYPE, SetsKt.emptySet(), "read");
        this.booleanAdapter = adapter5;
    }

    @Override
    public MessageDto fromJson(JsonReader reader) {
        try {
            reader.beginObject();
            String str = null;
            SmallUser smallUser = null;
            Long l = null;
            String str2 = null;
            String str3 = null;
            String str4 = null;
            Boolean bool = null;
            // message, imageUrl and linkUrl each clear their own bit (3, 4 and 5, their parameter
            // positions) when read. The bits left set go to the reflective constructor.
            int i = -1;
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        // Skipping the name and value keeps the reader on the next key.
                        break;
                    case 0:
                        String fromJson = this.stringAdapter.fromJson(reader);
                        str = fromJson;
                        // A present key with a JSON null fails at once with unexpectedNull; absent
                        // keys fail after the loop with missingProperty.
                        if (fromJson == null) {
                            JsonDataException unexpectedNull = Util.unexpectedNull("id", "id", reader);
                            throw unexpectedNull;
                        }
                        break;
                    case 1:
                        smallUser = this.smallUserAdapter.fromJson(reader);
                        if (smallUser == null) {
                            JsonDataException unexpectedNull2 = Util.unexpectedNull("user", "user", reader);
                            throw unexpectedNull2;
                        }
                        break;
                    case 2:
                        Long fromJson2 = this.longAdapter.fromJson(reader);
                        l = fromJson2;
                        if (fromJson2 == null) {
                            JsonDataException unexpectedNull3 = Util.unexpectedNull("ts", "ts", reader);
                            throw unexpectedNull3;
                        }
                        break;
                    case 3:
                        str2 = this.nullableStringAdapter.fromJson(reader);
                        // -9 is ~8, which clears bit 3. A JSON null still counts as supplied and
                        // is passed as null.
                        i &= -9;
                        break;
                    case 4:
                        str3 = this.nullableStringAdapter.fromJson(reader);
                        // -17 is ~16, which clears bit 4 for imageUrl.
                        i &= -17;
                        break;
                    case 5:
                        str4 = this.nullableStringAdapter.fromJson(reader);
                        // -33 is ~32, which clears bit 5 for linkUrl.
                        i &= -33;
                        break;
                    case 6:
                        Boolean fromJson3 = this.booleanAdapter.fromJson(reader);
                        bool = fromJson3;
                        if (fromJson3 == null) {
                            JsonDataException unexpectedNull4 = Util.unexpectedNull("read", "read", reader);
                            throw unexpectedNull4;
                        }
                        break;
                }
            }
            // After the loop, i is -57 (~56, with 56 = 8 + 16 + 32) only if all three keys were
            // read. For example, with linkUrl missing, -1 & -9 & -17 gives -25.
            reader.endObject();
            // All defaulted properties ("message", "imageUrl", "linkUrl") were present.
            if (i == -57) {
                // Required properties are checked in parameter order, so the error names the first
                // one missing.
                if (str == null) {
                    JsonDataException missingProperty = Util.missingProperty("id", "id", reader);
                    throw missingProperty;
                } else if (smallUser == null) {
                    JsonDataException missingProperty2 = Util.missingProperty("user", "user", reader);
                    throw missingProperty2;
                } else if (l == null) {
                    JsonDataException missingProperty3 = Util.missingProperty("ts", "ts", reader);
                    throw missingProperty3;
                } else {
                    long longValue = l.longValue();
                    if (bool != null) {
                        return new MessageDto(str, smallUser, longValue, str2, str3, str4, bool.booleanValue());
                    }
                    JsonDataException missingProperty4 = Util.missingProperty("read", "read", reader);
                    throw missingProperty4;
                }
            } else {
                // Reached when any of message, imageUrl or linkUrl was absent. The lookup runs
                // once and is kept in constructorRef.
                Constructor<MessageDto> constructor = this.constructorRef;
                if (constructor == null) {
                    // The signature is the seven property types followed by an int mask and the
                    // marker class.
                    constructor = MessageDto.class.getDeclaredConstructor(new Class[]{String.class, SmallUser.class, Long.TYPE, String.class, String.class, String.class, Boolean.TYPE, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER});
                    this.constructorRef = constructor;
                }
                // Nine slots: seven properties, the mask at index 7 and the marker at index 8.
                Object[] objArr = new Object[9];
                if (str == null) {
                    JsonDataException missingProperty5 = Util.missingProperty("id", "id", reader);
                    throw missingProperty5;
                }
                objArr[0] = str;
                if (smallUser == null) {
                    JsonDataException missingProperty6 = Util.missingProperty("user", "user", reader);
                    throw missingProperty6;
                }
                objArr[1] = smallUser;
                if (l == null) {
                    JsonDataException missingProperty7 = Util.missingProperty("ts", "ts", reader);
                    throw missingProperty7;
                }
                // ts is unboxed to long and boxed again by the array store; reflection unboxes it
                // for the primitive parameter.
                objArr[2] = l.longValue();
                objArr[3] = str2;
                objArr[4] = str3;
                objArr[5] = str4;
                if (bool == null) {
                    JsonDataException missingProperty8 = Util.missingProperty("read", "read", reader);
                    throw missingProperty8;
                }
                objArr[6] = bool.booleanValue();
                // With only linkUrl missing, i is -25 and bit 5 stays set, so linkUrl takes its
                // default.
                objArr[7] = i;
                // The marker only fixes the signature, so null is passed for it.
                objArr[8] = null;
                MessageDto newInstance = constructor.newInstance(objArr);
                return newInstance;
            }
        } catch (Throwable th) {
            // Checked exceptions from reflection or the reader leave unwrapped.
            throw rethrow(th);
        }
    }

    /**
     * Writes all seven properties in the same order as the options table; a null value is rejected
     * below.
     */
    @Override
    public void toJson(JsonWriter writer, MessageDto value_) throws IOException {
        if (value_ != null) {
            writer.beginObject();
            writer.name("id");
            this.stringAdapter.toJson(writer, value_.getId());
            writer.name("user");
            this.smallUserAdapter.toJson(writer, value_.getUser());
            writer.name("ts");
            this.longAdapter.toJson(writer, value_.getTs());
            writer.name("message");
            this.nullableStringAdapter.toJson(writer, value_.getMessage());
            writer.name("imageUrl");
            this.nullableStringAdapter.toJson(writer, value_.getImageUrl());
            writer.name("linkUrl");
            this.nullableStringAdapter.toJson(writer, value_.getLinkUrl());
            writer.name("read");
            this.booleanAdapter.toJson(writer, value_.getRead());
            writer.endObject();
            return;
        }
        // The message points callers to nullSafe(), which wraps the adapter so it handles null.
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        // Capacity 32 is the exact length: 21 characters of prefix, 10 of class name and 1 closing
        // parenthesis.
        String sb = new StringBuilder(32).append("GeneratedJsonAdapter(").append("MessageDto").append(')').toString();
        return sb;
    }

    /**
     * Throws its argument after a cast that erasure removes. The return type only lets callers
     * write throw rethrow(th).
     */
    private static final <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
