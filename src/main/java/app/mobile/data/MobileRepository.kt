/*
 * Joins the local heat map cache to the remote data source and passes all other calls straight
 * through to the remote source. getHeatMapFileIfNeeded returns the cached file while it is fresh.
 * Otherwise it fetches the last 14 days, saves the body on success, and then reads the file back.
 * On failure it falls back to whatever is cached, so it can return null when no file was ever
 * saved.
 */
package app.mobile.data

import app.core.ApiResult
import com.bralator.melmeno.backend.dto.ListOfDtos
import com.bralator.melmeno.backend.dto.LocationDetailsDto
import com.bralator.melmeno.manage_notifications.dto.NotificationManagementDto
import com.bralator.melmeno.mobile.dto.RegisterDeviceDto
import okhttp3.ResponseBody

class MobileRepository(
    private val mobileRemoteDataSource: MobileRemoteDataSource,
    private val mobileLocalDataSource: MobileLocalDataSource,
) {
    suspend fun getHeatMapFileIfNeeded(): String? {
        if (!mobileLocalDataSource.isHeatMapStale()) {
            return mobileLocalDataSource.readHeatMapFile()
        }

        // 14 days back from now
        val from = System.currentTimeMillis() - 1209600000L
        val to = System.currentTimeMillis()
        return when (val result = fetchHeatMap(from, to)) {
            is ApiResult.Success -> {
                mobileLocalDataSource.saveHeatMapFile(result.value.byteStream())
                // The save has finished, so this read sees the file it has just written.
                mobileLocalDataSource.readHeatMapFile()
            }
            is ApiResult.Failure -> {
                // The download date is not updated here, so the cache stays stale and the next
                // call fetches again. Any older file on disk is still returned.
                mobileLocalDataSource.readHeatMapFile()
            }
        }
    }

    /**
     * The window runs from the epoch millisecond from to the epoch millisecond to, exactly as the
     * remote call receives them.
     */
    private suspend fun fetchHeatMap(from: Long, to: Long): ApiResult<ResponseBody> =
        mobileRemoteDataSource.getHeatMapFile(from, to)

    fun clearLocalData() {
        mobileLocalDataSource.clearCache()
    }

    /**
     * These wrappers return the remote ApiResult unchanged, with no caching or retry.
     */
    suspend fun submitReport(productId: String): ApiResult<Unit> = mobileRemoteDataSource.disablePush(productId)
    suspend fun submitFeedback(productId: String): ApiResult<Unit> = mobileRemoteDataSource.enablePush(productId)
    suspend fun registerDevice(registerDeviceDto: RegisterDeviceDto): ApiResult<Unit> =
        mobileRemoteDataSource.registerDevice(registerDeviceDto)
    suspend fun updateLocation(deviceId: String, location: LocationDetailsDto): ApiResult<Unit> =
        mobileRemoteDataSource.saveDeviceLocation(deviceId, location)
    suspend fun unregisterNotification(deviceId: String): ApiResult<Unit> =
        mobileRemoteDataSource.unregisterDevice(deviceId)
    suspend fun getNotifications() = mobileRemoteDataSource.getCaretakingAlertsOptions()
    suspend fun getNotificationPreferences(): ApiResult<ListOfDtos<NotificationManagementDto>> =
        mobileRemoteDataSource.getNotificationsOptions()

    companion object RepositoryFactory
}
