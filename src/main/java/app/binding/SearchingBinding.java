/*
 * Binds a searching-status ConstraintLayout with a progress bar, three text views and two
 * guidelines. bind looks the six children up in ID order, which differs from the field and
 * constructor order, and throws naming the first ID it cannot find. Four of the fields carry
 * shorter names than the IDs they come from.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

public final class SearchingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Comes from unlostPetBluetoothTextViewDesc, and bluetoothHeader from
   * unlostPetBluetoothTextViewHeader, so error messages use those longer ID names.
   */
  @NonNull
  public final TextView bluetoothDesc;

  @NonNull
  public final TextView bluetoothHeader;

  /**
   * Comes from the view with ID unlostPetBluetoothGuidelineEnd; guidelineStart likewise comes from
   * unlostPetBluetoothGuidelineStart.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView searchingTextView;

  private SearchingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bluetoothDesc,
      @NonNull TextView bluetoothHeader, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull ProgressBar progressBar,
      @NonNull TextView searchingTextView) {
    this.rootView = rootView;
    this.bluetoothDesc = bluetoothDesc;
    this.bluetoothHeader = bluetoothHeader;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.progressBar = progressBar;
    this.searchingTextView = searchingTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The progress bar is checked first even though it is the fifth constructor argument, so
      // when it and bluetoothDesc are both missing, the message names progressBar.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.searchingTextView;
      TextView searchingTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchingTextView == null) {
        break missingId;
      }

      id = R.id.unlostPetBluetoothGuidelineEnd;
      // Guideline lookups go through the same null check as visible widgets, so a layout without
      // these guidelines cannot be bound.
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.unlostPetBluetoothGuidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.unlostPetBluetoothTextViewDesc;
      TextView bluetoothDesc = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothDesc == null) {
        break missingId;
      }

      id = R.id.unlostPetBluetoothTextViewHeader;
      TextView bluetoothHeader = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothHeader == null) {
        break missingId;
      }

      // Arguments are reordered here to match the constructor, which takes the text views and
      // guidelines before progressBar.
      return new SearchingBinding((ConstraintLayout) rootView, bluetoothDesc, bluetoothHeader,
          guidelineEnd, guidelineStart, progressBar, searchingTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
