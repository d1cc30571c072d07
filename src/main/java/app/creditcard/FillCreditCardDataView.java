/*
 * Contract between a card-entry screen and its view model: eight LiveData streams carry one-off
 * commands such as navigation, dialogs, closing, finishing, errors and toasts. The void methods
 * let the caller toggle submit, save, card fields and loading, and show per-field errors.
 */
package app.creditcard;

import androidx.lifecycle.LiveData;

import card.validation.CardType;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import base.BaseView;

public interface FillCreditCardDataView extends BaseView {
    LiveData<ViewCommand.ShowListCommand> getNavigateCommands();
    LiveData<ViewCommand.SetEnabledCommand> getDialogCommands();
    LiveData<ViewCommand.ShowListCommand> getCloseCommands();
    LiveData<CardType> getPendingCommands();
    LiveData<ViewCommand.DismissAll> getFinishCommands();
    LiveData<CardType> getAddressCommands();
    LiveData<ViewCommand.ShowListCommand> getShowErrorCommands();
    LiveData<ViewCommand.ShowListCommand> getToastCommands();

    void setSubmitEnabled(boolean visible);
    void setSaveEnabled(boolean visible);
    void setCardFieldsVisible(boolean visible);
    void setLoading(boolean visible);

    /**
     * showCardInvalid takes no message, unlike showCardError, which receives the text to show.
     */
    void showCardInvalid();
    void showCardError(String value);

    void showPhoneError(String value);

    void showZipError(String value);

    void showNameError(String value);
    void hideProgress();
}
