/*
 * Removes a conversation by forwarding the given string to the chat API's removeConversation.
 */
package app.messaging

import app.messaging.api.ChatApi
import app.usecase.UseCase

class RemoveConversationUseCase(
    private val repository: ChatApi
) : UseCase<Unit, String>() {
    override suspend fun load(params: String) =
        repository.removeConversation(params)
}
