/*
 * Handles a payment method choice from the view: records an analytics event with the method's enum
 * name, then stores the choice on the checkout controller shared with the rest of the checkout
 * flow.
 */
package com.bralator.melmeno.shop.payment_method;

import android.os.Bundle;

import app.paymentmethod.PaymentMethodView;

import app.shop2.CheckoutController;
import app.shop2.CheckoutState;

import com.bralator.common.viewmodel.BaseViewModel;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class SelectPaymentMethodViewModelImpl extends BaseViewModel implements PaymentMethodView {
    private final CheckoutController shopManager;

    public SelectPaymentMethodViewModelImpl(CheckoutController shopManager) {
        Intrinsics.checkNotNullParameter(shopManager, "shopManager");
        this.shopManager = shopManager;
    }

    @Override // app.paymentmethod.PaymentMethodView
    public void onPaymentMethodSelected(CheckoutState.PaymentMethod paymentMethod) {
        Intrinsics.checkNotNullParameter(paymentMethod, "paymentMethod");
        Bundle bundle = new Bundle();
        // The enum constant's name goes under the key TYPE, so renaming a constant changes the
        // logged value.
        bundle.putString("TYPE", paymentMethod.name());
        Unit unit = Unit.INSTANCE;
        logEvent("SHOP_SELECT_PAYMENT_METHOD", "SHOP", bundle);
        // The choice is stored only after the event is logged, and this method itself does no
        // other checks on it.
        this.shopManager.setPaymentMethod(paymentMethod);
    }
}
