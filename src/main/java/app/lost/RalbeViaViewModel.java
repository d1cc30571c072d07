/*
 * Contract between a screen and its view model. LiveData streams carry photo paths, location and
 * pet details, plus one-shot navigation, message and dialog commands. The screen calls back in
 * through setFilters, onContactOwnerClick and onRetryClick.
 */
package app.lost;

import androidx.lifecycle.LiveData;

import base.BaseView;

import com.bralator.melmeno.backend.dto.LocationDetailsDto;
import com.bralator.melmeno.lost.data.UnRalbeViaDetails;
import com.bralator.melmeno.social.ui.fragment.ViewCommand;

public interface RalbeViaViewModel extends BaseView {

    LiveData<String[]> getPhotoPaths();

    LiveData<LocationDetailsDto> getLocationDetails();

    LiveData<UnRalbeViaDetails> getPetDetails();

    void setFilters(boolean isSharingEnabled, boolean isPhotoUrlsEnabled);

    LiveData<ViewCommand.Navigate> getNavigateToMap();

    LiveData<ViewCommand.Navigate> getNavigateToPetProfile();

    LiveData<ViewCommand.Navigate> getNavigateToContact();

    LiveData<ViewCommand.Navigate> getNavigateBack();

    LiveData<ViewCommand.ShowMessage> getInfoMessage();

    LiveData<ViewCommand.ShowMessage> getErrorMessage();

    LiveData<ViewCommand.ShowDialog> getConfirmDialog();

    LiveData<ViewCommand.ShowDialog> getPermissionDialog();

    void onContactOwnerClick();

    void onRetryClick();

}
