/*
 * Converts a read event between a two-key JSON object and MessageReadEventDto. Both keys are
 * required strings, read through a single String adapter. Unknown keys are skipped, JSON nulls
 * fail at once, and absent keys fail after the object closes. There are no defaulted properties,
 * so the constructor is called directly, with no bitmask or reflection.
 */
package com.bralator.melmeno.direct_messaging.domain.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

import java.io.IOException;

/**
 * Moshi JSON adapter for MessageReadEventDto.
 */
public final class MessageReadEventDtoJsonAdapter extends JsonAdapter<MessageReadEventDto> {
    private final JsonReader.Options options;
    private final JsonAdapter<String> stringAdapter;

    public MessageReadEventDtoJsonAdapter(Moshi moshi) {
        super();
        // Index 0 is conversationId and index 1 is messageId, matching the selectName branches
        // below.
        JsonReader.Options options = JsonReader.Options.of("conversationId", "messageId");
        this.options = options;
        // One adapter serves both properties, even though it is requested under the conversationId
        // name.
        JsonAdapter adapter = moshi.adapter(String.class, SetsKt.emptySet(), "conversationId");
        this.stringAdapter = adapter;
    }

    @Override
    public MessageReadEventDto fromJson(JsonReader reader) {
        try {
            reader.beginObject();
            String str = null;
            String str2 = null;
            while (reader.hasNext()) {
                int selectName = reader.selectName(this.options);
                // An unknown name is skipped together with its value so the reader stays on the
                // next key.
                if (selectName == -1) {
                    reader.skipName();
                    reader.skipValue();
                } else if (selectName == 0) {
                    String fromJson = this.stringAdapter.fromJson(reader);
                    str = fromJson;
                    // A JSON null fails here with unexpectedNull, unlike an absent key, which
                    // fails after the loop.
                    if (fromJson == null) {
                        JsonDataException unexpectedNull = Util.unexpectedNull("conversationId", "conversationId", reader);
                        throw unexpectedNull;
                    }
                } else if (selectName == 1) {
                    String fromJson2 = this.stringAdapter.fromJson(reader);
                    str2 = fromJson2;
                    if (fromJson2 == null) {
                        JsonDataException unexpectedNull2 = Util.unexpectedNull("messageId", "messageId", reader);
                        throw unexpectedNull2;
                    }
                }
            }
            reader.endObject();
            // conversationId is checked first, so when both are missing the error names
            // conversationId.
            if (str == null) {
                JsonDataException missingProperty = Util.missingProperty("conversationId", "conversationId", reader);
                throw missingProperty;
            } else if (str2 != null) {
                return new MessageReadEventDto(str, str2);
            } else {
                JsonDataException missingProperty2 = Util.missingProperty("messageId", "messageId", reader);
                throw missingProperty2;
            }
        } catch (Throwable th) {
            // Checked exceptions from the reader leave unwrapped through rethrow.
            throw rethrow(th);
        }
    }

    /**
     * Writes conversationId and then messageId with the shared adapter; a null event is rejected
     * below.
     */
    @Override
    public void toJson(JsonWriter writer, MessageReadEventDto value_) throws IOException {
        if (value_ != null) {
            writer.beginObject();
            writer.name("conversationId");
            this.stringAdapter.toJson(writer, value_.getConversationId());
            writer.name("messageId");
            this.stringAdapter.toJson(writer, value_.getMessageId());
            writer.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        // Capacity 41 is the exact length: 21 characters of prefix, 19 of class name and 1 closing
        // parenthesis.
        String sb = new StringBuilder(41).append("GeneratedJsonAdapter(").append("MessageReadEventDto").append(')').toString();
        return sb;
    }

    /**
     * Throws its argument after a cast that erasure removes, so checked exceptions pass through
     * undeclared. The return type only lets callers write throw rethrow(th).
     */
    private static final <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
