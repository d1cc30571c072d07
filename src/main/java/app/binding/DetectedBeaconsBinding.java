/*
 * Binds a ConstraintLayout screen made of a list, two status texts, a ripple view, a blocking
 * overlay view and three nested sections, each wrapped in its own binding class. bind resolves
 * eight children in a fixed order. For a nested section it calls the nested bind right after the
 * lookup, so a failure inside a nested binding surfaces before later siblings are checked. The
 * first absent ID ends the method with an exception naming it.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;
import com.skyfishjy.library.RippleBackground;

public final class DetectedBeaconsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so callers get no widget-specific methods from this field.
   */
  @NonNull
  public final View blockUiView;

  @NonNull
  public final RecyclerView detectedBeaconsRecyclerView;

  @NonNull
  public final RootOnlyBinding disabledBt;

  @NonNull
  public final PermissionExplanationBinding enableBluetooth;

  @NonNull
  public final RippleBackground rippleBackground;

  @NonNull
  public final RootViewBinding scanningLayout;

  @NonNull
  public final TextView statusDesc;

  @NonNull
  public final TextView statusTitle;

  private DetectedBeaconsBinding(@NonNull ConstraintLayout rootView, @NonNull View blockUiView,
      @NonNull RecyclerView detectedBeaconsRecyclerView, @NonNull RootOnlyBinding disabledBt,
      @NonNull PermissionExplanationBinding enableBluetooth,
      @NonNull RippleBackground rippleBackground, @NonNull RootViewBinding scanningLayout,
      @NonNull TextView statusDesc, @NonNull TextView statusTitle) {
    this.rootView = rootView;
    this.blockUiView = blockUiView;
    this.detectedBeaconsRecyclerView = detectedBeaconsRecyclerView;
    this.disabledBt = disabledBt;
    this.enableBluetooth = enableBluetooth;
    this.rippleBackground = rippleBackground;
    this.scanningLayout = scanningLayout;
    this.statusDesc = statusDesc;
    this.statusTitle = statusTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetectedBeaconsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.blockUiView;
      View blockUiView = ViewBindings.findChildViewById(rootView, id);
      if (blockUiView == null) {
        break missingId;
      }

      id = R.id.detectedBeaconsRecyclerView;
      RecyclerView detectedBeaconsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (detectedBeaconsRecyclerView == null) {
        break missingId;
      }

      // The field name and the layout ID differ here and at enableBluetoothView below. A missing
      // view is therefore reported under the ID name, such as disabledBtView, not under the field
      // name.
      id = R.id.disabledBtView;
      View disabledBt = ViewBindings.findChildViewById(rootView, id);
      if (disabledBt == null) {
        break missingId;
      }
      // Any exception thrown while binding the nested section's own children leaves this method at
      // once, so rippleBackground and the later views are not checked.
      RootOnlyBinding _disabledBt = RootOnlyBinding.bind(disabledBt);

      id = R.id.enableBluetoothView;
      View enableBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (enableBluetooth == null) {
        break missingId;
      }
      PermissionExplanationBinding _enableBluetooth = PermissionExplanationBinding.bind(enableBluetooth);

      id = R.id.rippleBackground;
      // The lookup is generic, so a view of another type under this ID makes the assignment throw
      // ClassCastException instead of reaching the missing-view message.
      RippleBackground rippleBackground = ViewBindings.findChildViewById(rootView, id);
      if (rippleBackground == null) {
        break missingId;
      }

      id = R.id.scanningLayout;
      View scanningLayout = ViewBindings.findChildViewById(rootView, id);
      if (scanningLayout == null) {
        break missingId;
      }
      RootViewBinding _scanningLayout = RootViewBinding.bind(scanningLayout);

      id = R.id.statusDesc;
      TextView statusDesc = ViewBindings.findChildViewById(rootView, id);
      if (statusDesc == null) {
        break missingId;
      }

      id = R.id.statusTitle;
      TextView statusTitle = ViewBindings.findChildViewById(rootView, id);
      if (statusTitle == null) {
        break missingId;
      }

      // All eight references are non-null here; the root must be a ConstraintLayout for the cast
      // to succeed.
      return new DetectedBeaconsBinding((ConstraintLayout) rootView, blockUiView,
          detectedBeaconsRecyclerView, _disabledBt, _enableBluetooth, rippleBackground,
          _scanningLayout, statusDesc, statusTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
