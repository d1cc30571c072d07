package socialfeed

/**
 * Posted on the app's EventBus by MelmenoFirebaseMessagingService for every push it receives,
 * once the new-notification indicator is set: the social feed and notifications have news.
 */
class SocialRefreshEvent
