/*
 * Binds a layout holding two buttons under a ConstraintLayout root; bind finds both by id and
 * returns the holder, or throws with the resource name of whichever is missing first.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bralator.melmeno.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RalbeViaListFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button ralbeViaListFooterButtonNotHere;

  @NonNull
  public final Button ralbeViaListFooterButtonScanTag;

  private RalbeViaListFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button ralbeViaListFooterButtonNotHere,
      @NonNull Button ralbeViaListFooterButtonScanTag) {
    this.rootView = rootView;
    this.ralbeViaListFooterButtonNotHere = ralbeViaListFooterButtonNotHere;
    this.ralbeViaListFooterButtonScanTag = ralbeViaListFooterButtonScanTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RalbeViaListFooterBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the exception below.
    int id;
    // ralbeViaListFooterButtonNotHere is looked up first, so if both buttons are absent only its
    // id is reported.
    missingId: {
      id = R.id.ralbeViaListFooterButtonNotHere;
      // A view under this id that is not a Button throws ClassCastException on assignment, since
      // findChildViewById takes its return type from this local.
      Button ralbeViaListFooterButtonNotHere = ViewBindings.findChildViewById(rootView, id);
      if (ralbeViaListFooterButtonNotHere == null) {
        break missingId;
      }

      id = R.id.ralbeViaListFooterButtonScanTag;
      Button ralbeViaListFooterButtonScanTag = ViewBindings.findChildViewById(rootView, id);
      if (ralbeViaListFooterButtonScanTag == null) {
        break missingId;
      }

      // The cast of rootView happens only here; a root that is not a ConstraintLayout fails with
      // ClassCastException after both lookups pass.
      return new RalbeViaListFooterBinding((ConstraintLayout) rootView,
          ralbeViaListFooterButtonNotHere, ralbeViaListFooterButtonScanTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
