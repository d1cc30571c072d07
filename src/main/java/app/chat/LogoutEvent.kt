package app.chat

/** Posted on the app's EventBus after the user has signed out (MelmenoApplication then clears the database and stops the messaging socket). */
object LogoutEvent
