/*
 * Groups the Action singletons into fixed lists, one object per set; getActions returns each list
 * in the order written here.
 */
package app.actions2

sealed class ActionSet(
    private val actions: List<Action>,
) {
    fun getActions(): List<Action> = actions

    object AddDocumentActions : ActionSet(
        actions = listOf(
            Action.TakePhotoAction,
            Action.ChooseGalleryAction,
            Action.ChooseFilesAction,
        ),
    )

    object ExportActions : ActionSet(
        actions = listOf(
            Action.ChooseRecordsAction,
            Action.ShareAllAction,
        ),
    )

    object RecordActions : ActionSet(
        actions = listOf(
            Action.EditRecordAction,
            Action.DeleteRecordAction,
        ),
    )

    /**
     * Holds one action that RecordActions also lists; both refer to the same object.
     */
    object DeleteActions : ActionSet(
        actions = listOf(
            Action.DeleteRecordAction,
        ),
    )
}
