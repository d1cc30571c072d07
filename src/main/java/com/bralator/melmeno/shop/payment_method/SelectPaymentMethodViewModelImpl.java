package com.bralator.melmeno.shop.payment_method;

import android.os.Bundle;

import app.paymentmethod.PaymentMethodView;

import app.shop2.CheckoutController;
import app.shop2.CheckoutState;

import com.bralator.common.viewmodel.BaseViewModel;

import dy.x_2;

import sy.l_2;

public final class SelectPaymentMethodViewModelImpl extends BaseViewModel implements PaymentMethodView {
    private final CheckoutController shopManager;

    public SelectPaymentMethodViewModelImpl(CheckoutController shopManager) {
        l_2.g(shopManager, "shopManager");
        this.shopManager = shopManager;
    }

    @Override // app.paymentmethod.PaymentMethodView
    public void onPaymentMethodSelected(CheckoutState.PaymentMethod paymentMethod) {
        l_2.g(paymentMethod, "paymentMethod");
        Bundle bundle = new Bundle();
        // The event records the enum constant name, so renaming a constant changes the logged TYPE
        // value.
        bundle.putString("TYPE", paymentMethod.name());
        x_2 unit = x_2.a;
        // The event is logged before the controller is updated. If setPaymentMethod throws, the
        // selection has already been logged.
        logEvent("SHOP_SELECT_PAYMENT_METHOD", "SHOP", bundle);
        this.shopManager.setPaymentMethod(paymentMethod);
    }
}
