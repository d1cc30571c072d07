/*
 * View model for the pay page. It reads the checkout from the shared controller and publishes its
 * URL through one event stream, or a dismiss command through a second stream when no URL is
 * available. Both streams are created lazily on first access, and reloadPage only marks the
 * checkout state as processing.
 */
package com.bralator.melmeno.shop.web_view_pay;

import androidx.lifecycle.LiveData;

import app.core.EventLiveData;

import app.shop2.CheckoutController;
import app.shop2.CheckoutState;

import app.net.GraphQlTypes;

import com.bralator.common.viewmodel.BaseViewModel;
import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import shop.web_view_pay.WebViewPayView;

import kotlin.jvm.internal.Intrinsics;

public final class WebViewPayViewModelImpl extends BaseViewModel implements WebViewPayView {
    /**
     * Holds the command stream, created by CommandLiveDataProvider the first time
     * getCommandLiveData is called.
     */
    private final Lazy commandLiveData$delegate;
    private final CheckoutController shopManager;
    private final Lazy urlLiveData$delegate;

    public WebViewPayViewModelImpl(CheckoutController shopManager) {
        Intrinsics.checkNotNullParameter(shopManager, "shopManager");
        this.shopManager = shopManager;
        // Neither stream exists until it is observed or posted to, so constructing the view model
        // allocates no live data.
        this.urlLiveData$delegate = LazyKt.lazy(UrlLiveDataProvider.INSTANCE);
        this.commandLiveData$delegate = LazyKt.lazy(CommandLiveDataProvider.INSTANCE);
    }

    @Override // com.bralator.common.viewmodel.BaseViewModel
    public void loadPaymentUrl() {
        String url;
        super.loadPaymentUrl();
        CheckoutState state = this.shopManager.getState();
        Unit unit = null;
        GraphQlTypes.Checkout checkout = state == null ? null : state.getCheckout();
        // The URL is published only when the state, its checkout and the URL are all non-null.
        if (checkout != null && (url = checkout.getUrl()) != null) {
            getUrlLiveData().postValue(url);
            unit = Unit.INSTANCE;
        }
        // unit stays null when any of state, checkout or URL is missing, and in that case the page
        // is told to dismiss instead of loading.
        if (unit == null) {
            getCommandLiveData().postValue(ViewCommand.DismissAll.instance);
        }
    }

    private final EventLiveData<String> getUrlLiveData() {
        return (EventLiveData) this.urlLiveData$delegate.getValue();
    }

    private final EventLiveData<ViewCommand.DismissAll> getCommandLiveData() {
        return (EventLiveData) this.commandLiveData$delegate.getValue();
    }

    @Override // shop.web_view_pay.WebViewPayView
    public LiveData<String> observeSubtitle() {
        // Despite the method name, this stream carries the payment URL posted by loadPaymentUrl.
        return getUrlLiveData();
    }

    @Override // shop.web_view_pay.WebViewPayView
    public void reloadPage() {
        CheckoutState state = this.shopManager.getState();
        if (state != null) {
            // With no checkout state this does nothing; it does not post to either stream.
            state.setProcessing(true);
        }
    }

    @Override // shop.web_view_pay.WebViewPayView
    public LiveData<ViewCommand.DismissAll> observePageCommand() {
        return getCommandLiveData();
    }
}
