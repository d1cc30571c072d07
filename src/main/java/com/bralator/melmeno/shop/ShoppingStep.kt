package com.bralator.melmeno.shop

/**
 * Private to this file, so only code in this file can refer to these steps.
 */
private sealed class ShoppingStep {
	object CartState : ShoppingStep()
	object CheckoutState : ShoppingStep()
	object SuccessState : ShoppingStep()

	object PaymentMethodState : ShoppingStep()
	object ShippingAddressState : ShoppingStep()
	object BillingAddressState : ShoppingStep()
	object CreditCardState : ShoppingStep()

	object TitleState : ShoppingStep()

	object EngravingPaymentState : ShoppingStep()
}
