/*
 * Gives typed, non-null access to the views of the battery_support_activity layout and can inflate
 * that layout itself. Both inflate overloads inflate without attaching, optionally add the root to
 * the parent, and then hand the root to bind. bind looks up seventeen child ids in order and
 * builds the included banner through BatteryPurchaseBinding.bind partway through. It then either
 * constructs the binding or throws a NullPointerException naming the first missing id. One
 * looked-up view is the app's own Toolbar class from its ui package, so the layout must use that
 * class for that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;
import com.bralator.melmeno.ui.Toolbar;

/**
 * All seventeen public fields are final and filled once by the private constructor, which only
 * bind calls.
 */
public final class GarsaRenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView batteryPromoIcon;

  @NonNull
  public final ImageView batteryReplacementChevron;

  @NonNull
  public final TextView batteryReplacementDesc;

  @NonNull
  public final TextView batteryReplacementTitle;

  @NonNull
  public final TextView garsaRenHeader;

  /**
   * Typed as the app's own Toolbar from its ui package rather than an AndroidX toolbar; bind casts
   * the found view to this class.
   */
  @NonNull
  public final Toolbar garsaRenToolbar;

  @NonNull
  public final ConstraintLayout buyBatteryLabel;

  @NonNull
  public final TextView buyBatteryText;

  @NonNull
  public final ConstraintLayout contactSupportBanner;

  @NonNull
  public final Button contactSupportButton;

  @NonNull
  public final ImageView contactSupportChevron;

  @NonNull
  public final ConstraintLayout contactSupportLabel;

  @NonNull
  public final ConstraintLayout dalmeLorReplacement;

  @NonNull
  public final ImageView howToChangeBatteryChevron;

  @NonNull
  public final ConstraintLayout howToChangeBatteryLabel;

  /**
   * Holds the binding built from the included banner view, not the view itself.
   */
  @NonNull
  public final BatteryPurchaseBinding specialOfferBatteryBanner;

  @NonNull
  public final TextView supportDesc;

  private GarsaRenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView batteryPromoIcon, @NonNull ImageView batteryReplacementChevron,
      @NonNull TextView batteryReplacementDesc, @NonNull TextView batteryReplacementTitle,
      @NonNull TextView garsaRenHeader, @NonNull Toolbar garsaRenToolbar,
      @NonNull ConstraintLayout buyBatteryLabel, @NonNull TextView buyBatteryText,
      @NonNull ConstraintLayout contactSupportBanner, @NonNull Button contactSupportButton,
      @NonNull ImageView contactSupportChevron, @NonNull ConstraintLayout contactSupportLabel,
      @NonNull ConstraintLayout dalmeLorReplacement, @NonNull ImageView howToChangeBatteryChevron,
      @NonNull ConstraintLayout howToChangeBatteryLabel,
      @NonNull BatteryPurchaseBinding specialOfferBatteryBanner, @NonNull TextView supportDesc) {
    this.rootView = rootView;
    this.batteryPromoIcon = batteryPromoIcon;
    this.batteryReplacementChevron = batteryReplacementChevron;
    this.batteryReplacementDesc = batteryReplacementDesc;
    this.batteryReplacementTitle = batteryReplacementTitle;
    this.garsaRenHeader = garsaRenHeader;
    this.garsaRenToolbar = garsaRenToolbar;
    this.buyBatteryLabel = buyBatteryLabel;
    this.buyBatteryText = buyBatteryText;
    this.contactSupportBanner = contactSupportBanner;
    this.contactSupportButton = contactSupportButton;
    this.contactSupportChevron = contactSupportChevron;
    this.contactSupportLabel = contactSupportLabel;
    this.dalmeLorReplacement = dalmeLorReplacement;
    this.howToChangeBatteryChevron = howToChangeBatteryChevron;
    this.howToChangeBatteryLabel = howToChangeBatteryLabel;
    this.specialOfferBatteryBanner = specialOfferBatteryBanner;
    this.supportDesc = supportDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GarsaRenBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching; with a null parent
    // LayoutInflater builds no layout params for the root, so the root's own layout attributes
    // from XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GarsaRenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching is wanted so that inflate returns the new root rather
    // than the parent; a non-null parent still lets the inflater build matching layout params for
    // the root.
    View root = inflater.inflate(R.layout.battery_support_activity, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after attaching, so a missing id throws while the root is already a child of
    // parent.
    return bind(root);
  }

  @NonNull
  public static GarsaRenBinding bind(@NonNull View rootView) {
    // Holds the id under test so the code after the labeled block can name the one that was not
    // found.
    int id;
    missingId: {
      id = R.id.batteryPromoIcon;
      ImageView batteryPromoIcon = ViewBindings.findChildViewById(rootView, id);
      if (batteryPromoIcon == null) {
        break missingId;
      }

      id = R.id.batteryReplacementChevron;
      ImageView batteryReplacementChevron = ViewBindings.findChildViewById(rootView, id);
      if (batteryReplacementChevron == null) {
        break missingId;
      }

      id = R.id.batteryReplacementDesc;
      TextView batteryReplacementDesc = ViewBindings.findChildViewById(rootView, id);
      if (batteryReplacementDesc == null) {
        break missingId;
      }

      id = R.id.batteryReplacementTitle;
      TextView batteryReplacementTitle = ViewBindings.findChildViewById(rootView, id);
      if (batteryReplacementTitle == null) {
        break missingId;
      }

      id = R.id.garsaRenHeader;
      TextView garsaRenHeader = ViewBindings.findChildViewById(rootView, id);
      if (garsaRenHeader == null) {
        break missingId;
      }

      id = R.id.garsaRenToolbar;
      // The compiler casts the result to the app's Toolbar at this assignment; a view with this id
      // but of another class throws ClassCastException instead of reaching the missing-id path.
      Toolbar garsaRenToolbar = ViewBindings.findChildViewById(rootView, id);
      if (garsaRenToolbar == null) {
        break missingId;
      }

      id = R.id.buyBatteryLabel;
      ConstraintLayout buyBatteryLabel = ViewBindings.findChildViewById(rootView, id);
      if (buyBatteryLabel == null) {
        break missingId;
      }

      id = R.id.buyBatteryText;
      TextView buyBatteryText = ViewBindings.findChildViewById(rootView, id);
      if (buyBatteryText == null) {
        break missingId;
      }

      id = R.id.contactSupportBanner;
      ConstraintLayout contactSupportBanner = ViewBindings.findChildViewById(rootView, id);
      if (contactSupportBanner == null) {
        break missingId;
      }

      id = R.id.contactSupportButton;
      Button contactSupportButton = ViewBindings.findChildViewById(rootView, id);
      if (contactSupportButton == null) {
        break missingId;
      }

      id = R.id.contactSupportChevron;
      ImageView contactSupportChevron = ViewBindings.findChildViewById(rootView, id);
      if (contactSupportChevron == null) {
        break missingId;
      }

      id = R.id.contactSupportLabel;
      ConstraintLayout contactSupportLabel = ViewBindings.findChildViewById(rootView, id);
      if (contactSupportLabel == null) {
        break missingId;
      }

      id = R.id.dalmeLorReplacement;
      ConstraintLayout dalmeLorReplacement = ViewBindings.findChildViewById(rootView, id);
      if (dalmeLorReplacement == null) {
        break missingId;
      }

      id = R.id.howToChangeBatteryChevron;
      ImageView howToChangeBatteryChevron = ViewBindings.findChildViewById(rootView, id);
      if (howToChangeBatteryChevron == null) {
        break missingId;
      }

      id = R.id.howToChangeBatteryLabel;
      ConstraintLayout howToChangeBatteryLabel = ViewBindings.findChildViewById(rootView, id);
      if (howToChangeBatteryLabel == null) {
        break missingId;
      }

      id = R.id.specialOfferBatteryBanner;
      View specialOfferBatteryBanner = ViewBindings.findChildViewById(rootView, id);
      if (specialOfferBatteryBanner == null) {
        break missingId;
      }
      // The banner's nested binding is built before supportDesc is checked, so it is created even
      // when bind then fails on that last id.
      BatteryPurchaseBinding binding_specialOfferBatteryBanner = BatteryPurchaseBinding.bind(specialOfferBatteryBanner);

      id = R.id.supportDesc;
      TextView supportDesc = ViewBindings.findChildViewById(rootView, id);
      if (supportDesc == null) {
        break missingId;
      }

      // The root is cast only after all seventeen lookups passed; a root of another type throws
      // ClassCastException here.
      return new GarsaRenBinding((ConstraintLayout) rootView, batteryPromoIcon,
          batteryReplacementChevron, batteryReplacementDesc, batteryReplacementTitle,
          garsaRenHeader, garsaRenToolbar, buyBatteryLabel, buyBatteryText,
          contactSupportBanner, contactSupportButton, contactSupportChevron, contactSupportLabel,
          dalmeLorReplacement, howToChangeBatteryChevron, howToChangeBatteryLabel,
          binding_specialOfferBatteryBanner, supportDesc);
    }
    // Example: if contactSupportButton is absent, nine lookups have passed, id equals
    // R.id.contactSupportButton, and its full resource name in package:type/entry form is appended
    // to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
