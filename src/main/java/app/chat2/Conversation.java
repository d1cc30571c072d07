/*
 * Holds one chat conversation in a mutable, Parcelable form that can be built three ways: from raw
 * field values, from a network ConversationDto, or from a locally stored ConversationModel. The
 * two mapping constructors send the last message and the timestamp through ConversationMapper, so
 * a missing message or timestamp becomes an empty string instead of null. updateFrom refreshes an
 * instance that is kept around from a newer one. writeToParcel and ConversationCreator are a
 * matched pair and must write and read the fields in the same order.
 */
package app.chat2;

import android.os.Parcel;
import android.os.Parcelable;

import com.bralator.common.models.SmallUser;
import com.bralator.melmeno.direct_messaging.domain.model.ConversationDto;

import app.chat.PetVisibility;
import app.serialization.ConversationModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * 对话模型。它包括对话的数据。
 *
 */
public final class Conversation implements Parcelable {
    /**
     * Android finds this static CREATOR field by name when it rebuilds instances from a Parcel.
     */
    public static final Parcelable.Creator<Conversation> CREATOR = new ConversationCreator();
    private final String id;
    private final String typeId;
    private String title;
    private String lastMessageText;
    private String lastUpdateDate;
    private List<SmallUser> participants;
    private boolean unread;
    private boolean muted;
    private PetVisibility type;
    private String conversationImage;

    /**
     * Kotlin parameter checks reject null for id, title, lastMessageText, lastUpdateDate,
     * participants and type. typeId and conversationImage are not checked, so they may hold null.
     */
    public Conversation(String id, String typeId, String title, String lastMessageText, String lastUpdateDate, List<SmallUser> participants, boolean unread, boolean muted, PetVisibility type, String conversationImage) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(lastMessageText, "lastMessageText");
        Intrinsics.checkNotNullParameter(lastUpdateDate, "lastUpdateDate");
        Intrinsics.checkNotNullParameter(participants, "participants");
        Intrinsics.checkNotNullParameter(type, "type");
        this.id = id;
        this.typeId = typeId;
        this.title = title;
        this.lastMessageText = lastMessageText;
        this.lastUpdateDate = lastUpdateDate;
        this.participants = participants;
        this.unread = unread;
        this.muted = muted;
        this.type = type;
        this.conversationImage = conversationImage;
    }

    /**
     * Copies every mutable field from conversation and leaves id and typeId as they were, so a
     * held instance keeps its identity but shows newer content. The participants list is shared by
     * reference, so later changes to that list show in both objects.
     */
    public final void updateFrom(Conversation conversation) {
        Intrinsics.checkNotNullParameter(conversation, "conversation");
        this.title = conversation.title;
        this.lastMessageText = conversation.lastMessageText;
        this.lastUpdateDate = conversation.lastUpdateDate;
        this.participants = conversation.participants;
        this.unread = conversation.unread;
        this.muted = conversation.muted;
        this.type = conversation.type;
        this.conversationImage = conversation.conversationImage;
    }

    public Conversation(ConversationDto conversationDto) {
        // lastMessage turns a null or empty message into "" and formatTimestamp turns a null
        // timestamp into "", so the main constructor's non-null checks pass even when the DTO has
        // neither.
        this(conversationDto.getId(), conversationDto.getTypeId(), conversationDto.getTitle(), ConversationMapper.lastMessage(conversationDto), ConversationMapper.formatTimestamp(conversationDto.getLastMessageTimestamp()), conversationDto.getParticipants(), conversationDto.getUnread(), conversationDto.getMuted(), conversationDto.getType(), conversationDto.getConversationImage());
        Intrinsics.checkNotNullParameter(conversationDto, "conversationDto");
    }

    public Conversation(ConversationModel conversationLocalDto) {
        // Same mapping as the DTO constructor, but it reads the stored model, whose unread and
        // muted flags come from isUnread and isMuted.
        this(conversationLocalDto.getId(), conversationLocalDto.getTypeId(), conversationLocalDto.getTitle(), ConversationMapper.localLastMessage(conversationLocalDto), ConversationMapper.formatTimestamp(conversationLocalDto.getLastMessageTimestamp()), conversationLocalDto.getParticipants(), conversationLocalDto.isUnread(), conversationLocalDto.isMuted(), conversationLocalDto.getType(), conversationLocalDto.getConversationImage());
        Intrinsics.checkNotNullParameter(conversationLocalDto, "conversationLocalDto");
    }

    public final String getId() {
        return this.id;
    }

    public final String getConversationImage() {
        return this.conversationImage;
    }

    public final String getLastMessageText() {
        return this.lastMessageText;
    }

    public final String getLastUpdateDate() {
        return this.lastUpdateDate;
    }

    @Override
    public int describeContents() {
        // Zero, because the parcel carries no file descriptors or other special objects.
        return 0;
    }

    public final boolean isMuted() {
        return this.muted;
    }

    public final List<SmallUser> getParticipants() {
        return this.participants;
    }

    public final String getTitle() {
        return this.title;
    }

    public final PetVisibility getType() {
        return this.type;
    }

    public final String getTypeId() {
        return this.typeId;
    }

    public final boolean isUnread() {
        return this.unread;
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The field order here is a contract with createFromParcel. Adding, removing or reordering
        // a write needs the same change there.
        out.writeString(this.id);
        out.writeString(this.typeId);
        out.writeString(this.title);
        out.writeString(this.lastMessageText);
        out.writeString(this.lastUpdateDate);
        List<SmallUser> list = this.participants;
        // The count goes first so the reader knows how many SmallUser records follow. Each user
        // writes itself with the same flags.
        out.writeInt(list.size());
        Iterator<SmallUser> it = list.iterator();
        while (it.hasNext()) {
            it.next().writeToParcel(out, i);
        }
        // Booleans are stored as ints, 1 for true and 0 for false. On read, any non-zero value
        // means true.
        out.writeInt(this.unread ? 1 : 0);
        out.writeInt(this.muted ? 1 : 0);
        // The enum is stored by name, not by ordinal. Reordering the PetVisibility constants does
        // not change what is read back, but renaming one does.
        out.writeString(this.type.name());
        out.writeString(this.conversationImage);
    }


    public static final class ConversationCreator
            implements Parcelable.Creator<Conversation> {
        @Override
        public final Conversation createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String id = parcel.readString();
            String typeId = parcel.readString();
            String title = parcel.readString();
            String lastMessageText = parcel.readString();
            String lastUpdateDate = parcel.readString();
            int participantCount = parcel.readInt();
            ArrayList participants = new ArrayList(participantCount);
            // Must read exactly participantCount users, or the boolean and enum reads that follow fall out
            // of step.
            for (int i = 0; i != participantCount; i++) {
                participants.add(SmallUser.CREATOR.createFromParcel(parcel));
            }
            boolean unread = parcel.readInt() != 0;
            boolean muted = parcel.readInt() != 0;
            // valueOf throws IllegalArgumentException if the stored name matches no PetVisibility
            // constant.
            PetVisibility type = PetVisibility.valueOf(parcel.readString());
            String conversationImage = parcel.readString();
            // Building through the main constructor applies its null checks again, so a null
            // title, message or date read from the parcel is rejected here.
            return new Conversation(id, typeId, title, lastMessageText, lastUpdateDate, participants, unread, muted, type, conversationImage);
        }

        @Override
        public final Conversation[] newArray(int size) {
            // Parcelable.Creator needs this to allocate typed arrays. The entries start as null.
            return new Conversation[size];
        }
    }
}
