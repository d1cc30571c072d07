/*
 * Loads the map settings on the IO dispatcher once the view is ready and keeps them in one shared
 * UserPetViewState object. Each user change (view mode, user position, range) mutates that object
 * in place, saves it off the main thread and posts it to map observers. One-shot events carry
 * toasts, flags, scroll requests and error references to the view. The change handlers do nothing
 * until the first load has set the state, and navigateBack packs the current values into a result
 * bundle.
 */
package com.bralator.melmeno.pet_map.settings

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bralator.common.viewmodel.BaseViewModel
import com.bralator.melmeno.R
import com.bralator.melmeno.social.ui.fragment.FragmentCommand
import com.bralator.melmeno.social.ui.fragment.ViewCommand
import com.bralator.melmeno.social.ui.fragment.ViewCommand.ScrollCommand
import com.bralator.melmeno.social.ui.fragment.ViewCommand.ShowNavItemCommand
import com.bralator.melmeno.social.ui.fragment.ViewCommand.TextCommand
import com.bralator.melmeno.social.ui.fragment.ViewCommand.ViewIdRef
import app.core.EventLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.map.settings.MapSettingsRepository
import app.map.settings.MapViewMode
import app.map.settings.UserPetViewState
import mapsettings.MapSettingsView
import app.social2.SocialRepository

