/*
 * Lists the states an attachment source can be in, including an indexed or URI-backed one.
 */
package app.attachment

import android.net.Uri

sealed class AttachmentSource {
    object Idle : AttachmentSource()
    class Indexed(var value: Int = 0) : AttachmentSource()
    class FileUri(val fileUri: Uri) : AttachmentSource()
    object Empty : AttachmentSource()
}
