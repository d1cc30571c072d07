package app.maintenance;

/**
 * Posted (sticky) by MaintenanceInterceptor when the backend answers 503; an open activity then
 * shows the maintenance screen.
 */
public final class MaintenanceEvent {
}
