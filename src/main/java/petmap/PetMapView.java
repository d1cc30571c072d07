package petmap;

import androidx.lifecycle.LiveData;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;
import com.bralator.melmeno.walk.dto.AltaFenDto;

import base.BaseView;

/**
 * Navigation events and unfinished-walk reminders come as LiveData, so the view receives them within its lifecycle.
 */
public interface PetMapView extends BaseView {

    void hideLoading();

    void showAltaFen(AltaFenDto altaFen);

    void showUnfinishedWalkReminder(String petId);

    void navigateBack();

    LiveData<ViewCommand.DismissAll> getNavigationCommands();

    LiveData<String> getUnfinishedWalkReminders();
}
