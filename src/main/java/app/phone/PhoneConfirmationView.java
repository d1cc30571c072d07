/*
 * Describes the phone code confirmation screen: besides direct calls such as clearInput, showCode,
 * showDialog and resendCode, it exposes LiveData streams of view commands for dismissing dialogs,
 * popups, code errors and clearing them, the verify button's enabled state and resend texts.
 */
package app.phone;

import androidx.lifecycle.LiveData;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.dialog.InfoActionCallback;

import base.BaseView;

public interface PhoneConfirmationView extends BaseView, InfoActionCallback {
    void clearInput();

    LiveData<ViewCommand.DismissAll> getDialogCommands();

    LiveData<ViewCommand.ShowPopupCommand> getPopupCommands();

    LiveData<ViewCommand.ShowTextCommand> getCodeErrors();

    LiveData<ViewCommand.SetEnabledCommand> getVerifyEnabled();

    LiveData<ViewCommand.ShowListCommand> getResendTexts();

    LiveData<ViewCommand.DismissAll> getCodeErrorClears();

    void showCode(String code);

    void showDialog(String title, String message);

    void resendCode();
}
