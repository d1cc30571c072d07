package app.service

import com.bralator.melmeno.video.events.VideoUploadProgressEvent
import java.io.File
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source
import org.greenrobot.eventbus.EventBus

/**
 * A file sent as a request body in chunks; after each chunk the share sent so far (0 to 100) is
 * posted on the event bus as a VideoUploadProgressEvent, which the upload progress screen shows.
 */
class UploadRequestBody(
    private val contentType: MediaType,
    private val file: File,
    private val eventBus: EventBus
) : RequestBody() {

    override fun contentType(): MediaType = contentType

    override fun contentLength(): Long = file.length()

    override fun writeTo(sink: BufferedSink) {
        val total = contentLength()
        var sent = 0L
        file.source().use { source ->
            while (true) {
                val read = source.read(sink.buffer, CHUNK)
                if (read == -1L) break
                sent += read
                sink.flush()
                if (total > 0) eventBus.post(VideoUploadProgressEvent(sent * 100f / total))
            }
        }
    }

    private companion object {
        const val CHUNK = 8192L
    }
}
