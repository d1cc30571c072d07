package linkpreview

import java.io.File

/**
 * What a link shows before it is opened: the page's address, title, description and image (its
 * address, and the copy UrlPreviewHelper keeps in the cache folder).
 */
class LinkPreview(
    val url: String,
    val title: String?,
    val description: String?,
    val imageUrl: String?,
    val imageFile: File?
)
