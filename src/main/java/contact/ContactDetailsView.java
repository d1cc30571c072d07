/*
 * Contract for a contact-details screen: most members are LiveData streams of ViewCommand values
 * for the screen to observe, while close, setLoading, showContactDetails, showError and
 * showMessage are direct calls. It extends BaseView.
 */
package contact;

import androidx.lifecycle.LiveData;

import app.telronia.flow.PetPostType;

import base.BaseView;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

public interface ContactDetailsView extends BaseView {
    void close();

    LiveData<ViewCommand.ShowTextCommand> observeFinish();

    LiveData<ViewCommand.ShowTextCommand> observeRetry();

    LiveData<ContactInfo> observeContactInfo();

    LiveData<ViewCommand.ShowListCommand> observeAlert();

    LiveData<ViewCommand.ShowListCommand> observeDismiss();

    LiveData<ViewCommand.DismissAll> observeNavigation();

    /**
     * Carries a plain Integer, not a ViewCommand.
     */
    LiveData<Integer> observeProgress();

    LiveData<ViewCommand.ShowListCommand> observeStatus();

    void setLoading(boolean loading);

    void showContactDetails(PetPostType petType, String petName, String contactName, String phoneNumber);

    void showError(String message);

    void showMessage(String message);

    LiveData<ViewCommand.ShowListCommand> observeToast();

    LiveData<ViewCommand.ResIdCommand> observeDialogCommand();

    LiveData<ViewCommand.SetEnabledCommand> observeSnackbar();
}
