/*
 * Binds a success layout with a header and a body text under a ConstraintLayout root. bind looks
 * up the body text first, then the header, and throws a NullPointerException naming the first id
 * it cannot find. It builds the binding only when both views exist.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bralator.melmeno.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LostPostDisabledSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView successText;

  @NonNull
  public final TextView successHeader;

  private LostPostDisabledSuccessBinding(@NonNull ConstraintLayout root,
      @NonNull TextView successText, @NonNull TextView successHeader) {
    this.root = root;
    this.successText = successText;
    this.successHeader = successHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LostPostDisabledSuccessBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error can name the missing one.
    int id;
    missingId: {
      // The body text uses the id lostPostDisabledSuccess with no suffix, while the header's id
      // adds Header. Swapping the two ids would swap the fields without raising any error.
      id = R.id.lostPostDisabledSuccess;
      TextView successText = ViewBindings.findChildViewById(rootView, id);
      if (successText == null) {
        break missingId;
      }

      id = R.id.lostPostDisabledSuccessHeader;
      TextView successHeader = ViewBindings.findChildViewById(rootView, id);
      if (successHeader == null) {
        break missingId;
      }

      return new LostPostDisabledSuccessBinding((ConstraintLayout) rootView, successText,
          successHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
