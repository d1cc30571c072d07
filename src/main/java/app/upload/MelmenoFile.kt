/*
 * Represents one attachment in an upload list, built either from a locally picked file or from a
 * document already on the server. The local constructor starts in Pending with a generated id and
 * no uploadedResourceId. The server constructor starts in Uploaded and uses the document id for
 * both id and uploadedResourceId. Display name and icon come from helpers keyed on the content
 * type, and equality and hashing cover all eight fields.
 */
package app.upload

import android.net.Uri
import java.util.UUID
import com.bralator.melmeno.medical_documentation.domain.model.MedicalDocumentDto
import filepicker.SelectedFile
import app.upload.AttachmentKt.displayFileName
import app.upload.AttachmentKt.thumbnailResForContentType
import app.upload.AttachmentKt.thumbnailResForType

class MelmenoFile {
    val id: String
    var uploadedResourceId: String? = null
    val name: String
    private val size: Long
    /**
     * Mutable, so reassigning it changes the results of equals and hashCode; an instance's hash is
     * not stable while its upload progresses.
     */
    var state: UploadState
    val fileContentType: String
    val fileUri: Uri
    val iconResId: Int

    constructor(id: String, uploadedResourceId: String? = null, name: String, size: Long, state: UploadState,
                fileContentType: String, fileUri: Uri, iconResId: Int) {
        this.id = id
        this.uploadedResourceId = uploadedResourceId
        this.name = name
        this.size = size
        this.state = state
        this.fileContentType = fileContentType
        this.fileUri = fileUri
        this.iconResId = iconResId
    }

    constructor(file: SelectedFile, contentType: String) {
        // Local files get a random unique id until they are uploaded
        this.id = "file" + UUID.randomUUID().toString()
        this.uploadedResourceId = null
        // The picked file's name is passed through displayFileName together with the content type,
        // not copied as is.
        this.name = displayFileName(file.name, contentType)
        this.size = file.size
        this.state = UploadState.Pending
        this.fileContentType = contentType
        this.fileUri = file.uri
        this.iconResId = thumbnailResForContentType(contentType)
    }

    constructor(attachment: MedicalDocumentDto) {
        this.id = attachment.id
        // The server id fills both fields, so a document loaded from the server counts as already
        // uploaded.
        this.uploadedResourceId = attachment.id
        this.name = attachment.name ?: "untitled"
        // No size is read from the document, so 0 is stored and equality compares against 0.
        this.size = 0L
        this.state = UploadState.Uploaded
        this.fileContentType = attachment.type
        this.fileUri = Uri.parse(attachment.url)
        this.iconResId = thumbnailResForType(attachment.type)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MelmenoFile) return false
        if (id != other.id) return false
        if (uploadedResourceId != other.uploadedResourceId) return false
        if (name != other.name) return false
        if (size != other.size) return false
        // Uploading is a plain class, so two Uploading states are equal only when they are the
        // same instance.
        if (state != other.state) return false
        if (fileContentType != other.fileContentType) return false
        if (fileUri != other.fileUri) return false
        if (iconResId != other.iconResId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (uploadedResourceId?.hashCode() ?: 0)
        result = 31 * result + name.hashCode()
        result = 31 * result + size.hashCode()
        result = 31 * result + state.hashCode()
        result = 31 * result + fileContentType.hashCode()
        result = 31 * result + fileUri.hashCode()
        result = 31 * result + iconResId
        return result
    }

    override fun toString(): String {
        return "MelmenoFile(id=$id, uploadedResourceId=$uploadedResourceId, " +
                "name=$name, size=$size, state=$state, " +
                "fileContentType=$fileContentType, fileUri=$fileUri, iconResId=$iconResId)"
    }
}
