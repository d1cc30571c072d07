/*
 * Binds a ScrollView-rooted screen with header and description text, two Guidelines, a
 * RecyclerView and a next button. bind looks the six children up by id in a fixed order and stops
 * at the first one it cannot find, throwing a NullPointerException that carries that id's resource
 * name. Otherwise it passes all six to the private constructor.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

public final class PetColorBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView descriptionText;

  /**
   * Guidelines are ConstraintLayout helper views that draw nothing, yet they are bound like any
   * other child, so removing one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final RecyclerView recyclerView;

  private PetColorBinding(@NonNull final ScrollView rootView,
      @NonNull final TextView descriptionText, @NonNull final Guideline endGuideline,
      @NonNull final Guideline startGuideline, @NonNull final TextView headerText,
      @NonNull final Button nextButton, @NonNull final RecyclerView recyclerView) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.endGuideline = endGuideline;
    this.startGuideline = startGuideline;
    this.headerText = headerText;
    this.nextButton = nextButton;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PetColorBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // Field names do not match the ids: this lookup fills descriptionText, and startGuideline
      // and endGuideline come from petColorGuidelineStart and petColorGuidelineEnd, so search by
      // id when tracing a field back to the layout.
      id = R.id.petColorDescrtiption;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.petColorGuidelineEnd;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.petColorGuidelineStart;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.petColorHeader;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.petColorNextButton;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.petColorRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; the two Guidelines and the two
      // TextViews share types, so swapping either pair would still compile but would put the wrong
      // view in a field.
      return new PetColorBinding((ScrollView) rootView, descriptionText, endGuideline,
          startGuideline, headerText, nextButton, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
