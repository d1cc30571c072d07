package app.messaging.api;

import com.bralator.common.models.StreamDto;
import com.bralator.common.models.StreamParamsDto;
import com.bralator.melmeno.backend.dto.ErrorResponseDto;
import com.bralator.melmeno.backend.dto.ListOfDtos;
import com.bralator.melmeno.direct_messaging.domain.model.MessageReadEventDto;

import app.chat.PetVisibility;
import app.chat2.ChatListItem;
import app.chat2.ChatMessage;
import app.chat2.Conversation;
import app.messaging.SendMessageRequest;
import app.messaging.StreamKey;

import dy.x_2;

import iy.d_2;

import ry.l_2;

import java.util.List;

/**
 * Chat backend contract. Every method that returns Object takes a trailing continuation argument.
 * The void methods take none.
 */
public interface ChatApi {
  Object getConversation(String id, d_2<? super Conversation> continuation);
  Object submitMessage(SendMessageRequest request, d_2<? super x_2> continuation);
  Object getConversations(StreamParamsDto params, d_2<? super StreamDto<Conversation>> continuation);
  Object findConversation(String id, d_2<? super Conversation> continuation);

  /**
   * Failures come in two kinds. onError receives a parsed ErrorResponseDto, and onFailure receives
   * a thrown exception.
   */
  void connectSocket(l_2<? super ErrorResponseDto, x_2> onError, l_2<? super Throwable, x_2> onFailure);
  Object deleteMessage(String id, d_2<? super x_2> continuation);
  Object editMessage(String id, PetVisibility visibility, d_2<? super Conversation> continuation);

  /**
   * Conversation updates and errors arrive through these two callbacks, separately from the
   * continuation passed last.
   */
  Object subscribeToConversations(
          l_2<? super Conversation, x_2> onConversation,
          l_2<? super Throwable, x_2> onError,
          d_2<? super x_2> continuation
  );
  Object getMessages(StreamKey key, d_2<? super StreamDto<ChatMessage>> continuation);
  Object getChatList(d_2<? super List<? extends ChatListItem>> continuation);
  void sendMessageReadEvent(MessageReadEventDto event);
  Object getIdList(String id, d_2<? super ListOfDtos<String>> continuation);

  void reconnect();
  /**
   * Messages and errors for this id arrive through callbacks, not through the continuation.
   */
  Object sendMessage( String id, PetVisibility visibility, l_2<? super ChatMessage, x_2> onMessage,
                      l_2<? super Throwable, x_2> onError, d_2<? super x_2> continuation);
  /**
   * Takes the same conversation id that was passed to sendMessage.
   */
  void unsubscribe(String id);


  void disconnect();
}
