/*
 * Forwards a SendMessageRequest to the chat API's updateSettings call and returns its Unit result.
 */
package app.messaging

import app.messaging.api.ChatApi
import app.usecase.UseCase

class SendMessageUseCase(
    private val jalleNorRepository: ChatApi
) : UseCase<Unit, SendMessageRequest>() {
    override suspend fun load(params: SendMessageRequest) =
        jalleNorRepository.updateSettings(params)
}
