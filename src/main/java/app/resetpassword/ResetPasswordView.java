/*
 * Contract of the reset-password screen: calls to show an email error or a toast and to go back,
 * plus status code, navigation and result streams.
 */
package app.resetpassword;

import androidx.lifecycle.LiveData;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import base.BaseView;

public interface ResetPasswordView extends BaseView {

    void showEmailError(String userMessage);

    void goBack();

    void showToast(String message);

    LiveData<Integer> observeStatusCode();

    LiveData<ViewCommand.SetEnabledCommand> observeNavigation();

    LiveData<ViewCommand.DismissAll> observeResetResult();
}
