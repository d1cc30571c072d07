/*
 * Immutable parameter bundle for loading one conversation's message feed: paging params,
 * conversation id and chat type. GetStreamUseCase passes it whole to the repository's getFeed. All
 * three values are required non-null and fixed at construction.
 */
package app.messaging;

import app.chat.PetVisibility;

import com.bralator.common.models.StreamParamsDto;

import kotlin.jvm.internal.Intrinsics;

public final class StreamKey {
   private final PetVisibility chatType;
   private final String conversationId;
   private final StreamParamsDto streamParamsDto;

   /**
    * Arguments come in the order params, conversation id, type, which differs from the order the
    * fields are declared in.
    */
   public StreamKey(final StreamParamsDto streamParamsDto,
                    final String conversationId,
                    final PetVisibility chatType) {
      Intrinsics.checkNotNullParameter(streamParamsDto, "streamParamsDto");
      Intrinsics.checkNotNullParameter(conversationId, "conversationId");
      Intrinsics.checkNotNullParameter(chatType, "chatType");
      this.streamParamsDto = streamParamsDto;
      this.conversationId = conversationId;
      this.chatType = chatType;
   }

   public final PetVisibility getChatType() {
      return this.chatType;
   }

   public final String getConversationId() {
      return this.conversationId;
   }

   /**
    * The getter is named getStreamParams but returns the streamParamsDto field.
    */
   public final StreamParamsDto getStreamParams() {
      return this.streamParamsDto;
   }
}
