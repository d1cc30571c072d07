package app.auth

/** Posted by AuthManager.signOut once the session's tokens are cleared. */
class SignedOutEvent
