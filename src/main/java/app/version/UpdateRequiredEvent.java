package app.version;

/**
 * Posted (sticky) by VersionCheckInterceptor when the backend refuses this app version; an open
 * activity then asks for an update.
 */
public final class UpdateRequiredEvent {
}
