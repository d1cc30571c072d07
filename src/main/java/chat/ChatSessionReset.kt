package chat

/** Posted on the EventBus when a user signs in, so that a chat session of an earlier user is not kept. */
object ChatSessionReset
