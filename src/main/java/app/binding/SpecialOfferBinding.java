/*
 * Binds a ConstraintLayout root to typed fields: a custom Toolbar, four TextViews, an ImageView,
 * two Buttons and three FrameLayouts. The two inflate overloads create
 * R.layout.nameplate_special_offer_activity and pass its root to bind. bind looks up eleven
 * children in order of ID name. It throws naming the first one it cannot find; otherwise it hands
 * them all to the private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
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
 * The constructor is private, so inflate and bind are the only ways to get an instance, and the
 * final fields keep the views found at bind time.
 */
public final class SpecialOfferBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buyNowButton;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final FrameLayout discountContainer;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final TextView headerText;

  /**
   * loadingView and contentContainer are looked up independently. This class changes no view's
   * visibility, so switching between them falls to code that uses these fields.
   */
  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final Button notNowButton;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final ImageView productTypeImage;

  /**
   * Typed as the Toolbar class from the app's own ui package, so the view under
   * R.id.specialOfferToolbar must be an instance of that class.
   */
  @NonNull
  public final Toolbar specialOfferToolbar;

  private SpecialOfferBinding(@NonNull ConstraintLayout rootView, @NonNull Button buyNowButton,
      @NonNull FrameLayout contentContainer, @NonNull TextView descriptionText,
      @NonNull FrameLayout discountContainer, @NonNull TextView discountText,
      @NonNull TextView headerText, @NonNull FrameLayout loadingView, @NonNull Button notNowButton,
      @NonNull TextView priceText, @NonNull ImageView productTypeImage,
      @NonNull Toolbar specialOfferToolbar) {
    this.rootView = rootView;
    this.buyNowButton = buyNowButton;
    this.contentContainer = contentContainer;
    this.descriptionText = descriptionText;
    this.discountContainer = discountContainer;
    this.discountText = discountText;
    this.headerText = headerText;
    this.loadingView = loadingView;
    this.notNowButton = notNowButton;
    this.priceText = priceText;
    this.productTypeImage = productTypeImage;
    this.specialOfferToolbar = specialOfferToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpecialOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root carries no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpecialOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout root, not parent, which is the view
    // bind must search. parent is still given so the root gets layout params that fit it.
    View root = inflater.inflate(R.layout.nameplate_special_offer_activity, parent, false);
    if (attachToParent) {
      // Attaching after inflation needs a non-null parent, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpecialOfferBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by resource name.
    int id;
    // A failed lookup breaks to the throw below with id holding the ID that failed. If both the
    // price and discount texts are missing, discountTextView is reported, since its ID sorts and
    // is tried first.
    missingId: {
      id = R.id.buyNowButton;
      Button buyNowButton = ViewBindings.findChildViewById(rootView, id);
      if (buyNowButton == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      // Field names drop the TextView or ImageView suffix that several IDs carry, so look up
      // layout entries by the IDs on these lines.
      id = R.id.descriptionTextView;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.discountContainer;
      FrameLayout discountContainer = ViewBindings.findChildViewById(rootView, id);
      if (discountContainer == null) {
        break missingId;
      }

      id = R.id.discountTextView;
      TextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = R.id.headerTextView;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.loadingView;
      FrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.notNowButton;
      Button notNowButton = ViewBindings.findChildViewById(rootView, id);
      if (notNowButton == null) {
        break missingId;
      }

      id = R.id.priceTextView;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.productTypeImageView;
      ImageView productTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (productTypeImage == null) {
        break missingId;
      }

      id = R.id.specialOfferToolbar;
      Toolbar specialOfferToolbar = ViewBindings.findChildViewById(rootView, id);
      if (specialOfferToolbar == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. Arguments are matched by position, so
      // the order here must match the constructor's parameter list.
      return new SpecialOfferBinding((ConstraintLayout) rootView, buyNowButton, contentContainer,
          descriptionText, discountContainer, discountText, headerText, loadingView, notNowButton,
          priceText, productTypeImage, specialOfferToolbar);
    }
    // Converts the ID that failed into its full resource name, so the message names the layout
    // entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
