/*
 * Wraps backend calls for notification settings, device registration, device location, push
 * toggling and heat-map download as suspend functions. Every method first switches to a dispatcher
 * from the injected set, then hands a lambda to the request handler, which returns its result as
 * an ApiResult. All methods share the one lazy service holder and keep no other state, so they can
 * be called in any order.
 */
package app.mobile.data

import api.BackendRequestHandler
import app.core.ApiResult
import app.core2.CoroutineDispatchers
import com.bralator.melmeno.backend.dto.ListOfDtos
import com.bralator.melmeno.backend.dto.LocationDetailsDto
import com.bralator.melmeno.manage_notifications.dto.NotificationManagementDto
import com.bralator.melmeno.mobile.dto.RegisterDeviceDto
import kotlinx.coroutines.withContext
import notifications3.NotificationDeviceApi
import okhttp3.ResponseBody

/**
 * The service is fetched through get() inside every request lambda, and the injected dispatchers
 * decide which thread pool each call runs on.
 */
class MobileRemoteDataSource(
    private val mobileRestService: dagger.Lazy<NotificationDeviceApi>,
    private val backendRequestHandler: BackendRequestHandler,
    private val dispatchers: CoroutineDispatchers
) {

    suspend fun getNotificationsOptions(): ApiResult<ListOfDtos<NotificationManagementDto>> = withContext(dispatchers.io) {
        // The service is taken from its lazy holder inside the request block, so it is built on
        // the first call rather than at construction.
        backendRequestHandler.request { mobileRestService.get().getBasicNotificationSettings() }
    }

    suspend fun getCaretakingAlertsOptions(): ApiResult<ListOfDtos<NotificationManagementDto>> = withContext(dispatchers.io) {
        backendRequestHandler.request { mobileRestService.get().getPremiumNotificationSettings() }
    }

    /**
     * This call and the two that follow run on the computation dispatcher, while the settings,
     * push and heat-map calls use io; success carries Unit.
     */
    suspend fun registerDevice(registerDeviceDto: RegisterDeviceDto): ApiResult<Unit> = withContext(dispatchers.computation) {
        backendRequestHandler.request { mobileRestService.get().registerDevice(registerDeviceDto) }
    }

    suspend fun unregisterDevice(deviceId: String): ApiResult<Unit> = withContext(dispatchers.computation) {
        backendRequestHandler.request { mobileRestService.get().unregisterDevice(deviceId) }
    }

    suspend fun saveDeviceLocation(deviceId: String, locationDetailsDto: LocationDetailsDto): ApiResult<Unit> =
        withContext(dispatchers.computation) {
            backendRequestHandler.request { mobileRestService.get().updateDeviceLocation(deviceId, locationDetailsDto) }
        }

    suspend fun enablePush(deviceId: String): ApiResult<Unit> = withContext(dispatchers.io) {
        backendRequestHandler.request {
            mobileRestService.get().enablePushNotification(deviceId)
        }
    }

    suspend fun disablePush(deviceId: String): ApiResult<Unit> = withContext(dispatchers.io) {
        backendRequestHandler.request {
            mobileRestService.get().disablePushNotification(deviceId)
        }
    }

    /**
     * dateFrom and dateTo go to the service unchanged as Long values, and the raw ResponseBody is
     * returned with no parsing in this class.
     */
    suspend fun getHeatMapFile(dateFrom: Long, dateTo: Long): ApiResult<ResponseBody> = withContext(dispatchers.io) {
        backendRequestHandler.request {
            mobileRestService.get().getHeatMap(dateFrom, dateTo)
        }
    }
}
