package mapsettings

import android.os.Bundle
import android.view.View
import android.widget.PopupMenu
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.binding.MapSettingsBinding
import app.map.settings.MapViewMode
import app.petmap.PetMapFragment
import com.bralator.melmeno.pet_map.map.PetMapViewModelImpl
import app.poi2.AddPoiDetailsFragment
import com.bralator.melmeno.backend.dto.CoordinatesDto
import com.bralator.melmeno.poi.ui.PoiFilterActivity
import base.BaseFragment
import com.bralator.melmeno.R
import com.bralator.melmeno.pet_map.settings.MapSettingsViewModelImpl
import com.bralator.melmeno.pet_map.tutorial.PetMapTutorialActivity
import com.bralator.melmeno.social.ui.fragment.FragmentCommand
import com.bralator.melmeno.zendesk.ui.ZendeskActivity
import com.bralator.melmeno.ui.Toolbar

/**
 * The pet map's settings (PetMapActivity shows it on FragmentCommand.ShowSettings): the map style,
 * the user's position and the tag range on the map, restoring the map tooltips, the map's help article
 * and tutorial. Closing hands
 * the chosen settings to the map as the fragment result the view model sends.
 */
class MapSettingsSheet : BaseFragment(R.layout.map_settings_fragment), Toolbar.ToolbarCallback {

    private val settingsViewModel: MapSettingsView by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, viewModelFactory())[MapSettingsViewModelImpl::class.java]
    }

    override val viewModel get() = settingsViewModel

    private lateinit var binding: MapSettingsBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = MapSettingsBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setCallbackListener(this)
        binding.userPositionSwitch.setOnCheckedChangeListener { _, checked -> settingsViewModel.userPositionCheckBoxValueChanged(checked) }
        binding.circleRangeSwitch.setOnCheckedChangeListener { _, checked -> settingsViewModel.tagRangeChceckBoxValueChanged(checked) }
        binding.viewModeContainer.setOnClickListener { settingsViewModel.dismissDialog() }
        binding.restoreTooltipsContainer.setOnClickListener { settingsViewModel.reloadSettings() }
        binding.mapFaqContainer.setOnClickListener { settingsViewModel.clearFilters() }
        binding.mapTutorialContainer.setOnClickListener { PetMapTutorialActivity.start(requireActivity()) }
        binding.showOnMapContainer.setOnClickListener { settingsViewModel.retryLoad() }
        binding.addPoiContainer.setOnClickListener { settingsViewModel.showEmptyState() }
        settingsViewModel.onViewReady()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        val owner = viewLifecycleOwner
        settingsViewModel.observeLoading().observe(owner) { binding.userPositionSwitch.isChecked = it }
        settingsViewModel.observeSaveEnabled().observe(owner) { binding.circleRangeSwitch.isChecked = it }
        settingsViewModel.observeToasts().observe(owner) { binding.viewModeValueText.text = getString(it.textRes) }
        settingsViewModel.observePetLocations().observe(owner) {
            binding.viewModeValueText.setText(if (it.viewMode == MapViewMode.SATELITE) R.string.MAP_MAP_SETTINGS_SATELLITE_MAP_VIEW else R.string.MAP_MAP_SETTINGS_DEFAULT_MAP_VIEW)
        }
        // The view-mode row asks for its menu; the chosen item sets the map style.
        settingsViewModel.observeErrors().observe(owner) { command ->
            PopupMenu(requireContext(), binding.viewModeContainer).run {
                inflate(command.id)
                setOnMenuItemClickListener { settingsViewModel.mapViewModeItemSelected(it.itemId); true }
                show()
            }
        }
        // The FAQ row's help article (clearFilters sends its id), the places filter (retryLoad) and
        // adding a place at the map's centre (showEmptyState: the sheet opens over the map once the settings
        // have closed).
        (settingsViewModel as MapSettingsViewModelImpl).navigateCommands.observe(owner) {
            (it.destination as? FragmentCommand.BeaconTimeoutAction)?.let { article -> ZendeskActivity.startWithTarget(requireContext(), article.value) }
            if (it.destination == FragmentCommand.RetryLoad) PoiFilterActivity.start(requireContext())
            val map = parentFragmentManager.findFragmentByTag("PetMapFragment") as? PetMapFragment
            val centre = map?.let { ViewModelProvider(it, viewModelFactory())[PetMapViewModelImpl::class.java].markersState().value?.latLng }
            if (it.destination == FragmentCommand.EmptyState && centre != null && map != null) {
                settingsViewModel.navigateBack()
                map.lifecycleScope.launchWhenResumed { AddPoiDetailsFragment.newInstance(CoordinatesDto(centre.latitude, centre.longitude)).show(map.childFragmentManager, "AddPoi") }
            }
        }
        (settingsViewModel as MapSettingsViewModelImpl).baseResultEvents.observe(owner) {
            parentFragmentManager.setFragmentResult(it.actionCode, it.extras)
            parentFragmentManager.popBackStack()
        }
    }

    override fun onLeftClicked() = settingsViewModel.navigateBack()

    override fun onRightClicked() = settingsViewModel.navigateBack()

    companion object {
        fun newInstance() = MapSettingsSheet()
    }
}
