/*
 * Binds one item view of the premium offer list: title, description, image, helper text and an
 * inner ConstraintLayout container, all under a ConstraintLayout root. The only inflate defined
 * here takes three arguments, so each caller supplies the parent, and the item's root layout
 * params come from that parent. inflate hands the new root to bind, which resolves the five ids in
 * order and throws a NullPointerException naming the first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

public final class PremiumOfferItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from R.id.helperExplanationTextView; the field name drops the TextView suffix of the
   * id.
   */
  @NonNull
  public final TextView helperExplanationText;

  @NonNull
  public final TextView offerOptionDesc;

  @NonNull
  public final ImageView offerOptionImage;

  @NonNull
  public final TextView offerOptionTitle;

  /**
   * An inner ConstraintLayout distinct from rootView; the two share a type, so getRoot and this
   * field are not interchangeable.
   */
  @NonNull
  public final ConstraintLayout shapedContentContainer;

  private PremiumOfferItemBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final TextView helperExplanationText, @NonNull final TextView offerOptionDesc,
      @NonNull final ImageView offerOptionImage, @NonNull final TextView offerOptionTitle,
      @NonNull final ConstraintLayout shapedContentContainer) {
    this.rootView = rootView;
    this.helperExplanationText = helperExplanationText;
    this.offerOptionDesc = offerOptionDesc;
    this.offerOptionImage = offerOptionImage;
    this.offerOptionTitle = offerOptionTitle;
    this.shapedContentContainer = shapedContentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiumOfferItemBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = R.id.helperExplanationTextView;
      TextView helperExplanationText = ViewBindings.findChildViewById(rootView, id);
      if (helperExplanationText == null) {
        break missingId;
      }

      id = R.id.offerOptionDesc;
      TextView offerOptionDesc = ViewBindings.findChildViewById(rootView, id);
      if (offerOptionDesc == null) {
        break missingId;
      }

      id = R.id.offerOptionImage;
      ImageView offerOptionImage = ViewBindings.findChildViewById(rootView, id);
      if (offerOptionImage == null) {
        break missingId;
      }

      id = R.id.offerOptionTitle;
      TextView offerOptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (offerOptionTitle == null) {
        break missingId;
      }

      id = R.id.shapedContentContainer;
      ConstraintLayout shapedContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (shapedContentContainer == null) {
        break missingId;
      }

      return new PremiumOfferItemBinding((ConstraintLayout) rootView, helperExplanationText,
          offerOptionDesc, offerOptionImage, offerOptionTitle, shapedContentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PremiumOfferItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing parent with false gives the root layout params sized for that parent without adding
    // it and keeps the return value as the inflated root; when attachToParent is true, addView
    // attaches it, and parent must then be non-null.
    View root = inflater.inflate(R.layout.premium_offer_list_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
