/*
 * An immutable pair of conversation and message ids for a read event, which can travel through an
 * Android Parcel and which Moshi handles through its JsonClass annotation.
 */
package com.bralator.melmeno.direct_messaging.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.squareup.moshi.JsonClass;

/**
 * DTO representing a message read event.
 */
@JsonClass(generateAdapter = true)
@Keep
public final class MessageReadEventDto implements Parcelable {
    /**
     * Android looks up a public static field named CREATOR to rebuild instances from a Parcel.
     */
    public static final Creator<MessageReadEventDto> CREATOR = new ParcelCreator();

    /**
     * ID of the conversation containing the read message.
     */
    private final String conversationId;

    /**
     * ID of the message that was read.
     */
    private final String messageId;

    public MessageReadEventDto(String conversationId, String messageId) {
        this.conversationId = conversationId;
        this.messageId = messageId;
    }

    /**
     * Returns 0 because no file descriptors are written to the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public final String getConversationId() {
        return this.conversationId;
    }

    public final String getMessageId() {
        return this.messageId;
    }

    /**
     * Writes conversationId and then messageId; createFromParcel must read them in the same order.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.conversationId);
        parcel.writeString(this.messageId);
    }

    /**
     * Parcel creator for MessageReadEventDto.
     */
    public static final class ParcelCreator implements Creator<MessageReadEventDto> {
        @Override
        public final MessageReadEventDto createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so the first readString yields
            // conversationId, matching writeToParcel.
            return new MessageReadEventDto(parcel.readString(), parcel.readString());
        }

        @Override
        public final MessageReadEventDto[] newArray(int i) {
            return new MessageReadEventDto[i];
        }
    }
}
