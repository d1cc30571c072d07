package ui.calendar

import tracking.WalkDataType

/** The walk summary's actions: a counter changed, save, discard. */
interface CalendarCommands {
    fun onActivityCountChanged(count: Int, dataType: WalkDataType)
    fun onSaveClicked()
    fun onDiscardClicked()
}
