/*
 * Keeps a decompressed heat map on disk, in a heatmap folder under the app's files directory, and
 * keeps the time of the last good download in shared preferences. saveHeatMapFile unzips a gzip
 * stream into heatMap.txt and then stores the time. isHeatMapStale compares that stored time with
 * now. readHeatMapFile returns the file's text, or null. clearCache removes both the preferences
 * and the folder, so the next staleness check reads a zero date and reports stale.
 */
package app.mobile.data

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.TimeUnit
import java.util.zip.GZIPInputStream
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.withContext

class MobileLocalDataSource(
    private val prefs: dagger.Lazy<SharedPreferences>,
    private val appContext: Context,
) {
    /**
     * Clears every key in the injected preferences, not only the download date, and then deletes
     * the heat map folder.
     */
    fun clearCache() {
        with(prefs.get().edit()) {
            clear()
            apply()
        }
        deleteHeatMapFile()
    }

    private fun deleteHeatMapFile() {
        val directory = File(appContext.filesDir, "heatmap")
        if (directory.exists()) {
            directory.deleteRecursively()
        }
    }

    /**
     * Returns null when the folder or the file is missing; otherwise it loads the whole file into
     * memory as text.
     */
    fun readHeatMapFile(): String? {
        val directory = File(appContext.filesDir, "heatmap")
        if (directory.exists()) {
            val heatMap = File(directory, "heatMap.txt")
            if (heatMap.exists()) {
                return heatMap.readText()
            }
        }
        return null
    }

    suspend fun saveHeatMapFile(byteStream: InputStream) {
        // Returns once the file is written, so a read right after this call sees the new file.
        withContext(IO) {
            val directory = File(appContext.filesDir, "heatmap")
            directory.mkdirs()
            // Opening a FileOutputStream on this path replaces any earlier heat map file.
            val file = File(directory, "heatMap.txt")

            byteStream.use { input ->
                try {
                    GZIPInputStream(BufferedInputStream(input)).use { gzis ->
                        FileOutputStream(file).use { output ->
                            val buffer = ByteArray(3096)
                            var len: Int
                            // read returns -1 at end of stream, which ends the loop.
                            while (gzis.read(buffer).also { len = it } >= 0) {
                                output.write(buffer, 0, len)
                            }
                        }
                    }
                } catch (e: IOException) {
                    // Read or write failures skip saving the download date.
                    return@withContext
                }
            }

            // Only a completed decompression counts as a download, so no new fetch happens until
            // the 5-minute window passes.
            saveDownloadDate(System.currentTimeMillis())
        }
    }

    /**
     * Only whole minutes are compared. For example, 5 min 59 s converts to 5, which is still
     * fresh, and 6 min is stale. With no saved date the difference is the full epoch time, so the
     * result is stale.
     */
    fun isHeatMapStale(): Boolean {
        val timeDiffMillis = System.currentTimeMillis() - getDownloadDate()
        val timeDiffMinutes = TimeUnit.MINUTES.convert(timeDiffMillis, TimeUnit.MILLISECONDS).toInt()
        return timeDiffMinutes > 5
    }

    private fun saveDownloadDate(date: Long) {
        // The edit extension applies the change in the background rather than committing
        // synchronously.
        prefs.get().edit {
            putLong("heatMapFileDownloadDate", date)
        }
    }

    /**
     * The 0L default means no download has been recorded.
     */
    private fun getDownloadDate(): Long {
        return prefs.get().getLong("heatMapFileDownloadDate", 0L)
    }
}
