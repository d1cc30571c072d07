package events

/** Posted on the app's EventBus once a user has signed in (MelmenoApplication then connects the messaging socket). */
object SignedInEvent
