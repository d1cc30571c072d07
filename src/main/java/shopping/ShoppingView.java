/*
 * Declares what a shopping screen's view must offer its logic. It has void commands for refresh,
 * cart, menu, filters, checkout, empty state, search and product display, plus LiveData getters
 * that the view exposes as command streams. It extends BaseView and two callback interfaces, so an
 * implementer also takes toolbar and info-action callbacks.
 */
package shopping;

import androidx.lifecycle.LiveData;

import app.dialog.InfoActionCallback;

import app.shop2.CheckoutState;

import cart.model.CartItem;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;
import com.bralator.melmeno.ui.Toolbar;

import base.BaseView;

import shop.products.ProductType;

public interface ShoppingView extends BaseView, Toolbar.ToolbarCallback, InfoActionCallback {

    LiveData<ViewCommand.SetProgressCommand> getVisibilityCommands();

    LiveData<Boolean> getProgressVisibility();

    /**
     * Takes the refresh state directly, while getRefreshCommands offers a LiveData stream instead.
     */
    void setRefreshing(boolean isRefreshing);

    void refreshCart();

    void showMessage(String message);

    void navigateToCart();

    void openProductDetails();

    void showMenu();

    void hideMenu();

    void showFilters();

    void hideFilters();

    /**
     * Several streams share the DismissAll, ResIdCommand and TextCommand types, so an observer
     * must tell them apart by which getter it came from.
     */
    LiveData<ViewCommand.DismissAll> getRefreshCommands();

    LiveData<ViewCommand.DismissAll> getErrorCommands();

    LiveData<ViewCommand.ResIdCommand> getDialogCommands();

    LiveData<ViewCommand.DismissAll> getMessageCommands();

    LiveData<ViewCommand.TextCommand> getToastCommands();

    LiveData<ViewCommand.TextCommand> getStateCommands();

    LiveData<ViewCommand.ShowPopupCommand> getNavigationCommands();

    /**
     * Takes the same ProductType that ProductClickCallback delivers for a clicked product row.
     */
    void addToCart(ProductType product);

    void showCheckout();

    void hideCheckout();

    void showCartItems(CartItem item);

    void showTitle(String title);

    void showSearch();

    void showProduct(ProductType product);

    void showSortOption(CheckoutState.PaymentMethod method);

    void clearCart();

    void showEmptyState();

    void hideEmptyState();

    /**
     * These click handlers are entry points on the view itself, declared alongside the callbacks
     * it inherits.
     */
    void onRetryClick();

    void onCloseClick();

    void onInfoClick();

    /** Finishes the shop. */
    LiveData<Boolean> getNavigateBackCommands();

    /** The pet whose nameplate is bought. */
    void showSearchHint(String petName);

    /** Starts the flow at the shop's first step. */
    void initialize();

    /** Opens the billing address step. */
    void navigateBack();

    /** The address form is ready again. */
    void hideLoading();

    /** The flow's next step or product sheet. */
    LiveData<ViewCommand.NavigateCommand> navigateLiveData();
}
