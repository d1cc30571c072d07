/*
 * Binds the suggestion_holder layout, a suggestions RecyclerView and a title, to typed fields.
 * inflate builds the layout and passes its root to bind. bind checks suggestionRecyclerView, then
 * suggestionTitle, and returns the binding or throws NullPointerException naming the first missing
 * one.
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

public final class SuggestionHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView suggestionRecyclerView;

  @NonNull
  public final TextView suggestionTitle;

  /**
   * Private; bind is the only caller, after both views were found.
   */
  private SuggestionHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView suggestionRecyclerView, @NonNull TextView suggestionTitle) {
    this.rootView = rootView;
    this.suggestionRecyclerView = suggestionRecyclerView;
    this.suggestionTitle = suggestionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuggestionHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach set to false keeps the returned View as the layout root for bind; parent must not be
    // null when attachToParent is true.
    View root = inflater.inflate(R.layout.suggestion_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuggestionHolderBinding bind(@NonNull View rootView) {
    int id;
    // A missing child view breaks out with its id for the error below.
    missingId: {
      id = R.id.suggestionRecyclerView;
      // Checked first, so with both views absent the message names suggestionRecyclerView.
      RecyclerView suggestionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (suggestionRecyclerView == null) {
        break missingId;
      }

      id = R.id.suggestionTitle;
      TextView suggestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (suggestionTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after both lookups
      // passed.
      return new SuggestionHolderBinding((ConstraintLayout) rootView, suggestionRecyclerView,
          suggestionTitle);
    }
    // id keeps the value of the failed lookup, which getResourceName turns into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
