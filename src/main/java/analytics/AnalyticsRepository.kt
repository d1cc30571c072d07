/*
 * Records each user action twice. It logs synchronously to the tracker under the name action_type,
 * and asynchronously to the backend as a DTO tagged with one session id.
 */
package analytics

import android.os.Bundle
import com.bralator.melmeno.analytics.LogEventDto
import com.bralator.melmeno.analytics.VideoEventsAttribute
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AnalyticsRepository(private val firebaseHelper: AnalyticsTracker, private val analyticsDataSource: AnalyticsDataSource) {
    /**
     * Generated on first use and reused for every event sent by this repository instance.
     */
    private val sessionId: String by lazy { UUID.randomUUID().toString() }
    fun logAction(actionName: String, actionType: String, attribute: Any? = null) {
        // Only a Bundle attribute reaches the tracker; any other type is passed there as null but
        // is still sent whole to the backend.
        firebaseHelper.logEvent("${actionName}_${actionType}", attribute as? Bundle)
        // A new scope on each call makes the backend send fire-and-forget, since nothing keeps a
        // handle that could cancel it.
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch {
            val logEventDto = LogEventDto(
                action = actionName,
                attributes = attribute,
                type = actionType,
                session = sessionId
            )
            analyticsDataSource.log(logEventDto)
        }
    }

    fun logVideoAction(videoId: String, actionName: String, actionType: String) {
        val bundle = Bundle().apply {
            putString("VIDEO_ID", videoId)
        }
        val logEventDto = LogEventDto(
            action = actionName,
            attributes = VideoEventsAttribute(videoId),
            type = actionType,
            session = sessionId
        )
        firebaseHelper.logEvent("${actionName}_${actionType}", bundle)
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch {
            analyticsDataSource.log(logEventDto)
        }
    }
}