class MapSettingsViewModelImpl(
	private val mapSettingsRepository: MapSettingsRepository,
	private val socialRepository: SocialRepository,
) : BaseViewModel(), MapSettingsView {

	/**
	 * Holds the single settings instance that every handler mutates. It stays empty until setup's
	 * postValue is delivered on the main thread, so any handler called before that is ignored.
	 */
	private val settingsLiveData: MutableLiveData<UserPetViewState> = MutableLiveData()
	private val toastLiveData by lazy { EventLiveData<TextCommand>() }
	private val loadingLiveData by lazy { EventLiveData<Boolean>() }
	private val saveEnabledLiveData by lazy { EventLiveData<Boolean>() }
	private val viewCommandLiveData by lazy { EventLiveData<TextCommand>() }
	private val errorLiveData by lazy { EventLiveData<ViewIdRef>() }
	private val mapStateLiveData by lazy { EventLiveData<UserPetViewState>() }
	private val scrollLiveData by lazy { EventLiveData<ScrollCommand>() }



	override fun observeViewCommands(): LiveData<TextCommand> = viewCommandLiveData

	override fun observeToasts(): LiveData<TextCommand> = toastLiveData

	override fun observeLoading(): LiveData<Boolean> = loadingLiveData

	override fun observeErrors(): LiveData<ViewIdRef> = errorLiveData

	override fun observePetLocations(): LiveData<UserPetViewState> = mapStateLiveData

	override fun onViewReady() {
		super.onViewReady()
		setup()
	}

	override fun reloadSettings() {
		socialRepository.resetPetRangeMapTooltips()

		// The snackbar and the scroll request are posted as separate events after the tooltip
		// reset is requested.
		resourceSnackbarEvents.postValue(ShowNavItemCommand(
			id = R.string.MAP_SETTINGS_TOOLTIP_RESTORED_SNACKBAR,
			color = R.color.primary_400,
			iconRes = R.drawable.green_12dp_radius_shape
		))

		scrollLiveData.postValue(ViewCommand.ScrollCommand)
	}

	private fun setup() {
		// getMapSettings runs off the main thread, so every result below is published with
		// postValue rather than value.
		viewModelScope.launch(Dispatchers.IO){
			val settings: UserPetViewState = mapSettingsRepository.getMapSettings()
			settingsLiveData.postValue(settings)

			showMapViewModeMessage(settings)

			// Both flags mirror isEnabled and isSelected as loaded; the checkbox handlers below
			// never repost them.
			loadingLiveData.postValue(settings.isEnabled)
			saveEnabledLiveData.postValue(settings.isSelected)
		}
	}

	override fun mapViewModeItemSelected(menuItemId: Int) {
		// Any id other than the satellite item falls back to DEFAULT, for example an unknown menu
		// id shows the default-view toast.
		val selectedMapViewMode: MapViewMode = when (menuItemId) {
			R.id.mapModeCustom -> MapViewMode.DEFAULT
			R.id.mapModeSatellite -> MapViewMode.SATELITE
			else -> MapViewMode.DEFAULT
		}

		// The loaded object is changed in place, so settingsLiveData observers are not notified;
		// the change reaches the map only through mapStateLiveData.
		settingsLiveData.value?.let { settings: UserPetViewState ->

			settings.viewMode = selectedMapViewMode
			showMapViewModeMessage(settings)

			// The save is fire-and-forget; the map update below is posted without waiting for it.
			viewModelScope.launch(Dispatchers.IO) {
				mapSettingsRepository.saveMapSettings(settings)
			}

			mapStateLiveData.postValue(settings)
		}
	}

	override fun userPositionCheckBoxValueChanged(isVisible: Boolean) {
		settingsLiveData.value?.let { settings: UserPetViewState ->
			settings.isEnabled = isVisible
			viewModelScope.launch(Dispatchers.IO) {
				mapSettingsRepository.saveMapSettings(settings)
			}
			mapStateLiveData.postValue(settings)
		}
	}

	override fun tagRangeChceckBoxValueChanged(isEnabled: Boolean) {
		settingsLiveData.value?.let { settings: UserPetViewState ->

			settings.isSelected = isEnabled

			viewModelScope.launch(Dispatchers.IO) {
				mapSettingsRepository.saveMapSettings(settings)
			}
			mapStateLiveData.postValue(settings)
		}
	}

	// Shows which map view mode is currently active
	private fun showMapViewModeMessage(settings: UserPetViewState) {
		// This when is an exhaustive expression over MapViewMode, so a new mode needs a branch
		// here before it compiles.
		val messageRes = when (settings.viewMode) {
			MapViewMode.DEFAULT -> R.string.MAP_MAP_SETTINGS_DEFAULT_MAP_VIEW
			MapViewMode.SATELITE -> R.string.MAP_MAP_SETTINGS_SATELLITE_MAP_VIEW
		}
		toastLiveData.postValue(TextCommand(textRes = messageRes))
	}


	override fun observeSaveEnabled(): LiveData<Boolean> = saveEnabledLiveData

	/**
	 * Posts the view-modes menu resource id on the error stream rather than closing anything
	 * directly.
	 */
	override fun dismissDialog() {
		errorLiveData.postValue(ViewIdRef(
			id = R.menu.map_view_modes_menu
		))
	}

	/**
	 * Exposes the scroll stream that reloadSettings feeds.
	 */
	override fun observeMapState(): EventLiveData<ScrollCommand> = scrollLiveData

	override fun clearFilters() {
		navigate(FragmentCommand.BeaconTimeoutAction(
			7898321380635L
		))
	}

	override fun navigateBack() {
		val bundle = Bundle()
		// Without loaded settings, the bundle carries user location false, pet range true and a
		// null map style.
		bundle.putBoolean("USER_LOCATION", settingsLiveData.value?.isEnabled ?: false)
		bundle.putBoolean("PET_RANGE", settingsLiveData.value?.isSelected ?: true)
		bundle.putSerializable("MAP_STYLE", settingsLiveData.value?.viewMode)

		sendResult(
			actionCode = "MAP_SETTINGS_CLOSE_SETTINGS",
			sourceTag = "MAP_SETTINGS",
			extras = bundle
		)
	}

	/**
	 * Refreshing simply leaves the screen through the base class.
	 */
	override fun refreshMap() = leaveScreen()

	override fun retryLoad() {
		navigate(FragmentCommand.RetryLoad)
	}

	override fun showEmptyState() {
		navigate(FragmentCommand.EmptyState)
	}

}
