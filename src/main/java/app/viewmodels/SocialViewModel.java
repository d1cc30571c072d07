/*
 * Declares a view model contract that exposes image-load state and list events as LiveData and
 * accepts item submissions and refresh requests.
 */
package app.viewmodels;

import androidx.lifecycle.LiveData;

import com.bralator.melmeno.models.PetInfo;
import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import base.BaseView;

public interface SocialViewModel extends BaseView {

    LiveData<ViewCommand.ImageLoadCommand> getViewState();

    LiveData<ViewCommand.ShowListCommand> getDetailsEvents();

    void submitItem(PetInfo item);

    void refreshContent();
}
