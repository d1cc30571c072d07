/*
 * View contract exposing a LiveData stream of list commands for description text, plus hooks to
 * show a message and navigate back.
 */
package app.pritelor;

import androidx.lifecycle.LiveData;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import base.BaseView;

public interface ForgotPasswordCodeSentView extends BaseView {

    LiveData<ViewCommand.ShowListCommand> getDescriptionCommands();

    void showMessage(String message);

    void navigateBack();
}
