package qr.info.sheet

import android.os.Bundle
import androidx.lifecycle.LiveData
import base.BaseView
import com.bralator.melmeno.models.PetInfo
import com.bralator.melmeno.social.ui.fragment.ViewCommand
import com.bralator.melmeno.ui.Toolbar

/**
 * The QR tag info sheet's host view model, as the sheet, its info page and the overview call it:
 * the pet it shows, edit mode, the toolbar icons and clicks, the sheet's actions, the pages to
 * show ([navigateCommands]), one step back ([refreshEvents]) and closing the sheet ([finishEvents]).
 */
interface MelmenoQrInfoHostViewModel : BaseView, Toolbar.ToolbarCallback {
    fun initialize(savedInstanceState: Bundle?)

    fun setPetInfo(petInfo: PetInfo)

    fun setEditMode(editMode: Boolean)

    fun onEditToggled()

    fun onBackPressed()

    fun onContactClicked()

    fun onLearnMoreClicked()

    val navigateCommands: LiveData<ViewCommand.NavigateCommand>

    val refreshEvents: LiveData<Unit>

    val finishEvents: LiveData<Unit>

    val detailsEvents: LiveData<ViewCommand.ShowListCommand>

    val backIconEvents: LiveData<ViewCommand.SetProgressCommand>

    val closeIconEvents: LiveData<ViewCommand.SetProgressCommand>

    val extraEvents: LiveData<ViewCommand.DismissAll>
}

/** The drawable resource of a toolbar icon command, which the host sends in its one Int field. */
val ViewCommand.SetProgressCommand.icon: Int get() = progress
