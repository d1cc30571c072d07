/*
 * Binds a page with a header, a description, an image and a start button under a ConstraintLayout
 * root. bind finds the four children by ID in a fixed order and builds the binding. If an ID is
 * missing, it throws a NullPointerException with the resource name of the first one not found.
 * Callers supply an already inflated root.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

public final class OnboardingBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Looked up through R.id.descrtiption, the name the resource ID carries. Renaming the ID in the
   * layout without renaming it here breaks the lookup.
   */
  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final Button startButton;

  private OnboardingBinding2(@NonNull ConstraintLayout rootView,
      @NonNull TextView descriptionText, @NonNull TextView headerText, @NonNull ImageView image,
      @NonNull Button startButton) {
    this.root = rootView;
    this.descriptionText = descriptionText;
    this.headerText = headerText;
    this.image = image;
    this.startButton = startButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static OnboardingBinding2 bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.descrtiption;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.header;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      // R.id.image is also looked up by CheckItOutBinding. findChildViewById searches only under
      // the given rootView, so the match comes from this page's tree.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.startButton;
      Button startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      return new OnboardingBinding2((ConstraintLayout) rootView, descriptionText, headerText, image,
          startButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
