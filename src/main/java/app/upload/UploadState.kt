/*
 * Upload lifecycle states; only Uploading carries data, a mutable progress starting at 0.
 */
package app.upload

sealed class UploadState {
    object Idle : UploadState()
    class Uploading(var progress: Int = 0) : UploadState()
    object Uploaded : UploadState()
    object Pending : UploadState()
}
