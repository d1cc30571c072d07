/*
 * Binds a CoordinatorLayout that holds three payment card views: credit card, Google Pay and
 * PayPal. There is no inflate method, so the caller supplies a ready root to bind. bind finds each
 * card element by ID and wraps it immediately in its own nested binding, in the order credit card,
 * Google Pay, PayPal. It throws, naming the first absent card.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

public final class PaymentCardsBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Holds a nested binding built from the element with ID creditCardCardView. The field name
     * drops the View suffix that the ID carries.
     */
    @NonNull
    public final CreditCardViewBinding creditCardCard;

    @NonNull
    public final GooglePayCardViewBinding googlePayCard;

    @NonNull
    public final PayPalCardViewBinding payPalCard;

    private PaymentCardsBinding(@NonNull CoordinatorLayout rootView,
            @NonNull CreditCardViewBinding creditCardCard,
            @NonNull GooglePayCardViewBinding googlePayCard,
            @NonNull PayPalCardViewBinding payPalCard) {
        this.rootView = rootView;
        this.creditCardCard = creditCardCard;
        this.googlePayCard = googlePayCard;
        this.payPalCard = payPalCard;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PaymentCardsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Field names do not match IDs here, so renaming a layout ID means changing the R.id
            // reference, not the field.
            id = R.id.creditCardCardView;
            View creditCardCard = ViewBindings.findChildViewById(rootView, id);
            if (creditCardCard == null) {
                break missingId;
            }
            // The nested bind runs before the next card is looked up. So if the Google Pay card is
            // missing, the credit card binding has already been built and is discarded with the
            // exception.
            CreditCardViewBinding binding_creditCardCard = CreditCardViewBinding.bind(creditCardCard);

            id = R.id.googlePayCardView;
            View googlePayCard = ViewBindings.findChildViewById(rootView, id);
            if (googlePayCard == null) {
                break missingId;
            }
            GooglePayCardViewBinding binding_googlePayCard = GooglePayCardViewBinding.bind(googlePayCard);

            id = R.id.payPalCardView;
            View payPalCard = ViewBindings.findChildViewById(rootView, id);
            if (payPalCard == null) {
                break missingId;
            }
            PayPalCardViewBinding binding_payPalCard = PayPalCardViewBinding.bind(payPalCard);

            // The root is cast only after all three nested bindings exist. A non-CoordinatorLayout
            // root throws ClassCastException here.
            return new PaymentCardsBinding((CoordinatorLayout) rootView, binding_creditCardCard,
                    binding_googlePayCard, binding_payPalCard);
        }
        // Example: if creditCardCardView and googlePayCardView exist but payPalCardView does not,
        // id holds R.id.payPalCardView here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
