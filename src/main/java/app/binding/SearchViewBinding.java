/*
 * Binds a search bar layout with a back icon container, a right icon container and a text input
 * under a ConstraintLayout root. inflate builds R.layout.search_view and calls bind. bind finds
 * the three children in order and throws a NullPointerException naming the first missing id, so a
 * returned binding always holds all three views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.bralator.melmeno.R;

public final class SearchViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Exposed as FrameLayout containers; nothing drawn inside them can be reached through this
   * binding.
   */
  @NonNull
  public final FrameLayout backIcon;

  @NonNull
  public final FrameLayout rightIcon;

  /**
   * A Material text field; reading or watching its text is left to callers.
   */
  @NonNull
  public final TextInputEditText textInput;

  private SearchViewBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout backIcon,
      @NonNull FrameLayout rightIcon, @NonNull TextInputEditText textInput) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.rightIcon = rightIcon;
    this.textInput = textInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_view, parent, false);
    // Attaching is a separate step after inflation, so with attachToParent false the view is built
    // but parent's children are unchanged.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchViewBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.backIcon;
      FrameLayout backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.rightIcon;
      FrameLayout rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.textInput;
      TextInputEditText textInput = ViewBindings.findChildViewById(rootView, id);
      if (textInput == null) {
        break missingId;
      }

      return new SearchViewBinding((ConstraintLayout) rootView, backIcon, rightIcon, textInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
