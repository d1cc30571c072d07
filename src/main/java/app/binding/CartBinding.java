/*
 * Holds typed references to a cart screen's views under a ConstraintLayout root: a loading
 * FrameLayout, a RecyclerView, a checkout button, and a summary container with a total price text.
 * bind looks each child up by id in a fixed order and stops at the first one that is absent,
 * throwing with that id's resource name. Otherwise it casts the root and passes all five children
 * to the private constructor, so every instance has all six fields set.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

public final class CartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout cartLoadingView;

  @NonNull
  public final RecyclerView cartRecyclerView;

  @NonNull
  public final Button proceedToCheckoutButton;

  @NonNull
  public final ConstraintLayout summaryContainer;

  @NonNull
  public final TextView totalPriceTextView;

  private CartBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout cartLoadingView, @NonNull RecyclerView cartRecyclerView,
      @NonNull Button proceedToCheckoutButton, @NonNull ConstraintLayout summaryContainer,
      @NonNull TextView totalPriceTextView) {
    this.rootView = rootView;
    this.cartLoadingView = cartLoadingView;
    this.cartRecyclerView = cartRecyclerView;
    this.proceedToCheckoutButton = proceedToCheckoutButton;
    this.summaryContainer = summaryContainer;
    this.totalPriceTextView = totalPriceTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a ConstraintLayout. If it is not, the cast in the return statement throws
   * ClassCastException, and this happens only after every child lookup has succeeded.
   */
  @NonNull
  public static CartBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches only the root's children and their subtrees, never
      // the root itself. Order decides the error: if both cartLoadingView and totalPriceTextView
      // are absent, only cartLoadingView is reported, because the block is left at the first miss.
      id = R.id.cartLoadingView;
      FrameLayout cartLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (cartLoadingView == null) {
        break missingId;
      }

      id = R.id.cartRecyclerView;
      // The found view is cast to the declared type on assignment. A view with this id but of
      // another class throws ClassCastException here instead of the missing-view exception.
      RecyclerView cartRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cartRecyclerView == null) {
        break missingId;
      }

      id = R.id.proceedToCheckoutButton;
      Button proceedToCheckoutButton = ViewBindings.findChildViewById(rootView, id);
      if (proceedToCheckoutButton == null) {
        break missingId;
      }

      id = R.id.summaryContainer;
      ConstraintLayout summaryContainer = ViewBindings.findChildViewById(rootView, id);
      if (summaryContainer == null) {
        break missingId;
      }

      id = R.id.totalPriceTextView;
      TextView totalPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceTextView == null) {
        break missingId;
      }

      return new CartBinding((ConstraintLayout) rootView, cartLoadingView, cartRecyclerView,
          proceedToCheckoutButton, summaryContainer, totalPriceTextView);
    }
    // getResourceName turns the int id into a name of the form package:id/entry, for example
    // …:id/summaryContainer. It throws Resources.NotFoundException instead if the root's resources
    // do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
