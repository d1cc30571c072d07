/*
 * Gives typed access to the suggestions list and its title in the
 * cart_suggestions_list_view_holder layout. inflate creates the tree and forwards its root to
 * bind. bind looks up both ids and returns the binding, or throws NullPointerException for the
 * first one missing. There is no single-argument inflate here, so callers always pass the parent
 * and say whether to attach.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

public final class CartSuggestionsListViewHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView suggestionsRecyclerView;

  @NonNull
  public final TextView title;

  private CartSuggestionsListViewHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView suggestionsRecyclerView, @NonNull TextView title) {
    this.rootView = rootView;
    this.suggestionsRecyclerView = suggestionsRecyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartSuggestionsListViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false so inflate returns the layout root rather than parent. Adding the
    // root to parent is done below only on request, and then parent must not be null.
    View root = inflater.inflate(R.layout.cart_suggestions_list_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartSuggestionsListViewHolderBinding bind(@NonNull View rootView) {
    int id;
    // A missing child view breaks out with its id for the error below.
    missingId: {
      id = R.id.suggestionsRecyclerView;
      // Searched first, so if both views are missing the error names suggestionsRecyclerView.
      RecyclerView suggestionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (suggestionsRecyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Every field is non-null at this point; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new CartSuggestionsListViewHolderBinding((ConstraintLayout) rootView,
          suggestionsRecyclerView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
