package com.bralator.melmeno.pet_map.add_poi_details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.core.ApiResult
import app.core.EventLiveData
import app.poi.filter.PoiRepository
import app.poi2.PoiMapView
import com.bralator.common.viewmodel.BaseViewModel
import com.bralator.melmeno.backend.dto.CoordinatesDto
import com.bralator.melmeno.poi.dto.NewPoiDto
import com.bralator.melmeno.poi.dto.PoiCategoryInfoDto
import com.bralator.melmeno.poi.dto.PoiDto
import com.bralator.melmeno.social.ui.fragment.ViewCommand
import kotlinx.coroutines.launch

/**
 * Implements the business logic for the add POI details view.
 *
 * This ViewModel initializes a draft POI object at the selected coordinates,
 * fills it from the user's input and sends it to the repository for creation.
 * It also publishes the form validation state, the available categories and
 * the saved POI through respective LiveData streams.
 *
 * @property repository The data source used to create POIs and load their categories.
 */
class AddPoiDetailsViewModelImpl(
    private val repository: PoiRepository
) : BaseViewModel(), PoiMapView {
    /**
     * Stays null until moveToCoordinates runs; until then every edit and the add button are silent
     * no-ops because of the safe calls.
     */
    private val draftPoi : MutableLiveData<NewPoiDto> by lazy { MutableLiveData() }
    private val commandChannel: EventLiveData<ViewCommand.SetEnabledCommand> by lazy { EventLiveData() }
    private val categoriesChannel: EventLiveData<List<PoiCategoryInfoDto>> by lazy { EventLiveData() }
    private val savedPoiChannel: EventLiveData<PoiDto> by lazy { EventLiveData() }

    override fun openPoiCategory(text: String) {
        // Mutates the draft in place, so draftPoi itself is not re-emitted; only the enabled state
        // is published.
        draftPoi.value?.name = text
        commandChannel.value = ViewCommand.SetEnabledCommand(isFormValid())
    }

    override fun selectPoiCategory(category: PoiCategoryInfoDto) {
        draftPoi.value?.poiCategoryId=category.id
        commandChannel.value = ViewCommand.SetEnabledCommand(isFormValid())
    }

    override fun showLoading() {
        // Captures the draft as it is at click time; without coordinates nothing is sent.
        draftPoi.value?.let {poi ->
            viewModelScope.launch {
                dismissDialog()
                val result = repository.createPoi(poi)
                // Runs on both outcomes, so loading is cleared before success or error handling.
                hideLoading()
                if (result is ApiResult.Success) {
                    val newPoi = result.value
                    savedPoiChannel.setValue(newPoi)
                    finish()
                } else if (result is ApiResult.Failure) {
                    showNetworkError(result)
                }
            }
        }
    }

    override fun moveToCoordinates(coordinatesDto: CoordinatesDto) {
        // Replaces any earlier draft, discarding the name, description and category entered
        // before.
        draftPoi.value=NewPoiDto(coordinatesDto,"","",-1)
    }

    override fun loadCategories() {
        categoriesChannel.setValue(repository.getFilterableCategories())
    }

    override fun searchPoi(text: String) {
        // Validity is not recomputed here because the description does not take part in
        // isFormValid.
        draftPoi.value?.description = text
    }

    override fun observeSelectedPoi(): LiveData<PoiDto> = savedPoiChannel

    override fun observeNavigateCommand(): LiveData<ViewCommand.SetEnabledCommand> = commandChannel

    override fun observeNavigateBack(): LiveData<Boolean> = baseCloseEvents

    override fun observeScrollToTop(): LiveData<Unit> = baseDialogEvents

    override fun observeHideKeyboard(): LiveData<Boolean> = baseLoadingEvents

    override fun observePoiCategories(): LiveData<List<PoiCategoryInfoDto>> {
        return categoriesChannel
    }

    private fun isFormValid(): Boolean {
        return !draftPoi.value?.name.isNullOrEmpty() && draftPoi.value?.poiCategoryId != null &&
            draftPoi.value?.poiCategoryId != -1
    }
}
