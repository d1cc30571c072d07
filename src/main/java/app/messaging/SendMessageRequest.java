/*
 * Immutable pairing of a conversation id with the SendMessageDto to send in it. Both values are
 * null-checked in the constructor and cannot change afterwards, so a built request always carries
 * both.
 */
package app.messaging;

import com.bralator.melmeno.direct_messaging.domain.model.SendMessageDto;

import kotlin.jvm.internal.Intrinsics;

public final class SendMessageRequest {
   private final String conversationId;
   private final SendMessageDto sendMessageDto;

   public SendMessageRequest(final String conversationId, final SendMessageDto sendMessageDto) {
      Intrinsics.checkNotNullParameter(conversationId, "conversationId");
      Intrinsics.checkNotNullParameter(sendMessageDto, "sendMessageDto");
      this.conversationId = conversationId;
      this.sendMessageDto = sendMessageDto;
   }

   public final String getConversationId() {
      return this.conversationId;
   }

   public final SendMessageDto getSendMessageDto() {
      return this.sendMessageDto;
   }
}
