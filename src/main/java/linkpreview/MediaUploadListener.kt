package linkpreview

/** Result of a link preview load (UrlPreviewHelper); it may arrive on a background thread. */
interface MediaUploadListener {
    fun onSuccess(preview: LinkPreview?)

    /** The load failed; implementers override this or [onError]. */
    fun onFailure(e: Exception) = onError(e)

    fun onError(e: Exception?) {}
}
