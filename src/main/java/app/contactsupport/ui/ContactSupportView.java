package app.contactsupport.ui;

import androidx.lifecycle.LiveData;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import base.BaseView;

/**
 * Screen contract: direct calls for the email and problem input and for sending, plus LiveData
 * streams for the screen to observe.
 */
public interface ContactSupportView extends BaseView {
    LiveData<ViewCommand.ResIdCommand> observeEmailDescriptionVisibility();

    LiveData<ViewCommand.DismissAll> observeEmailErrorClears();

    LiveData<ViewCommand.DismissAll> observeTicketSent();

    void onProblemChanged(String problem);

    void onEmailChanged(String email);

    void onEmailFocusChanged(boolean hasFocus);

    LiveData<Integer> observeEmailDescriptionColor();

    void send();

    LiveData<ViewCommand.SetEnabledCommand> observeSendEnabled();

    LiveData<ViewCommand.ShowListCommand> observeEmailErrors();
}
