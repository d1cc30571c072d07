/*
 * Holds typed references to the calendar bottom sheet layout. inflate creates the view tree from
 * R.layout.calendar_bottom_sheet and hands it to bind. bind looks up one calendar view and two
 * buttons under the root and builds the holder only when all three exist, otherwise throwing with
 * the name of the first absent ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CalendarView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bralator.melmeno.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CalendarBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmDateButton;

  private CalendarBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalendarView calendarView, @NonNull Button cancelButton,
      @NonNull Button confirmDateButton) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.cancelButton = cancelButton;
    this.confirmDateButton = confirmDateButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. attachToParent is honored by the explicit
    // addView below, which runs before bind, so if bind throws, the view is already attached.
    View root = inflater.inflate(R.layout.calendar_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The IDs are checked in the order calendarView, cancelButton, confirmDateButton. If only the
   * last is absent, id equals R.id.confirmDateButton at the break and the message names it.
   */
  @NonNull
  public static CalendarBottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirmDateButton;
      Button confirmDateButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmDateButton == null) {
        break missingId;
      }

      return new CalendarBottomSheetBinding((ConstraintLayout) rootView, calendarView, cancelButton,
          confirmDateButton);
    }
    // Only the first absent ID is reported, even when later ones are absent too, because the block
    // exits at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
