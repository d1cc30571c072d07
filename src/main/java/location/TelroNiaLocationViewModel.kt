package location

import androidx.lifecycle.LiveData
import com.bralator.common.viewmodel.BaseViewModel
import com.bralator.melmeno.social.ui.fragment.ViewCommand

/**
 * The found-pet location screen's names for its view model's contract: the streams of
 * TelroNiaLocationView (TelroNiaLocationViewModelImpl) under the names FoundPetLocationFragment
 * reads.
 */
typealias TelroNiaLocationViewModel = TelroNiaLocationView

fun TelroNiaLocationViewModel.description(): LiveData<ViewCommand.TextCommand> = observeFound()

fun TelroNiaLocationViewModel.locationDescription(): LiveData<ViewCommand.TextCommand> = observeRadius()

fun TelroNiaLocationViewModel.address(): LiveData<ViewCommand.TextCommand> = observeReport()

fun TelroNiaLocationViewModel.locationIcon(): LiveData<ViewCommand.SetProgressCommand> = observeDialog()

fun TelroNiaLocationViewModel.currentLocationLabelVisibility(): LiveData<ViewCommand.ResIdCommand> = observeNavigate()

fun TelroNiaLocationViewModel.addressVisibility(): LiveData<ViewCommand.ResIdCommand> = observeShareLocation()

/** Shown while no position could be obtained (with the button that asks again). */
fun TelroNiaLocationViewModel.locationErrorVisibility(): LiveData<ViewCommand.ResIdCommand> = observeSuccess()

/** The pin over the map snapshot, shown once a position is known. */
fun TelroNiaLocationViewModel.pinVisibility(): LiveData<ViewCommand.ResIdCommand> = observeMap()

/** The "last seen" range mark, shown for a lost pet's post. */
fun TelroNiaLocationViewModel.petRangeVisibility(): LiveData<ViewCommand.ResIdCommand> = observeClose()

fun TelroNiaLocationViewModel.nextButtonEnabled(): LiveData<ViewCommand.EnabledCommand> = observeSnackbar()

fun TelroNiaLocationViewModel.snapshot() = observeBitmap()

fun TelroNiaLocationViewModel.locationToShow() = observeLocation()

fun TelroNiaLocationViewModel.permissionRequest(): LiveData<ViewCommand.PermissionsRequest> = observeTitle()

/** Why the location permission is needed (asked again on accept). */
fun TelroNiaLocationViewModel.locationInfoDialog(): LiveData<ViewCommand.ShowPopupCommand> = observeError()

/** The location permission was denied (settings on accept). */
fun TelroNiaLocationViewModel.secondInfoDialog(): LiveData<ViewCommand.ShowPopupCommand> = observeLocationError()

fun TelroNiaLocationViewModel.navigation(): LiveData<ViewCommand.NavigateCommand> = (this as BaseViewModel).navigateCommands
