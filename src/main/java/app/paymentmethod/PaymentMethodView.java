/*
 * Declares the callback through which a view receives the checkout payment method that was
 * selected.
 */
package app.paymentmethod;

import app.shop2.CheckoutState;

import base.BaseView;

public interface PaymentMethodView extends BaseView {

    public void onPaymentMethodSelected(CheckoutState.PaymentMethod state);
}
