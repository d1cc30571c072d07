package app.ui.view

import androidx.lifecycle.LiveData

import app.dialog.InfoActionCallback

import app.ui2.ScreenCommands

import app.walk.model.WalkLocalDto
import app.walk.model.WalkLocation

import com.bralator.melmeno.social.ui.fragment.ViewCommand

import ui.calendar.CalendarCommands

/**
 * Screen contract made of screen, calendar and info-action callbacks plus LiveData streams of
 * commands, loading state and counts.
 */
interface SocialView : ScreenCommands, CalendarCommands, InfoActionCallback {
    val discardPopup: LiveData<ViewCommand.ShowPopupCommand>

    /**
     * Five streams carry ShowTextCommand and three carry ShowListCommand, so the stream a command
     * arrives on tells them apart, not its type.
     */
    val durationText: LiveData<ViewCommand.ShowTextCommand>
    val walkCountText: LiveData<ViewCommand.ShowTextCommand>
    val poopCountText: LiveData<ViewCommand.ShowTextCommand>
    val distanceText: LiveData<ViewCommand.ShowTextCommand>
    val peeCountText: LiveData<ViewCommand.ShowTextCommand>
    val todaysActivitySection: LiveData<ViewCommand.ShowListCommand>
    val saveButtonText: LiveData<ViewCommand.ShowListCommand>
    val welriRiaBanner: LiveData<ViewCommand.ShowListCommand>
    val hideMapCommands: LiveData<ViewCommand.DismissAll>
    val showNoMapCommands: LiveData<ViewCommand.DismissAll>
    val shareEnabled: LiveData<Boolean>
    val pooCount: LiveData<Int>
    val peeCount: LiveData<Int>
    fun setRefreshing(refreshing: Boolean)
    fun dismissDialog()
    fun refresh()
    fun reload()
    fun showItems(walkLocalDto: WalkLocalDto, list: List<WalkLocation>)
}
