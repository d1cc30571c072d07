package app.maintenance

/** Posted (sticky) by MaintenanceInterceptor when the backend answers 503; BaseActivity opens the maintenance screen. */
class MaintenanceEvent
