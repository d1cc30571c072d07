package pairing.error;

import androidx.lifecycle.LiveData;

import base.BaseView;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

/**
 * Pairing error screen; setError picks the text from one PairingError value.
 */
public interface PairingErrorViewModel extends BaseView {

  LiveData<ViewCommand.ShowListCommand> observeTitle();

  LiveData<ViewCommand.ShowListCommand> observeBody();

  LiveData<ViewCommand.ResIdCommand> observeStepsButtonVisibility();

  LiveData<ViewCommand.ShowListCommand> observeStepsButtonText();

  void setError(PairingError pairingError);
}
