package app.forgotpassword;

import androidx.lifecycle.LiveData;

import base.BaseView;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

public interface ForgotPasswordView extends BaseView {

    void goBack();

    void showMessage(String message);

    /**
     * Emits commands that switch controls between enabled and disabled.
     */
    LiveData<ViewCommand.SetEnabledCommand> observeViewCommand();

    LiveData<String> getErrorMessage();
}
