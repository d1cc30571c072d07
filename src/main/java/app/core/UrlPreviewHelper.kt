package app.core

import android.content.Context
import android.util.Patterns
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import linkpreview.LinkPreview
import linkpreview.MediaUploadListener
import okhttp3.OkHttpClient
import okhttp3.Request
import org.jsoup.Jsoup

/**
 * Link previews for the URLs typed in messages, posts and comments: fetches the page, reads its
 * Open Graph (or plain HTML) title, description and image, and keeps the image in the cache folder.
 */
class UrlPreviewHelper(private val context: Context) {
    private val client = OkHttpClient()

    /** A web address: "http(s)://…" or "www.…". */
    fun isUrl(word: String): Boolean =
        (word.startsWith("http://") || word.startsWith("https://") || word.startsWith("www.")) &&
            Patterns.WEB_URL.matcher(word).matches()

    fun loadPreview(url: String, callback: MediaUploadListener) = load(url, callback)

    /** Loads off the main thread; the listener hears onSuccess or onFailure once. */
    fun load(url: String, listener: MediaUploadListener) {
        CoroutineScope(Dispatchers.IO).launch {
            val preview = try {
                fetch(if (url.startsWith("www.")) "https://$url" else url)
            } catch (e: Exception) {
                listener.onFailure(e)
                return@launch
            }
            listener.onSuccess(preview)
        }
    }

    private fun fetch(url: String): LinkPreview {
        val html = client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) throw java.io.IOException("HTTP ${response.code} for $url")
            response.body?.string().orEmpty()
        }
        val page = Jsoup.parse(html, url)
        fun meta(vararg keys: String) = keys.firstNotNullOfOrNull { key ->
            page.selectFirst("meta[property=$key], meta[name=$key]")?.attr("content")?.takeIf { it.isNotBlank() }
        }
        val title = meta("og:title", "twitter:title") ?: page.title().takeIf { it.isNotBlank() }
        val description = meta("og:description", "twitter:description", "description")
        val image = page.selectFirst("meta[property=og:image], meta[name=twitter:image]")?.absUrl("content")?.takeIf { it.isNotBlank() }
        return LinkPreview(url, title, description, image, image?.let { download(it) })
    }

    /** The image in the cache folder, or null when it can't be had. */
    private fun download(imageUrl: String): File? = runCatching {
        client.newCall(Request.Builder().url(imageUrl).build()).execute().use { response ->
            val bytes = response.body?.bytes()
            if (!response.isSuccessful || bytes == null) return@use null
            File(File(context.cacheDir, "link-previews").apply { mkdirs() }, "${imageUrl.hashCode().toUInt()}.img")
                .apply { writeBytes(bytes) }
        }
    }.getOrNull()
}
