package events

/**
 * Posted sticky on the app's EventBus when the notifications change elsewhere; the notifications
 * screen (home.NotificationsFragment) checks its tab badges again and removes the event.
 */
class SharedEvent
