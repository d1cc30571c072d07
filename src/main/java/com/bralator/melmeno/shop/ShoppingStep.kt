package com.bralator.melmeno.shop

/**
 * The steps of the shop flow, as ShoppingViewModelImpl tracks them.
 */
sealed class ShoppingStep {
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
