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
    LiveData<ViewCommand.SetProgressCommand> getDismissCommands();
    LiveData<ViewCommand.DismissAll> getErrorCommands();
    void goBack();
    LiveData<ViewCommand.SetProgressCommand> getLoadingCommands();
    LiveData<ViewCommand.ShowListCommand> getNavigationCommands();
    LiveData<ViewCommand.SetEnabledCommand> getPetCommands();
    LiveData<ViewCommand.SetTextCommand> getRescanCommands();
    void setPetName(String petName);
    void showNordaTro(PetIdentifierType identifierType);
    LiveData<String> getShareCommands();
    void startCamera();
    LiveData<ViewCommand.SetTextCommand> getStatusText();
    LiveData<ViewCommand.SetEnabledCommand> getToastCommands();

}
