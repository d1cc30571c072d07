/*
 * Chat backend contract in the JVM form of Kotlin suspend functions: each method taking a trailing
 * Continuation delivers its result through it. Its Object return is either that result or the
 * coroutine suspension marker. reconnect, disconnect, unsubscribe, publishReadEvent and
 * observeErrors are plain calls. Conversations can be created with a PetVisibility, muted,
 * unmuted, removed and queried for members. Messages come as streams or through observe methods
 * that pass each update or failure to the given callbacks.
 */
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

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

import java.util.List;

public interface ChatApi {
  Object muteConversation(String id, Continuation<? super Conversation> continuation);
  Object updateSettings(SendMessageRequest request, Continuation<? super Unit> continuation);
  Object getMessageStream(StreamParamsDto params, Continuation<? super StreamDto<Conversation>> continuation);
  Object unMuteConversation(String id, Continuation<? super Conversation> continuation);

  /**
   * Failures are split into two callbacks: one for parsed ErrorResponseDto bodies, one for raw
   * throwables.
   */
  void observeErrors(Function1<? super ErrorResponseDto, Unit> onError, Function1<? super Throwable, Unit> onFailure);
  Object removeConversation(String id, Continuation<? super Unit> continuation);
  Object createConversation(String id, PetVisibility visibility, Continuation<? super Conversation> continuation);

  Object observeOnConversationsUpdates(
          Function1<? super Conversation, Unit> onConversation,
          Function1<? super Throwable, Unit> onError,
          Continuation<? super Unit> continuation
  );
  /**
   * Messages for one conversation are fetched by StreamKey rather than by conversation id.
   */
  Object getFeed(StreamKey key, Continuation<? super StreamDto<ChatMessage>> continuation);
  Object getNewConversationUserList(Continuation<? super List<? extends ChatListItem>> continuation);
  void publishReadEvent(MessageReadEventDto event);
  Object getMembers(String id, Continuation<? super ListOfDtos<String>> continuation);

  void reconnect();
  /**
   * The PetVisibility given here matches the one createConversation takes.
   */
  Object observeOnConversationMessagesUpdates( String id, PetVisibility visibility, Function1<? super ChatMessage, Unit> onMessage,
                      Function1<? super Throwable, Unit> onError, Continuation<? super Unit> continuation);
  /**
   * Takes the same conversation id that was passed to observeOnConversationMessagesUpdates.
   */
  void unsubscribe(String id);


  void disconnect();
}
