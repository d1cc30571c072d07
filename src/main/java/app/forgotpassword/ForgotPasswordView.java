/*
 * Contract for a password-reset screen: it takes email edits and reset requests, and exposes
 * submit-enabled commands and the requested email as LiveData.
 */
package app.forgotpassword;

import androidx.lifecycle.LiveData;

import base.BaseView;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

public interface ForgotPasswordView extends BaseView {

    void requestPasswordReset();

    void onEmailChanged(String email);

    LiveData<ViewCommand.SetEnabledCommand> observeSubmitEnabled();

    LiveData<String> getResetRequestedEmail();
}
