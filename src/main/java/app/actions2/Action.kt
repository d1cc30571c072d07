/*
 * Declares a closed set of singleton menu actions, each holding a string resource for its label
 * and an optional extra resource that none of the objects here sets.
 */
package app.actions2

import androidx.annotation.StringRes
import com.bralator.melmeno.R

/**
 * Being sealed, all subclasses are known at compile time, so a when over Action needs no else
 * branch.
 */
sealed class Action(
    @StringRes private val labelRes: Int,
    private val extraRes: Int? = null,
) {
    fun getLabelRes(): Int = labelRes
    /**
     * Null for every object here.
     */
    fun getExtraRes(): Int? = extraRes

    object TakePhotoAction : Action(
        labelRes = R.string.COMMON_TAKE_PHOTO,
    )

    object ChooseGalleryAction : Action(
        labelRes = R.string.COMMON_CHOOSE_FROM_GALLERY,
    )

    object ChooseFilesAction : Action(
        labelRes = R.string.COMMON_CHOOSE_FROM_FILES,
    )

    object ShareAllAction : Action(
        labelRes = R.string.MEDICAL_DOCUMENTS_EXPORT_CHOOSE_DOCUMENTS_ACTION_SHARE_ALL,
    )

    object ChooseRecordsAction : Action(
        labelRes = R.string.MEDICAL_DOCUMENTS_EXPORT_CHOOSE_DOCUMENTS_ACTION_CHOOSE_RECORDS,
    )

    object EditRecordAction : Action(
        labelRes = R.string.MEDICAL_DOCUMENTS_RECORD_DETAILS_MORE_ACTION_EDIT_RECORD,
    )

    object DeleteRecordAction : Action(
        labelRes = R.string.MEDICAL_DOCUMENTS_RECORD_DETAILS_MORE_ACTION_DELETE_RECORD,
    )
}
