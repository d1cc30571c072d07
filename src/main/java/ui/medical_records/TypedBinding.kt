/*
 * Pairs a list row type with an optional medical record item or month header.
 */
package ui.medical_records

class TypedBinding(
    val type: ListItemType,
    val handler: MedicalRecordListItem? = null,
    val payload: MonthHeader? = null
)
