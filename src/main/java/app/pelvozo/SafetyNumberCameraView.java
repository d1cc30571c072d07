/*
 * Declares what the safety-number camera screen can observe and call: streams for hints, titles,
 * scanned text, action and scanner-state icons, error messages and the confirm button's enabled
 * state, commands that restart or stop the camera, and the confirmed text.
 */
package app.pelvozo;

import androidx.lifecycle.LiveData;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import base.BaseView;

import app.nordatro.PetIdentifierType;

/**
 * View contract for the safety-number camera screen. Observers read the LiveData commands, while
 * confirm, toggleCamera, onTextRecognized and setScanType act directly.
 */
public interface SafetyNumberCameraView extends BaseView {
    LiveData<ViewCommand.ShowListCommand> getHintCommands();
    LiveData<ViewCommand.DismissAll> getRestartCameraCommands();
    void confirm();
    LiveData<ViewCommand.DismissAll> getStopCameraCommands();
    LiveData<ViewCommand.SetProgressCommand> getActionIconCommands();
    LiveData<ViewCommand.ShowListCommand> getTitleCommands();
    LiveData<ViewCommand.SetProgressCommand> getScannerStateIconCommands();
    void onTextRecognized(String petName);
    void setScanType(PetIdentifierType identifierType);
    LiveData<ViewCommand.ShowTextCommand> getScannedTextCommands();
    void toggleCamera();
    /**
     * Unlike the command streams, the confirmed text is exposed as a plain String LiveData.
     */
    LiveData<String> getConfirmedText();
    LiveData<ViewCommand.SetEnabledCommand> getConfirmEnabledCommands();
    LiveData<ViewCommand.ShowNavItemCommand> getErrorMessageCommands();

}
