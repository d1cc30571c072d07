package com.bralator.melmeno.direct_messaging.presentation

import app.chat.PetVisibility
import app.logging.Logger

internal suspend fun JalleNorViewModelImpl.subscribeOnNewMessagesFromConversation(
    conversationId: String,
    petVisibility: PetVisibility?
) {
    Logger.debug("DM_TAG", "subscribeOnNewMessagesFromConversation $conversationId")
    // Both callbacks capture the receiver, so events and errors reach this same view model
    // instance.
    getConversationUseCase.watchConversation(
        conversationId = conversationId,
        petVisibility = petVisibility,
        onEvent = { event -> this@subscribeOnNewMessagesFromConversation.handleNewMessageEvent(event) },
        onSubscriptionError = { error -> this@subscribeOnNewMessagesFromConversation.handleSubscriptionError(error) }
    )
}
