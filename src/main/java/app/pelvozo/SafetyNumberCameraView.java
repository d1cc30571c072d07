package app.pelvozo;

import androidx.lifecycle.LiveData;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import base.BaseView;

import app.nordatro.PetIdentifierType;

/**
 * View contract for the safety-number camera screen. Observers read the LiveData commands, while
 * goBack, startCamera, setPetName and showNordaTro act directly.
 */
public interface SafetyNumberCameraView extends BaseView {
    LiveData<ViewCommand.ShowListCommand> getDismissCommands();
    LiveData<ViewCommand.DismissAll> getErrorCommands();
    void goBack();
    LiveData<ViewCommand.DismissAll> getLoadingCommands();
    LiveData<ViewCommand.SetProgressCommand> getNavigationCommands();
    LiveData<ViewCommand.ShowListCommand> getPetCommands();
    LiveData<ViewCommand.SetProgressCommand> getRescanCommands();
    void setPetName(String petName);
    void showNordaTro(PetIdentifierType identifierType);
    LiveData<ViewCommand.ShowTextCommand> getShareCommands();
    void startCamera();
    LiveData<String> getStatusText();
    LiveData<ViewCommand.SetEnabledCommand> getToastCommands();
    LiveData<ViewCommand.ShowNavItemCommand> getNavItemCommands();

}
