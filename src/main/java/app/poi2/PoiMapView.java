package app.poi2;

import androidx.lifecycle.LiveData;

import com.bralator.melmeno.backend.dto.CoordinatesDto;
import com.bralator.melmeno.poi.dto.PoiCategoryInfoDto;
import com.bralator.melmeno.poi.dto.PoiDto;
import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import java.util.List;

import base.BaseView;

/**
 * Map state and commands are exposed as LiveData. Implementers must also meet the BaseView
 * contract.
 */
public interface PoiMapView extends BaseView {
	LiveData<List<PoiCategoryInfoDto>> observePoiCategories();
	/**
	 * Categories can be opened by id or selected by DTO, so implementers have two separate entry
	 * points to handle.
	 */
	void openPoiCategory(String categoryId);
	void selectPoiCategory(PoiCategoryInfoDto category);
	LiveData<ViewCommand.SetEnabledCommand> observeNavigateCommand();
	void showLoading();
	void moveToCoordinates(CoordinatesDto coordinates);
	LiveData<PoiDto> observeSelectedPoi();
    void searchPoi(String query);
    void loadCategories();
    /** The sheet closes: the POI was saved. */
    LiveData<Boolean> observeNavigateBack();
    /** A save started: the button gives way to the loading view. */
    LiveData<kotlin.Unit> observeScrollToTop();
    /** A save ended: the button comes back. */
    LiveData<Boolean> observeHideKeyboard();
}
