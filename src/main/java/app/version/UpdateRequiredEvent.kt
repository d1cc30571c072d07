package app.version

/** Posted (sticky) by VersionCheckInterceptor when the backend rejects this app version; BaseActivity opens the update screen. */
class UpdateRequiredEvent
