/*
 * Gives typed access to the views of the info_window_view layout. inflate builds the layout
 * without attaching, optionally adds it to the parent, and then calls bind. bind looks up four
 * child ids in order and either builds the binding or throws a NullPointerException naming the
 * first missing id. Only the three-argument inflate is offered, so callers always state the parent
 * and whether to attach.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

public final class InfoWindowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button backToReportButton;

  /**
   * Read from the id infoWindowDescriptionTextView, whose name differs from this field's; renaming
   * the field does not change which view bind finds.
   */
  @NonNull
  public final TextView infoWindowDescription;

  @NonNull
  public final ImageView infoWindowNavigateButton;

  @NonNull
  public final Button seeTheReportButton;

  private InfoWindowBinding(@NonNull ConstraintLayout rootView, @NonNull Button backToReportButton,
      @NonNull TextView infoWindowDescription, @NonNull ImageView infoWindowNavigateButton,
      @NonNull Button seeTheReportButton) {
    this.rootView = rootView;
    this.backToReportButton = backToReportButton;
    this.infoWindowDescription = infoWindowDescription;
    this.infoWindowNavigateButton = infoWindowNavigateButton;
    this.seeTheReportButton = seeTheReportButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the new root instead of the parent; attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.info_window_view, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoWindowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.backToReportButton;
      Button backToReportButton = ViewBindings.findChildViewById(rootView, id);
      if (backToReportButton == null) {
        break missingId;
      }

      id = R.id.infoWindowDescriptionTextView;
      TextView infoWindowDescription = ViewBindings.findChildViewById(rootView, id);
      if (infoWindowDescription == null) {
        break missingId;
      }

      id = R.id.infoWindowNavigateButton;
      ImageView infoWindowNavigateButton = ViewBindings.findChildViewById(rootView, id);
      if (infoWindowNavigateButton == null) {
        break missingId;
      }

      id = R.id.seeTheReportButton;
      Button seeTheReportButton = ViewBindings.findChildViewById(rootView, id);
      if (seeTheReportButton == null) {
        break missingId;
      }

      return new InfoWindowBinding((ConstraintLayout) rootView, backToReportButton,
          infoWindowDescription, infoWindowNavigateButton, seeTheReportButton);
    }
    // Example: with infoWindowNavigateButton absent, id holds R.id.infoWindowNavigateButton after
    // two lookups passed, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
