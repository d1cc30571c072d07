/*
 * Binds the single_variant_item_buy_fragment layout. inflate creates the view tree, and bind
 * resolves ten children, including the app's Toolbar and a CounterView, before the private
 * constructor stores them. Lookups go in a fixed order, and the first failure ends the search with
 * a NullPointerException naming that id, so no object is built with any field unset. Each field
 * has the same name as the id it came from.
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
import com.bralator.melmeno.shop.single_item_buy.CounterView;
import com.bralator.melmeno.ui.Toolbar;

public final class SingleVariantItemBuyFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buyButton;

  @NonNull
  public final FrameLayout buyButtonContainer;

  @NonNull
  public final FrameLayout buyLoadingView;

  @NonNull
  public final Toolbar buySingleVariantItemDialogToolbar;

  @NonNull
  public final TextView buySingleVariantItemFragmentTitle;

  @NonNull
  public final ImageView buySingleVariantItemImageView;

  @NonNull
  public final FrameLayout discountInfoLabel;

  @NonNull
  public final TextView infoTextView;

  /**
   * Its id spells singleItemVariant, while the counter's id spells singleVariantItem. A search by
   * id name must use the exact spelling.
   */
  @NonNull
  public final TextView singleItemVariantPriceTextView;

  @NonNull
  public final CounterView singleVariantItemCounter;

  /**
   * Parameters follow the same order as the fields and as the lookups in bind. Keeping the three
   * in step keeps each argument matched to its field.
   */
  private SingleVariantItemBuyFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buyButton, @NonNull FrameLayout buyButtonContainer,
      @NonNull FrameLayout buyLoadingView, @NonNull Toolbar buySingleVariantItemDialogToolbar,
      @NonNull TextView buySingleVariantItemFragmentTitle,
      @NonNull ImageView buySingleVariantItemImageView, @NonNull FrameLayout discountInfoLabel,
      @NonNull TextView infoTextView, @NonNull TextView singleItemVariantPriceTextView,
      @NonNull CounterView singleVariantItemCounter) {
    this.rootView = rootView;
    this.buyButton = buyButton;
    this.buyButtonContainer = buyButtonContainer;
    this.buyLoadingView = buyLoadingView;
    this.buySingleVariantItemDialogToolbar = buySingleVariantItemDialogToolbar;
    this.buySingleVariantItemFragmentTitle = buySingleVariantItemFragmentTitle;
    this.buySingleVariantItemImageView = buySingleVariantItemImageView;
    this.discountInfoLabel = discountInfoLabel;
    this.infoTextView = infoTextView;
    this.singleItemVariantPriceTextView = singleItemVariantPriceTextView;
    this.singleVariantItemCounter = singleVariantItemCounter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleVariantItemBuyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params at inflation. With attachToParent true, a null parent
    // makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.single_variant_item_buy_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleVariantItemBuyFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buyButton;
      // The buy button is checked first. If it and later views are absent, the message names
      // buyButton.
      Button buyButton = ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.buyButtonContainer;
      // buyButtonContainer, buyLoadingView and discountInfoLabel are each assigned to a
      // FrameLayout variable. The layout must declare those ids on a FrameLayout or a subclass, or
      // the assignment throws ClassCastException.
      FrameLayout buyButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buyButtonContainer == null) {
        break missingId;
      }

      id = R.id.buyLoadingView;
      FrameLayout buyLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (buyLoadingView == null) {
        break missingId;
      }

      id = R.id.buySingleVariantItemDialogToolbar;
      // This is com.bralator.melmeno.ui.Toolbar. A view of another Toolbar class under this id
      // throws ClassCastException.
      Toolbar buySingleVariantItemDialogToolbar = ViewBindings.findChildViewById(rootView, id);
      if (buySingleVariantItemDialogToolbar == null) {
        break missingId;
      }

      id = R.id.buySingleVariantItemFragmentTitle;
      TextView buySingleVariantItemFragmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (buySingleVariantItemFragmentTitle == null) {
        break missingId;
      }

      id = R.id.buySingleVariantItemImageView;
      ImageView buySingleVariantItemImageView = ViewBindings.findChildViewById(rootView, id);
      if (buySingleVariantItemImageView == null) {
        break missingId;
      }

      id = R.id.discountInfoLabel;
      FrameLayout discountInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (discountInfoLabel == null) {
        break missingId;
      }

      id = R.id.infoTextView;
      TextView infoTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoTextView == null) {
        break missingId;
      }

      id = R.id.singleItemVariantPriceTextView;
      TextView singleItemVariantPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (singleItemVariantPriceTextView == null) {
        break missingId;
      }

      id = R.id.singleVariantItemCounter;
      CounterView singleVariantItemCounter = ViewBindings.findChildViewById(rootView, id);
      if (singleVariantItemCounter == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The cast throws ClassCastException when the
      // root is not a ConstraintLayout.
      return new SingleVariantItemBuyFragmentBinding((ConstraintLayout) rootView, buyButton,
          buyButtonContainer, buyLoadingView, buySingleVariantItemDialogToolbar,
          buySingleVariantItemFragmentTitle, buySingleVariantItemImageView, discountInfoLabel,
          infoTextView, singleItemVariantPriceTextView, singleVariantItemCounter);
    }
    // id still holds the failing lookup, so the message names that id in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
