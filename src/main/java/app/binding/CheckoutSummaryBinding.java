/*
 * Holds typed references to the children of a checkout summary screen: billing and shipping
 * address rows, the payment method row, promo code controls, shipping, tax, subtotal and total
 * lines, the pay button and the loading and blocking views. bind looks up 34 required ids under a
 * root that must be a ConstraintLayout, in a fixed order. It either returns an instance holding
 * all of them or throws naming the first id that is absent. Every public field is final and set
 * once in the private constructor, so a binding never changes which views it points to. Nothing
 * here sets text, visibility or listeners; all of that is left to the caller.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.bralator.melmeno.R;
import com.bralator.melmeno.shop.checkout.promo_code_view.PromoCodeView;

public final class CheckoutSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The billing address row is held as five separate views: action text, chevron, container,
   * address text and title. Each is looked up on its own, so every one must stay in the layout
   * under its id or bind throws.
   */
  @NonNull
  public final TextView billingAddressActionText;

  @NonNull
  public final ImageView billingAddressChevron;

  /**
   * The lookup casts to ConstraintLayout at assignment, so this id must sit on a ConstraintLayout;
   * a view of another class under it throws ClassCastException instead of the missing-view
   * message.
   */
  @NonNull
  public final ConstraintLayout billingAddressContainer;

  @NonNull
  public final TextView billingAddressTextView;

  @NonNull
  public final TextView billingAddressTitle;

  /**
   * Typed as plain View, so any view class carrying this id satisfies bind, unlike the
   * narrower-typed fields around it.
   */
  @NonNull
  public final View blockUiView;

  @NonNull
  public final FrameLayout checkoutLoadingView;

  @NonNull
  public final Button payButton;

  @NonNull
  public final FrameLayout payButtonContainer;

  @NonNull
  public final ImageView paymentMethodChevron;

  @NonNull
  public final ConstraintLayout paymentMethodContainer;

  @NonNull
  public final TextView paymentMethodName;

  /**
   * ConstraintLayout Group helper: setting a Group's visibility applies it to every view it
   * references, so this field and the shipping and tax Group fields act on several views at once.
   */
  @NonNull
  public final Group promoCodeGroup;

  @NonNull
  public final TextView promoCodeLabelTextView;

  @NonNull
  public final TextView promoCodeValueTextView;

  /**
   * The generic lookup casts to this custom view class at assignment, so a plain view under
   * R.id.promoCodeView makes bind throw ClassCastException.
   */
  @NonNull
  public final PromoCodeView promoCodeView;

  @NonNull
  public final TextView shippingAddressActionText;

  @NonNull
  public final ImageView shippingAddressChevron;

  @NonNull
  public final ConstraintLayout shippingAddressContainer;

  @NonNull
  public final TextView shippingAddressTextView;

  @NonNull
  public final TextView shippingAddressTitle;

  @NonNull
  public final TextView shippingLabelTextView;

  @NonNull
  public final Group shippingRateGroup;

  @NonNull
  public final TextView shippingValueTextView;

  @NonNull
  public final TextView subtotalTextView;

  @NonNull
  public final TextView subtotalValueTextView;

  @NonNull
  public final ConstraintLayout summaryContainer;

  @NonNull
  public final Group taxesGroup;

  @NonNull
  public final TextView taxesLabelTextView;

  @NonNull
  public final TextView taxesValueTextView;

  @NonNull
  public final TextView totalLabelTextView;

  @NonNull
  public final TextView totalValueTextView;

  @NonNull
  public final TextView useAsBillingAddress;

  /**
   * Paired with the useAsBillingAddress text above; the label and the SwitchMaterial come from two
   * separate ids, and both must be present.
   */
  @NonNull
  public final SwitchMaterial useAsBillingAddressSwitch;

  /**
   * Arguments are positional and many share the TextView type, so swapping two TextView arguments
   * still compiles but wires fields to the wrong views. Keep this parameter list, the field list
   * and the call at the end of bind in the same order.
   */
  private CheckoutSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView billingAddressActionText, @NonNull ImageView billingAddressChevron,
      @NonNull ConstraintLayout billingAddressContainer, @NonNull TextView billingAddressTextView,
      @NonNull TextView billingAddressTitle, @NonNull View blockUiView,
      @NonNull FrameLayout checkoutLoadingView, @NonNull Button payButton,
      @NonNull FrameLayout payButtonContainer, @NonNull ImageView paymentMethodChevron,
      @NonNull ConstraintLayout paymentMethodContainer, @NonNull TextView paymentMethodName,
      @NonNull Group promoCodeGroup, @NonNull TextView promoCodeLabelTextView,
      @NonNull TextView promoCodeValueTextView, @NonNull PromoCodeView promoCodeView,
      @NonNull TextView shippingAddressActionText, @NonNull ImageView shippingAddressChevron,
      @NonNull ConstraintLayout shippingAddressContainer, @NonNull TextView shippingAddressTextView,
      @NonNull TextView shippingAddressTitle, @NonNull TextView shippingLabelTextView,
      @NonNull Group shippingRateGroup, @NonNull TextView shippingValueTextView,
      @NonNull TextView subtotalTextView, @NonNull TextView subtotalValueTextView,
      @NonNull ConstraintLayout summaryContainer, @NonNull Group taxesGroup,
      @NonNull TextView taxesLabelTextView, @NonNull TextView taxesValueTextView,
      @NonNull TextView totalLabelTextView, @NonNull TextView totalValueTextView,
      @NonNull TextView useAsBillingAddress,
      @NonNull SwitchMaterial useAsBillingAddressSwitch) {
    this.rootView = rootView;
    this.billingAddressActionText = billingAddressActionText;
    this.billingAddressChevron = billingAddressChevron;
    this.billingAddressContainer = billingAddressContainer;
    this.billingAddressTextView = billingAddressTextView;
    this.billingAddressTitle = billingAddressTitle;
    this.blockUiView = blockUiView;
    this.checkoutLoadingView = checkoutLoadingView;
    this.payButton = payButton;
    this.payButtonContainer = payButtonContainer;
    this.paymentMethodChevron = paymentMethodChevron;
    this.paymentMethodContainer = paymentMethodContainer;
    this.paymentMethodName = paymentMethodName;
    this.promoCodeGroup = promoCodeGroup;
    this.promoCodeLabelTextView = promoCodeLabelTextView;
    this.promoCodeValueTextView = promoCodeValueTextView;
    this.promoCodeView = promoCodeView;
    this.shippingAddressActionText = shippingAddressActionText;
    this.shippingAddressChevron = shippingAddressChevron;
    this.shippingAddressContainer = shippingAddressContainer;
    this.shippingAddressTextView = shippingAddressTextView;
    this.shippingAddressTitle = shippingAddressTitle;
    this.shippingLabelTextView = shippingLabelTextView;
    this.shippingRateGroup = shippingRateGroup;
    this.shippingValueTextView = shippingValueTextView;
    this.subtotalTextView = subtotalTextView;
    this.subtotalValueTextView = subtotalValueTextView;
    this.summaryContainer = summaryContainer;
    this.taxesGroup = taxesGroup;
    this.taxesLabelTextView = taxesLabelTextView;
    this.taxesValueTextView = taxesValueTextView;
    this.totalLabelTextView = totalLabelTextView;
    this.totalValueTextView = totalValueTextView;
    this.useAsBillingAddress = useAsBillingAddress;
    this.useAsBillingAddressSwitch = useAsBillingAddressSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be the root of the checkout summary layout. The 34 lookups run in alphabetical
   * order of field name, and that order only decides which id is reported when several are
   * missing. For example, with both payButton and taxesGroup absent, the message names payButton,
   * because its lookup comes first.
   */
  @NonNull
  public static CheckoutSummaryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.billingAddressActionText;
      TextView billingAddressActionText = ViewBindings.findChildViewById(rootView, id);
      if (billingAddressActionText == null) {
        break missingId;
      }

      id = R.id.billingAddressChevron;
      ImageView billingAddressChevron = ViewBindings.findChildViewById(rootView, id);
      if (billingAddressChevron == null) {
        break missingId;
      }

      id = R.id.billingAddressContainer;
      ConstraintLayout billingAddressContainer = ViewBindings.findChildViewById(rootView, id);
      if (billingAddressContainer == null) {
        break missingId;
      }

      id = R.id.billingAddressTextView;
      TextView billingAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (billingAddressTextView == null) {
        break missingId;
      }

      id = R.id.billingAddressTitle;
      TextView billingAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (billingAddressTitle == null) {
        break missingId;
      }

      // Any view class passes this lookup because the local is a plain View.
      id = R.id.blockUiView;
      View blockUiView = ViewBindings.findChildViewById(rootView, id);
      if (blockUiView == null) {
        break missingId;
      }

      id = R.id.checkoutLoadingView;
      FrameLayout checkoutLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (checkoutLoadingView == null) {
        break missingId;
      }

      id = R.id.payButton;
      Button payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.payButtonContainer;
      FrameLayout payButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (payButtonContainer == null) {
        break missingId;
      }

      id = R.id.paymentMethodChevron;
      ImageView paymentMethodChevron = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodChevron == null) {
        break missingId;
      }

      id = R.id.paymentMethodContainer;
      ConstraintLayout paymentMethodContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodContainer == null) {
        break missingId;
      }

      id = R.id.paymentMethodName;
      TextView paymentMethodName = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodName == null) {
        break missingId;
      }

      // Group helpers are found among the root's children the same way as ordinary views.
      id = R.id.promoCodeGroup;
      Group promoCodeGroup = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeGroup == null) {
        break missingId;
      }

      id = R.id.promoCodeLabelTextView;
      TextView promoCodeLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeLabelTextView == null) {
        break missingId;
      }

      id = R.id.promoCodeValueTextView;
      TextView promoCodeValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeValueTextView == null) {
        break missingId;
      }

      // The assignment casts to PromoCodeView, so a view of another class under this id throws
      // ClassCastException before the null check is reached.
      id = R.id.promoCodeView;
      PromoCodeView promoCodeView = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeView == null) {
        break missingId;
      }

      id = R.id.shippingAddressActionText;
      TextView shippingAddressActionText = ViewBindings.findChildViewById(rootView, id);
      if (shippingAddressActionText == null) {
        break missingId;
      }

      id = R.id.shippingAddressChevron;
      ImageView shippingAddressChevron = ViewBindings.findChildViewById(rootView, id);
      if (shippingAddressChevron == null) {
        break missingId;
      }

      id = R.id.shippingAddressContainer;
      ConstraintLayout shippingAddressContainer = ViewBindings.findChildViewById(rootView, id);
      if (shippingAddressContainer == null) {
        break missingId;
      }

      id = R.id.shippingAddressTextView;
      TextView shippingAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (shippingAddressTextView == null) {
        break missingId;
      }

      id = R.id.shippingAddressTitle;
      TextView shippingAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (shippingAddressTitle == null) {
        break missingId;
      }

      id = R.id.shippingLabelTextView;
      TextView shippingLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (shippingLabelTextView == null) {
        break missingId;
      }

      id = R.id.shippingRateGroup;
      Group shippingRateGroup = ViewBindings.findChildViewById(rootView, id);
      if (shippingRateGroup == null) {
        break missingId;
      }

      id = R.id.shippingValueTextView;
      TextView shippingValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (shippingValueTextView == null) {
        break missingId;
      }

      id = R.id.subtotalTextView;
      TextView subtotalTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtotalTextView == null) {
        break missingId;
      }

      id = R.id.subtotalValueTextView;
      TextView subtotalValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtotalValueTextView == null) {
        break missingId;
      }

      // Another ConstraintLayout-typed lookup; the same casting rule as the address and payment
      // containers applies.
      id = R.id.summaryContainer;
      ConstraintLayout summaryContainer = ViewBindings.findChildViewById(rootView, id);
      if (summaryContainer == null) {
        break missingId;
      }

      id = R.id.taxesGroup;
      Group taxesGroup = ViewBindings.findChildViewById(rootView, id);
      if (taxesGroup == null) {
        break missingId;
      }

      id = R.id.taxesLabelTextView;
      TextView taxesLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (taxesLabelTextView == null) {
        break missingId;
      }

      id = R.id.taxesValueTextView;
      TextView taxesValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (taxesValueTextView == null) {
        break missingId;
      }

      id = R.id.totalLabelTextView;
      TextView totalLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalLabelTextView == null) {
        break missingId;
      }

      id = R.id.totalValueTextView;
      TextView totalValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalValueTextView == null) {
        break missingId;
      }

      id = R.id.useAsBillingAddress;
      TextView useAsBillingAddress = ViewBindings.findChildViewById(rootView, id);
      if (useAsBillingAddress == null) {
        break missingId;
      }

      // Last lookup; passing it means all 34 children exist with their declared types.
      id = R.id.useAsBillingAddressSwitch;
      SwitchMaterial useAsBillingAddressSwitch = ViewBindings.findChildViewById(rootView, id);
      if (useAsBillingAddressSwitch == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes last, so a root of the wrong type is reported as
      // ClassCastException only after every child lookup has passed.
      return new CheckoutSummaryBinding((ConstraintLayout) rootView, billingAddressActionText,
          billingAddressChevron, billingAddressContainer, billingAddressTextView,
          billingAddressTitle, blockUiView, checkoutLoadingView, payButton, payButtonContainer,
          paymentMethodChevron, paymentMethodContainer, paymentMethodName, promoCodeGroup,
          promoCodeLabelTextView, promoCodeValueTextView, promoCodeView, shippingAddressActionText,
          shippingAddressChevron, shippingAddressContainer, shippingAddressTextView,
          shippingAddressTitle, shippingLabelTextView, shippingRateGroup, shippingValueTextView,
          subtotalTextView, subtotalValueTextView, summaryContainer, taxesGroup, taxesLabelTextView,
          taxesValueTextView, totalLabelTextView, totalValueTextView, useAsBillingAddress,
          useAsBillingAddressSwitch);
    }
    // Example: if only R.id.taxesGroup is absent, the first 27 lookups pass, the break at the 28th
    // leaves id equal to R.id.taxesGroup, and the message ends with id/taxesGroup.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull return honest, so callers never
    // receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
