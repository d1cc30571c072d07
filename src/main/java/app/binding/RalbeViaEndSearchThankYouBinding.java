/*
 * Binds a ConstraintLayout screen with a title text, a back button and two guidelines, each found
 * by a long prefixed id. Instances come only from bind, which looks up the four children in the
 * order button, end guideline, start guideline, title. It throws a NullPointerException naming the
 * first id it cannot find. Otherwise it casts the root and fills four final fields.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

public final class RalbeViaEndSearchThankYouBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button ralbeViaEndSearchThankYouButtonBackToApp;

  /**
   * The two guidelines are required just like the visible views, so dropping either one from the
   * layout makes bind fail.
   */
  @NonNull
  public final Guideline ralbeViaEndSearchThankYouGuidelineEnd;

  @NonNull
  public final Guideline ralbeViaEndSearchThankYouGuidelineStart;

  @NonNull
  public final TextView ralbeViaEndSearchThankYouTextViewTitle;

  private RalbeViaEndSearchThankYouBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button ralbeViaEndSearchThankYouButtonBackToApp,
      @NonNull Guideline ralbeViaEndSearchThankYouGuidelineEnd,
      @NonNull Guideline ralbeViaEndSearchThankYouGuidelineStart,
      @NonNull TextView ralbeViaEndSearchThankYouTextViewTitle) {
    this.rootView = rootView;
    this.ralbeViaEndSearchThankYouButtonBackToApp = ralbeViaEndSearchThankYouButtonBackToApp;
    this.ralbeViaEndSearchThankYouGuidelineEnd = ralbeViaEndSearchThankYouGuidelineEnd;
    this.ralbeViaEndSearchThankYouGuidelineStart = ralbeViaEndSearchThankYouGuidelineStart;
    this.ralbeViaEndSearchThankYouTextViewTitle = ralbeViaEndSearchThankYouTextViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RalbeViaEndSearchThankYouBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error below.
    int id;
    // If only the title is absent, all three earlier lookups succeed, id ends at
    // ralbeViaEndSearchThankYouTextViewTitle, and the error carries that entry name after the
    // resource package and type.
    missingId: {
      id = R.id.ralbeViaEndSearchThankYouButtonBackToApp;
      Button ralbeViaEndSearchThankYouButtonBackToApp = ViewBindings.findChildViewById(rootView, id);
      if (ralbeViaEndSearchThankYouButtonBackToApp == null) {
        break missingId;
      }

      id = R.id.ralbeViaEndSearchThankYouGuidelineEnd;
      Guideline ralbeViaEndSearchThankYouGuidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (ralbeViaEndSearchThankYouGuidelineEnd == null) {
        break missingId;
      }

      id = R.id.ralbeViaEndSearchThankYouGuidelineStart;
      Guideline ralbeViaEndSearchThankYouGuidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (ralbeViaEndSearchThankYouGuidelineStart == null) {
        break missingId;
      }

      id = R.id.ralbeViaEndSearchThankYouTextViewTitle;
      TextView ralbeViaEndSearchThankYouTextViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (ralbeViaEndSearchThankYouTextViewTitle == null) {
        break missingId;
      }

      // The root is cast only here, after all four children are found, so a root of the wrong type
      // is reported as ClassCastException rather than as an absent view.
      return new RalbeViaEndSearchThankYouBinding((ConstraintLayout) rootView,
          ralbeViaEndSearchThankYouButtonBackToApp, ralbeViaEndSearchThankYouGuidelineEnd,
          ralbeViaEndSearchThankYouGuidelineStart, ralbeViaEndSearchThankYouTextViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
