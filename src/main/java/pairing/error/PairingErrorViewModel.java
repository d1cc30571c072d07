package pairing.error;

import androidx.lifecycle.LiveData;

import base.BaseView;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

/**
 * Pairing error screen; showError picks the text from one PairingError value.
 */
public interface PairingErrorViewModel extends BaseView {

  LiveData<ViewCommand.ShowListCommand> getTitle();

  LiveData<ViewCommand.ShowListCommand> getMessage();

  LiveData<ViewCommand.ResIdCommand> getRetryAction();

  LiveData<ViewCommand.ShowListCommand> getCloseAction();

  void showError(PairingError pairingError);
}
