/*
 * Binds the premium_activity screen: title, description and image, a plan list, a choose-plan
 * button, a loading bar and a toolbar. It also holds an included purchase-success layout wrapped
 * in its own binding. inflate builds the layout and passes the root to bind; a one-argument form
 * uses no parent. bind resolves the eight ids in declared order and builds PurchaseSuccessBinding
 * as soon as its view is found. It returns the binding or throws NullPointerException naming the
 * first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;
import com.bralator.melmeno.ui.Toolbar;

public final class PremiumActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button choosePlanButton;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RecyclerView premiumOfferRecyclerView;

  @NonNull
  public final ProgressBar premiumScreenLoadingView;

  /**
   * The Toolbar type is the one imported from the app's ui package, not android.widget.Toolbar.
   */
  @NonNull
  public final Toolbar premiumScreenToolbar;

  /**
   * A nested binding built by PurchaseSuccessBinding.bind on the child with the
   * purchaseSuccessScreen id, not the child View.
   */
  @NonNull
  public final PurchaseSuccessBinding purchaseSuccessScreen;

  @NonNull
  public final TextView title;

  /**
   * Private; bind supplies every argument after checking it for null.
   */
  private PremiumActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button choosePlanButton, @NonNull TextView desc, @NonNull ImageView image,
      @NonNull RecyclerView premiumOfferRecyclerView, @NonNull ProgressBar premiumScreenLoadingView,
      @NonNull Toolbar premiumScreenToolbar, @NonNull PurchaseSuccessBinding purchaseSuccessScreen,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.choosePlanButton = choosePlanButton;
    this.desc = desc;
    this.image = image;
    this.premiumOfferRecyclerView = premiumOfferRecyclerView;
    this.premiumScreenLoadingView = premiumScreenLoadingView;
    this.premiumScreenToolbar = premiumScreenToolbar;
    this.purchaseSuccessScreen = purchaseSuccessScreen;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiumActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PremiumActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach set to false makes inflate return the layout root for bind. When attachToParent is
    // true, parent must not be null for addView below.
    View root = inflater.inflate(R.layout.premium_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PremiumActivityBinding bind(@NonNull View rootView) {
    int id;
    // A missing child view breaks out with its id for the error below.
    missingId: {
      id = R.id.choosePlanButton;
      Button choosePlanButton = ViewBindings.findChildViewById(rootView, id);
      if (choosePlanButton == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.premiumOfferRecyclerView;
      RecyclerView premiumOfferRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (premiumOfferRecyclerView == null) {
        break missingId;
      }

      id = R.id.premiumScreenLoadingView;
      ProgressBar premiumScreenLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (premiumScreenLoadingView == null) {
        break missingId;
      }

      id = R.id.premiumScreenToolbar;
      // A view with this id that is not this Toolbar type throws ClassCastException on assignment
      // rather than breaking out.
      Toolbar premiumScreenToolbar = ViewBindings.findChildViewById(rootView, id);
      if (premiumScreenToolbar == null) {
        break missingId;
      }

      id = R.id.purchaseSuccessScreen;
      // Plain View because it only feeds PurchaseSuccessBinding.bind on the next line.
      View purchaseSuccessScreen = ViewBindings.findChildViewById(rootView, id);
      if (purchaseSuccessScreen == null) {
        break missingId;
      }
      // Runs before title is looked up, so an exception from the nested bind propagates even when
      // title is missing too.
      PurchaseSuccessBinding binding_purchaseSuccessScreen = PurchaseSuccessBinding.bind(purchaseSuccessScreen);

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All eight lookups succeeded; the root cast throws ClassCastException for a root of another
      // type.
      return new PremiumActivityBinding((ConstraintLayout) rootView, choosePlanButton, desc, image,
          premiumOfferRecyclerView, premiumScreenLoadingView, premiumScreenToolbar,
          binding_purchaseSuccessScreen, title);
    }
    // id holds the failing lookup: with desc and image both absent, the message names desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
