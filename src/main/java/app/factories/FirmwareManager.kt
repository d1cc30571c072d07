package app.factories

import android.content.Context
import app.config.ConfigRepository
import app.core.ApiResult as Result
import app.core2.CoroutineDispatchers
import app.event.FeatureStore
import beacon.Beacon
import com.bralator.melmeno.config.dto.HardwareDetailsDto
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.config.rest.ConfigRestService

class FirmwareManager(
        private val appContext: Context,
        private val configRepo: ConfigRepository,
        private val dispatchers: CoroutineDispatchers,
        private val configRestService: ConfigRestService,
        private val premiumFeatureManager: FeatureStore
) {

    private val hardwareInfos = HashMap<String, HardwareInfo>()

    private val downloadInProgress = AtomicBoolean()

    /** A download or write that throws ends the download as failed: the flag goes back to false. */
    private val failedDownload = CoroutineExceptionHandler { _, _ -> downloadInProgress.set(false) }

    private var lastConfigVersion: Long? = null

    @Volatile
    private var loadState = LoadState.NOT_LOADED

    fun fetchConfig() {
        synchronized(hardwareInfos) {
            if (loadState == LoadState.LOADING) return
            loadState = LoadState.LOADING
        }

        // Do an attempt to download the ConfigDetails on background thread
        CoroutineScope(Dispatchers.Default).launch {
            val configResult = configRepo.fetchConfigDetails(lastConfigVersion)
            if (configResult is Result.Success) {
                val configDetails = configResult.value

                // Update last downloaded version
                lastConfigVersion = configDetails.configVersion

                // If we were successful then save the features
                premiumFeatureManager.replaceFeatures(configDetails.features)

                // Save only the hardware info whose androidMin is at most 348
                val hwInfoMap = HashMap<String, HardwareInfo>()
                configDetails.hardwares
                        .filter { it.androidMin <= 348 }
                        .forEach {
                            val hasFile = hasCachedFile(it.downloadUrl)
                            val info = HardwareInfo(it, hasFile)
                            hwInfoMap[info.hardwareDetailsDto.hardwareRevision] = info
                        }
                synchronized(hardwareInfos) {
                    hardwareInfos.putAll(hwInfoMap)

                    loadState = LoadState.OK
                }
            }
            else if (configResult is Result.Failure) {
                loadState = LoadState.NOT_LOADED
            }
        }
    }

    private fun downloadConfigIfNeeded() {
        synchronized(hardwareInfos) {
            if (loadState == LoadState.LOADING) return
            loadState = LoadState.LOADING
        }

        // Do an attempt to download the ConfigDetails on background thread
        CoroutineScope(Dispatchers.Default).launch {
            val hwInfoMap = downloadConfig()
            if (hwInfoMap != null) {
                synchronized(hardwareInfos) {
                    loadState = LoadState.OK
                    hardwareInfos.putAll(hwInfoMap)
                }
            }
            else {
                loadState = LoadState.ERROR
            }
        }
    }

    fun getHardwareInfo(beacon: Beacon) : HardwareInfo? {
        return synchronized(hardwareInfos) { hardwareInfos[beacon.hardwareRevision] }
    }

    fun isFirmwareUpdateAvailable(beacon: Beacon): Boolean {

        val hwRevision = beacon.hardwareRevision ?: return false

        // Take out hardware info from hashmap
        val hardwareDetails = synchronized(hardwareInfos) { hardwareInfos[hwRevision] }
        if (hardwareDetails == null) {
            // The configuration has not been loaded yet so schedule download and return false
            // for now.
            downloadConfigIfNeeded()
            return false
        }

        // Compare firmware version, if the one from server's hardware information is
        // greater than the one read from the beacon then update
        if (hardwareDetails.hardwareDetailsDto.softwareRevision.toDouble() > beacon.firmwareVersion.toDouble()) {
            // Return true if the firmware file is locally available
            if (hardwareDetails.firmwareFileAvailable) return true
            else downloadFirmware(hardwareDetails)
        }

        return false
    }

    /**
     * Fetches the config details from the server and builds a map of hardware
     * revision to hardware info.
     *
     * @return the map if successful, null otherwise
     */
    private suspend fun downloadConfig() : HashMap<String, HardwareInfo>? = withContext(dispatchers.io) {
        val configResult = configRepo.fetchConfigDetails(lastConfigVersion)
        if (configResult is Result.Success) {
            val hwInfoMap = HashMap<String, HardwareInfo>()
            configResult.value
                    .hardwares
                    .filter { it.androidMin <= 348 }
                    .forEach {
                        val hasFile = hasCachedFile(it.downloadUrl)
                        val info = HardwareInfo(it, hasFile)
                        hwInfoMap[info.hardwareDetailsDto.hardwareRevision] = info
                    }
            hwInfoMap
        }
        else {
            null
        }
    }

    /**
     * Starts download of the firmware image pointed by the download url from the backend
     * into the firmware folder of the cache dir. The files have filename that is the hashcode of
     * the download url string + .dat. In case the download fails, the file will not
     * exist in the folder.
     *
     * Use [FirmwareFiles.toFileName] on the download url to check whether the file exists.
     */
    private fun downloadFirmware(hardwareInfo: HardwareInfo) = CoroutineScope(Dispatchers.Default + failedDownload).launch {
        if (!downloadInProgress.compareAndSet(false, true)) {
            return@launch
        }

        val downloadUrl = hardwareInfo.hardwareDetailsDto.downloadUrl

        val response = configRestService.downloadFile(downloadUrl)
        if (response.isSuccessful) {
            val firmwareDir = FirmwareFiles.getFirmwareDir(appContext)
            firmwareDir.mkdirs()

            val tmpFile = File(firmwareDir, System.currentTimeMillis().toString())
            val responseBody = response.body()
            if (responseBody != null) {
                responseBody.byteStream().use { inStream ->
                    FileOutputStream(tmpFile).use { outStream ->
                        inStream.copyTo(outStream)
                        outStream.flush()
                        outStream.fd.sync()
                    }
                }
                val dstFile = File(firmwareDir, FirmwareFiles.toFileName(downloadUrl))
                tmpFile.renameTo(dstFile)

                hardwareInfo.firmwareFileAvailable = true
                downloadInProgress.set(false)
                return@launch
            }
        }

        // Download failed, the flag is kept to false
        downloadInProgress.set(false)
    }


    private fun hasCachedFile(downloadUrl: String) : Boolean {
        val firmwareFile = File(FirmwareFiles.getFirmwareDir(appContext),
                FirmwareFiles.toFileName(downloadUrl))

        return firmwareFile.exists()
    }


    private enum class LoadState {
        NOT_LOADED,
        LOADING,
        OK,
        ERROR
    }


    data class HardwareInfo(
            val hardwareDetailsDto: HardwareDetailsDto,
            @Volatile var firmwareFileAvailable: Boolean
    )

    companion object FirmwareFiles {

        fun toFileName(downloadUrl: String) : String {
            return downloadUrl.hashCode().toString() + ".dat"
        }

        /**
         * Folder in the cache dir where the firmware images are saved.
         */
        fun getFirmwareDir(appContext: Context) : File {
            return File(appContext.cacheDir, "firmware")
        }
    }
}
