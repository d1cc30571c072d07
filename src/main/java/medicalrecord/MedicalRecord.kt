/*
 * Editable medical record whose date defaults to the current time in milliseconds. The secondary
 * constructor builds one from a DTO, falling back to now when the DTO has no timestamp, reducing
 * categories to their ids and wrapping each attachment in a MelmenoFile.
 */
package medicalrecord

import app.upload.MelmenoFile
import com.bralator.melmeno.medical_documentation.domain.model.MedicalRecordDto

data class MedicalRecord (
    var id: String? = null,
    var name: String? = null,
    var date: Long = System.currentTimeMillis(),
    var vetName: String? = null,
    var notes: String? = null,
    val categories: MutableList<String> = ArrayList<String>(),
    val attachments: MutableList<MelmenoFile> = ArrayList<MelmenoFile>(),
) {

    constructor(dto: MedicalRecordDto) : this(
        id = dto.id,
        name = dto.name,
        date = dto.timestampMs ?: System.currentTimeMillis(),
        vetName = dto.veterinaryName,
        notes = dto.notes,
        categories = dto.categories.map { it.id }.toMutableList(),
        attachments = dto.attachments.map { MelmenoFile(it) }.toMutableList()
    )
}
