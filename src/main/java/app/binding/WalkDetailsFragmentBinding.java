package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.bralator.melmeno.R;

/** View binding for walk_details_fragment: a diary walk's details, its map (walk_summary) and notes. */
public final class WalkDetailsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final Button saveChangesButton;

  @NonNull
  public final Button uploadWalkButton;

  @NonNull
  public final FrameLayout uploadWalkContainer;

  @NonNull
  public final WalkSummaryBinding walkMap;

  @NonNull
  public final TextInputEditText walkNotesEditText;

  private WalkDetailsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout loadingView, @NonNull Button saveChangesButton,
      @NonNull Button uploadWalkButton, @NonNull FrameLayout uploadWalkContainer,
      @NonNull WalkSummaryBinding walkMap, @NonNull TextInputEditText walkNotesEditText) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.saveChangesButton = saveChangesButton;
    this.uploadWalkButton = uploadWalkButton;
    this.uploadWalkContainer = uploadWalkContainer;
    this.walkMap = walkMap;
    this.walkNotesEditText = walkNotesEditText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /** Finds each child by id; the first one missing is reported by name. */
  @NonNull
  public static WalkDetailsFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loadingView;
      FrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.saveChangesButton;
      Button saveChangesButton = ViewBindings.findChildViewById(rootView, id);
      if (saveChangesButton == null) {
        break missingId;
      }

      id = R.id.uploadWalkButton;
      Button uploadWalkButton = ViewBindings.findChildViewById(rootView, id);
      if (uploadWalkButton == null) {
        break missingId;
      }

      id = R.id.uploadWalkContainer;
      FrameLayout uploadWalkContainer = ViewBindings.findChildViewById(rootView, id);
      if (uploadWalkContainer == null) {
        break missingId;
      }

      id = R.id.walkMap;
      View walkMap = ViewBindings.findChildViewById(rootView, id);
      if (walkMap == null) {
        break missingId;
      }
      WalkSummaryBinding binding_walkMap = WalkSummaryBinding.bind(walkMap);

      id = R.id.walkNotesEditText;
      TextInputEditText walkNotesEditText = ViewBindings.findChildViewById(rootView, id);
      if (walkNotesEditText == null) {
        break missingId;
      }

      return new WalkDetailsFragmentBinding((ConstraintLayout) rootView, loadingView,
          saveChangesButton, uploadWalkButton, uploadWalkContainer, binding_walkMap,
          walkNotesEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
