/*
 * Declares a view that publishes DismissAll commands as LiveData.
 */
package app.pairing;

import androidx.lifecycle.LiveData;

import base.BaseView;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

public interface WakeUpTagViewModel extends BaseView {
    LiveData<ViewCommand.DismissAll> viewCommands();
}
