/*
 * Declares the chat endpoints for Retrofit in the form of Kotlin suspend functions. Each method
 * takes a Continuation as its last parameter and returns Object, and the Continuation's type
 * argument gives the decoded response. Every endpoint asks for JSON through an Accept header. Each
 * path starts with a slash, so Retrofit resolves it against the host of the base URL and drops any
 * path the base URL carries.
 */
package chat.api;

import com.bralator.common.models.SmallUser;
import com.bralator.common.models.StreamDto;
import com.bralator.common.models.StreamParamsDto;
import com.bralator.melmeno.backend.dto.ListOfDtos;
import com.bralator.melmeno.direct_messaging.domain.model.ConversationDto;
import com.bralator.melmeno.direct_messaging.domain.model.MessageDto;

import app.chat.PetVisibility;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface ChatApi {

	@GET("/communication/api/v1/contacts")
	@Headers(value = {"Accept: application/json" })
	Object getContacts(Continuation<? super ListOfDtos<SmallUser>> continuation);

	/**
	 * Fetches conversations with PUT. The StreamParamsDto goes in the request body, and the result
	 * is decoded as a StreamDto of ConversationDto.
	 */
	@PUT("/communication/api/v1/chats")
	@Headers(value = {"Accept: application/json" })
	Object getConversations(@Body StreamParamsDto reqBody, Continuation<? super StreamDto<ConversationDto>> cont);

	/**
	 * Follows the same PUT-with-body pattern as getConversations, scoped to one conversation by
	 * the conversationId path segment.
	 */
	@Headers(value = {"Accept: application/json" })
	@PUT("/communication/api/v1/chats/{conversationId}")
	Object getChatMessages(@Body StreamParamsDto reqBody, @Path("conversationId") String conversationId, Continuation<? super StreamDto<MessageDto>> cont);

	@GET("/communication/api/v1/chats/{conversationId}/images")
	@Headers(value = { "Accept: application/json" })
	Object getChatImages(@Path("conversationId") String conversationId, Continuation<? super ListOfDtos<String>> continuation);

	/**
	 * Retrofit fills the chatType segment from the string form of the PetVisibility value
	 * (toString by default), so that string must match what the server expects.
	 */
	@Headers(value = { "Accept: application/json" })
	@POST("/communication/api/v1/chats/{chatType}/{userId}")
	Object createChat(@Path("chatType") PetVisibility chatType, @Path("userId") String userId, Continuation<? super ConversationDto> continuation);

	@Headers(value = { "Accept: application/json" })
	@PUT("/communication/api/v1/chats/{conversationId}/mute")
	Object muteChat(@Path("conversationId") String conversationId, Continuation<? super ConversationDto> continuation);

	@Headers(value = { "Accept: application/json" })
	@PUT("/communication/api/v1/chats/{conversationId}/unmute")
	Object unmuteChat(@Path("conversationId") String conversationId, Continuation<? super ConversationDto> continuation);

	/**
	 * Sends a DELETE for the conversation, with a trailing slash in the path. The Unit
	 * continuation means no response body is decoded.
	 */
	@DELETE("/communication/api/v1/chats/{conversationId}/")
	@Headers(value = { "Accept: application/json" })
	Object getChat(@Path(value = "conversationId") String conversationId, Continuation<? super Unit> cont);

}
