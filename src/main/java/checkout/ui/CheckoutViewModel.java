/*
 * Contract between the checkout screen and its view model. Each getter exposes one LiveData stream
 * that the screen observes. The streams carry view commands (text, resource ids, counts, lists or
 * enabled flags), a request state or a processing flag. setLoading and refreshCart are the inputs
 * the screen sends back. By extending BaseView and ActionListener, an implementer must also meet
 * those contracts.
 */
package checkout.ui;

import androidx.lifecycle.LiveData;

import base.BaseView;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import requeststate.ActionListener;
import requeststate.RequestState;

public interface CheckoutViewModel extends BaseView, ActionListener {

  LiveData<ViewCommand.CountHolder> getProcessingState();

  LiveData<ViewCommand.StateCommand> getPriceUpdate();

  LiveData<ViewCommand.ShowTextCommand> getEmptyCartMessage();

  LiveData<ViewCommand.ShowTextCommand> getTotalError();

  LiveData<ViewCommand.ShowTextCommand> getAddressError();

  LiveData<ViewCommand.ShowTextCommand> getCardError();

  LiveData<ViewCommand.ResIdCommand> getTitle();

  LiveData<ViewCommand.CountHolder> getMessage();

  LiveData<ViewCommand.ShowTextCommand> getCloseScreen();

  LiveData<ViewCommand.CountHolder> getNavigateBack();

  LiveData<ViewCommand.StateCommand> getRetryCommand();

  LiveData<ViewCommand.ResIdCommand> getDismissDialog();

  LiveData<ViewCommand.ShowTextCommand> getErrorToast();

  LiveData<ViewCommand.ShowTextCommand> getNavigateToPayment();

  LiveData<ViewCommand.ShowListCommand> getShowConfirmation();

  LiveData<ViewCommand.ResIdCommand> getCouponResult();

  LiveData<ViewCommand.ResIdCommand> getCartErrorMessage();

  LiveData<ViewCommand.ResIdCommand> getShowSnackbar();

  LiveData<ViewCommand.ShowTextCommand> getSuccessMessage();

  LiveData<ViewCommand.ShowListCommand> getOpenUrl();

  /**
   * An input from the screen rather than a stream; nothing in this interface ties it to any of the
   * LiveData getters.
   */
  void setLoading(boolean loading);

  LiveData<ViewCommand.ResIdCommand> getOrderPlaced();

  LiveData<ViewCommand.ShowTextCommand> getNavigateToCart();

  void refreshCart();

  /**
   * Unlike the command streams, this one carries a RequestState rather than a ViewCommand.
   */
  LiveData<RequestState> getCheckoutState();

  LiveData<ViewCommand.SetEnabledCommand> getDialogCommand();

  LiveData<Boolean> getProcessing();
}
