package filepicker

import android.net.Uri

/** A file the user picked: its display name (null when the provider gives none), size in bytes and content uri. */
data class SelectedFile(val name: String?, val size: Long, val uri: Uri)
