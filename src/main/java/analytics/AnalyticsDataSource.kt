/*
 * Sends one analytics event to the backend on the computation dispatcher, through the shared
 * request handler. The endpoint is chosen by login state at the moment of each call.
 */
package analytics

import api.BackendRequestHandler
import app.auth.AuthManager
import app.core2.CoroutineDispatchers
import com.bralator.melmeno.analytics.LogEventDto
import javax.inject.Provider
import kotlinx.coroutines.withContext

class AnalyticsDataSource(
    private val analyticsRestService: Provider<AnalyticsApi>,
    private val analyticsMobileRestService: Provider<EventLogApi>,
    private val authManager: AuthManager,
    private val backendRequestHandler: BackendRequestHandler,
    private val dispatchers: CoroutineDispatchers
) {

    suspend fun log(logEventDto: LogEventDto) = withContext(dispatchers.getComputation()) {
        backendRequestHandler.execute {
            // Logged-in users go to one API and everyone else goes to the other.
            if (authManager.isLoggedIn()) {
                analyticsRestService.get().logEvent(logEventDto)
            } else {
                analyticsMobileRestService.get().logEvent(logEventDto)
            }
        }
    }

}
