/*
 * Binds a ConstraintLayout summary layout holding two buttons, a header and body text, and an
 * image, giving callers typed fields instead of repeated id lookups. Instances are built only
 * through bind, which checks every child in turn. It either returns a fully populated instance or
 * throws, so no field is null in any instance that exists.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bralator.melmeno.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MilaRoSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button milaRoSummaryFinishButton;

  @NonNull
  public final Button milaRoSummaryPairTagButton;

  @NonNull
  public final TextView summaryBody;

  @NonNull
  public final TextView summaryHeader;

  @NonNull
  public final ImageView summaryImageView;

  private MilaRoSummaryBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final Button milaRoSummaryFinishButton,
      @NonNull final Button milaRoSummaryPairTagButton,
      @NonNull final TextView summaryBody, @NonNull final TextView summaryHeader,
      @NonNull final ImageView summaryImageView) {
    this.rootView = rootView;
    this.milaRoSummaryFinishButton = milaRoSummaryFinishButton;
    this.milaRoSummaryPairTagButton = milaRoSummaryPairTagButton;
    this.summaryBody = summaryBody;
    this.summaryHeader = summaryHeader;
    this.summaryImageView = summaryImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MilaRoSummaryBinding bind(@NonNull final View rootView) {
    // Tracks the lookup in progress so the single throw below can name whichever child was absent.
    int id;
    missingId: {
    id = R.id.milaRoSummaryFinishButton;
    // The two button lookups come first. If milaRoSummaryFinishButton is absent, the method stops
    // at once without searching for the other four views.
    Button milaRoSummaryFinishButton = ViewBindings.findChildViewById(rootView, id);
    if (milaRoSummaryFinishButton == null) {
      break missingId;
    }

    id = R.id.milaRoSummaryPairTagButton;
    Button milaRoSummaryPairTagButton = ViewBindings.findChildViewById(rootView, id);
    if (milaRoSummaryPairTagButton == null) {
      break missingId;
    }

    id = R.id.summaryBody;
    TextView summaryBody = ViewBindings.findChildViewById(rootView, id);
    if (summaryBody == null) {
      break missingId;
    }

    id = R.id.summaryHeader;
    TextView summaryHeader = ViewBindings.findChildViewById(rootView, id);
    if (summaryHeader == null) {
      break missingId;
    }

    // Last lookup; passing it is the only way to reach the return below.
    id = R.id.summaryImageView;
    ImageView summaryImageView = ViewBindings.findChildViewById(rootView, id);
    if (summaryImageView == null) {
      break missingId;
    }

    // The cast to ConstraintLayout comes after all lookups, so a wrongly typed root passes every
    // search and fails only here.
    return new MilaRoSummaryBinding((ConstraintLayout) rootView,
        milaRoSummaryFinishButton, milaRoSummaryPairTagButton, summaryBody,
        summaryHeader, summaryImageView);
    }
    // The message joins the fixed prefix with the full resource name of the missing id, as
    // returned by getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
